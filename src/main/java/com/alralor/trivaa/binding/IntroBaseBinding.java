package com.alralor.trivaa.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;
import androidx.databinding.Bindable;

/**
 * Shared base for the intro layouts. Each subclass fills only the indicator field its layout has
 * and passes null for the other.
 */
public abstract class ActivityIntroBinding extends androidx.databinding.ViewDataBinding {
    @Bindable
    protected ArrayMap<String,String> mStrings;

    protected ActivityIntroBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , com.rd.PageIndicatorView indicator
        , com.rd.PageIndicatorView pageIndicatorView
        , androidx.viewpager.widget.ViewPager pager
        , android.widget.TextView skipIntroText
        , View view3
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.indicator = indicator;
        this.pageIndicatorView = pageIndicatorView;
        this.pager = pager;
        this.skipIntroText = skipIntroText;
        this.view3 = view3;
    }
    /**
     * Nullable because ActivityIntroBindingH550dpImpl leaves this null and ActivityIntroBindingImpl leaves
     * pageIndicatorView null. Check which one is set before use.
     */
    @Nullable
    public final com.rd.PageIndicatorView indicator;
    @Nullable
    public final com.rd.PageIndicatorView pageIndicatorView;
    @NonNull
    public final androidx.viewpager.widget.ViewPager pager;
    @NonNull
    public final android.widget.TextView skipIntroText;
    @NonNull
    public final View view3;
    public abstract void setStrings(@Nullable androidx.collection.ArrayMap<java.lang.String,java.lang.String> Strings);
}
