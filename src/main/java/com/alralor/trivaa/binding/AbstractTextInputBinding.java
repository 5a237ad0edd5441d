package com.alralor.trivaa.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for the input row of IconicInputView: a field and three state icons.
 */
public abstract class IconicInputLayoutBinding extends ViewDataBinding {
    @NonNull
    public final EditText editText;

    @NonNull
    public final ImageView imageView1;

    @NonNull
    public final ImageView imageView2;

    @NonNull
    public final ImageView imageView3;

    protected IconicInputLayoutBinding(Object bindingComponent, View root, int localFieldCount, EditText editText, ImageView imageView1, ImageView imageView2, ImageView imageView3) {
        super(bindingComponent, root, localFieldCount);
        this.editText = editText;
        this.imageView1 = imageView1;
        this.imageView2 = imageView2;
        this.imageView3 = imageView3;
    }
}
