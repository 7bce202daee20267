/*
 * Implements IGDPR with the consent platform. gatherConsent builds request parameters, adds debug
 * settings in debug mode, then asks consentInformation for an update. On success it hands off to a
 * ConsentFormLoader, either directly when ads are already allowed or as the listener for a form
 * the platform may show. On failure it reports a failed GDPRStatus carrying the error.
 * consentInformation must be assigned before either method runs.
 */
package dev.norletor.haki.controller.initializer.gdpr

import android.app.Activity
import android.os.Build
import android.provider.Settings
import com.google.android.ump.UserMessagingPlatform
import com.google.android.ump.ConsentInformation as zzj
import core.AppConfig
import com.google.android.ump.ConsentDebugSettings.Builder as g
import com.google.android.ump.ConsentRequestParameters.Builder as t_2
import timber.log.Timber
import com.google.android.ump.FormError as h
import util.hashDeviceId

class HakiGDPR: IGDPR {

    /**
     * Assigned from outside this class; reading it before assignment throws
     * UninitializedPropertyAccessException.
     */
    lateinit var consentInformation: zzj

    override fun gatherConsent(activity: Activity, callback: (GDPRStatus) -> Unit) {
        // Both update callbacks go through this one handler; a null error means the update
        // succeeded.
        val onUpdate: (h?) -> Unit = { error: h? ->
            if (error == null){ // no error
                val consentFormLoader = ConsentFormLoader(activity, this, callback)
                if (UserMessagingPlatform.getConsentInformation(activity).canRequestAds()) { // ads can already be requested, no form needed
                    consentFormLoader.onConsentFormDismissed(null)
                } else {
                    UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity, consentFormLoader)
                }
            }

            if (error != null){
                callback(GDPRStatus(false, error))
            }
        }
        val params = t_2()
        // Must run before params.build(), because setConsentDebugSettings changes the builder and
        // only a later build picks that change up.
        debugIfNeeded(activity, params)
        consentInformation.requestConsentInfoUpdate(activity, params.build(), {
            onUpdate(null)
        }) {
            onUpdate(it)
        }
    }

    override fun canRequestAds(): Boolean = consentInformation.canRequestAds()
}

private fun debugIfNeeded(activity: Activity, params: t_2) {
    if (AppConfig.debugMode.get()) {
        val androidId = Settings.Secure.getString(activity.contentResolver, Settings.Secure.ANDROID_ID)
        // All three Build values match a generic emulator, so a fixed input gives the same hash on
        // every such emulator.
        val hashedId = if (Build.BOARD == "unknown" && Build.DEVICE == "generic" && Build.BRAND == "generic") {
            hashDeviceId("emulator")
        } else {
            hashDeviceId(androidId)
        }
        val deviceID = hashedId?.uppercase()

        val debugSettings = g(activity)
        debugSettings.setDebugGeography(1)

        Timber.i("Haki Device ID: $deviceID")
        // A null hash skips adding a test device, but the debug geography is still applied.
        if (deviceID != null) {
            debugSettings.addTestDeviceHashedId(deviceID)
        }
        params.setConsentDebugSettings(debugSettings.build())
    }
}
