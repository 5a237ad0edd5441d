package com.alralor.trivaa.view.fragment;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.alralor.trivaa.R;
import com.alralor.trivaa.binding.YouAreLateDialogLayoutBinding;
import com.alralor.trivaa.helper.Utils;
import com.alralor.trivaa.view.activity.MainActivity;

/**
 * Tells the user the game has already started and offers to cancel or keep watching.
 */
public class LateDialog extends BindingDialog {

    /**
     * The context is kept for the MainActivity cast below. This dialog must be created with a
     * MainActivity, or the cast throws ClassCastException.
     */
    private Context context;
    private View.OnClickListener clickListener = v -> onButtonClick(v);

    public LateDialog(@NonNull Context context, BindingDialogListener listener) {
        super(context, listener);
        this.context = context;
    }

    @Override
    protected void bindViews(ViewDataBinding view) {

        YouAreLateDialogLayoutBinding binding = (YouAreLateDialogLayoutBinding)view;
        // Two stored texts are joined on two lines: the late label, then the description.
        binding.messageText.setText(String.format("%s\n%s", Utils.getPreferenceValue("COMMON_LATE_LABEL"),Utils.getPreferenceValue("COMMON_GAME_HAS_STARTED_MESSAGE_DESCRIPTION")));
        binding.primaryButton.setText(Utils.getPreferenceValue("COMMON_CANCEL_BUTTON"));
        binding.secondaryButton.setText(Utils.getPreferenceValue("COMMON_CONTINUE_WATCHING_BUTTON"));
        binding.primaryButton.setOnClickListener(clickListener);
        binding.secondaryButton.setOnClickListener(clickListener);
    }

    private void onButtonClick(View view) {

        // The layout's primary and secondary buttons must carry the cancel and continueWatching
        // ids. Any other id is ignored.
        switch (view.getId()){

            case R.id.cancel:

                cancel();

                break;

            case R.id.continueWatching:

                ((MainActivity)context).joinSelectedCompetition();
                // The fragment is removed before the dialog closes.
                cancel();

                break;
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.you_are_late_dialog_layout;
    }
}
