package com.alralor.trivaa.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for a history row: date, answer and award.
 */
public abstract class HistoryRowLayoutBinding extends ViewDataBinding {
    @NonNull
    public final TextView answer;

    @NonNull
    public final TextView award;

    @NonNull
    public final TextView date;

    protected HistoryRowLayoutBinding(Object bindingComponent, View root, int localFieldCount, TextView answer, TextView award, TextView date) {
        super(bindingComponent, root, localFieldCount);
        this.answer = answer;
        this.award = award;
        this.date = date;
    }
}
