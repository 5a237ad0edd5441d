package com.alralor.trivaa.view.customview;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.tsongkha.spinnerdatepicker.DatePicker;
import com.tsongkha.spinnerdatepicker.DatePickerDialog;
import com.tsongkha.spinnerdatepicker.SpinnerDatePickerDialogBuilder;
import com.alralor.trivaa.PrizeApplication;
import com.alralor.trivaa.R;
import com.alralor.trivaa.binding.PaymentInfoEntryLayoutBinding;
import com.alralor.trivaa.helper.Utils;
import com.alralor.trivaa.model.PaymentProfile;
import com.alralor.trivaa.model.UserInfo;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Locale;

/**
 * Form for the payment profile: name, surname, TCKN, IBAN and birth date. It also picks the birth
 * date from a spinner dialog.
 */
public class PaymentInfoView extends LinearLayout implements DatePickerDialog.OnDateSetListener {

    private PaymentInfoEntryLayoutBinding binding;
    private boolean forceFill;
    private boolean ibanUpdatable;
    private EditText ibanField;

    public PaymentInfoView(Context context, @Nullable AttributeSet attributeSet) {
        super(context, attributeSet);

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        binding = DataBindingUtil.inflate(inflater, R.layout.payment_info_entry_layout, this, true);
    }

    /**
     * Must run before any click or text change, because ibanField is assigned here.
     */
    public void setData(PaymentProfile paymentProfile) {
        ibanField = binding.inputField2.binding.editText;
        // The tag has to be set before the bindField calls. It is the only tag in the form, and
        // both bindField and the click listener use it to find the IBAN field.
        ibanField.setTag("iban");

        binding.label4.setText(Utils.getPreferenceValue("WIRECARD_NAME_LABEL"));
        binding.label3.setText(Utils.getPreferenceValue("WIRECARD_SURNAME_LABEL"));

        binding.label5.setText(Utils.getPreferenceValue("WIRECARD_TCKN_LABEL"));

        binding.hint2.setText(Utils.getPreferenceValue("WIRECARD_IBAN_LABEL"));

        String text = "";
        // Puts one word per line, so "Date of birth" becomes "Date\nof\nbirth\n", including the
        // trailing newline.
        for (String s2 : Utils.getPreferenceValue("WIRECARD_BIRTHDATE_LABEL").split(" ")) {
            text += s2 + "\n";
        }

        binding.label1.setText(text);

        bindField(paymentProfile.getData().getName(), binding.inputField4, "Jane", paymentProfile);
        bindField(paymentProfile.getData().getLast_name(), binding.inputField3, "Doe", paymentProfile);
        bindField(paymentProfile.getData().getTckn(), binding.inputField5, "12345678900", paymentProfile);
        bindField(paymentProfile.getData().getIban(), binding.inputField2, "IBAN No", paymentProfile);
        bindField(paymentProfile.getData().getBirth_date(), binding.inputField1, "1989-05-15", paymentProfile);

        // TCKN is limited to 11 characters and IBAN to 26, both with a numeric keypad.
        binding.inputField5.setMaxLength(11);
        binding.inputField5.setDecimalInput();

        binding.inputField2.setMaxLength(26);
        binding.inputField2.setDecimalInput();

        binding.label2.setText(Utils.getPreferenceValue("CASH_OUT_IBAN_DESCRIPTION"));

        ibanField.setOnClickListener(this.clickListener);
        ibanField.addTextChangedListener(this.textWatcher);

        // The birth date cannot take focus, so it can only be set through the picker.
        binding.inputField1.binding.editText.setFocusable(false);
        if (paymentProfile.getIs_updatable_profile()) {
            binding.inputField1.setOnClickListener(this.clickListener);
        }

        binding.inputField1.binding.editText.setOnClickListener(this.clickListener);
        boolean profileUpdateable = paymentProfile.getIs_updatable_profile();
        // True only when the profile is locked but the IBAN may still change.
        ibanUpdatable = !profileUpdateable && paymentProfile.getIs_updatable_iban();
    }

