/*
 * Shows one support request's message thread and lets the user reply or start a new request. The
 * view model is built once from the supportId and isExpired arguments and reports messages back
 * through onValue. Each SupportDetail it publishes replaces the list adapter, scrolls to the last
 * message, clears the input and hides the keyboard. The new-ticket button pops this screen off the
 * back stack and opens the contact form.
 */
package com.alralor.trivaa.view.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;

import com.google.android.material.snackbar.Snackbar;
import com.alralor.trivaa.R;
import com.alralor.trivaa.binding.FragmentSupprtMessagesBinding;
import com.alralor.trivaa.helper.AnimationHelper;
import com.alralor.trivaa.helper.Callbacks;
import com.alralor.trivaa.helper.Utils;
import com.alralor.trivaa.model.SupportDetail;
import com.alralor.trivaa.view.activity.SupportActivity;
import com.alralor.trivaa.view.adapter.MessageAdapter;
import com.alralor.trivaa.viewmodel.SupportTicketViewModel;

public class SupportMessagesFragment extends BackNavigationFragment implements Callbacks.StringCallback {

    private FragmentSupprtMessagesBinding binding;
    private SupportTicketViewModel viewModel;
    private View.OnClickListener clickListener = v -> onButtonClick(v);

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        if (binding == null) {

            binding = DataBindingUtil.inflate(inflater, R.layout.fragment_supprt_messages, container, false);
            // The arguments must hold supportId and isExpired, as SupportFragment.onValue puts
            // them. With no arguments bundle this throws NullPointerException, and a missing key
            // reads as 0 or false.
            viewModel = new SupportTicketViewModel(getArguments().getInt("supportId"),this,getArguments().getBoolean("isExpired"));
            binding.setViewModel(viewModel);

            AnimationHelper.getInstance().playFragmentEnter(getActivity(), binding.getRoot());
            binding.toolbar.titleText.setText(Utils.getPreferenceValue("CONTACT_US_NAVIGATION_TITLE"));
            bindBackButton(binding.toolbar.backButton);
            binding.actionButton.setOnClickListener(clickListener);

        }

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        viewModel.supportDetail.observe(getViewLifecycleOwner(), new Observer<SupportDetail>() {
            @Override
            public void onChanged(@Nullable SupportDetail supportDetail) {

                if(supportDetail != null){

                    // A new adapter is built for each update, so the list shows exactly the latest
                    // detail.
                    binding.messagesList.setAdapter(new MessageAdapter(supportDetail));
                    // Scrolls to the index of the last message: with 3 messages, position 2.
                    binding.messagesList.scrollToPosition((supportDetail.getMessages().size()-1));

                    // Runs on every update, including the first load, so the field is emptied each
                    // time a detail arrives.
                    binding.messageField.setText("");
                    binding.messageField.clearFocus();
                    hideKeyboard();
                }
            }
        });



    }

    private void onButtonClick(View view) {

        if(view.getId() == R.id.newTicket){

            if(getActivity() != null){

                // The flag is set before navigating, as the other support screens do.
                SupportFormFragment.submitted = true;
                // popBackStack only queues the pop, which runs with the fragment manager's next
                // pending operations rather than before this line returns.
                getActivity().getSupportFragmentManager().popBackStack();
                ((SupportActivity)getActivity()).replaceFragment(SupportFormFragment.class,null);
            }
        }

    }




    private void hideKeyboard() {

        // Uses the window token of whichever view has focus now. After the clearFocus above, that
        // may be another view or none; with none, the keyboard is left alone.
        View view = getActivity().getCurrentFocus();
        if (view != null) {

            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }

    }

    @Override
    public void onValue(String message) {

        // Shows the view model's message briefly, anchored to the activity's content view.
        final Snackbar snackbar = Snackbar.make(getActivity().getWindow().getDecorView().findViewById(android.R.id.content), message, Snackbar.LENGTH_SHORT);

        snackbar.show();
    }
}
