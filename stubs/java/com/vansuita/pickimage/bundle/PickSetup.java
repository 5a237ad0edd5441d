package com.vansuita.pickimage.bundle;

import android.graphics.Color;

import java.io.Serializable;

/**
 * Stand-in for PickImage's PickSetup: the dialog's title and colours (the stand-in dialog always
 * shows its own two buttons, so the flip, system-dialog and progress settings are only kept).
 */
public class PickSetup implements Serializable {
    private String title = "Choose";
    private int titleColor = Color.DKGRAY;
    private int backgroundColor = Color.WHITE;
    private String progressText = "Loading...";
    private boolean flip;
    private boolean systemDialog;

    public String getTitle() {
        return title;
    }

    public PickSetup setTitle(String title) {
        this.title = title;
        return this;
    }

    public int getTitleColor() {
        return titleColor;
    }

    public PickSetup setTitleColor(int titleColor) {
        this.titleColor = titleColor;
        return this;
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }

    public PickSetup setBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
        return this;
    }

    public PickSetup setProgressText(String progressText) {
        this.progressText = progressText;
        return this;
    }

    public PickSetup setFlip(boolean flip) {
        this.flip = flip;
        return this;
    }

    public PickSetup setSystemDialog(boolean systemDialog) {
        this.systemDialog = systemDialog;
        return this;
    }
}
