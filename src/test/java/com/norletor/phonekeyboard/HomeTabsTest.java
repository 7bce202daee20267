/*
 * Exercises the home screen's bottom navigation and what each tab leads to. Each test starts on
 * home, picks a tab with tapHomeTab, often opens a pager page with page(tab, index), and checks
 * the fragment type, the screen name or a side effect. The side effects are the installed keyboard
 * listed in My Collection, the applied font preference, the shared quote bitmap, and the
 * keyboard's font button switching the app to its font tab.
 */
package com.norletor.phonekeyboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.draritor.DrariTorFragment;
import app.draritor.DrawTextFragment;
import app.image.AppPreferences;

import com.norletor.fonts.keyboard.stickers.theme.R;
import com.norletor.phonekeyboard.keyboard.imagetext.ImageTextCategories;

import ia.SingletonCImpl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.util.List;
import java.util.stream.Collectors;

import kaomoji.KaomojiFragment;
import settings.SettingsFragment;
import sticker.HomeStickerFragment;
import theme.ui.TabThemeFragment;

/** The home screen's tabs, chosen on the bottom navigation, and what each tab does. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HomeTabsTest {
    /**
     * Every test here starts from the home screen through this helper.
     */
    private static AppStart home() throws InterruptedException {
        return AppStart.startOnHome();
    }

    @Test
    public void eachTabOfTheBottomNavigationShowsItsFirstScreen() throws Exception {
        AppStart app = home();
        assertEquals(View.VISIBLE, app.activity.binding.bottomNavigationView.getVisibility());
        // Tabs are tapped in a set order, theme, sticker, font, settings, each checked by its
        // fragment type.
        assertTrue(app.tapHomeTab(R.id.navTheme) instanceof TabThemeFragment);
        app.screenshot("home-theme");
        assertTrue(app.page(app.tapHomeTab(R.id.navSticker), 0) instanceof HomeStickerFragment);
        app.screenshot("home-sticker");
        assertTrue(app.page(app.tapHomeTab(R.id.navFont), 0) instanceof DrariTorFragment);
        app.screenshot("home-font");
        assertTrue(app.tapHomeTab(R.id.navSetting) instanceof SettingsFragment);
        app.screenshot("home-settings");
        // The bottom bar's selected item follows the last tab tapped.
        assertEquals(R.id.navSetting, app.activity.binding.bottomNavigationView.getSelectedItemId());

        // Back from the settings tab leads to exitAppFragment rather than to an earlier tab.
        app.activity.getOnBackPressedDispatcher().onBackPressed();
        ShadowLooper.idleMainLooper();
        assertEquals("exitAppFragment", app.screen());
    }

    @Test
    public void myCollectionShowsTheUsersKeyboards() throws Exception {
        AppStart app = home();
        // The keyboard's start stores its own theme, the one the app bundles, as the user's.
        KeyboardStart.start();
        // The app's repository is reached through the application's component and its dataGraph;
        // the wait lasts until the keyboard's start has stored a keyboard.
        ApplyThemeTest.waitFor(() -> !((SingletonCImpl) MainApplication.get().generatedComponent()).dataGraph.keyboardRepository().getInstalledKeyboards().isEmpty());

        // rowMyCollection sits on the settings tab's view.
        app.tapHomeTab(R.id.navSetting).requireView().findViewById(R.id.rowMyCollection).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("myCollectionFragment", app.screen());
        ListView list = app.activity.findViewById(R.id.listCollection);
        ApplyThemeTest.waitFor(() -> list.getAdapter() != null && !list.getAdapter().isEmpty());
        // Exactly one entry, Theme_Sixteen, the theme the keyboard's start stored.
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("Theme_Sixteen", list.getAdapter().getItem(0));
        app.screenshot("my-collection");

        // ivBack leaves My Collection; closeAd follows before the screen check.
        app.activity.findViewById(R.id.ivBack).performClick();
        app.closeAd();
        assertEquals("homeFragment", app.screen());
    }

    @Test
    public void kaomojiPageListsTheCatalogueAndOpensACategory() throws Exception {
        AppStart app = home();
        // Page index 2 of the sticker tab is the kaomoji page.
        KaomojiFragment page = (KaomojiFragment) app.page(app.tapHomeTab(R.id.navSticker), 2);
        RecyclerView list = page.requireView().findViewById(R.id.recyclerView);
        ApplyThemeTest.waitFor(() -> page.getAdapter().getItemCount() > 0);
        // The expected titles come from ImageTextCategories.getCategories in its order; the shown
        // ones are read from the page adapter's items.
        List<String> expected = ImageTextCategories.getCategories().stream()
                .map(ImageTextCategories::getTextTitle).collect(Collectors.toList());
        List<String> shown = page.getAdapter().getItems().stream()
                .map(ImageTextCategories::getTextTitle).collect(Collectors.toList());
        assertFalse(expected.isEmpty());
        assertEquals(expected, shown);
        app.screenshot("home-kaomoji");

        // Tapping the first category opens talleTorDetailFragment, and the bottom navigation is
        // hidden there.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        app.closeAd();
        assertEquals("talleTorDetailFragment", app.screen());
        assertEquals(View.GONE, app.activity.binding.bottomNavigationView.getVisibility());
    }

    @Test
    public void fontTappedOnTheFontTabIsApplied() throws Exception {
        AppStart app = home();
        DrariTorFragment fonts = (DrariTorFragment) app.page(app.tapHomeTab(R.id.navFont), 0);
        RecyclerView list = fonts.requireView().findViewById(R.id.recyclerView);
        // Position 1 is the second font; the tap waits until that row is bound.
        ApplyThemeTest.waitFor(() -> list.findViewHolderForAdapterPosition(1) != null);
        String name = fonts.getAdapter().getCurrentList().get(1).getFont().getName();
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        // The font counts as applied once getCurrentDrariTor equals its name.
        ApplyThemeTest.waitFor(() -> name.equals(AppPreferences.INSTANCE.getCurrentDrariTor()));
    }

    @Test
    public void quoteWrittenOverABackgroundIsShared() throws Exception {
        AppStart app = home();
        // Page index 2 of the font tab is the quote editor.
        DrawTextFragment quote = (DrawTextFragment) app.page(app.tapHomeTab(R.id.navFont), 2);
        ((EditText) quote.requireView().findViewById(R.id.etQuote)).setText("Hello world");
        ShadowLooper.idleMainLooper();
        // tvQuote mirrors etQuote after the looper runs.
        assertEquals("Hello world", ((TextView) quote.requireView().findViewById(R.id.tvQuote)).getText().toString());
        app.screenshot("home-quote");

        quote.requireView().findViewById(R.id.btnShare).performClick();
        // Share starts a chooser; the real ACTION_SEND with an EXTRA_STREAM is inside its
        // EXTRA_INTENT.
        Intent chooser = Shadows.shadowOf(app.activity).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertNotNull(send.getParcelableExtra(Intent.EXTRA_STREAM));
        // The shared image is written as bitmap.png in filesDir and must not be empty.
        assertTrue(new File(app.activity.getFilesDir(), "bitmap.png").length() > 0);
    }

    @Test
    public void keyboardsFontButtonOpensTheFontTab() throws Exception {
        // The keyboard is started before the app reaches home, and its tvGoToFont button is tapped
        // on the input view.
        KeyboardStart keyboard = KeyboardStart.start();
        AppStart app = home();
        keyboard.inputView.findViewById(R.id.tvGoToFont).performClick();
        ShadowLooper.idleMainLooper();

        assertEquals("homeFragment", app.screen());
        // The tap switches home to the font tab.
        assertEquals(R.id.navFont, app.activity.binding.bottomNavigationView.getSelectedItemId());
        Fragment fontTab = app.homeTab();
        // "f0" is the tag FragmentStateAdapter gives the fragment of item id 0, the tab's first
        // page.
        assertTrue(fontTab.getChildFragmentManager().findFragmentByTag("f0") instanceof DrariTorFragment);
    }
}
