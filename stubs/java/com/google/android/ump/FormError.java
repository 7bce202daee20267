/*
 * Stand-in for Google's UMP consent SDK (com.google.android.ump), which is not served here. Consent
 * is not rebuilt: no consent form is ever required, so updates succeed at once and ads may be
 * requested. Only the members the app calls.
 */
package com.google.android.ump;

/** An error of a consent update or form: a code and a message. */
public class FormError {
    private final int errorCode;
    private final String message;

    public FormError(int errorCode, String message) {
        this.errorCode = errorCode;
        this.message = message;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return "FormError(" + errorCode + ", " + message + ")";
    }
}
