/*
 * Runs the first-run route with both first-time and onboarding preferences set before start. The
 * splash is let through and its background work awaited, then the language screen is checked for
 * its first flag. Saving a language leads to onboarding, and two Next taps bring up the
 * get-started label. A third tap reaches home, where the theme tab and the bottom navigation show.
 * A screenshot is taken at each stage, and the first-time flag must be cleared at the end.
 */
package com.norletor.phonekeyboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.image.AppPreferences;

import com.norletor.fonts.keyboard.stickers.theme.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import theme.ui.TabThemeFragment;

/** A new user: the splash hands over to the language screen, then onboarding, then home. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FirstRunTest {
    @Test
    public void languageThenOnboardingThenHome() throws Exception {
        // These two flags must be set before AppStart.start(), since the start routes by them.
        AppPreferences.INSTANCE.setFirstTimeUsagePref(true);
        AppPreferences.INSTANCE.setOnboardingPref(true);
        AppStart app = AppStart.start();
        app.proceed();
        // The wait is bounded at 30 000 ms, and a timeout fails here rather than at the screen
        // check.
        assertTrue("the splash prefetch ends", app.awaitBackgroundWork(30_000));
        assertEquals("languageFragment", app.screen());
        RecyclerView rows = app.activity.findViewById(R.id.rv_language);
        // A non-null drawable on row 0's imgLanguage shows the flag image was loaded, not just the
        // row bound.
        assertNotNull("the first language's flag shows", ((ImageView) rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.imgLanguage)).getDrawable());
        app.screenshot("first-run-language");

        // tv_save confirms the language; closeAd follows each move that can lead to the next
        // screen.
        app.activity.findViewById(R.id.tv_save).performClick();
        app.closeAd();
        assertEquals("onboardingFragment", app.screen());
        ImageView picture = app.activity.findViewById(R.id.ivImage);
        // The picture loads after the screen shows, so the screenshot waits for its drawable.
        ApplyThemeTest.waitFor(() -> picture.getDrawable() != null); // the first page's picture shows
        app.screenshot("first-run-onboarding");
        Button next = app.activity.findViewById(R.id.btnNext);
        // Two taps pass the first two pages; proceed lets anything pending settle before the label
        // check.
        next.performClick();
        next.performClick();
        app.proceed();
        // The label has become onboarding_get_started, so the next tap finishes onboarding.
        assertEquals(app.activity.getString(R.string.onboarding_get_started), next.getText().toString());
        next.performClick();
        app.closeAd();

        assertEquals("homeFragment", app.screen());
        assertTrue(app.tapHomeTab(R.id.navTheme) instanceof TabThemeFragment);
        assertEquals(View.VISIBLE, app.activity.binding.bottomNavigationView.getVisibility());
        // The flag set true at the start must have been cleared by the run.
        assertFalse(AppPreferences.INSTANCE.isFirstTimeUsage());
        app.screenshot("first-run-home");
    }
}
