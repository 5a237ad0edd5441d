package com.vansuita.pickimage.bean;

import android.graphics.Bitmap;
import android.net.Uri;

/** Stand-in for PickImage's PickResult: the picked image's uri and bitmap, or the error. */
public class PickResult {
    private Uri uri;
    private Bitmap bitmap;
    private Exception error;

    public Uri getUri() {
        return uri;
    }

    public PickResult setUri(Uri uri) {
        this.uri = uri;
        return this;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public PickResult setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        return this;
    }

    public Exception getError() {
        return error;
    }

    public PickResult setError(Exception error) {
        this.error = error;
        return this;
    }
}
