package dev.norletor.haki.entry

import android.os.Bundle
import android.widget.ScrollView
import android.widget.TextView
import androidx.activity.ComponentActivity
import app.core.JsonHolder
import app.talralix.HakiDebugger
import app.talralix.HakiPreferences

/**
 * The Haki debugger's screen (the debug dialog's "Haki Debugger" button): the running app version,
 * the mediation network in use, the debug popups and the remote ad and update settings as read now.
 */
class HakiDebugActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val text = TextView(this)
        text.text = buildString {
            appendLine("App version: ${JsonHolder.appVersion}")
            appendLine("Mediation: ${JsonHolder.mediation}")
            appendLine("Popup fullscreen: ${HakiDebugger.popupFullscreen}")
            appendLine("Popup inline: ${HakiDebugger.popupInline}")
            appendLine("Ads activate: ${HakiPreferences.adsActivate.value}")
            appendLine("Ads config: ${HakiPreferences.adsConfig.value}")
            appendLine("App update config: ${HakiPreferences.appUpdateConfig.value}")
        }
        setContentView(ScrollView(this).apply { addView(text) })
    }
}
