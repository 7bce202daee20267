/*
 * Stand-in for com.applovin.mediation.MaxAdFormat of the AppLovin MAX SDK, which is not served
 * here: an ad format, known by its label.
 */
package com.applovin.mediation;

public final class MaxAdFormat {
    private final String label;

    public MaxAdFormat(String label) {
        this.label = label;
    }

    public String getLabel() {
        return label;
    }
}
