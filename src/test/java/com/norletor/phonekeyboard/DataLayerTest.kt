/*
 * Robolectric tests that start the app, let it pass the splash, and check what its data layer
 * leaves on disk and in the database. startedApp drives the start and waits for the background
 * prefetch. graph reads the DataGraph from the application's component. apply runs a theme through
 * the activity's view model and pumps the main looper until one of its callbacks reports. Each
 * test starts the app before it reads graph or calls apply.
 */
package com.norletor.phonekeyboard

import app.image.ImageUtils
import com.norletor.phonekeyboard.service.keyboard.model.KeyboardModel
import ia.SingletonCImpl
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import java.io.File
import java.nio.file.Files

/**
 * The data layer as the started app wires it (ia.SingletonCImpl's DataGraph, the activity's view
 * model) against the content server: the splash prefetch, a theme's download into the database, a
 * failed download.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class DataLayerTest {
    /** The splash prefetch's catalogues: name on the server -> name in filesDir. */
    private val catalogues = mapOf(
        "result_v2.json" to "resources.json",
        "categories_v2.json" to "categories.json",
        "keyComponent/custom_component.json" to "custom_component.json",
        "keyComponent/result_auto.json" to "result_auto.json",
        "font.json" to "special_font.json",
        "giphy_categories.json" to "giphy_categories.json",
        "kaomoji_text.json" to "kaomoji.json",
        "small_image_text.json" to "text_art.json",
        "sticker.json" to "stickers.json",
    )

    /**
     * Fails the test, rather than returning, if the background work has not ended within 30 s.
     */
    private fun startedApp(): AppStart {
        val app = AppStart.start()
        app.proceed()
        assertTrue("the splash prefetch ends", app.awaitBackgroundWork(30_000))
        return app
    }

    /**
     * A getter, so each access reads the component of the application running the current test.
     */
    private val graph get() = (MainApplication.get().generatedComponent() as SingletonCImpl).dataGraph

    /** Applies [theme] through the activity's view model; the outcome its callbacks report. */
    private fun apply(app: AppStart, theme: KeyboardModel): String {
        var outcome: String? = null
        // The third callback is left empty; the fourth and fifth set outcome, and whichever runs
        // first decides the result.
        app.activityViewModel().refreshKeyboard(theme, false, {}, { outcome = "timeout" }, { outcome = "refresh" })
        val end = System.currentTimeMillis() + 30_000
        // Pumping the main looper lets posted callbacks run, and the 20 ms sleeps let background
        // work progress. After 30 s the loop stops and "no answer" is returned, so assertEquals
        // fails with a readable value.
        while (outcome == null && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
        return outcome ?: "no answer"
    }

    @Test
    fun theStartFetchesTheCataloguesIntoFilesDir() {
        val app = startedApp()
        // The server's own copies, read from its data directory, are compared byte for byte with
        // what the prefetch wrote.
        val served = AppStart.contentServer().dataDir().resolve("cdn.example/phone-keyboard/result")
        for ((remote, local) in catalogues) {
            // The remote name is the failure message, so a mismatch names the catalogue.
            assertArrayEquals(remote, Files.readAllBytes(served.resolve(remote)), File(app.activity.filesDir, local).readBytes())
        }
    }

    @Test
    fun aThemeZipDownloadsExtractsAndIsStoredInTheDatabase() {
        val app = startedApp()
        // The theme is found by name in the repository's catalogue, so the prefetched catalogue
        // must list "blue_neon".
        val theme = graph.keyboardRepository().getKeyboards().first { it.name == "blue_neon" }

        assertEquals("refresh", apply(app, theme))

        val dir = File(ImageUtils.modelDir(theme))
        for (name in listOf("background.png", "key_default.png", "key_pressed.png", "effect.png", "sound.mp3")) {
            assertTrue(name, File(dir, name).length() > 0)
        }
        assertFalse("the zip is removed once unpacked", File(dir, "blue_neon.zip").exists())
        assertTrue("the theme's font", File(ImageUtils.keyFontPath(theme)).length() > 0)
        // The stored row must equal the catalogue theme it came from.
        assertEquals(theme, graph.database().keyboardModelDao().getKeyboardModel(theme.id))
    }

    @Test
    fun aThemeTheServerDoesNotHaveTakesTheErrorPath() {
        val app = startedApp()
        // A copy of the first catalogue theme, with its id and name replaced by ones the server
        // does not serve.
        val missing = graph.keyboardRepository().getKeyboards().first().copy(id = 9001, name = "no_such_theme")

        assertEquals("timeout", apply(app, missing))

        // The error path must remove the theme's folder and store no row.
        assertFalse("the empty theme folder is removed", File(ImageUtils.modelDir(missing)).exists())
        assertNull(graph.database().keyboardModelDao().getKeyboardModel(missing.id))
    }
}
