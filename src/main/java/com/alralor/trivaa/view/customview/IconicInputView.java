package com.alralor.trivaa.view.customview;

import android.content.Context;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.alralor.trivaa.R;
import com.alralor.trivaa.binding.IconicInputLayoutBinding;

/**
 * Horizontal, vertically centred input row. The binding is package-visible so PaymentInfoView can
 * toggle its icons and field directly.
 */
public class IconicInputView extends LinearLayout {

    IconicInputLayoutBinding binding;
    private boolean ibanMode;

    public IconicInputView(Context context, @Nullable AttributeSet attributeSet) {
        super(context, attributeSet);
        super.setOrientation(HORIZONTAL);
        super.setGravity(Gravity.CENTER_VERTICAL);

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        binding = DataBindingUtil.inflate(inflater, R.layout.iconic_input_layout, this, true);
    }

    String getText() {
        return binding.editText.getText().toString();
    }

    void setText(String text) {
        binding.editText.setText(text);
    }

    void setMaxLength(int max) {
        // Replaces every existing filter with this single length limit.
        binding.editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(max)});
    }

    void setIban(boolean b) {
        ibanMode = b;
    }

    void setDecimalInput() {
        // Numeric keypad that accepts a sign and a decimal point.
        binding.editText.setInputType(InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_NUMBER_FLAG_SIGNED | InputType.TYPE_CLASS_NUMBER);
    }
}
