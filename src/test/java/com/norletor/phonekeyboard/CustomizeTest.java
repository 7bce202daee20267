package com.norletor.phonekeyboard;

import static com.norletor.phonekeyboard.ApplyThemeTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.norletor.fonts.keyboard.stickers.theme.R;
import com.norletor.phonekeyboard.presentation.custom.CustomizationFragment;
import com.norletor.phonekeyboard.service.keyboard.model.KeyboardModel;

import app.image.AppPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/** The applied theme is customized from the result screen and the custom theme applied. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CustomizeTest {
    @Test
    public void customThemeFromTheResultScreenIsApplied() throws Exception {
        AppStart app = ApplyThemeTest.applyCatalogueTheme();
        app.shownFragment().requireView().findViewById(R.id.btnCustomize).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("customizationFragment", app.screen());
        CustomizationFragment custom = (CustomizationFragment) app.shownFragment();
        waitFor(() -> !custom.getBinding().keyboardView.getMKeys().isEmpty());
        System.out.println("Screenshot: " + app.screenshot("customize"));

        // The text alpha slider is moved to a fifth: its label says 20 (per cent).
        custom.getBinding().sliderTextAlpha.setValue(51f);
        assertEquals("20", custom.getBinding().tvTextAlphaValue.getText().toString());

        // Apply, its interstitial closed, ends on the result screen with the custom theme in use.
        custom.getBinding().btnApply.performClick();
        ShadowLooper.idleMainLooper();
        app.closeAd();
        waitFor(() -> "themeResulFragment".equals(app.screen()));
        KeyboardModel model = AppPreferences.INSTANCE.getCurrentKeyboardModel().getValue();
        assertEquals(KeyboardModel.Companion.getCUSTOM_CATEGORY_ID(), model.getCategoryId());
        assertTrue("stored", app.activityViewModel().getRepository().getCustomKeyboards().stream().anyMatch(m -> m.getName().equals(model.getName())));

        // The keyboard, opened next, draws the custom theme.
        KeyboardStart keyboard = KeyboardStart.start();
        assertEquals(model.getName(), keyboard.service.getPanels().keyboardMain.getKeyboardModel().getName());
        System.out.println("Screenshot: " + keyboard.screenshot("keyboard-custom"));
    }
}
