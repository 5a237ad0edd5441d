package com.alralor.trivaa.view.fragment;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDialog;
import androidx.databinding.DataBindingUtil;

import com.alralor.trivaa.R;
import com.alralor.trivaa.binding.BuyLifeDialogLayoutBinding;
import com.alralor.trivaa.helper.EventLogger;
import com.alralor.trivaa.helper.Utils;
import com.alralor.trivaa.viewmodel.GameSocketController;

/**
 * Time-out dialog offering to spend lives. The choice is handed to the game socket controller.
 */
public class BuyLifeDialog extends AppCompatDialog {

    private GameSocketController callback;
    /**
     * Guards against repeated taps, so emitUseJoker is sent at most once per dialog instance.
     */
    private boolean used;
    private int lives;
    private View.OnClickListener clickListener = v -> onUseLifeClick(v);

    public BuyLifeDialog(@NonNull Context context, int lives, GameSocketController callback) {
        super(context);

        this.lives = lives;
        this.callback = callback;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(0));
        BuyLifeDialogLayoutBinding binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.buy_life_dialog_layout, null, false);

        setContentView(binding.getRoot());
        // Heavy dimming, with 85% dark behind the dialog.
        getWindow().setDimAmount(0.85f);

        binding.timeOutText.setText(Utils.getPreferenceValue("COMMON_TIME_OUT_LABEL"));
        binding.hurryText.setText(Utils.getPreferenceValue("COMMON_HURRY_LABEL"));

        // The plural label is used only for more than one life. Counts of 0 and 1 use the singular
        // label.
        if(1 < lives){

            binding.useLifeButton.setText(Utils.getPreferenceValue("COMMON_USE_LIVES_BUTTON").replace("{lives}",""+lives));
        } else {

            binding.useLifeButton.setText(Utils.getPreferenceValue("COMMON_USE_LIFE_BUTTON").replace("{lives}",""+lives));
        }

        binding.useButton.setText(Utils.getPreferenceValue("COMMON_USE_BUTTON"));
        binding.livesText.setText(""+lives);
        binding.useButton.setOnClickListener(clickListener);
    }

    private void onUseLifeClick(View view) {

        // The listener is attached to useButton but acts only on the useLife id, so that button
        // must carry this id in the layout.
        if(view.getId() == R.id.useLife){

            // ignore repeated taps
            if(used){

                return;
            }
            used = true;
            cancel();
            EventLogger.getInstance().logKey("use-joker-click");
            // The joker is marked unusable before the emit is sent to the controller.
            callback.jokerUsable = false;
            callback.emitUseJoker();
        }

    }


}
