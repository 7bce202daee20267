package com.giphy.sdk.core.models;

/**
 * Stand-in for the Giphy SDK's response meta data (com.giphy.sdk:ui is not served here).
 */
public class Meta {
    private final String responseId;

    public Meta(String responseId) {
        this.responseId = responseId;
    }

    public String getResponseId() {
        return responseId;
    }
}
