package com.alralor.trivaa.binding;

import android.view.View;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Base for layouts whose only exposed view is a ListView. Subclasses pass that list and their own
 * observed-field count.
 */
public abstract class FragmentLanguageBinding extends ViewDataBinding {

	@NonNull
	public final ListView list;

	protected FragmentLanguageBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, ListView list) {
		super(bindingComponent, root, localFieldCount);
		this.list = list;
	}
}
