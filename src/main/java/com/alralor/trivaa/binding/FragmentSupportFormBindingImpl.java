/*
 * Binds the contact form to a ContactUsViewModel. The name, email and message fields show the view
 * model's ObservableField values and write typed text back. The hints and the send button text
 * come from the strings map, and a send click calls submit. Setters and change callbacks only OR
 * bits into dirtyFlags and request a rebind. executeBindings later clears the flags, updates only
 * the views whose bits are set, and finishes with the toolbar. Each ObservableField has its own
 * slot, which is re-registered whenever the view model changes, so a replaced view model's fields
 * stop driving the views.
 */
package com.alralor.trivaa.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.alralor.trivaa.R;
import com.alralor.trivaa.ui.listener.DelegatingClickListener;
import com.alralor.trivaa.viewmodel.ContactUsViewModel;

/**
 * An implementation of FragmentSupportFormBinding
 * for binding callbacks to an instance of the
 * ContactUsViewModel class.
 *
 * @see ContactUsViewModel
 */
public class FragmentSupportFormBindingImpl extends FragmentSupportFormBinding implements DelegatingClickListener.ClickCallback {

    /**
     * Seven binding slots. The static block below attaches the toolbar include to the root layout.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(7);
    /**
     * Maps a view id to its bindings slot, for views found by id rather than by binding tag.
     */
    @Nullable
    private static final SparseIntArray viewIds;
    /**
     * Bindings slot 0. It is kept so its binding tag can be cleared in the constructor.
     */
    @NonNull
    private final ConstraintLayout rootLayout;

    /**
     * Built once in the constructor. Every full pass reinstalls this same instance on the send
     * button.
     */
    @Nullable
    private final View.OnClickListener sendClickListener;
    /**
     * Dirty bits: 0x1 email field, 0x2 viewModel, 0x4 message field, 0x8 name field, 0x10 toolbar,
     * 0x20 strings, 0x40 full invalidation.
     */
    private long dirtyFlags = -1L;

    static {
        // The toolbar is included into the root (slot 0) at bindings slot 5. messageBackground,
        // slot 6, is found by id only.
        includedLayouts.setIncludes(0, new String[]{"toolbar_layout"}, new int[]{5}, new int[]{R.layout.toolbar_layout});
        viewIds = new SparseIntArray();
        viewIds.put(R.id.messageBackground, 6);
    }

