/*
 * These Robolectric tests drive the keyboard service started by KeyboardStart through its theme,
 * GIF, sticker and language panels and its touch handling. They check the outcome in
 * AppPreferences.INSTANCE, toasts, typed text, received content, broadcast intents and, through
 * AppStart, the app's own screens. AppPreferences.INSTANCE is shared state: two tests write their
 * added languages into it before starting the keyboard, and others read the current theme or
 * layout back from it. After each click the test calls keyboard.settle() or idles the main looper,
 * so that posted work runs before anything is asserted.
 */
package com.norletor.phonekeyboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;
import android.view.ContentInfo;
import android.view.ViewGroup;
import android.view.MotionEvent;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.image.AppPreferences;
import app.image.LanguageItem;

import com.norletor.fonts.keyboard.stickers.theme.R;
import app.keyboard.layout.KeyboardLayout;

import com.norletor.phonekeyboard.service.keyboard.model.KeyboardModel;
import com.norletor.phonekeyboard.service.keyboard.model.StickerModel;

import databinding.KeyboardPanels;

import keyboard.layout.Key;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.TimeUnit;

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
        // This linear search relies on blue_neon being in the served catalogue. If it is missing,
        // get() throws IndexOutOfBoundsException and fails the test rather than looping forever.
        int blue = 0;
        while (!themes.get(blue).getName().equals("blue_neon")) blue++;
        // Theme_Sixteen, in use and copied into filesDir by the service, is marked and has no Download badge; blue_neon has one.
        int sixteen = 0;
        while (!themes.get(sixteen).getName().equals("Theme_Sixteen")) sixteen++;
        // findViewHolderForAdapterPosition returns null for positions that have not been laid out,
        // so the grid is scrolled and settled before the row is read.
        grid.scrollToPosition(sixteen);
        keyboard.settle();
        View row = grid.findViewHolderForAdapterPosition(sixteen).itemView;
        assertEquals(View.VISIBLE, row.findViewById(R.id.ivSelected).getVisibility());
        assertEquals(View.GONE, row.findViewById(R.id.ivDownload).getVisibility());
        tap(keyboard, grid, blue);
        // This is read straight after the tap, before any settling. The badge is still shown while
        // the download is in progress.
        assertEquals(View.VISIBLE, grid.findViewHolderForAdapterPosition(blue).itemView.findViewById(R.id.ivDownload).getVisibility());
        // Polls for up to ten settle rounds and stops early once the current theme is blue_neon.
        // The assertion that follows catches the case where ten rounds were not enough.
        for (int i = 0; i < 10 && !"blue_neon".equals(AppPreferences.INSTANCE.getCurrentKeyboardModel().getValue().getName()); i++) keyboard.settle();
        assertEquals("blue_neon", AppPreferences.INSTANCE.getCurrentKeyboardModel().getValue().getName());
        // The latest toast is the downloading message, not a success message.
        assertEquals(keyboard.service.getString(R.string.theme_downloading), ShadowToast.getTextOfLatestToast());

        // The served catalogue lists a theme the content server has no files for.
        int missing = 0;
        while (!themes.get(missing).getName().equals("missing_theme")) missing++;
        keyboard.open("theme");
        tap(keyboard, grid, missing);
        // Uses the same bounded polling as above, this time waiting until the latest toast is the
        // failure message.
        for (int i = 0; i < 10 && !keyboard.service.getString(R.string.theme_apply_failed).equals(ShadowToast.getTextOfLatestToast()); i++) keyboard.settle();
        assertEquals(keyboard.service.getString(R.string.theme_apply_failed), ShadowToast.getTextOfLatestToast());
        // A failed apply leaves the previously applied theme as the current one.
        assertEquals("blue_neon", AppPreferences.INSTANCE.getCurrentKeyboardModel().getValue().getName());
    }

    @Test
    public void aKeyHeldOpensItsPopupKeysAndTheOneChosenIsTypedAlone() {
        KeyboardStart keyboard = KeyboardStart.start();
        // Takes the first key whose code is 'e'. The key list can hold null entries, which the
        // filter skips, and get() throws if no such key exists.
        Key e = keyboard.mainKeyboard().getMKeys().stream().filter(key -> key != null && key.code == 'e').findFirst().get();
        long down = SystemClock.uptimeMillis();
        // The touch lands at the key's centre. For example, a key at x=100 with width 50 is
        // touched at x=125, and the y coordinate is worked out the same way from rowHeight.
        keyboard.mainKeyboard().onTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, e.x + e.width / 2f, e.y + e.rowHeight / 2f, 0));
        // Advancing the main looper by one second while the finger is still down lets the pending
        // long-press fire, which opens the popup.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // The release comes 1000 ms after the press, matching the time the looper was advanced, at
        // the same point as the press.
        keyboard.mainKeyboard().onTouchEvent(MotionEvent.obtain(down, down + 1000, MotionEvent.ACTION_UP, e.x + e.width / 2f, e.y + e.rowHeight / 2f, 0));
        ShadowLooper.idleMainLooper();
        // The popup key under the finger when the popup opened, without the 'e' held.
        assertEquals("ë", keyboard.text());
    }

    @Test
    public void theSpaceBarHeldShowsTheLanguagePopupAndItsNextButtonSwitchesTheLayout() {
        // The two languages are stored before the keyboard starts, so the keyboard builds its
        // language list from them, with English first.
        AppPreferences.INSTANCE.setAddedLanguage(List.of(new LanguageItem("English", R.xml.keys_letters_qwerty), new LanguageItem("French", R.xml.keys_letters_french)));
        KeyboardStart keyboard = KeyboardStart.start();
        Key space = keyboard.mainKeyboard().getMKeys().stream().filter(key -> key != null && key.code == ' ').findFirst().get();
        long down = SystemClock.uptimeMillis();
        keyboard.mainKeyboard().onTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, space.x + space.width / 2f, space.y + space.rowHeight / 2f, 0));
        // Holding the space bar for a second opens the language popup instead of typing a space.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        View popup = keyboard.mainKeyboard().getLanguagePopup().getContentView();
        TextView next = popup.findViewById(R.id.tvNext);
        // The Next button names the language after the current one. With English current, that is
        // French.
        assertEquals("French", next.getText().toString());
        next.performClick();
        // The click changes the layout saved in preferences, not only the view.
        assertEquals(R.xml.keys_letters_french, AppPreferences.INSTANCE.currentLayout());
    }

    @Test
    public void aGifTappedGoesToAnEditorTakingGifsAsTheGifItself() throws Exception {
        KeyboardStart keyboard = KeyboardStart.start();
        // A one-element array lets the lambda store the payload, because locals captured by a
        // lambda must be effectively final.
        ContentInfo[] received = {null};
        // The editor accepts only image/gif. Its listener returns null, which tells Android that
        // the whole payload was consumed.
        keyboard.acceptContent(new String[] {"image/gif"}, (view, payload) -> {
            received[0] = payload;
            return null;
        });
        keyboard.open("gif");
        ViewGroup grid = keyboard.service.getPanels().keyboardGiphy.findViewById(R.id.giphyGridView);
        ((RecyclerView) grid.getChildAt(0)).getChildAt(0).performClick();
        keyboard.settle();
        // If no content was delivered, received[0] is still null and this line throws.
        ClipData clip = received[0].getClip();
        assertEquals("image/gif", clip.getDescription().getMimeType(0));
        try (InputStream gif = keyboard.service.getContentResolver().openInputStream(clip.getItemAt(0).getUri())) {
            // The first six bytes of the delivered file must be the GIF89a header, which shows the
            // file is the GIF itself and not a preview image.
            assertEquals("GIF89a", new String(gif.readNBytes(6), StandardCharsets.US_ASCII));
        }
        // The GIF is sent as content only, so no text reaches the editor.
        assertEquals("", keyboard.text());
    }

    @Test
    public void aStickerPackDownloadedFromTheStickerPanelShowsItsStickersAndATappedOneIsSent() throws Exception {
        KeyboardStart keyboard = KeyboardStart.startAfterApp();
        keyboard.open("sticker");
        KeyboardPanels panels = keyboard.service.getPanels();
        List<StickerModel> packs = keyboard.service.getRepository().getStickers();
        // getChildCount counts only laid-out children, so this equality holds only while every
        // pack thumbnail fits in the bar.
        assertEquals(packs.size(), panels.rvStickerThumbnail.getChildCount());
        panels.keyboardSticker.findViewById(R.id.tvDownload).performClick();
        // Five settle rounds give the pack download and the list refresh time to finish.
        for (int i = 0; i < 5; i++) keyboard.settle();
        RecyclerView stickers = panels.keyboardSticker.findViewById(R.id.rv_pager);
        assertEquals(packs.get(0).getSticker().size(), stickers.getChildCount());

        // The pack bar's second pack, not downloaded, is shown with its Download button; back to the first.
        panels.rvStickerThumbnail.getChildAt(1).performClick();
        keyboard.settle();
        assertTrue(panels.keyboardSticker.findViewById(R.id.tvDownload).isShown());
        panels.rvStickerThumbnail.getChildAt(0).performClick();
        keyboard.settle();

        // The editor is the app's own, so the sticker goes out as a broadcast rather than an activity.
        stickers.getChildAt(0).performClick();
        // The shadow application records every broadcast sent, and the first one recorded is the
        // sticker share.
        Intent sent = Shadows.shadowOf(keyboard.service.getApplication()).getBroadcastIntents().get(0);
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        Uri sticker = sent.getParcelableExtra(Intent.EXTRA_STREAM, Uri.class);
        // The shared Uri must end with the file name of the first sticker in the first pack.
        assertEquals(new File(packs.get(0).getSticker().get(0)).getName(), sticker.getLastPathSegment());
    }

    @Test
    public void theLanguageButtonListsTheLanguagesAPickedOneSwitchesTheLayoutAndMoreOpensTheAppsLanguageScreen() throws Exception {
        AppPreferences.INSTANCE.setAddedLanguage(List.of(new LanguageItem("English", R.xml.keys_letters_qwerty), new LanguageItem("French", R.xml.keys_letters_french)));
        KeyboardStart keyboard = KeyboardStart.start();
        keyboard.open("language");
        RecyclerView languages = keyboard.service.getPanels().keyboardLanguage.findViewById(R.id.rvKeyboardLanguage);
        // There is one row for each of the two languages added above.
        assertEquals(2, languages.getChildCount());
        languages.getChildAt(1).performClick();
        keyboard.settle();
        assertEquals(R.xml.keys_letters_french, AppPreferences.INSTANCE.currentLayout());
        // Picking a language returns the keyboard to its MAIN layout.
        assertEquals(KeyboardLayout.MAIN, keyboard.service.getLayoutState().getValue().getLayout());

        // The app is open, so "more" opens its input-language screen in it.
        AppStart app = AppStart.startOnHome();
        keyboard.open("language");
        keyboard.service.getPanels().tvLanguageMore.performClick();
        ShadowLooper.idleMainLooper();
        // "More" sends the app, which is already open, to its input-language screen instead of
        // starting a new one.
        assertEquals("inputLanguageFragment", app.screen());
        app.screenshot("input-language");
        AppStart.press(app.activity.findViewById(R.id.ivBack));
        ShadowLooper.idleMainLooper();
        assertEquals("homeFragment", app.screen());
    }

    @Test
    public void theKeyboardHiddenByItsHeaderButtonLosesItsNumberRowAndMenuSwitchedOffInTheAppsKeyboardSettings() throws Exception {
        AppStart app = AppStart.startOnHome();
        KeyboardStart keyboard = KeyboardStart.start();
        // Counts the keys whose kind is -34, expecting ten before the settings change and none
        // after it.
        assertEquals(10, keyboard.mainKeyboard().getMKeys().stream().filter(key -> key != null && key.kind == -34).count());
        keyboard.service.getPanels().featureButtonThird.performClick();
        // The header's third feature button hides the keyboard's input view.
        assertFalse(keyboard.service.isInputViewShown());
        // Opens the settings tab on the home screen and then its keyboard row, which shows the
        // keyboard settings screen.
        app.tapHomeTab(R.id.navSetting).requireView().findViewById(R.id.rowKeyboard).performClick();
        ShadowLooper.idleMainLooper();
        View settings = app.shownFragment().requireView();
        // Both switches are toggled while that screen is shown, before returning home.
        settings.findViewById(R.id.swShowNumber).performClick();
        settings.findViewById(R.id.swShowMenu).performClick();
        app.screenshot("keyboard-settings");
        AppStart.press(settings.findViewById(R.id.btnBack));
        ShadowLooper.idleMainLooper();
        assertEquals("homeFragment", app.screen());
        // Settling lets the running keyboard pick up the settings that were just changed.
        keyboard.settle();
        assertEquals(0, keyboard.mainKeyboard().getMKeys().stream().filter(key -> key != null && key.kind == -34).count());
        // With the menu switched off, the whole header row is GONE and not merely empty.
        assertEquals(View.GONE, keyboard.service.getPanels().keyboardHeader.getVisibility());
    }

    /** Scrolls list to position and taps the item there. */
    static void tap(KeyboardStart keyboard, RecyclerView list, int position) {
        list.scrollToPosition(position);
        keyboard.settle();
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }
}
