package com.alralor.trivaa.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.alralor.trivaa.view.customview.IconicInputView;

/**
 * Holds the labels and the five input rows of the payment profile form.
 */
public abstract class PaymentInfoEntryLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView hint2;

  @NonNull
  public final IconicInputView inputField1;

  @NonNull
  public final IconicInputView inputField2;

  @NonNull
  public final IconicInputView inputField3;

  @NonNull
  public final IconicInputView inputField4;

  @NonNull
  public final IconicInputView inputField5;

  @NonNull
  public final TextView label1;

  @NonNull
  public final TextView label2;

  @NonNull
  public final TextView label3;

  @NonNull
  public final TextView label4;

  @NonNull
  public final TextView label5;

  protected PaymentInfoEntryLayoutBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
      TextView hint2,
      IconicInputView inputField1,
      IconicInputView inputField2,
      IconicInputView inputField3,
      IconicInputView inputField4,
      IconicInputView inputField5,
      TextView label1,
      TextView label2,
      TextView label3,
      TextView label4,
      TextView label5) {
    super(bindingComponent, root, localFieldCount);
    this.hint2 = hint2;
    this.inputField1 = inputField1;
    this.inputField2 = inputField2;
    this.inputField3 = inputField3;
    this.inputField4 = inputField4;
    this.inputField5 = inputField5;
    this.label1 = label1;
    this.label2 = label2;
    this.label3 = label3;
    this.label4 = label4;
    this.label5 = label5;
  }
}
