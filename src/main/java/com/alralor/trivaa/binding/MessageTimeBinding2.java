package com.alralor.trivaa.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the message and time views of a sent support message.
 */
public abstract class SentMessageLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView timeText;

  protected SentMessageLayoutBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
      TextView messageText,
      TextView timeText) {
    super(bindingComponent, root, localFieldCount);
    this.messageText = messageText;
    this.timeText = timeText;
  }
}
