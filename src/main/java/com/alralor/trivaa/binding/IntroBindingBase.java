package com.alralor.trivaa.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the background, title and detail views of one intro pager page.
 */
public abstract class PagerLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final TextView detailText;

  @NonNull
  public final TextView introTitle;

  protected PagerLayoutBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
      ImageView backgroundImage,
      TextView detailText,
      TextView introTitle) {
    super(bindingComponent, root, localFieldCount);
    this.backgroundImage = backgroundImage;
    this.detailText = detailText;
    this.introTitle = introTitle;
  }
}
