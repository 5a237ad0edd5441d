package com.alralor.trivaa.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base for language layouts: a list plus an included toolbar header.
 */
public abstract class ActivityLanguageBinding extends ViewDataBinding {

    protected ActivityLanguageBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , android.widget.ListView languagesList
        , com.alralor.trivaa.binding.ToolbarLayoutBinding toolbar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.languagesList = languagesList;
        this.toolbar = toolbar;
        // Makes this binding the toolbar's container, so rebind requests from the toolbar go
        // through this binding.
        setContainedBinding(this.toolbar);
    }
    @NonNull
    public final android.widget.ListView languagesList;
    @NonNull
    public final com.alralor.trivaa.binding.ToolbarLayoutBinding toolbar;
}
