package com.alralor.trivaa.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.alralor.trivaa.R;
import com.alralor.trivaa.helper.Utils;

/**
 * Binding for the result screen. It has no variables; every text comes from a stored preference
 * string.
 */
public class ActivityResultBindingImpl extends GameResultBaseBinding {

    @Nullable
    private static final IncludedLayouts includes = null;

    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        // Maps views without binding expressions to slots in the bindings array. Slot 0 is the
        // root and slots 1 to 21 are the views tagged in the layout.
        viewIdMap.put(R.id.liveGameEliminatedView, 22);
        viewIdMap.put(R.id.trialWrongViewGroup, 23);
        viewIdMap.put(R.id.cl1, 24);
        viewIdMap.put(R.id.resultText, 25);
        viewIdMap.put(R.id.questionNumberTopText, 26);
        viewIdMap.put(R.id.icon, 27);
        viewIdMap.put(R.id.questionNumberBottomText, 28);
        viewIdMap.put(R.id.coinAmount, 29);
        viewIdMap.put(R.id.winnerView, 30);
        viewIdMap.put(R.id.cup, 31);
        viewIdMap.put(R.id.confetti, 32);
        viewIdMap.put(R.id.winners, 33);
        viewIdMap.put(R.id.trialWinnerView, 34);
        viewIdMap.put(R.id.trialCup, 35);
        viewIdMap.put(R.id.trialConfetti, 36);
        viewIdMap.put(R.id.trialWrongView, 37);
        viewIdMap.put(R.id.trialWrongText, 38);
        viewIdMap.put(R.id.sadIcon, 39);
        viewIdMap.put(R.id.wonText4, 40);
        viewIdMap.put(R.id.watcherWinnerView, 41);
        viewIdMap.put(R.id.watcherPrize, 42);
        viewIdMap.put(R.id.watcherWinners, 43);
        viewIdMap.put(R.id.watcherNoWinnerView, 44);
        viewIdMap.put(R.id.image1, 45);
        viewIdMap.put(R.id.textView1, 46);
    }

    @NonNull
    private final ConstraintLayout rootLayout;

    /**
     * Starts with all bits set, so bindings count as pending before the first invalidateAll.
     */
    private long dirtyFlags = -1;

    public ActivityResultBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 47 is the size of the bindings array: root at 0, tagged views 1 to 21, and mapped ids 22
        // to 46.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 47, includes, viewIdMap));
    }

    private ActivityResultBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments must follow the order of ResultBinding's constructor, and each index must
        // match the slot given above. A localFieldCount of 0 means nothing is observed.
        super(bindingComponent, root, 0
                , (Button) bindings[3]
                , (ConstraintLayout) bindings[24]
                , (Button) bindings[6]
                , (TextView) bindings[29]
                , (TextView) bindings[2]
                , (LottieAnimationView) bindings[32]
                , (Button) bindings[5]
                , (ImageView) bindings[31]
                , (TextView) bindings[1]
                , (TextView) bindings[4]
                , (ImageView) bindings[27]
                , (ImageView) bindings[45]
                , (Group) bindings[22]
                , (TextView) bindings[16]
                , (TextView) bindings[19]
                , (TextView) bindings[9]
                , (TextView) bindings[28]
                , (TextView) bindings[26]
                , (TextView) bindings[25]
                , (ImageView) bindings[39]
                , (TextView) bindings[46]
                , (LottieAnimationView) bindings[36]
                , (ImageView) bindings[35]
                , (Button) bindings[21]
                , (Button) bindings[14]
                , (TextView) bindings[12]
                , (ConstraintLayout) bindings[34]
                , (Button) bindings[15]
                , (TextView) bindings[38]
                , (ConstraintLayout) bindings[37]
                , (Group) bindings[23]
                , (ConstraintLayout) bindings[44]
                , (TextView) bindings[42]
                , (TextView) bindings[18]
                , (ConstraintLayout) bindings[41]
                , (RecyclerView) bindings[43]
                , (TextView) bindings[10]
                , (Button) bindings[11]
                , (TextView) bindings[7]
                , (ConstraintLayout) bindings[30]
                , (RecyclerView) bindings[33]
                , (TextView) bindings[8]
                , (TextView) bindings[13]
                , (TextView) bindings[40]
                , (TextView) bindings[17]
                , (TextView) bindings[20]
        );
        // Clears the tags the layout used to locate these views, now that they have been found.
        this.lifeButton.setTag(null);
        this.closeButton.setTag(null);
        this.coinWonLabel.setTag(null);
        this.continueWatchingButton.setTag(null);
        this.endGameDescription.setTag(null);
        this.lifeDescription.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.gameEndedLabel.setTag(null);
        this.gameEndedLabel2.setTag(null);
        this.finalMoneyText.setTag(null);
        this.trialPlayAgainButton.setTag(null);
        this.trialShareButton.setTag(null);
        this.trialCongratulationsLabel.setTag(null);
        this.trialWrongShareButton.setTag(null);
        this.winnersCountText.setTag(null);
        this.finalWinnersText.setTag(null);
        this.winnerShareButton.setTag(null);
        this.winnerCongratulationsLabel.setTag(null);
        this.wonText.setTag(null);
        this.wonText2.setTag(null);
        this.winnersGetLabel.setTag(null);
        this.everyoneEliminatedTitle.setTag(null);
        // Once the root is tagged, invalidateAll schedules the first bind.
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 0 is the only flag and means every text must be set again.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * There are no variables, so every id is reported as accepted.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Flags are read and cleared under the lock, so an invalidateAll that arrives
            // meanwhile is not lost and leads to another pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0x0L;
        }
        // Texts are read again from preferences on each full rebind, so invalidateAll picks up
        // changed values. Several views share one key.
        if ((dirtyFlags & 1) != 0) {
            TextViewBindingAdapter.setText(this.lifeButton, Utils.getPreferenceValue("COMMON_LOBBY_LIFE_BUTTON_TITLE"));
            TextViewBindingAdapter.setText(this.closeButton, Utils.getPreferenceValue("COMMON_CLOSE_BUTTON"));
            TextViewBindingAdapter.setText(this.coinWonLabel, Utils.getPreferenceValue("COMMON_WON_LABEL"));
            TextViewBindingAdapter.setText(this.continueWatchingButton, Utils.getPreferenceValue("COMMON_CONTINUE_WATCHING_BUTTON"));
            TextViewBindingAdapter.setText(this.endGameDescription, Utils.getPreferenceValue("COMMON_END_GAME_DESCRIPTION"));
            TextViewBindingAdapter.setText(this.lifeDescription, Utils.getPreferenceValue("COMMON_LIFE_BUTTON_DESCRIPTION"));
            TextViewBindingAdapter.setText(this.gameEndedLabel, Utils.getPreferenceValue("COMMON_GAME_HAS_ENDED_LABEL"));
            TextViewBindingAdapter.setText(this.gameEndedLabel2, Utils.getPreferenceValue("COMMON_GAME_HAS_ENDED_LABEL"));
            TextViewBindingAdapter.setText(this.finalMoneyText, Utils.getPreferenceValue("COMMON_WON_LABEL"));
            TextViewBindingAdapter.setText(this.trialPlayAgainButton, Utils.getPreferenceValue("COMMON_PLAY_AGAIN_BUTTON"));
            TextViewBindingAdapter.setText(this.trialShareButton, Utils.getPreferenceValue("COMMON_SHARE_BUTTON"));
            TextViewBindingAdapter.setText(this.trialCongratulationsLabel, Utils.getPreferenceValue("COMMON_CONGRATULATIONS_LABEL"));
            TextViewBindingAdapter.setText(this.trialWrongShareButton, Utils.getPreferenceValue("COMMON_SHARE_BUTTON"));
            TextViewBindingAdapter.setText(this.winnersCountText, Utils.getPreferenceValue("COMMON_WON_LABEL"));
            TextViewBindingAdapter.setText(this.finalWinnersText, Utils.getPreferenceValue("COMMON_WON_LABEL"));
            TextViewBindingAdapter.setText(this.winnerShareButton, Utils.getPreferenceValue("COMMON_SHARE_BUTTON"));
            TextViewBindingAdapter.setText(this.winnerCongratulationsLabel, Utils.getPreferenceValue("COMMON_CONGRATULATIONS_LABEL"));
            TextViewBindingAdapter.setText(this.wonText, Utils.getPreferenceValue("COMMON_WON_LABEL"));
            TextViewBindingAdapter.setText(this.wonText2, Utils.getPreferenceValue("COMMON_WON_LABEL"));
            TextViewBindingAdapter.setText(this.winnersGetLabel, Utils.getPreferenceValue("COMMON_WINNERS_GET_LABEL"));
            TextViewBindingAdapter.setText(this.everyoneEliminatedTitle, Utils.getPreferenceValue("COMMON_EVERYONE_ELEMINATED_TITLE"));
        }
    }
}
