/*
 * Collects a six-character one-time code in six boxes, moving focus between them with one text
 * watcher per box, and sends the joined code to the view model for validation. A 120-second
 * countdown shows the time left; when it ends, the button switches to resend mode, which calls the
 * view model's profile-creation request. The button's mode is kept in its view tag and read on
 * each click. The user cannot cancel the dialog, and dismissing it cancels the countdown held in
 * the countdown field.
 */
package com.alralor.trivaa.view.fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import androidx.databinding.ViewDataBinding;

import com.google.gson.JsonObject;
import com.alralor.trivaa.R;
import com.alralor.trivaa.binding.OtpDialogLayoutBinding;
import com.alralor.trivaa.model.PaymentProfileViewModel;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class OtpDialogFragment extends BindingDialog {

    private OtpDialogLayoutBinding binding;
    /**
     * Box order matters: each watcher's position indexes this array, and the boxes at position
     * plus or minus one receive focus.
     */
    private EditText[] otpFields;

    /**
     * Stored as the send button's tag and compared on each click.
     */
    private enum State {
        RESEND_OTP,
        VALIDATE_OTP
    }

    private PaymentProfileViewModel viewModel;
    /**
     * Set by each startCountdown call; onDismiss cancels the timer held here.
     */
    private CountDownTimer countdown;

    public OtpDialogFragment(Context context,PaymentProfileViewModel viewModel) {
        super(context);
        this.viewModel = viewModel;
    }

    @Override
    protected void bindViews(ViewDataBinding binding) {
        this.binding = (OtpDialogLayoutBinding) binding;

        otpFields = new EditText[]{
                this.binding.box1Input,
                this.binding.box2Input,
                this.binding.box3Input,
                this.binding.box4Input,
                this.binding.box5Input,
                this.binding.box6Input
        };

        // Positions 0 to 5 match the boxes' indices in otpFields.
        this.binding.box1Input.addTextChangedListener(new OtpTextWatcher().setPosition(0));
        this.binding.box2Input.addTextChangedListener(new OtpTextWatcher().setPosition(1));
        this.binding.box3Input.addTextChangedListener(new OtpTextWatcher().setPosition(2));
        this.binding.box4Input.addTextChangedListener(new OtpTextWatcher().setPosition(3));
        this.binding.box5Input.addTextChangedListener(new OtpTextWatcher().setPosition(4));
        this.binding.box6Input.addTextChangedListener(new OtpTextWatcher().setPosition(5));

        this.binding.sendOtpMessage.setOnClickListener(clickListener);
        // Starts in validate mode; onFinish later switches the tag to resend.
        this.binding.sendOtpMessage.setTag(State.VALIDATE_OTP);
        // Back presses and outside touches do not close it, so code must dismiss it.
        setCancelable(false);

        startCountdown();
    }

    private void startCountdown() {
        // Counts down 120000 ms in total, with a tick every second.
        countdown = new CountDownTimer(TimeUnit.SECONDS.toMillis(120), 1000) {
            public void onTick(long millisUntilFinished) {
                // Shows minutes within the hour and seconds within the minute: 95000 ms gives 1
                // minute and 95 − 60 = 35 seconds, shown as "01:35".
                String hms = String.format(Locale.getDefault(), "%02d:%02d",
                        TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) -
                        TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millisUntilFinished)),
                        TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) -
                        TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)));

                binding.resendText.setText("Tekrar gönder: " + hms);
            }

            public void onFinish() {
                binding.sendOtpMessage.setTag(State.RESEND_OTP);
                binding.sendOtpMessage.setText("Yeniden Gönder");
                binding.resendText.setVisibility(View.INVISIBLE);
            }
        }.start();
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        // A dismissed dialog's countdown would go on updating its detached views.
        countdown.cancel();
        super.onDismiss(dialogInterface);
    }

    /**
     * Returns the dialog to validate mode with a new countdown, undoing what onFinish changed; it
     * is package-private so callers in this package can use it.
     */
    void showValidateState() {
        binding.resendText.setVisibility(View.VISIBLE);
        startCountdown();
        binding.sendOtpMessage.setText("Devam");
        binding.sendOtpMessage.setTag(State.VALIDATE_OTP);
    }

    private void onButtonClick(View view) {
        if (view.getId() == R.id.sendOtpMessage) {
            // The tag decides the action; in validate mode, an incomplete code is dropped without
            // any message.
            if (view.getTag().equals(State.VALIDATE_OTP)) {
                if (!isOtpComplete()) return;

                JsonObject body = new JsonObject();
                // The body is a JSON object with one "otp" field holding the joined, space-free
                // code, for example {"otp":"123456"}.
                body.addProperty("otp", readOtp());
                viewModel.validateOtp(body);
            } else if (view.getTag().equals(State.RESEND_OTP)) {
                viewModel.createWirecardProfile();
            }
        }
    }

    private boolean isOtpComplete() {
        // Spaces are stripped first, so a box holding only the " " placeholder counts as empty;
        // six boxes with one digit each give length 6 and pass.
        return !readOtp().isEmpty() && readOtp().length() >= 6;
    }

    private String readOtp() {
        StringBuilder stringBuilder = new StringBuilder();
        // A box may hold the single-space placeholder that the watcher writes; replace removes it
        // before the boxes are joined.
        stringBuilder.append(binding.box1Input.getText().toString().replace(" ", ""));
        stringBuilder.append(binding.box2Input.getText().toString().replace(" ", ""));
        stringBuilder.append(binding.box3Input.getText().toString().replace(" ", ""));
        stringBuilder.append(binding.box4Input.getText().toString().replace(" ", ""));
        stringBuilder.append(binding.box5Input.getText().toString().replace(" ", ""));
        stringBuilder.append(binding.box6Input.getText().toString().replace(" ", ""));
        return new String(stringBuilder);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.otp_dialog_layout;
    }

    private View.OnClickListener clickListener = this::onButtonClick;

    // Moves focus between the OTP boxes as characters are typed or deleted.
    class OtpTextWatcher implements TextWatcher {

        /**
         * Holds the box index as an Object that is cast back to int on every use, so it must hold
         * an Integer; setPosition(0) autoboxes to one.
         */
        private Object position;

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // When box 0 receives a second character, only the first character is kept and focus
            // moves to box 1.
            if ((int) position == 0 && s.length() == 2) {
                otpFields[0].setFocusableInTouchMode(false);
                otpFields[0].setFocusable(false);
                otpFields[0].setText(String.valueOf(s.charAt(0)));
                otpFields[1].setFocusableInTouchMode(true);
                otpFields[1].setFocusable(true);
                otpFields[1].requestFocus();
            } else {
                // When a character is inserted, the next box gets focus and a single-space
                // placeholder with the cursor after it. Every other box before the last, including
                // the current one, is made unfocusable. The loop stops at the last box, so that
                // box keeps its focusability; at position 5 there is no next box, so only boxes 0
                // to 4 are locked.
                if (count != 0 && !s.toString().equals(" ") && !s.equals("")) {
                    for (int i = 0; i < otpFields.length; i++) {
                        EditText editText = otpFields[i];
                        if (i == (int) position + 1) {
                            editText.setFocusableInTouchMode(true);
                            editText.setFocusable(true);
                            editText.requestFocus();
                            editText.setText(" ");
                            editText.setSelection(editText.getText().length());
                        } else if (i != otpFields.length - 1) {
                            editText.setFocusableInTouchMode(false);
                            editText.setFocusable(false);
                        } else {
                            break;
                        }
                    }
                } else {
                    // When deletion leaves the box empty, for example by removing its placeholder
                    // space, focus moves to the previous box, and every box except box 0 and that
                    // previous box is made unfocusable. At position 0 no box precedes it, so boxes
                    // 1 to 5 are locked and none gets focus.
                    if (s.toString().equals("") && before != 0) {
                        for (int i = 0; i < otpFields.length; i++) {
                            EditText editText = otpFields[i];
                            if (i == (int) position - 1) {
                                editText.setFocusableInTouchMode(true);
                                editText.setFocusable(true);
                                editText.requestFocus();
                                editText.setSelection(editText.getText().length());
                            } else if (i != 0) {
                                editText.setFocusableInTouchMode(false);
                                editText.setFocusable(false);
                            }
                        }
                    }
                }
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }

        /**
         * Returns the watcher itself so that it can be created and registered in one expression.
         */
        OtpTextWatcher setPosition(Object position) {
            this.position = position;
            return this;
        }

    }

}
