package dev.norletor.haki.controller.initializer.gdpr

import android.app.Activity
import com.google.android.ump.ConsentForm
import com.google.android.ump.FormError

/**
 * Ends a consent gathering of [gdpr] for [activity]: once the consent form is dismissed (or none
 * was needed), [callback] hears whether it went without error.
 */
class ConsentFormLoader(
    private val activity: Activity,
    private val gdpr: IGDPR,
    private val callback: (GDPRStatus) -> Unit,
) : ConsentForm.OnConsentFormDismissedListener {
    override fun onConsentFormDismissed(error: FormError?) {
        callback(GDPRStatus(error == null, error))
    }
}
