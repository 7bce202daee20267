/*
 * Holds two shared lambdas: one opens the app's private SharedPreferences on every call, the other
 * logs the scRating_NotNow_CLICK event to Firebase Analytics and to an upload task.
 */
package app.image

import com.google.firebase.analytics.analytics
import android.content.Context
import android.content.SharedPreferences
import com.norletor.phonekeyboard.MainApplication
import events.EventLogger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal object PreferenceLambda {
    val noopInstance: () -> SharedPreferences = {
        MainApplication.appContext().getSharedPreferences("com.norletor.phonekeyboard", Context.MODE_PRIVATE)
    }
    val notNowInstance: () -> Unit = {
        EventLogger.log(com.google.firebase.Firebase.analytics, "scRating_NotNow_CLICK")
        CoroutineScope(Dispatchers.IO).launch(block = EventUploadTask("scRating_NotNow_CLICK", null))
    }
}
