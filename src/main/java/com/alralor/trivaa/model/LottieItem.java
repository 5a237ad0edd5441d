/*
 * Read-only pair of a url string and an int duration.
 */
package com.alralor.trivaa.model;

public class LottieItem {
    private String url;
    private int duration;

    public String getUrl() {
        return url;
    }

    public int getDuration() {
        return duration;
    }
}
