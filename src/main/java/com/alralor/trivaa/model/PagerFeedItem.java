package com.alralor.trivaa.model;

/**
 * Holds an int image value, a detail text and a title for one pager item. All three are set
 * together by the constructor and can be replaced later through setters.
 */
public class PagerFeedItem {

    private int backgroundImage;
    private String detailText;
    private String title;

    public PagerFeedItem(int backgroundImage, String detailText, String title) {
        // Calls Object's constructor, which does nothing else here.
        super();
        this.backgroundImage = backgroundImage;
        this.detailText = detailText;
        this.title = title;
    }

    public int getBackgroundImage() {
        return backgroundImage;
    }

    public void setBackgroundImage(int backgroundImage) {
        this.backgroundImage = backgroundImage;
    }

    public String getDetailText() {
        return detailText;
    }

    public void setDetailText(String detailText) {
        this.detailText = detailText;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
