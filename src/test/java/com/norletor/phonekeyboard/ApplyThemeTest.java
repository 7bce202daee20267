package com.norletor.phonekeyboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.provider.Settings;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;

import app.image.AppPreferences;

import com.norletor.fonts.keyboard.stickers.theme.R;
import com.norletor.phonekeyboard.presentation.themepreview.ThemePreviewFragment;
import com.norletor.phonekeyboard.service.keyboard.model.KeyboardModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

import theme.ui.TabThemeCallback;
import theme.ui.TabThemeFragment;

/** A catalogue theme opened from the home theme tab is applied with the preview screen's apply button. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ApplyThemeTest {
    private static final String THEME = "blue_neon";

    @Test
    public void previewAppliesTheTheme() throws Exception {
        AppPreferences.INSTANCE.setFirstTimeUsagePref(false);
        AppStart app = AppStart.start();
        // A returning user has the app's keyboard enabled and selected.
        String ime = app.activity.getPackageName() + "/com.norletor.phonekeyboard.service.keyboard.impl.KeyboardIMEV2";
        InputMethodManager imm = (InputMethodManager) app.activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        shadowOf(imm).setEnabledInputMethodInfoList(List.of(new InputMethodInfo(app.activity.getPackageName(),
                "com.norletor.phonekeyboard.service.keyboard.impl.KeyboardIMEV2", "Keyboard", null)));
        Settings.Secure.putString(app.activity.getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD, ime);
        app.proceed();
        assertTrue("the splash prefetch ends", app.awaitBackgroundWork(30_000));
        assertEquals("homeFragment", app.screen());

        KeyboardModel theme = app.themes().stream().filter(model -> THEME.equals(model.getName())).findFirst().get();
        new TabThemeCallback((TabThemeFragment) app.tapHomeTab(R.id.navTheme), 0).invoke(theme);
        ShadowLooper.idleMainLooper();
        assertEquals("themePreviewFragment", app.screen());
        ThemePreviewFragment preview = (ThemePreviewFragment) app.shownFragment();
        assertEquals(THEME, ((KeyboardModel) preview.getModel()).getName());
        File dir = new File(app.activity.getFilesDir(), THEME);
        assertFalse("not downloaded yet", dir.exists());

        preview.getBinding().applyButton.performClick();
        assertTrue("the download ends", app.awaitBackgroundWork(60_000));

        String[] files = dir.list();
        System.out.println("Theme files: " + (files == null ? null : List.of(files)));
        assertTrue("the theme is unpacked into filesDir", files != null && files.length > 0);
        assertFalse("the zip is removed once unpacked", new File(dir, THEME + ".zip").exists());
        assertEquals(THEME, AppPreferences.INSTANCE.getCurrentKeyboardModel().getValue().getName());
        assertEquals(app.activity.getString(R.string.theme_applied), ShadowToast.getTextOfLatestToast());
        assertEquals("themePreviewFragment", app.screen());
    }
}
