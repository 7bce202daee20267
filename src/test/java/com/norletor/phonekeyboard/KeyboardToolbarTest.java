package com.norletor.phonekeyboard;

import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.RecyclerView;

import app.image.AppPreferences;

import com.norletor.fonts.keyboard.stickers.theme.R;
import com.norletor.phonekeyboard.service.keyboard.model.KeyboardModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** The keyboard's theme, GIF and sticker panels, the long-press popup keys and the toolbar. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class KeyboardToolbarTest {
    @Test
    public void aThemeTappedInTheThemePanelIsDownloadedAndAppliedAndOneTheServerLacksEndsInTheFailureMessage() throws Exception {
        KeyboardStart keyboard = KeyboardStart.startAfterApp();
        keyboard.open("theme");
        RecyclerView grid = keyboard.service.getPanels().keyboardChooseTheme.findViewById(R.id.rvChooseTheme);
        List<KeyboardModel> themes = keyboard.service.getViewModel().getAllItemsState().getValue();
        int blue = 0;
        while (!themes.get(blue).getName().equals("blue_neon")) blue++;
        tap(keyboard, grid, blue);
        for (int i = 0; i < 10 && !"blue_neon".equals(AppPreferences.INSTANCE.getCurrentKeyboardModel().getValue().getName()); i++) keyboard.settle();
        assertEquals("blue_neon", AppPreferences.INSTANCE.getCurrentKeyboardModel().getValue().getName());
        assertEquals(keyboard.service.getString(R.string.theme_downloading), ShadowToast.getTextOfLatestToast());

        // The catalogue lists a theme the content server has no files for.
        List<KeyboardModel> listed = new ArrayList<>(themes);
        listed.add(new KeyboardModel(99, "missing_theme", 1, java.util.Map.of(), null, themes.get(blue).getKeyboardBackground(), null, null, null, null,
                "#FFFFFF", 20f, "robotoMedium.ttf", "", null, List.of(), true, null, null, null, themes.get(blue).getKeyboardType(), List.of(), List.of(), "missing_theme", null, null));
        keyboard.service.getViewModel().getAllItemsState().setValue(listed);
        keyboard.open("theme");
        tap(keyboard, grid, listed.size() - 1);
        for (int i = 0; i < 10 && !keyboard.service.getString(R.string.theme_apply_failed).equals(ShadowToast.getTextOfLatestToast()); i++) keyboard.settle();
        assertEquals(keyboard.service.getString(R.string.theme_apply_failed), ShadowToast.getTextOfLatestToast());
        assertEquals("blue_neon", AppPreferences.INSTANCE.getCurrentKeyboardModel().getValue().getName());
    }

    /** Scrolls list to position and taps the item there. */
    static void tap(KeyboardStart keyboard, RecyclerView list, int position) {
        list.scrollToPosition(position);
        keyboard.settle();
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }
}
