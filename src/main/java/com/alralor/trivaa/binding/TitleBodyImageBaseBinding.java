package com.alralor.trivaa.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the three views for subclasses. Each is assigned once in the constructor and declared
 * non-null.
 */
public abstract class BuyLifeRowBinding extends ViewDataBinding {
  @NonNull
  public final TextView body;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView title;

  protected BuyLifeRowBinding(DataBindingComponent bindingComponent, View root,
      int localFieldCount, TextView body, ImageView icon, TextView title) {
    super(bindingComponent, root, localFieldCount);
    this.body = body;
    this.icon = icon;
    this.title = title;
  }
}
