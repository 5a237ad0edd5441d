/*
 * Asks the player to confirm a language change, with Turkish and English labels and title,
 * description and button texts from Utils.getPreferenceValue. It is built without a listener, so
 * BindingDialog's callbacks stay silent. Clicks are routed by view id: one id dismisses the dialog
 * and opens LanguageActivity, and another only dismisses it.
 */
package com.alralor.trivaa.view.fragment;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.alralor.trivaa.R;
import com.alralor.trivaa.binding.GameLanguageChangeDialogBinding;
import com.alralor.trivaa.helper.Utils;
import com.alralor.trivaa.view.activity.LanguageActivity;

public class LanguageChangeDialog extends BindingDialog {

    public LanguageChangeDialog(Context context) {
        super(context);
    }

    @Override
    protected void bindViews(ViewDataBinding binding) {
        // The cast matches getLayoutId, whose layout generates this binding type.
        GameLanguageChangeDialogBinding dialogBinding = (GameLanguageChangeDialogBinding) binding;
        dialogBinding.turkishLabel.setText(Utils.getPreferenceValue("LANGUAGE_CHANGE_TURKISH_LABEL"));
        dialogBinding.englishLabel.setText(Utils.getPreferenceValue("LANGUAGE_CHANGE_ENGLISH_LABEL"));
        dialogBinding.title.setText(Utils.getPreferenceValue("LANGUAGE_CHANGE_TITLE"));
        dialogBinding.description.setText(Utils.getPreferenceValue("LANGUAGE_CHANGE_DESCRIPTION"));
        dialogBinding.changeButton.setText(Utils.getPreferenceValue("LANGUAGE_CHANGE_BUTTON"));
        dialogBinding.cancelButton.setText(Utils.getPreferenceValue("COMMON_CANCEL_BUTTON"));
        dialogBinding.changeButton.setOnClickListener(clickListener);
        dialogBinding.cancelButton.setOnClickListener(clickListener);
    }

    private void onButtonClick(View view) {
        // Views with any other id are ignored.
        switch (view.getId()) {
            case R.id.changeLanguage:
                // Dismisses first, then starts LanguageActivity from the dialog's context, so the
                // dialog is closed before the new screen is launched.
                dismiss();
                getContext().startActivity(new Intent(getContext(), LanguageActivity.class));
                break;
            case R.id.cancel:
                dismiss();
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.game_language_change_dialog;
    }

    private View.OnClickListener clickListener = this::onButtonClick;

}
