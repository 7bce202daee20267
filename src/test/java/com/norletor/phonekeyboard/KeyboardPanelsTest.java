package com.norletor.phonekeyboard;

import static org.junit.Assert.assertEquals;

import android.content.ClipData;
import android.content.ClipboardManager;

import androidx.recyclerview.widget.RecyclerView;

import com.norletor.fonts.keyboard.stickers.theme.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** Each keyboard panel opened by its header button, one item of it used. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class KeyboardPanelsTest {
    @Test
    public void theClipboardPanelFollowsCopiesPastesCopiesAndDeletesARow() {
        KeyboardStart keyboard = KeyboardStart.start();
        ClipboardManager clipboard = keyboard.service.getSystemService(ClipboardManager.class);
        // The first clip the keyboard sees is taken as the one already there and not kept.
        clipboard.setPrimaryClip(ClipData.newPlainText("", "before"));
        keyboard.settle();
        keyboard.open("clipboard");
        clipboard.setPrimaryClip(ClipData.newPlainText("", "copied"));
        keyboard.settle();
        RecyclerView list = keyboard.service.getPanels().clipboardKeyboard.findViewById(R.id.rvClipboard);
        assertEquals(1, list.getChildCount());

        list.getChildAt(0).performClick();
        assertEquals("copied", keyboard.text());
        list.getChildAt(0).findViewById(R.id.ivCopy).performClick();
        keyboard.settle();
        assertEquals(1, list.getChildCount());
        list.getChildAt(0).findViewById(R.id.ivDelete).performClick();
        keyboard.settle();
        assertEquals(0, list.getChildCount());
    }
}
