package com.alralor.trivaa.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of one support thread row. The container is the row's root.
 */
public abstract class SupportRowLayoutBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final ImageView statusIcon;

  @NonNull
  public final TextView timeText;

  protected SupportRowLayoutBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
      RelativeLayout container,
      TextView messageText,
      ImageView statusIcon,
      TextView timeText) {
    super(bindingComponent, root, localFieldCount);
    this.container = container;
    this.messageText = messageText;
    this.statusIcon = statusIcon;
    this.timeText = timeText;
  }
}
