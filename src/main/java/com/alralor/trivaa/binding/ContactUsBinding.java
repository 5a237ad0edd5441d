package com.alralor.trivaa.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.alralor.trivaa.viewmodel.ContactUsViewModel;

/**
 * Abstract base for the contact form binding. It holds the mapped views, the strings map and the
 * view model that the generated implementation binds.
 */
public abstract class FragmentSupportFormBinding extends ViewDataBinding {
  @NonNull
  public final EditText emailField;

  @NonNull
  public final View messageBackground;

  @NonNull
  public final EditText messageField;

  @NonNull
  public final EditText nameField;

  @NonNull
  public final Button sendButton;

  @NonNull
  public final ToolbarLayoutBinding toolbar;

  @Bindable
  protected ArrayMap<String, String> strings;

  @Bindable
  protected ContactUsViewModel viewModel;

  protected FragmentSupportFormBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, EditText emailField,
      View messageBackground, EditText messageField, EditText nameField, Button sendButton,
      ToolbarLayoutBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emailField = emailField;
    this.messageBackground = messageBackground;
    this.messageField = messageField;
    this.nameField = nameField;
    this.sendButton = sendButton;
    this.toolbar = toolbar;
    // Registers the included toolbar as a child binding, so its rebind requests go through this
    // binding.
    setContainedBinding(this.toolbar);
  }

  public abstract void setStrings(@Nullable ArrayMap<String, String> strings);

  public abstract void setViewModel(@Nullable ContactUsViewModel viewModel);
}
