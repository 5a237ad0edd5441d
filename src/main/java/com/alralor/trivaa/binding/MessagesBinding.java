package com.alralor.trivaa.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.alralor.trivaa.viewmodel.SupportTicketViewModel;

/**
 * Abstract base for the ticket messages binding. It holds the mapped views and the view model for
 * the generated implementation.
 */
public abstract class FragmentSupprtMessagesBinding extends ViewDataBinding {
  @NonNull
  public final EditText messageField;

  @NonNull
  public final RecyclerView messagesList;

  @NonNull
  public final ToolbarLayoutBinding toolbar;

  @NonNull
  public final Button actionButton;

  @Bindable
  protected SupportTicketViewModel viewModel;

  protected FragmentSupprtMessagesBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      EditText messageField, RecyclerView messagesList, ToolbarLayoutBinding toolbar, Button actionButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.messageField = messageField;
    this.messagesList = messagesList;
    this.toolbar = toolbar;
    // Makes the included toolbar a child of this binding, so its rebind requests go through this
    // one.
    setContainedBinding(this.toolbar);
    this.actionButton = actionButton;
  }

  public abstract void setViewModel(@Nullable SupportTicketViewModel viewModel);
}
