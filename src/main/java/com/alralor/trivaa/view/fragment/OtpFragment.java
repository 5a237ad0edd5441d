package com.alralor.trivaa.view.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.alralor.trivaa.PrizeApplication;
import com.alralor.trivaa.R;
import com.alralor.trivaa.binding.FragmentOtpBinding;
import com.alralor.trivaa.helper.Utils;
import com.alralor.trivaa.view.activity.ProfileRequiredActivity;

/**
 * A simple {@link Fragment} subclass.
 */
public class OtpFragment extends Fragment {

    private FragmentOtpBinding binding;
    private ProfileRequiredActivity activity;

    public OtpFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The host must be a ProfileRequiredActivity, otherwise this cast throws a
        // ClassCastException.
        activity = (ProfileRequiredActivity) getActivity();
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
                             final Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        binding = (FragmentOtpBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_otp, container, false);
        return binding.getRoot();
    }

    public static OtpFragment newInstance()
    {
        return new OtpFragment();
    }

    @Override
    public void onViewCreated(@NonNull final View view, @Nullable final Bundle savedInstanceState) {
        // Runs after onCreateView, so the binding is set by the time setupViews uses it.
        setupViews();
    }

    private void setupViews() {
        binding.otpTitle.setText(Utils.getPreferenceValue("OTP_VERIFICATION_TITLE"));
        binding.otpDesc.setText(Utils.getPreferenceValue("OTP_VERIFICATION_SUB_TITLE"));
        binding.otpDesc1.setText(Utils.getPreferenceValue("OTP_VERIFICATION_DESCRIPTION"));
        binding.nextOtp.setText(Utils.getPreferenceValue("COMMON_VERIFICATION_BUTTON"));
        binding.backOtp.setText(Utils.getPreferenceValue("LANDING_PAGE_NO_THANKS_BUTTON"));
        binding.backOtp.setOnClickListener(clickListener);
        binding.nextOtp.setOnClickListener(clickListener);
        // The delay is configured in seconds.
        int delay = PrizeApplication.getInstance().getPreferences().getMeta().getOtp_close_button_delay();
        scheduleCloseButton(delay);
    }

    /**
     * Shows the back button once the delay has passed, e.g. a delay of 5 posts the Runnable after
     * 5000 ms. The Handler uses the calling thread's looper, here the main thread.
     */
    private void scheduleCloseButton(int delay) {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                binding.backOtp.setVisibility(View.VISIBLE);
            }
        }, delay * 1000);
    }

    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(final View view) {
            // The next button starts phone login and the back button hands control to the host.
            // Both go through the activity captured in onCreate.
            switch (view.getId()) {
                case R.id.nextOtp:
                    activity.startPhoneLogin();
                    break;
                case R.id.backOtp:
                    activity.onOtpBack();
                    break;
            }
        }
    };
}
