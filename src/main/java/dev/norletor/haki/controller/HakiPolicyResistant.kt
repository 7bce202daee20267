package dev.norletor.haki.controller

import analytics.AnalyticsLogger as Analytics
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.google.firebase.analytics.ParametersBuilder as BundleBuilder
import core.JsonHolder
import kotlinx.coroutines.Dispatchers as o0_2
import logging.LogHelper
import app.analytics.CrashReporter
import kotlinx.coroutines.CoroutineScope
import state.KeyboardIMEKey
import tasks.TaskLauncher
import timber.log.Timber
import views.collectChildViews

object HakiPolicyResistant {
    @JvmField
    var testAdReported = false

    @JvmStatic
    fun detectTestAd(rootView: View?) {

        var isTestAd = false

        if (rootView != null) {
            val txtViews = mutableListOf<TextView>()

            rootView.collectChildViews(txtViews)

            for (tv in txtViews) {
                val value = tv.text.toString().lowercase()
                if (value.contains("test ad")) {
                    isTestAd = true
                    break
                }
            }

        }

        Timber.i("isTestAd: $isTestAd")

        if (isTestAd) {
            if (!testAdReported) {

                val build = Bundle()
                build.putString("hk_detected_BRAND", Build.BRAND)
                build.putString("hk_detected_DEVICE", Build.DEVICE)
                build.putString("hk_detected_FINGERPRINT", Build.FINGERPRINT)
                build.putString("hk_detected_MODEL", Build.MODEL)
                build.putString("hk_detected_MANUFACTURER", Build.MANUFACTURER)
                build.putString("hk_detected_PRODUCT", Build.PRODUCT)

                Analytics.getInstance().logEvent("hk_test_ad_detected", build)

                TaskLauncher.launch(CoroutineScope(o0_2.IO)) {
                    val crashReporter = CrashReporter.getInstance()
                    val event = "hk_test_ad_detected"
                    val exception: Throwable? = null
                    val params = BundleBuilder().apply {
                        param("hk_detected_BRAND", Build.BRAND)
                        param("hk_detected_DEVICE", Build.DEVICE)
                        param("hk_detected_FINGERPRINT", Build.FINGERPRINT)
                        param("hk_detected_MODEL", Build.MODEL)
                        param("hk_detected_MANUFACTURER", Build.MANUFACTURER)
                        param("hk_detected_PRODUCT", Build.PRODUCT)

                    }.bundle

                    // Event name followed by its parameters as JSON, if there are any
                    val json = if (params.size() > 0) JsonHolder.gson.toJson(params) else ""
                    val message = "$event $json"
                    Timber.i(message)
                    crashReporter.log(message)
                    if (exception != null) {
                        LogHelper.logError(Timber.Forest, exception, exception)
                    }
                }

            }

            testAdReported = true
            if (!JsonHolder.manager().sdkInitializer.initialized) {
                val adManager = JsonHolder.manager()
                (adManager.sdkInitializer as KeyboardIMEKey).setEnabled(false)
            }
        }
    }
}