    private OnClickListener clickListener = new OnClickListener() {
        public void onClick(View view) {
            // A tapped IBAN field only moves the cursor to its end; every other click opens the
            // date picker.
            if ("iban".equals(view.getTag())) {
                ibanField.setSelection(ibanField.getText().length());
                return;
            }

            Calendar instance = Calendar.getInstance();
            instance.get(Calendar.YEAR);
            int day;
            int month;
            int year;

            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            year = instance.get(Calendar.YEAR);
            month = instance.get(Calendar.MONTH);
            day = instance.get(Calendar.DAY_OF_MONTH);

            // Defaults to today. A field that parses as yyyy-MM-dd gives the start date; a parse
            // failure keeps today.
            try {
                String text = binding.inputField1.getText();
                if (!text.isEmpty()) {
                    instance.setTime(format.parse(text));

                    year = instance.get(Calendar.YEAR);
                    month = instance.get(Calendar.MONTH);
                    day = instance.get(Calendar.DAY_OF_MONTH);
                }

            } catch (ParseException e) {
                e.printStackTrace();
            }

            new SpinnerDatePickerDialogBuilder()
                    .context(getContext())
                    .callback(PaymentInfoView.this)
                    .spinnerTheme(R.style.DatePickerSpinner)
                    .defaultDate(year, month, day)
                    .minDate(1920, 0, 1)
                    .build()
                    .show();

        }
    };

    private void bindField(String text, IconicInputView field, String hint, PaymentProfile paymentProfile) {
        // A filled field is disabled with the lock icon when the profile is locked. The tagged
        // IBAN field is re-enabled and focused when the IBAN is updatable. An empty field keeps
        // its hint and stays editable.
        if (text != null && !text.isEmpty()) {
            if (!paymentProfile.getIs_updatable_profile()) {
                field.binding.editText.setEnabled(false);
                field.binding.imageView3.setVisibility(VISIBLE);
            } else {
                field.binding.imageView1.setVisibility(VISIBLE);
            }

            if (paymentProfile.getIs_updatable_iban() && field.binding.editText.getTag() != null) {
                field.binding.imageView1.setVisibility(VISIBLE);
                field.binding.imageView3.setVisibility(GONE);
                field.binding.imageView2.setVisibility(GONE);
                field.binding.editText.setEnabled(true);
                field.binding.editText.setFocusableInTouchMode(true);
                field.binding.editText.requestFocus();
            }

            field.setText(text);

        } else {
            field.binding.editText.setHint(hint);
            field.binding.imageView1.setVisibility(VISIBLE);
        }
    }

    private TextWatcher textWatcher = new TextWatcher() {
        public void afterTextChanged(Editable editable) {
        }

        public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            charSequence.equals("TR");
        }

        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (before == 0 && start == 0) {
                ibanField.setText("TR" + s.toString());
                ibanField.setSelection(ibanField.getText().length());
            }

            if (before - s.length() == 0) {
                ibanField.setText("TR");
                ibanField.setSelection(ibanField.getText().length());
            }
        }
    };

    @Override
    public void onDateSet(DatePicker datePicker, int year, int month, int day) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        // The picker month is 0-based, so (1989, 4, 15) is saved as "1989-05-15".
        Calendar instance = new GregorianCalendar(year, month, day);
        binding.inputField1.setText(simpleDateFormat.format(instance.getTime()));
    }

    public UserInfo getPaymentProfile() {
        UserInfo userInfo = new UserInfo();
        userInfo.setBirth_date(binding.inputField1.getText());
        userInfo.setName(binding.inputField4.getText());
        userInfo.setLast_name(binding.inputField3.getText());
        userInfo.setTckn(binding.inputField5.getText());
        userInfo.setIban(binding.inputField2.getText());
        // Sends 1 when the form was opened in forced mode.
        userInfo.setGet_terms_link(forceFill ? 1 : 0);
        return userInfo;
    }

    public boolean validate() {
        // Every check runs so that each bad field gets its marker and message. The result comes
        // from UserInfo.isValid, not from these checks.
        checkLength(binding.inputField2, "WIRECARD_IBAN_ALERT", 26);
        checkRequired(binding.inputField1, "WIRECARD_BIRTHDATE_ALERT");
        checkLength(binding.inputField5, "WIRECARD_TCKN_NOT_VALID_ALERT", 11);
        checkRequired(binding.inputField3, "WIRECARD_SURNAME_ALERT");
        checkRequired(binding.inputField4, "WIRECARD_NAME_ALERT");

        return getPaymentProfile().isValid();
    }

    private void checkRequired(IconicInputView inputView, String alertText) {
        // "Required" means at least 2 characters.
        checkLength(inputView, alertText, 2);
    }

    private void checkLength(IconicInputView field, String errorText, int min) {
        if (!field.getText().isEmpty() && field.getText().length() >= min) {
            field.binding.imageView2.setVisibility(View.GONE);
        } else {
            field.binding.imageView2.setVisibility(View.VISIBLE);
            Toast.makeText(PrizeApplication.getInstance(), Utils.getPreferenceValue(errorText), Toast.LENGTH_SHORT).show();
        }
    }

    public void setForceFill(boolean forceFill1) {
        forceFill = forceFill1;
    }

    public boolean isIbanEditable() {
        return ibanUpdatable;
    }
}