    /**
     * mapBindings walks the view tree once and fills a seven-element array: slots 0 to 4 from
     * tagged views, slot 5 from the include, and slot 6 from the id map. The private constructor
     * then casts these entries into fields.
     */
    public FragmentSupportFormBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includedLayouts, viewIds));
    }

    private FragmentSupportFormBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 5 covers slots 0 to 4 in onFieldChange: email, view model, message,
        // name and toolbar.
        super(bindingComponent, root, 5
                , (EditText) bindings[2]
                , (View) bindings[6]
                , (EditText) bindings[3]
                , (EditText) bindings[1]
                , (Button) bindings[4]
                , (ToolbarLayoutBinding) bindings[5]
        );
        // Clears the binding tags that mapBindings used to find each view, so they do not stay on
        // the views.
        this.emailField.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.messageField.setTag(null);
        this.nameField.setTag(null);
        this.sendButton.setTag(null);
        // Stores this binding on the root view so it can be retrieved from that view later.
        setRootTag(root);
        // Id 1 is passed back to onItemClick, which ignores it because only the send button uses
        // this listener.
        this.sendClickListener = new DelegatingClickListener(this, 1);
        // Field initializers run before the constructor body, so the change listeners below
        // already exist when the first full pass installs them.
        invalidateAll();
    }

    /**
     * Replaces the flags with 0x40 rather than ORing it in. Every mask in executeBindings includes
     * 0x40, so the next pass rewrites every view and installs the listeners. The toolbar keeps its
     * own flags, so it is invalidated separately.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x40L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    /**
     * Checks this binding's flags under its lock, then asks the toolbar.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Casts without checking, so a value of the wrong type for a matched id throws
     * ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 21 goes to the view model and 65 to strings. Other ids return false.
        if (com.alralor.trivaa.BR.formViewModel == variableId) {
            setViewModel((ContactUsViewModel) variable);
        } else if (com.alralor.trivaa.BR.staticKeys == variableId) {
            setStrings((ArrayMap<String, String>) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Marks 0x2, which lies in 0x43, 0x46 and 0x4a. The next pass therefore re-reads and
     * re-registers all three text fields. With null, all three fields get null text.
     */
    @Override
    public void setViewModel(@Nullable ContactUsViewModel ViewModel) {
        // Slot 1 now watches the new view model instead of the previous one. A change on it sets
        // 0x2.
        updateRegistration(1, ViewModel);
        this.viewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.alralor.trivaa.BR.formViewModel);
        super.requestRebind();
    }

    /**
     * Unlike the view model, the map is not registered for observation. Entries changed inside an
     * existing map reach the views only after setStrings or invalidateAll is called again.
     */
    @Override
    public void setStrings(@Nullable ArrayMap<String, String> Strings) {
        this.strings = Strings;
        synchronized (this) {
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(com.alralor.trivaa.BR.staticKeys);
        super.requestRebind();
    }

    /**
     * The toolbar is a separate binding, so it gets the same owner explicitly.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * The base class calls this when an observable registered in slot localFieldId notifies.
     * Returning true tells it to schedule a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onEmailChanged((ObservableField<String>) object, fieldId);
            case 1:
                return onViewModelChanged((ContactUsViewModel) object, fieldId);
            case 2:
                return onMessageChanged((ObservableField<String>) object, fieldId);
            case 3:
                return onNameChanged((ObservableField<String>) object, fieldId);
            case 4:
                return onToolbarChanged((ToolbarLayoutBinding) object, fieldId);
        }
        return false;
    }

    /**
     * ObservableField.set notifies with BR._all, so only that id marks 0x1. Any other id returns
     * false and schedules nothing.
     */
    private boolean onEmailChanged(ObservableField<String> viewModelEmail, int fieldId) {
        if (fieldId == com.alralor.trivaa.BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Only whole-object notifications count. A single-property notification from the view model
     * returns false, because this binding reads only its field references.
     */
    private boolean onViewModelChanged(ContactUsViewModel ViewModel, int fieldId) {
        if (fieldId == com.alralor.trivaa.BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Same rule as the email field, marking 0x4.
     */
    private boolean onMessageChanged(ObservableField<String> viewModelMessage, int fieldId) {
        if (fieldId == com.alralor.trivaa.BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Same rule, marking 0x8.
     */
    private boolean onNameChanged(ObservableField<String> viewModelName, int fieldId) {
        if (fieldId == com.alralor.trivaa.BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * 0x10 lies in none of the masks in executeBindings, so its only effect is a pass that reaches
     * executeBindingsOn(toolbar).
     */
    private boolean onToolbarChanged(ToolbarLayoutBinding Toolbar, int fieldId) {
        if (fieldId == com.alralor.trivaa.BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are read and cleared under the lock, so bits set during this pass schedule
            // another pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Every local starts as null, so a view whose bit is set but whose source is missing is
        // given null.
        ObservableField<String> viewModelEmail = null;
        ContactUsViewModel viewModel = this.viewModel;
        String viewModelEmailGet = null;
        ObservableField<String> viewModelMessage = null;
        String labelsCommonSend = null;
        ArrayMap<String, String> strings = this.strings;
        String viewModelMessageGet = null;
        ObservableField<String> viewModelName = null;
        String labelsCommonMessage = null;
        String labelsContactusEmail = null;
        String labelsContactusNameSurname = null;
        String viewModelNameGet = null;

        // 0x4f is full invalidation, a view-model change or any of the three field changes. Only
        // then are view-model values read.
        if ((dirtyFlags & 0x4fL) != 0) {
            // 0x43 is full, view model or email field. A new view model can bring a new email
            // field, so slot 0 is re-registered here. With no view model it registers null and the
            // field text is cleared.
            if ((dirtyFlags & 0x43L) != 0) {
                if (viewModel != null) {
                    // read viewModel.email
                    viewModelEmail = viewModel.email;
                }
                updateRegistration(0, viewModelEmail);

                if (viewModelEmail != null) {
                    // read viewModel.email.get()
                    viewModelEmailGet = viewModelEmail.get();
                }
            }
            // Same pattern for the message field, using 0x46 and slot 2.
            if ((dirtyFlags & 0x46L) != 0) {
                if (viewModel != null) {
                    // read viewModel.message
                    viewModelMessage = viewModel.message;
                }
                updateRegistration(2, viewModelMessage);

                if (viewModelMessage != null) {
                    // read viewModel.message.get()
                    viewModelMessageGet = viewModelMessage.get();
                }
            }
            // Same pattern for the name field, using 0x4a and slot 3.
            if ((dirtyFlags & 0x4aL) != 0) {
                if (viewModel != null) {
                    // read viewModel.name
                    viewModelName = viewModel.name;
                }
                updateRegistration(3, viewModelName);

                if (viewModelName != null) {
                    // read viewModel.name.get()
                    viewModelNameGet = viewModelName.get();
                }
            }
        }
        // 0x60 is strings (0x20) or full invalidation. A null map leaves all three hints and the
        // button text null.
        if ((dirtyFlags & 0x60L) != 0) {
            if (strings != null) {
                // read strings.get("COMMON_SEND_BUTTON")
                labelsCommonSend = strings.get("COMMON_SEND_BUTTON");
                // read strings.get("COMMON_MESSAGE_PLACEHOLDER_TEXT")
                labelsCommonMessage = strings.get("COMMON_MESSAGE_PLACEHOLDER_TEXT");
                // read strings.get("CONTACT_US_EMAIL_PLACEHOLDER_TEXT")
                labelsContactusEmail = strings.get("CONTACT_US_EMAIL_PLACEHOLDER_TEXT");
                // read strings.get("CONTACT_US_NAME_SURNAME_PLACEHOLDER_TEXT")
                labelsContactusNameSurname = strings.get("CONTACT_US_NAME_SURNAME_PLACEHOLDER_TEXT");
            }
        }
        // Example: after setStrings alone, dirtyFlags is 0x20. 0x20 & 0x4f is 0, so no view-model
        // value is read. 0x20 & 0x60 is nonzero, so only the three hints and the button text
        // change.
        if ((dirtyFlags & 0x60L) != 0) {
            this.emailField.setHint(labelsContactusEmail);
            this.messageField.setHint(labelsCommonMessage);
            this.nameField.setHint(labelsContactusNameSurname);
            TextViewBindingAdapter.setText(this.sendButton, labelsCommonSend);
        }
        if ((dirtyFlags & 0x43L) != 0) {
            // Text typed into the field is written back by the inverse listener, which marks 0x1
            // and lands here again. setText leaves the view alone when the text is unchanged, so
            // the round trip stops.
            TextViewBindingAdapter.setText(this.emailField, viewModelEmailGet);
        }
        // Only a full invalidation installs the text watchers and the click listener, so partial
        // passes leave them in place.
        if ((dirtyFlags & 0x40L) != 0) {
            // Null is passed for the three plain callbacks, so only the inverse listener runs
            // after each text change. A repeated call replaces the watcher installed earlier on
            // the same view rather than adding a second one.
            TextViewBindingAdapter.setTextWatcher(this.emailField, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, emailChangeListener);
            TextViewBindingAdapter.setTextWatcher(this.messageField, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, messageChangeListener);
            TextViewBindingAdapter.setTextWatcher(this.nameField, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, nameChangeListener);
            this.sendButton.setOnClickListener(sendClickListener);
        }
        // Example: a view-model swap sets 0x2. That bit is in 0x43, 0x46 and 0x4a, so all three
        // fields are re-read and re-set. It is not in 0x60, so the hints are left as they are.
        if ((dirtyFlags & 0x46L) != 0) {
            TextViewBindingAdapter.setText(this.messageField, viewModelMessageGet);
        }
        if ((dirtyFlags & 0x4aL) != 0) {
            TextViewBindingAdapter.setText(this.nameField, viewModelNameGet);
        }
        // Runs on every pass, even when no bit of this binding concerns the toolbar.
        executeBindingsOn(toolbar);
    }

    // Listeners
    @Override
    public final void onItemClick(int callbackArg_0, View callbackArg_1) {
        // Reads the field once, so the null check and the call use the same reference.
        ContactUsViewModel viewModel = this.viewModel;

        // A click before a view model is set does nothing.
        if (viewModel != null) {
            viewModel.submit();
        }
    }
    // writes the email field's text back to viewModel.email
    private InverseBindingListener emailChangeListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Nothing is written back when the view model or its email field is null.
            String emailFieldTextString = TextViewBindingAdapter.getTextString(emailField);
            // The view model is read when the change happens, so after a swap the text goes to the
            // new view model's field.
            ContactUsViewModel viewModel = FragmentSupportFormBindingImpl.this.viewModel;

            if (viewModel != null) {
                ObservableField<String> viewModelEmail = viewModel.email;
                if (viewModelEmail != null) {
                    // A changed value notifies slot 0, which marks 0x1 and schedules the pass that
                    // reapplies the email text.
                    viewModelEmail.set(emailFieldTextString);
                }
            }
        }
    };
    // writes the message field's text back to viewModel.message
    private InverseBindingListener messageChangeListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Nothing is written back when the view model or its message field is null.
            String messageFieldTextString = TextViewBindingAdapter.getTextString(messageField);
            // Works like the email listener. Here set notifies slot 2 and marks 0x4.
            ContactUsViewModel viewModel = FragmentSupportFormBindingImpl.this.viewModel;

            if (viewModel != null) {
                ObservableField<String> viewModelMessage = viewModel.message;
                if (viewModelMessage != null) {
                    viewModelMessage.set(messageFieldTextString);
                }
            }
        }
    };
    // writes the name field's text back to viewModel.name
    private InverseBindingListener nameChangeListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Nothing is written back when the view model or its name field is null.
            String nameFieldTextString = TextViewBindingAdapter.getTextString(nameField);
            // Works like the email listener. Here set notifies slot 3 and marks 0x8.
            ContactUsViewModel viewModel = FragmentSupportFormBindingImpl.this.viewModel;

            if (viewModel != null) {
                ObservableField<String> viewModelName = viewModel.name;
                if (viewModelName != null) {
                    viewModelName.set(nameFieldTextString);
                }
            }
        }
    };
}
