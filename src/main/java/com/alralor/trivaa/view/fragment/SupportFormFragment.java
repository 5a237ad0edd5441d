/*
 * Shows the contact form. The binding, the cached preference strings and a ContactUsViewModel are
 * set up once per fragment instance, and the view model reports messages back through onValue.
 * When submitSuccess turns true, the fragment sets the shared static submitted flag and goes back
 * through the activity. Tapping the message background focuses the field and requests the
 * keyboard; onDestroy drops the view model and binding.
 */
package com.alralor.trivaa.view.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;

import com.google.android.material.snackbar.Snackbar;
import com.alralor.trivaa.PrizeApplication;
import com.alralor.trivaa.R;
import com.alralor.trivaa.binding.FragmentSupportFormBinding;
import com.alralor.trivaa.helper.Callbacks;
import com.alralor.trivaa.helper.Utils;
import com.alralor.trivaa.viewmodel.ContactUsViewModel;

public class SupportFormFragment extends BackNavigationFragment implements Callbacks.StringCallback {

    private FragmentSupportFormBinding binding;
    private ContactUsViewModel viewModel;
    /**
     * Static, so it is shared by every instance and set by the other support screens as well; here
     * it is set on a successful submit.
     */
    public static boolean submitted;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // The binding outlives the view, so a fragment returning from the back stack reuses the
        // same view tree and view model instead of rebuilding them.
        if (binding == null) {

            binding = DataBindingUtil.inflate(inflater, R.layout.fragment_support_form, container, false);
            binding.setStrings(PrizeApplication.getInstance().getPreferences().getCachedParams());
            viewModel = new ContactUsViewModel(this);
            binding.setViewModel(viewModel);

            final Animation anim = AnimationUtils.loadAnimation(getActivity(), R.anim.fragment_enter);
            binding.getRoot().startAnimation(anim);
            binding.toolbar.titleText.setText(Utils.getPreferenceValue("CONTACT_US_NAVIGATION_TITLE"));
            bindBackButton(binding.toolbar.backButton);
        }
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        viewModel.submitSuccess.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean submitted) {

                // Only a true value acts. The flag is set before onBackPressed, so it is already
                // true when the previous screen comes back.
                if(submitted){

                    SupportFormFragment.submitted = true;
                    getActivity().onBackPressed();
                }
            }
        });

        binding.messageBackground.setOnClickListener(v -> onMessageBackgroundClick(v));


    }

    private void onMessageBackgroundClick(View view) {

        binding.messageField.requestFocus();
        showKeyboard();

    }

    private void showKeyboard() {

        // Shows the keyboard only when the activity has a focused view, which the preceding
        // requestFocus normally supplies.
        if (getActivity().getCurrentFocus() != null) {
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);
            imm.showSoftInput(binding.messageField, InputMethodManager.SHOW_IMPLICIT);
        }

    }

    @Override
    public void onValue(String message) {

        // Shows the view model's message briefly, anchored to the activity's content view.
        final Snackbar snackbar = Snackbar.make(getActivity().getWindow().getDecorView().findViewById(android.R.id.content), message, Snackbar.LENGTH_SHORT);

        snackbar.show();
    }

    @Override
    public void onDestroy() {
        // Detaches the view model from the binding before dropping both references held by this
        // fragment.
        binding.setViewModel(null);
        viewModel = null;
        binding = null;
        super.onDestroy();
    }
}
