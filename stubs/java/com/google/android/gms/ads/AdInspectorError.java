package com.google.android.gms.ads;

/** Stand-in for the Google Mobile Ads SDK's ad-inspector error (ad networks are not rebuilt here). */
public final class AdInspectorError {
    private final String message;

    public AdInspectorError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
