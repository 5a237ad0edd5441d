package com.alralor.trivaa.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binds layout-h550dp/activity_trial_game, which has the same slots as the default file.
 */
public class ActivityTrialGameBindingH550dpImpl extends ActivityTrialGameBindingImpl {

    public ActivityTrialGameBindingH550dpImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
