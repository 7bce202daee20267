package dev.norletor.haki.controller.initializer.gdpr

import android.app.Activity
import android.os.Build
import android.provider.Settings
import com.google.android.gms.internal.consent_sdk.zza
import com.google.android.gms.internal.consent_sdk.zzbl
import com.google.android.gms.internal.consent_sdk.zzbm
import com.google.android.gms.internal.consent_sdk.zzcr
import com.google.android.gms.internal.consent_sdk.zzj
import core.AppConfig
import k5.g
import s0.t_2
import timber.log.Timber
import u6.h
import util.hashDeviceId

class HakiGDPR: IGDPR {

    /**
     * Must be assigned before either method runs, or lateinit access throws.
     */
    lateinit var consentInformation: zzj

    override fun gatherConsent(activity: Activity, callback: (GDPRStatus) -> Unit) {
        val onUpdate: (h?) -> Unit = { error: h? ->
            if (error == null){ // no error
                // Shared by the immediate path and both form-loader callbacks.
                val consentFormLoader = ConsentFormLoader(activity, this, callback)
                if (zza.zza(activity).zzb().canRequestAds()) { // ads can already be requested, no form needed
                    consentFormLoader.a(null)
                } else {
                    val formLoader = zza.zza(activity).zzc()
                    zzcr.zza()
                    formLoader.zzb(
                        zzbl(activity, consentFormLoader),
                        zzbm(consentFormLoader)
                    )
                }
            }

            if (error != null){
                // Only failures are reported here; success hands off to consentFormLoader.
                callback(GDPRStatus(false, error))
            }
        }
        val params = t_2(3)
        // Must run before params is passed on below.
        debugIfNeeded(activity, params)
        consentInformation.requestConsentInfoUpdate(activity, u6.g(params), {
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
        // Matching emulators hash a fixed string, so they all share one ID.
        val hashedId = if (Build.BOARD == "unknown" && Build.DEVICE == "generic" && Build.BRAND == "generic") {
            hashDeviceId("emulator")
        } else {
            hashDeviceId(androidId)
        }
        // Null when hashDeviceId returns null; nothing is added then.
        val deviceID = hashedId?.uppercase()

        val debugSettings = g(activity)
        debugSettings.b = 1

        Timber.i("Haki Device ID: $deviceID")
        if (deviceID != null) {
            (debugSettings.d as MutableList<String>).add(deviceID)
        }
        params.d = debugSettings.a()
    }
}
