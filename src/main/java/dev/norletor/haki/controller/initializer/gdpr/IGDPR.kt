/*
 * Contract for gathering consent and asking whether ads may be requested.
 */
package dev.norletor.haki.controller.initializer.gdpr

import android.app.Activity

interface IGDPR {
    fun gatherConsent(activity: Activity, callback: (GDPRStatus) -> Unit)
    fun canRequestAds(): Boolean
}
