package app.config;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The remote-synced "app_preferences" store that the feature settings (feat_*) live in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class) // MainApplication is not in the build yet
public class FeatureSettingsTest {
    @Test
    public void aSettingAnswersItsDefaultUntilSavedUnderItsOwnKey() {
        AppPreferences store = AppPreferences.INSTANCE;
        assertEquals("[]", store.getFeat_search_suggestion());

        String saved = "[{\"themeThumbnail\":\"Theme_Sixteen\"}]";
        store.setFeat_search_suggestion(saved);

        assertEquals(saved, store.getFeat_search_suggestion());
        // stored under the key the remote config uses, not under the property's name
        assertEquals(saved, RuntimeEnvironment.getApplication()
                .getSharedPreferences("app_preferences", Context.MODE_PRIVATE)
                .getString("search_suggestion", null));
    }
}
