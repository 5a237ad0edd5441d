package com.alralor.trivaa.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the message and time views for subclasses. Both are assigned once and declared non-null.
 */
public abstract class ComingMessageLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView message;

  @NonNull
  public final TextView time;

  protected ComingMessageLayoutBinding(DataBindingComponent bindingComponent, View root,
      int localFieldCount, TextView message, TextView time) {
    super(bindingComponent, root, localFieldCount);
    this.message = message;
    this.time = time;
  }
}
