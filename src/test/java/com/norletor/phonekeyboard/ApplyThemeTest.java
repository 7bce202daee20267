package com.norletor.phonekeyboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.QueuedWork;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.provider.Settings;
import android.view.View;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter.ThemeItem;
import app.adapter.ThemeItemViewHolder;
import app.image.AppPreferences;
import app.keyboard.loader.DefaultThemes;

import com.norletor.fonts.keyboard.stickers.theme.R;

import com.norletor.phonekeyboard.presentation.themepreview.ThemePreviewFragment;
import com.norletor.phonekeyboard.service.keyboard.model.KeyboardCategory;
import com.norletor.phonekeyboard.service.keyboard.model.KeyboardModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import theme.ui.TabThemeFragment;
import theme.ui.ThemeCategoryFragment;

/** A catalogue theme tapped in its category grid on the home theme tab is applied from its preview and ends on the result screen; back home, the grid marks it in use; the keyboard of a new process draws it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ApplyThemeTest {
    private static final String THEME = "blue_neon";

    @Test
    public void catalogueThemeFromItsCategoryIsApplied() throws Exception {
        AppStart app = applyCatalogueTheme();
        System.out.println("Screenshot: " + app.screenshot("theme-result"));

        // Home again, its category grid marks it in use; Download badges only the themes not on disk, no photo or GIF.
        AppStart.press(app.activity.findViewById(R.id.ivHome));
        ThemeCategoryFragment page = categoryPage(app, (TabThemeFragment) app.tapHomeTab(R.id.navTheme), new int[] {-1});
        RecyclerView grid = page.getBinding().recyclerView;
        waitFor(() -> page.getCategoryAdapter().getItemCount() == 5 && grid.getChildCount() == 4);
        StringBuilder badges = new StringBuilder();
        for (int i = 0; i < grid.getChildCount(); i++) {
            ThemeItemViewHolder row = (ThemeItemViewHolder) grid.getChildViewHolder(grid.getChildAt(i));
            Object item = page.getCategoryAdapter().getCurrentList().get(row.getBindingAdapterPosition()).getItem();
            String name = item instanceof KeyboardModel ? ((KeyboardModel) item).getName() : item.getClass().getSimpleName();
            badges.append(name).append(row.binding.ivSelected.getVisibility() == View.VISIBLE ? " in use" : "")
                    .append(row.binding.ivDownload.getVisibility() == View.VISIBLE ? " Download" : "").append(", ");
        }
        System.out.println("Badges: " + badges + app.screenshot("home-theme-grid-badges"));
        assertEquals("blue_neon in use, rainbow_circle Download, missing_theme Download, PexelsModel, ", badges.toString());

        // In a new process the keyboard still draws the theme applied.
        newProcess(app);
        int background = BitmapFactory.decodeFile(new File(app.activity.getFilesDir(), THEME + "/background.png").getPath()).getPixel(0, 0);
        assertKeyboardDraws(THEME, background);
    }

    /**
     * Starts again as a new process does: what the app held in memory is gone (the theme in use is
     * back at its start), while its files, the stored preferences among them, stay and are read anew.
     */
    static void newProcess(AppStart app) throws Exception {
        QueuedWork.waitToFinish();
        File preferences = new File(app.activity.getDataDir(), "shared_prefs/com.norletor.phonekeyboard.xml");
        byte[] stored = Files.readAllBytes(preferences.toPath());
        AppPreferences.INSTANCE.getCurrentKeyboardModel().setValue(DefaultThemes.INSTANCE.getThemes().stream().filter(m -> m.getName().equals("Theme_Sixteen")).findFirst().get());
        QueuedWork.waitToFinish();
        Files.write(preferences.toPath(), stored);
        ReflectionHelpers.setStaticField(app.activity.getApplication().getBaseContext().getClass(), "sSharedPrefsCache", null);
    }

    /** The keyboard opened next has the theme named and draws its background colour (a tenth of its pixels at least). */
    static void assertKeyboardDraws(String theme, int color) throws Exception {
        KeyboardStart keyboard = KeyboardStart.start();
        assertEquals(theme, keyboard.service.getPanels().keyboardMain.getKeyboardModel().getName());
        Bitmap drawn = BitmapFactory.decodeFile(keyboard.screenshot("keyboard-" + theme).getPath());
        int[] pixels = new int[drawn.getWidth() * drawn.getHeight()];
        drawn.getPixels(pixels, 0, drawn.getWidth(), 0, 0, drawn.getWidth(), drawn.getHeight());
        assertTrue("the background is drawn", Arrays.stream(pixels).filter(p -> p == color).count() * 10 >= pixels.length);
    }

    /** From the start to the result screen of the applied catalogue theme. */
    static AppStart applyCatalogueTheme() throws Exception {
        AppPreferences.INSTANCE.setFirstTimeUsagePref(false);
        AppStart app = AppStart.start();
        enableKeyboard(app);
        app.proceed();
        assertTrue("the splash prefetch ends", app.awaitBackgroundWork(30_000));
        assertEquals("homeFragment", app.screen());
        TabThemeFragment home = (TabThemeFragment) app.tapHomeTab(R.id.navTheme);

        // The theme's category tab is pressed, and the theme in its grid.
        int[] position = {-1};
        RecyclerView grid = categoryPage(app, home, position).getBinding().recyclerView;
        grid.scrollToPosition(position[0]);
        ShadowLooper.idleMainLooper();
        grid.findViewHolderForAdapterPosition(position[0]).itemView.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("themePreviewFragment", app.screen());
        ThemePreviewFragment preview = (ThemePreviewFragment) app.shownFragment();
        assertEquals(THEME, ((KeyboardModel) preview.getModel()).getName());
        File dir = new File(app.activity.getFilesDir(), THEME);
        assertFalse("not downloaded yet", dir.exists());

        // Apply is pressed once the preview has loaded; nothing applies it before that.
        waitFor(() -> preview.getBinding().applyButton.isEnabled());
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        assertFalse("not applied by itself", dir.exists());
        preview.getBinding().applyButton.performClick();
        assertTrue("the download ends", app.awaitBackgroundWork(60_000));

        String[] files = dir.list();
        assertTrue("the theme is unpacked into filesDir", files != null && files.length > 0);
        assertEquals(THEME, AppPreferences.INSTANCE.getCurrentKeyboardModel().getValue().getName());
        assertEquals("themeResulFragment", app.screen());
        assertEquals("THEME", app.shownFragment().requireArguments().getString("IS_THEME"));
        return app;
    }

    /** Presses the category tab of THEME on the home theme tab; its page, once its grid lists THEME (at position[0]). */
    static ThemeCategoryFragment categoryPage(AppStart app, TabThemeFragment home, int[] position) throws Exception {
        int categoryId = app.themes().stream().filter(model -> THEME.equals(model.getName())).findFirst().get().getCategoryId();
        ThemeCategoryFragment page = categoryPage(home, categoryId);
        waitFor(() -> {
            List<ThemeItem> items = page.getCategoryAdapter().getCurrentList();
            for (int i = 0; i < items.size(); i++) {
                if (items.get(i).getItem() instanceof KeyboardModel && THEME.equals(((KeyboardModel) items.get(i).getItem()).getName())) position[0] = i;
            }
            return position[0] >= 0;
        });
        return page;
    }

    /** Taps the tab of the category [categoryId] on the home theme tab; its page once its grid lists its first page. */
    static ThemeCategoryFragment categoryPage(TabThemeFragment home, int categoryId) throws Exception {
        waitFor(() -> home.getBinding().tabLayout.getTabCount() > 0);
        List<KeyboardCategory> categories = home.getHomeThemeViewModel().getCategories().getValue();
        int tab = 0;
        while (categories.get(tab).getId() != categoryId) tab++;
        home.getBinding().tabLayout.getTabAt(tab).view.performClick();
        ThemeCategoryFragment[] page = new ThemeCategoryFragment[1];
        waitFor(() -> (page[0] = (ThemeCategoryFragment) home.getChildFragmentManager().findFragmentByTag("f" + categoryId)) != null
                && !page[0].getHomeThemeV2ViewModel().getLoading().getValue() && page[0].getCategoryAdapter().getItemCount() > 1);
        return page[0];
    }

    /** A returning user has the app's keyboard enabled and selected. */
    static void enableKeyboard(AppStart app) {
        String service = "com.norletor.phonekeyboard.service.keyboard.impl.KeyboardIMEV2";
        InputMethodManager imm = (InputMethodManager) app.activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        shadowOf(imm).setEnabledInputMethodInfoList(List.of(new InputMethodInfo(app.activity.getPackageName(), service, "Keyboard", null)));
        Settings.Secure.putString(app.activity.getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD,
                app.activity.getPackageName() + "/" + service);
    }

    /** Runs the main thread until the condition holds (at most 30 s). */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 30_000;
        while (!condition.getAsBoolean()) {
            assertTrue("in time", System.currentTimeMillis() < end);
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
    }
}
