/*
 * Opens keyboard panels through their header buttons and uses one item of each. The clipboard
 * panel is checked as clips are copied, pasted, copied again and deleted. A text-art text is
 * typed, and the kaomoji categories are listed. An applied font from the font bar must reshape a
 * typed letter. Tests that need the splash's catalogues start the app first with startAfterApp.
 */
package com.norletor.phonekeyboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ClipData;
import android.content.ClipboardManager;

import androidx.recyclerview.widget.RecyclerView;

import com.norletor.fonts.keyboard.stickers.theme.R;
import com.norletor.phonekeyboard.keyboard.imagetext.ImageTextCategories;

import app.fonts.FontCatalog;
import app.image.AppPreferences;
import com.norletor.phonekeyboard.service.keyboard.DrariTor;

import databinding.KeyboardPanels;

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
        // Plain start: no app, so no catalogues fetched.
        KeyboardStart keyboard = KeyboardStart.start();
        ClipboardManager clipboard = keyboard.service.getSystemService(ClipboardManager.class);
        // The first clip the keyboard sees is taken as the one already there and not kept.
        clipboard.setPrimaryClip(ClipData.newPlainText("", "before"));
        // settle lets the keyboard see "before" before the panel is opened.
        keyboard.settle();
        keyboard.open("clipboard");
        clipboard.setPrimaryClip(ClipData.newPlainText("", "copied"));
        keyboard.settle();
        RecyclerView list = keyboard.service.getPanels().clipboardKeyboard.findViewById(R.id.rvClipboard);
        // Only "copied" is listed, since "before" was the clip already present.
        assertEquals(1, list.getChildCount());

        // Tapping the row types its text into the empty field.
        list.getChildAt(0).performClick();
        assertEquals("copied", keyboard.text());
        // Copying the listed clip again must not add a second row.
        list.getChildAt(0).findViewById(R.id.ivCopy).performClick();
        keyboard.settle();
        assertEquals(1, list.getChildCount());
        // Deleting the only row leaves the list empty.
        list.getChildAt(0).findViewById(R.id.ivDelete).performClick();
        keyboard.settle();
        assertEquals(0, list.getChildCount());
    }

    @Test
    public void aTextArtCategoryTappedListsItsTextsAndATappedTextIsTyped() throws Exception {
        // The app runs first so the text-art catalogue is in filesDir.
        KeyboardStart keyboard = KeyboardStart.startAfterApp();
        keyboard.open("textart");
        KeyboardPanels panels = keyboard.service.getPanels();
        panels.rvTalleTorCategoryList.getChildAt(0).performClick();
        keyboard.settle();
        RecyclerView texts = panels.keyboardTextArt.findViewById(R.id.rvImageText);
        texts.getChildAt(0).performClick();
        // The typed text is the first text of the first image-text entry.
        assertEquals(ImageTextCategories.getImageTexts().get(0).getTexts().get(0), keyboard.text());

        keyboard.open("kaomoji");
        assertTrue(panels.rvKaomojiCategoryList.getChildCount() > 0);
    }

    @Test
    public void theFontBarListsTheFontsAndAnAppliedOneShapesTheLettersTyped() throws Exception {
        KeyboardStart keyboard = KeyboardStart.startAfterApp();
        // Index 1 of the catalogue is the font to apply.
        DrariTor font = FontCatalog.INSTANCE.allFonts().get(1);
        // As the app's font screen records a font the user applied.
        AppPreferences.INSTANCE.setAppliedDrariTor(AppPreferences.INSTANCE.getAppliedDrariTor() + "," + font.getName());
        keyboard.open("font");
        RecyclerView panel = keyboard.service.getPanels().keyboardSpecialFont.findViewById(R.id.rvContentFont);
        // The font panel lists the whole catalogue.
        assertEquals(FontCatalog.INSTANCE.allFonts().size(), panel.getAdapter().getItemCount());
        RecyclerView bar = keyboard.service.getPanels().fontBar.fontList;
        bar.getChildAt(0).performClick();
        keyboard.settle();
        // The field starts empty, so type("a") returns just the mapped character; this holds only
        // if the bar's first entry is the font appended above.
        assertEquals(font.getCharacterMap().get("a"), keyboard.type("a"));
    }
}
