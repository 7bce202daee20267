package com.giphy.sdk.core.models;

/**
 * Stand-in for the Giphy SDK's pagination block (com.giphy.sdk:ui is not served here).
 */
public class Pagination {
    private final int offset;

    public Pagination(int offset) {
        this.offset = offset;
    }

    public int getOffset() {
        return offset;
    }
}
