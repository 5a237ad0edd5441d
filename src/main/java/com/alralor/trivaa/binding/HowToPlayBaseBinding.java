package com.alralor.trivaa.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Base of the activity_how_to_play binding: the titled how-to-play sections under the toolbar, with
 * their texts from the strings map.
 */
public abstract class ActivityHowToPlayBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.Button navigationTitleView;
    @NonNull
    public final android.widget.TextView description11View;
    @NonNull
    public final android.widget.TextView description62View;
    @NonNull
    public final android.widget.TextView description71View;
    @NonNull
    public final android.widget.TextView cashoutDescription;
    @NonNull
    public final android.widget.TextView description21View;
    @NonNull
    public final android.widget.TextView description22View;
    @NonNull
    public final android.widget.TextView description41View;
    @NonNull
    public final android.widget.TextView description51View;
    @NonNull
    public final android.widget.TextView description52View;
    @NonNull
    public final android.widget.TextView description61View;
    @NonNull
    public final com.alralor.trivaa.binding.ToolbarLayoutBinding headerBinding;
    @NonNull
    public final android.widget.ImageView imageView10;
    @NonNull
    public final android.widget.ImageView imageView11;
    @NonNull
    public final android.widget.ImageView imageView4;
    @NonNull
    public final android.widget.ImageView imageView6;
    @NonNull
    public final android.widget.ImageView imageView7;
    @NonNull
    public final android.widget.ImageView imageView8;
    @NonNull
    public final android.widget.ImageView imageView9;
    @NonNull
    public final androidx.constraintlayout.widget.Guideline leftGuide;
    @NonNull
    public final androidx.constraintlayout.widget.Guideline rightGuide;
    @NonNull
    public final android.widget.TextView title1View;
    @NonNull
    public final android.widget.TextView title2View;
    @NonNull
    public final android.widget.TextView title4View;
    @NonNull
    public final android.widget.TextView title5View;
    @NonNull
    public final android.widget.TextView title6View;
    @NonNull
    public final android.widget.TextView title7View;
    @NonNull
    public final android.widget.TextView title8View;
    @NonNull
    public final android.widget.TextView title9View;
    @Bindable
    protected androidx.collection.ArrayMap<java.lang.String, java.lang.String> mStrings;

    protected ActivityHowToPlayBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button navigationTitleView
        , android.widget.TextView description11View
        , android.widget.TextView description62View
        , android.widget.TextView description71View
        , android.widget.TextView cashoutDescription
        , android.widget.TextView description21View
        , android.widget.TextView description22View
        , android.widget.TextView description41View
        , android.widget.TextView description51View
        , android.widget.TextView description52View
        , android.widget.TextView description61View
        , com.alralor.trivaa.binding.ToolbarLayoutBinding headerBinding
        , android.widget.ImageView imageView10
        , android.widget.ImageView imageView11
        , android.widget.ImageView imageView4
        , android.widget.ImageView imageView6
        , android.widget.ImageView imageView7
        , android.widget.ImageView imageView8
        , android.widget.ImageView imageView9
        , androidx.constraintlayout.widget.Guideline leftGuide
        , androidx.constraintlayout.widget.Guideline rightGuide
        , android.widget.TextView title1View
        , android.widget.TextView title2View
        , android.widget.TextView title4View
        , android.widget.TextView title5View
        , android.widget.TextView title6View
        , android.widget.TextView title7View
        , android.widget.TextView title8View
        , android.widget.TextView title9View
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.navigationTitleView = navigationTitleView;
        this.description11View = description11View;
        this.description62View = description62View;
        this.description71View = description71View;
        this.cashoutDescription = cashoutDescription;
        this.description21View = description21View;
        this.description22View = description22View;
        this.description41View = description41View;
        this.description51View = description51View;
        this.description52View = description52View;
        this.description61View = description61View;
        this.headerBinding = headerBinding;
        setContainedBinding(this.headerBinding);
        this.imageView10 = imageView10;
        this.imageView11 = imageView11;
        this.imageView4 = imageView4;
        this.imageView6 = imageView6;
        this.imageView7 = imageView7;
        this.imageView8 = imageView8;
        this.imageView9 = imageView9;
        this.leftGuide = leftGuide;
        this.rightGuide = rightGuide;
        this.title1View = title1View;
        this.title2View = title2View;
        this.title4View = title4View;
        this.title5View = title5View;
        this.title6View = title6View;
        this.title7View = title7View;
        this.title8View = title8View;
        this.title9View = title9View;
    }

    public abstract void setStrings(@Nullable androidx.collection.ArrayMap<java.lang.String, java.lang.String> strings);
}
