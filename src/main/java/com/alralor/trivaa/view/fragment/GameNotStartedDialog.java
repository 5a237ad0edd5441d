/*
 * Tells the player that the game has not started and offers a trial game or cancel, on top of
 * BindingDialog's layout setup and listener callbacks. Both buttons close the dialog, so the
 * listener's onDismissed runs whichever choice is made.
 */
package com.alralor.trivaa.view.fragment;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.alralor.trivaa.R;
import com.alralor.trivaa.binding.GameNotStartedDialogLayoutBinding;
import com.alralor.trivaa.helper.Utils;
import com.alralor.trivaa.view.activity.TrialGameActivity;

public class GameNotStartedDialog extends BindingDialog {

    public GameNotStartedDialog(Context context, BindingDialogListener listener) {
        super(context, listener);
    }

    @Override
    protected void bindViews(ViewDataBinding binding) {
        // The cast matches getLayoutId, whose layout generates this binding type.
        GameNotStartedDialogLayoutBinding dialogBinding = (GameNotStartedDialogLayoutBinding) binding;
        dialogBinding.title.setText(Utils.getPreferenceValue("ENTRY_SCREEN_NOT_STARTED_TITLE"));
        dialogBinding.description.setText(Utils.getPreferenceValue("ENTRY_SCREEN_NOT_STARTED_DESCRIPTION"));
        dialogBinding.cancel.setText(Utils.getPreferenceValue("COMMON_CANCEL_BUTTON"));
        dialogBinding.trialGame.setText(Utils.getPreferenceValue("COMMON_TRIAL_GAME_BUTTON"));
        dialogBinding.cancel.setOnClickListener(clickListener);
        dialogBinding.trialGame.setOnClickListener(clickListener);
    }

    private void onButtonClick(View view) {
        // Ids other than trialGame and cancel fall through with no effect.
        switch (view.getId()) {
            case R.id.trialGame:
                // cancel() also dismisses the dialog, so it is closed and the listener is told
                // before TrialGameActivity is started from the dialog's context.
                cancel();
                getContext().startActivity(new Intent(getContext(), TrialGameActivity.class));
                break;
            case R.id.cancel:
                dismiss();
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.game_not_started_dialog_layout;
    }

    private View.OnClickListener clickListener = this::onButtonClick;

}
