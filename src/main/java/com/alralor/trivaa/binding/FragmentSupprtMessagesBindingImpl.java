/*
 * Binds a SupportTicketViewModel to the ticket screen. Setters and observable callbacks OR bits
 * into dirtyFlags and request a rebind. executeBindings reads and clears those bits, refreshes
 * only the views that depend on them, and finishes with the toolbar. The view model itself is
 * observed in slot 2, so a single-property notification refreshes only its dependent views. Its
 * messageText field is observed in slot 1 and is fed back from the message field as the user
 * types. A tap on the send icon calls submitMessage.
 */
package com.alralor.trivaa.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.alralor.trivaa.R;
import com.alralor.trivaa.ui.listener.DelegatingClickListener;
import com.alralor.trivaa.viewmodel.SupportTicketViewModel;

/**
 * Binds a support ticket: the message text both ways, the hint and the action button text from
 * getters, and which of the input row and the action button is visible.
 */
public class FragmentSupprtMessagesBindingImpl extends FragmentSupprtMessagesBinding implements DelegatingClickListener.ClickCallback {

    /**
     * Seven slots. The static block attaches the toolbar include to the root at slot 5.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(7);
    @Nullable
    private static final SparseIntArray viewIds;
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    private final RelativeLayout messagesLayout;
    /**
     * Bindings slot 3. It is used only to carry the click listener.
     */
    @NonNull
    private final ImageView sendIcon;

    @Nullable
    private final View.OnClickListener sendClickListener;
    /**
     * Dirty bits: 0x1 toolbar, 0x2 message field, 0x4 viewModel, 0x8/0x10/0x20 view-model property
     * ids 29/34/63, 0x40 full invalidation.
     */
    private long dirtyFlags = -1L;

    static {
        // The toolbar is included into the root (slot 0) at bindings slot 5. The list, slot 6, is
        // found by id only.
        includedLayouts.setIncludes(0, new String[]{"toolbar_layout"}, new int[]{5}, new int[]{R.layout.toolbar_layout});
        viewIds = new SparseIntArray();
        viewIds.put(R.id.messagesRecyclerView, 6);
    }

