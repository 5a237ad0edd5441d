package com.alralor.trivaa.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.alralor.trivaa.viewmodel.SupportListViewModel;

import me.grantland.widget.AutofitTextView;

/**
 * Base for a layout with an included toolbar and two bindable variables. Subclasses implement the
 * setters and decide when values are applied.
 */
public abstract class FragmentSupportBinding extends ViewDataBinding {

	@NonNull
	public final FrameLayout container;
	@NonNull
	public final ImageView icon;
	@NonNull
	public final AutofitTextView titleText;
	@NonNull
	public final Group group;
	@NonNull
	public final RecyclerView recycler;
	@NonNull
	public final ToolbarLayoutBinding toolbar;
	@NonNull
	public final TextView text;
	/**
	 * Written only through setViewModel. Storing the value and notifying of the change is left to
	 * subclasses.
	 */
	@Bindable
	protected SupportListViewModel viewModel;
	@Bindable
	protected ArrayMap<String, String> labels;

	protected FragmentSupportBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, FrameLayout container, ImageView icon, AutofitTextView titleText, Group group, RecyclerView recycler, ToolbarLayoutBinding toolbar, TextView text) {
		super(bindingComponent, root, localFieldCount);
		this.container = container;
		this.icon = icon;
		this.titleText = titleText;
		this.group = group;
		this.recycler = recycler;
		this.toolbar = toolbar;
		// Links the toolbar as a child binding right after assigning it, so its rebinds are routed
		// through this binding.
		setContainedBinding(this.toolbar);
		this.text = text;
	}

	/**
	 * Null is accepted, so bound expressions must tolerate a missing view model.
	 */
	public abstract void setViewModel(@Nullable SupportListViewModel viewModel);

	/**
	 * Null is accepted, so lookups through the labels map must tolerate its absence.
	 */
	public abstract void setLabels(@Nullable ArrayMap<String, String> labels);
}
