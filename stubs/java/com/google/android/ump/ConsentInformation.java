/*
 * Stand-in for Google's UMP consent SDK (com.google.android.ump), which is not served here. Consent
 * is not rebuilt: no consent form is ever required, so updates succeed at once and ads may be
 * requested. Only the members the app calls.
 */
package com.google.android.ump;

import android.app.Activity;

/** The consent state of the app on this device. */
public interface ConsentInformation {
    void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params,
            OnConsentInfoUpdateSuccessListener onSuccess, OnConsentInfoUpdateFailureListener onFailure);

    boolean canRequestAds();

    interface OnConsentInfoUpdateSuccessListener {
        void onConsentInfoUpdateSuccess();
    }

    interface OnConsentInfoUpdateFailureListener {
        void onConsentInfoUpdateFailure(FormError error);
    }
}
