package com.alralor.trivaa.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the avatar, flag, nickname and prize views of one winner card.
 */
public abstract class WinnersRowLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final ImageView countryFlag;

  @NonNull
  public final TextView nickNameText;

  @NonNull
  public final TextView prizeText;

  protected WinnersRowLayoutBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
      ImageView avatarImage,
      ImageView countryFlag,
      TextView nickNameText,
      TextView prizeText) {
    super(bindingComponent, root, localFieldCount);
    this.avatarImage = avatarImage;
    this.countryFlag = countryFlag;
    this.nickNameText = nickNameText;
    this.prizeText = prizeText;
  }
}