    /**
     * mapBindings fills slots 0 to 4 from tagged views, slot 5 from the include and slot 6 from
     * the id map.
     */
    public FragmentSupprtMessagesBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includedLayouts, viewIds));
    }

    private FragmentSupprtMessagesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 3: slot 0 toolbar, slot 1 message field, slot 2 view model.
        super(bindingComponent, root, 3
                , (EditText) bindings[2]
                , (RecyclerView) bindings[6]
                , (ToolbarLayoutBinding) bindings[5]
                , (Button) bindings[4]
        );
        // Each tagged view has its binding tag cleared once it has been captured.
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.messagesLayout = (RelativeLayout) bindings[1];
        this.messagesLayout.setTag(null);
        this.sendIcon = (ImageView) bindings[3];
        this.sendIcon.setTag(null);
        this.messageField.setTag(null);
        this.actionButton.setTag(null);
        // Stores this binding on the root view so it can be retrieved from that view later.
        setRootTag(root);
        // Id 1 comes back to onItemClick. This listener goes on the send icon, not on the action
        // button.
        this.sendClickListener = new DelegatingClickListener(this, 1);
        invalidateAll();
    }

    /**
     * Sets the flags to exactly 0x40 and invalidates the toolbar, so the next pass rewrites both
     * this binding and the toolbar.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x40L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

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
     * The cast is unchecked, so a value of the wrong type throws ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 35 is accepted. Every other id returns false.
        if (com.alralor.trivaa.BR.viewModel == variableId) {
            setViewModel((SupportTicketViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Marks 0x4, which lies in every view-model mask (0x54, 0x46, 0x64, 0x4c), so every dependent
     * view is refreshed. With null, the hint and button text become null and the message field is
     * emptied.
     */
    @Override
    public void setViewModel(@Nullable SupportTicketViewModel ViewModel) {
        // Slot 2 now watches the new view model, so its property changes reach onViewModelChanged.
        updateRegistration(2, ViewModel);
        this.viewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(com.alralor.trivaa.BR.viewModel);
        super.requestRebind();
    }

    /**
     * Forwards the owner to the toolbar, which is a separate binding.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onToolbarChanged((ToolbarLayoutBinding) object, fieldId);
            case 1 :
                return onMessageChanged((ObservableField<String>) object, fieldId);
            case 2 :
                return onViewModelChanged((SupportTicketViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * 0x1 lies outside 0x7e, so a toolbar notification only leads to the toolbar rebind at the end
     * of executeBindings.
     */
    private boolean onToolbarChanged(ToolbarLayoutBinding Toolbar, int fieldId) {
        if (fieldId == com.alralor.trivaa.BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * ObservableField.set notifies with BR._all and marks 0x2, so only the message text is
     * reapplied.
     */
    private boolean onMessageChanged(ObservableField<String> viewModelMessage, int fieldId) {
        if (fieldId == com.alralor.trivaa.BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Each property notification refreshes only the views that depend on it. BR.expiredVisibility
     * (0x8) reaches the 0x4c visibility branch, BR.hint (0x10) the 0x54 hint branch, and
     * BR.newMessageText (0x20) the 0x64 button text branch. BR._all marks 0x4, which reaches all
     * of them. Any other id returns false.
     */
    private boolean onViewModelChanged(SupportTicketViewModel ViewModel, int fieldId) {
        if (fieldId == com.alralor.trivaa.BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == com.alralor.trivaa.BR.expiredVisibility) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        } else if (fieldId == com.alralor.trivaa.BR.hint) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        } else if (fieldId == com.alralor.trivaa.BR.newMessageText) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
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
        String viewModelMessageHint = null;
        boolean viewModelIsActiveTicket = false;
        ObservableField<String> viewModelMessage = null;
        SupportTicketViewModel viewModel = this.viewModel;
        String viewModelMessageActionButtonText = null;
        String viewModelMessageGet = null;
        int messagesLayoutVisibility = 0;
        int actionButtonVisibility = 0;

        // 0x7e is every bit except the toolbar's. The toolbar is rebound separately at the end.
        if ((dirtyFlags & 0x7eL) != 0) {
            // Example: after a BR.hint notification, dirtyFlags is 0x10. 0x10 & 0x54 is nonzero,
            // so the placeholder is re-read. 0x46, 0x64 and 0x4c all mask 0x10 to zero, so nothing
            // else changes.
            if ((dirtyFlags & 0x54L) != 0) {
                if (viewModel != null) {
                    // read viewModel.messagePlaceholder
                    viewModelMessageHint = viewModel.getMessagePlaceholder();
                }
            }
            // 0x46 is full, view model or message field. Re-registering slot 1 follows a replaced
            // message field, and registering null drops the old one.
            if ((dirtyFlags & 0x46L) != 0) {
                if (viewModel != null) {
                    // read viewModel.messageText
                    viewModelMessage = viewModel.messageText;
                }
                updateRegistration(1, viewModelMessage);

                if (viewModelMessage != null) {
                    // read viewModel.messageText.get()
                    viewModelMessageGet = viewModelMessage.get();
                }
            }
            // 0x64 is full invalidation, the view model, or property bit 0x20.
            if ((dirtyFlags & 0x64L) != 0) {
                if (viewModel != null) {
                    // read viewModel.createButtonText
                    viewModelMessageActionButtonText = viewModel.getCreateButtonText();
                }
            }
            // With a null view model isActiveTicket stays false, so the input row is shown and the
            // action button is hidden.
            if ((dirtyFlags & 0x4cL) != 0) {
                if (viewModel != null) {
                    // read viewModel.editable
                    viewModelIsActiveTicket = viewModel.isEditable();
                }
                if ((dirtyFlags & 0x4cL) != 0) {
                    if (viewModelIsActiveTicket) {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                    } else {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                    }
                }

                // the input row is hidden while the action button is shown, and vice versa
                messagesLayoutVisibility = viewModelIsActiveTicket ? View.GONE : View.VISIBLE;
                actionButtonVisibility = !viewModelIsActiveTicket ? View.GONE : View.VISIBLE;
            }
        }
        // Uses values computed under the same mask above. When 0x4c is unset, both views keep
        // their current visibility.
        if ((dirtyFlags & 0x4cL) != 0) {
            this.messagesLayout.setVisibility(messagesLayoutVisibility);
            this.actionButton.setVisibility(actionButtonVisibility);
        }
        // The click listener and the text watcher are installed on full invalidation only.
        if ((dirtyFlags & 0x40L) != 0) {
            // The listener goes on the icon, so this binding handles no taps on actionButton.
            this.sendIcon.setOnClickListener(sendClickListener);
            // Only the after-change callback is set, and a repeated call replaces the watcher
            // added before.
            TextViewBindingAdapter.setTextWatcher(this.messageField, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, sendTextListener);
        }
        if ((dirtyFlags & 0x54L) != 0) {
            this.messageField.setHint(viewModelMessageHint);
        }
        // Text written back by sendTextListener returns here. setText skips unchanged text, so the
        // round trip stops.
        if ((dirtyFlags & 0x46L) != 0) {
            TextViewBindingAdapter.setText(this.messageField, viewModelMessageGet);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            TextViewBindingAdapter.setText(this.actionButton, viewModelMessageActionButtonText);
        }
        // Runs on every pass, so the toolbar's own pending changes are applied here as well.
        executeBindingsOn(toolbar);
    }

    // Listeners
    @Override
    public final void onItemClick(int callbackArg_0, View callbackArg_1) {
        // A local copy, so the null check and the call use one reference.
        SupportTicketViewModel viewModel = this.viewModel;

        // A click with no view model set is ignored.
        if (viewModel != null) {
            viewModel.submitMessage();
        }
    }

    // writes the message field's text back to viewModel.messageText
    private InverseBindingListener sendTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Nothing is written back when the view model or its message field is null.
            String messageFieldTextString = TextViewBindingAdapter.getTextString(messageField);
            // The view model is read when the change happens, so typed text goes to whichever view
            // model is set at that moment.
            SupportTicketViewModel viewModel = FragmentSupprtMessagesBindingImpl.this.viewModel;

            if (viewModel != null) {
                ObservableField<String> viewModelMessage = viewModel.messageText;
                if (viewModelMessage != null) {
                    // A changed value notifies slot 1, which marks 0x2 and schedules the pass that
                    // reapplies the text.
                    viewModelMessage.set(messageFieldTextString);
                }
            }
        }
    };
}
