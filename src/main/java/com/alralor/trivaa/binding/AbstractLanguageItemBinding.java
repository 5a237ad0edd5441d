package com.alralor.trivaa.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for a language row: flag and name.
 */
public abstract class LanguageRowLayoutBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imageView16;

    @NonNull
    public final TextView language;

    protected LanguageRowLayoutBinding(Object bindingComponent, View root, int localFieldCount, ImageView imageView16, TextView language) {
        super(bindingComponent, root, localFieldCount);
        this.imageView16 = imageView16;
        this.language = language;
    }
}
