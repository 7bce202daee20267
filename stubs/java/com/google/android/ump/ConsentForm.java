/*
 * Stand-in for Google's UMP consent SDK (com.google.android.ump), which is not served here. Consent
 * is not rebuilt: no consent form is ever required, so updates succeed at once and ads may be
 * requested. Only the members the app calls.
 */
package com.google.android.ump;

/** A consent form; here only its dismissal listener is used. */
public interface ConsentForm {
    interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError error);
    }
}
