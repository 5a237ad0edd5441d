package com.alralor.trivaa.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the slider's detail text and background image for subclasses. Both are assigned once and
 * declared non-null.
 */
public abstract class CompetitionSliderLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView competitionDetail;

  @NonNull
  public final ImageView sliderBackground;

  protected CompetitionSliderLayoutBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
      TextView competitionDetail, ImageView sliderBackground) {
    super(bindingComponent, root, localFieldCount);
    this.competitionDetail = competitionDetail;
    this.sliderBackground = sliderBackground;
  }
}
