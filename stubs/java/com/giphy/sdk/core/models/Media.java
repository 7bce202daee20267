package com.giphy.sdk.core.models;

import java.util.HashMap;

/**
 * Stand-in for the Giphy SDK's media model (com.giphy.sdk:ui is not served here): one GIF of a
 * list response, with the free-form tags the app attaches to it.
 */
public class Media {
    private HashMap<String, String> userDictionary;

    public HashMap<String, String> getUserDictionary() {
        return userDictionary;
    }

    public void setUserDictionary(HashMap<String, String> userDictionary) {
        this.userDictionary = userDictionary;
    }
}
