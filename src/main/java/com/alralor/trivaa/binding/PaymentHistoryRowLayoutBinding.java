/*
 * Exposes the five text views of one payment history row as public final fields, so row code can
 * fill them directly without looking views up by id. The generated subclass finds the views and
 * passes them in through the protected constructor, which stores each one once.
 */
package com.alralor.trivaa.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the five text views of one payment history row.
 */
public abstract class PaymentHistoryRowLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView paymentText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView reasonText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView updatedAtText;

  /**
   * Parameters follow field order, and localFieldCount goes straight to ViewDataBinding as the
   * number of observed local fields.
   */
  protected PaymentHistoryRowLayoutBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
      TextView paymentText,
      TextView priceText,
      TextView reasonText,
      TextView statusText,
      TextView updatedAtText) {
    super(bindingComponent, root, localFieldCount);
    this.paymentText = paymentText;
    this.priceText = priceText;
    this.reasonText = reasonText;
    this.statusText = statusText;
    this.updatedAtText = updatedAtText;
  }
}
