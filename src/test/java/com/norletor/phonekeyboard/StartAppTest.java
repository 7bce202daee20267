/*
 * These Robolectric tests launch the app through AppStart and follow its start-up and its return
 * from the background. The first test walks the launch: the splash screen and its screenshot,
 * hand-over to the app-open placeholder, closing it, and then waiting for the splash prefetch,
 * which must leave fetched catalogues in filesDir and loaded themes. The second test backgrounds
 * the app and resumes it, then checks that the placeholder is shown again.
 */
package com.norletor.phonekeyboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.norletor.phonekeyboard.presentation.splash.SplashFragment;
import com.norletor.phonekeyboard.service.keyboard.model.KeyboardModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.util.List;
import java.util.concurrent.TimeUnit;

/** The start command: starts the app, prints the screen shown, writes its screenshot. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartAppTest {
    @Test
    public void appStartsOnTheSplashScreen() throws Exception {
        AppStart app = AppStart.start();
        File shot = app.screenshot("app-start");
        System.out.println("Screen shown: " + app.screen() + " (" + app.shownFragment().getClass().getSimpleName() + ")");
        System.out.println("Screenshot: " + shot.getPath());
        assertEquals("splashFragment", app.screen());
        assertTrue(app.shownFragment() instanceof SplashFragment);
        assertTrue(shot.length() > 0);
        // Only after the hand-over does the splash show its app-open placeholder.
        app.handOver();
        assertNotNull("the splash shows its app-open placeholder", AppStart.shownAd());
        // Closing the placeholder lets the splash go on to its next screen.
        AppStart.closeAd();
        System.out.println("Then: " + app.screen() + " (" + app.shownFragment().getClass().getSimpleName() + ")");
        // Waits up to 30 seconds. A false result means the prefetch did not finish in time, and
        // the test fails with this message.
        assertTrue("the splash prefetch ends", app.awaitBackgroundWork(30_000));
        assertEquals("languageFragment", app.screen());
        List<String> catalogues = app.cataloguesInFilesDir();
        System.out.println("Catalogues fetched: " + String.join(", ", catalogues));
        List<KeyboardModel> themes = app.themes();
        System.out.println("Themes loaded: " + themes.size());
        assertTrue(catalogues.contains("resources.json"));
        assertTrue(themes.size() > 0);
    }

    @Test
    public void theAppBackFromTheBackgroundShowsItsAppOpenAd() throws Exception {
        AppStart app = AppStart.startOnHome();
        // A plain start onto the home screen shows no placeholder, so the later check proves that
        // returning from the background shows it.
        assertNull(AppStart.shownAd());
        app.controller.pause().stop();
        // Idling for one second after stopping lets the work that runs on going to the background
        // finish before the app comes back.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        app.controller.restart().resume();
        ShadowLooper.idleMainLooper();
        assertNotNull("the app-open placeholder is shown", AppStart.shownAd());
    }
}
