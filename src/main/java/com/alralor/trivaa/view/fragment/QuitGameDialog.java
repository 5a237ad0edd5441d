/*
 * Asks the user to confirm quitting a game started from TrialGameActivity or GameActivity, with
 * texts from preference values. Cancel closes the dialog and hides the host's system UI again.
 * Quit logs an event, closes the dialog and calls the host's onBackPressed. For GameActivity it
 * first sets skip ads to false and marks the activity as quitting.
 */
package com.alralor.trivaa.view.fragment;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import androidx.appcompat.app.AppCompatDialog;
import androidx.databinding.DataBindingUtil;

import com.alralor.trivaa.R;
import com.alralor.trivaa.binding.QuitDialogLayoutBinding;
import com.alralor.trivaa.helper.EventLogger;
import com.alralor.trivaa.helper.InterstitialAdManager;
import com.alralor.trivaa.helper.Utils;
import com.alralor.trivaa.view.activity.GameActivity;
import com.alralor.trivaa.view.activity.TrialGameActivity;

public class QuitGameDialog extends AppCompatDialog {
    /**
     * Kept so the click listener can check which activity type opened the dialog; any other
     * context only gets the dialog closed.
     */
    private Context context;
    private boolean enabled;

    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(final View view) {
            if (view.getId() == R.id.cancel) {
                cancel();

                // Cancelling returns to the game, so the host's hideSystemUi runs again after the
                // dialog closes.
                if (context instanceof TrialGameActivity) {
                    ((TrialGameActivity) context).hideSystemUi();
                } else if (context instanceof GameActivity) {
                    ((GameActivity) context).hideSystemUi();
                }
            } else if (view.getId() == R.id.quit) {
                // The event is logged before the dialog closes and before the host starts its back
                // handling.
                EventLogger.getInstance().logKey("socket-trivaa-quit");
                cancel();
                if (context instanceof TrialGameActivity) {
                    ((TrialGameActivity) context).onBackPressed();
                } else if (context instanceof GameActivity) {
                    // These flags are set before onBackPressed is called, so they are already in
                    // place when that method runs on GameActivity.
                    InterstitialAdManager.getInstance().setSkipAds(false);
                    ((GameActivity) context).isQuitting = true;
                    ((GameActivity) context).onBackPressed();
                }

            }
        }
    };

    public QuitGameDialog(final Context context, final boolean left) {
        super(context);

        this.context = context;
        this.enabled = left;
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must be requested before setContentView; Android rejects window features once the
        // content has been set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        QuitDialogLayoutBinding dialogBinding = DataBindingUtil.inflate(
                LayoutInflater.from(getContext()),
                R.layout.quit_dialog_layout, null, false);
        setContentView(dialogBinding.getRoot());
        getWindow().setWindowAnimations(R.style.PauseDialogAnimation);
        // A dim of 0.85 darkens the game behind the dialog more strongly than the 0.8 used by the
        // logout dialog.
        getWindow().setDimAmount(0.85f);
        dialogBinding.quitText.setText(Utils.getPreferenceValue("COMMON_QUIT_GAME_MESSAGE_DESCRIPTION"));
        dialogBinding.cancelButton.setText(Utils.getPreferenceValue("COMMON_CANCEL_BUTTON"));
        dialogBinding.quitButton.setText(Utils.getPreferenceValue("COMMON_QUIT_BUTTON"));
        dialogBinding.cancelButton.setOnClickListener(clickListener);
        dialogBinding.quitButton.setOnClickListener(clickListener);
    }
}
