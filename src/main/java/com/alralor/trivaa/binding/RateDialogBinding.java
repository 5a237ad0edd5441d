package com.alralor.trivaa.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the texts, the star row, the feedback field and the two buttons of the rating dialog.
 */
public abstract class RateDialogLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final EditText feedbackInput;

  @NonNull
  public final Button notConsideringButton;

  @NonNull
  public final Button sendButton;

  @NonNull
  public final LinearLayout starsContainer;

  @NonNull
  public final TextView titleText;

  protected RateDialogLayoutBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
      TextView descriptionText,
      EditText feedbackInput,
      Button notConsideringButton,
      Button sendButton,
      LinearLayout starsContainer,
      TextView titleText) {
    super(bindingComponent, root, localFieldCount);
    this.descriptionText = descriptionText;
    this.feedbackInput = feedbackInput;
    this.notConsideringButton = notConsideringButton;
    this.sendButton = sendButton;
    this.starsContainer = starsContainer;
    this.titleText = titleText;
  }
}
