package com.alralor.trivaa.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the six code boxes, the countdown text and the action button of the one-time-code dialog.
 */
public abstract class OtpDialogLayoutBinding extends ViewDataBinding {
  @NonNull
  public final EditText box1Input;

  @NonNull
  public final EditText box2Input;

  @NonNull
  public final EditText box3Input;

  @NonNull
  public final EditText box4Input;

  @NonNull
  public final EditText box5Input;

  @NonNull
  public final EditText box6Input;

  @NonNull
  public final TextView resendText;

  @NonNull
  public final Button sendOtpMessage;

  protected OtpDialogLayoutBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
      EditText box1Input,
      EditText box2Input,
      EditText box3Input,
      EditText box4Input,
      EditText box5Input,
      EditText box6Input,
      TextView resendText,
      Button sendOtpMessage) {
    super(bindingComponent, root, localFieldCount);
    this.box1Input = box1Input;
    this.box2Input = box2Input;
    this.box3Input = box3Input;
    this.box4Input = box4Input;
    this.box5Input = box5Input;
    this.box6Input = box6Input;
    this.resendText = resendText;
    this.sendOtpMessage = sendOtpMessage;
  }
}
