package com.alralor.trivaa.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the message and the two buttons of the quit-game dialog.
 */
public abstract class QuitDialogLayoutBinding extends ViewDataBinding {
  @NonNull
  public final Button cancelButton;

  @NonNull
  public final Button quitButton;

  @NonNull
  public final TextView quitText;

  protected QuitDialogLayoutBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
      Button cancelButton,
      Button quitButton,
      TextView quitText) {
    super(bindingComponent, root, localFieldCount);
    this.cancelButton = cancelButton;
    this.quitButton = quitButton;
    this.quitText = quitText;
  }
}
