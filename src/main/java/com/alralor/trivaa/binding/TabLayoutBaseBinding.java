/*
 * Holds final references to a tab strip, two of its tab items and a divider view, which a subclass
 * passes to the constructor alongside the root view for the data binding base.
 */
package com.alralor.trivaa.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabItem;
import com.google.android.material.tabs.TabLayout;

public abstract class TabLayoutBaseBinding extends ViewDataBinding {
  @NonNull
  public final TabItem firstTab;

  @NonNull
  public final TabItem secondTab;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final View tabDivider;

  protected TabLayoutBaseBinding(DataBindingComponent bindingComponent, View root,
      int localFieldCount, TabItem firstTab, TabItem secondTab, TabLayout tabLayout,
      View tabDivider) {
    // The base class receives the root view and local field count before the four view fields are
    // assigned.
    super(bindingComponent, root, localFieldCount);
    this.firstTab = firstTab;
    this.secondTab = secondTab;
    this.tabLayout = tabLayout;
    this.tabDivider = tabDivider;
  }
}
