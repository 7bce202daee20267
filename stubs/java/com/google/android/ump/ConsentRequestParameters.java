/*
 * Stand-in for Google's UMP consent SDK (com.google.android.ump), which is not served here. Consent
 * is not rebuilt: no consent form is ever required, so updates succeed at once and ads may be
 * requested. Only the members the app calls.
 */
package com.google.android.ump;

/** What a consent update is asked with: the debug settings, if any. */
public class ConsentRequestParameters {
    private final ConsentDebugSettings consentDebugSettings;

    private ConsentRequestParameters(ConsentDebugSettings consentDebugSettings) {
        this.consentDebugSettings = consentDebugSettings;
    }

    public ConsentDebugSettings getConsentDebugSettings() {
        return consentDebugSettings;
    }

    public static final class Builder {
        private ConsentDebugSettings consentDebugSettings;

        public Builder setConsentDebugSettings(ConsentDebugSettings settings) {
            this.consentDebugSettings = settings;
            return this;
        }

        public ConsentRequestParameters build() {
            return new ConsentRequestParameters(consentDebugSettings);
        }
    }
}
