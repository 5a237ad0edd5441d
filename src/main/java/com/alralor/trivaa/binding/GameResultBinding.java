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
 * Views in slots 1 to 18 take their text from preference values and are located by binding tag.
 * Slots 19 to 46 are located by id and receive no values.
 */
public class FragmentGameResultBindingImpl extends GameResultBaseBinding {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes;
	@Nullable
	private static final SparseIntArray sViewsWithIds;
	@NonNull
	private final ConstraintLayout mRoot;
	private long mDirtyFlags = -1L;

	public FragmentGameResultBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		// There are 47 slots: the root at 0, the tagged views at 1 to 18, and the ids registered
		// in the static block at 19 to 46.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 47, sIncludes, sViewsWithIds));
	}

	private FragmentGameResultBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Casts follow the base constructor's parameter order, not slot order. A wrong index
		// throws ClassCastException at inflation, or silently swaps two views of the same type.
		super(bindingComponent, root, 0
				, (Button) bindings[3]
				, (ConstraintLayout) bindings[21]
				, (Button) bindings[6]
				, (TextView) bindings[26]
				, (TextView) bindings[2]
				, (LottieAnimationView) bindings[29]
				, (Button) bindings[5]
				, (ImageView) bindings[28]
				, (TextView) bindings[1]
				, (TextView) bindings[4]
				, (ImageView) bindings[24]
				, (ImageView) bindings[45]
				, (Group) bindings[19]
				, (TextView) bindings[14]
				, (TextView) bindings[16]
				, (TextView) bindings[30]
				, (TextView) bindings[25]
				, (TextView) bindings[23]
				, (TextView) bindings[22]
				, (ImageView) bindings[38]
				, (TextView) bindings[46]
				, (LottieAnimationView) bindings[35]
				, (ImageView) bindings[34]
				, (Button) bindings[18]
				, (Button) bindings[12]
				, (TextView) bindings[10]
				, (ConstraintLayout) bindings[33]
				, (Button) bindings[13]
				, (TextView) bindings[37]
				, (ConstraintLayout) bindings[36]
				, (Group) bindings[20]
				, (ConstraintLayout) bindings[44]
				, (TextView) bindings[41]
				, (TextView) bindings[42]
				, (ConstraintLayout) bindings[40]
				, (RecyclerView) bindings[43]
				, (TextView) bindings[31]
				, (Button) bindings[9]
				, (TextView) bindings[7]
				, (ConstraintLayout) bindings[27]
				, (RecyclerView) bindings[32]
				, (TextView) bindings[8]
				, (TextView) bindings[11]
				, (TextView) bindings[39]
				, (TextView) bindings[15]
				, (TextView) bindings[17]
		);
		// The tags were only needed to locate these views during mapping. Clearing them leaves
		// View tags free for other use.
		this.lifeButton.setTag(null);
		this.closeButton.setTag(null);
		this.coinWonLabel.setTag(null);
		this.continueWatchingButton.setTag(null);
		this.endGameDescription.setTag(null);
		this.lifeDescription.setTag(null);
		// The root is assigned here, between the tag resets; its tag is cleared the same way.
		this.mRoot = (ConstraintLayout) bindings[0];
		this.mRoot.setTag(null);
		this.gameEndedLabel.setTag(null);
		this.gameEndedLabel2.setTag(null);
		this.trialPlayAgainButton.setTag(null);
		this.trialShareButton.setTag(null);
		this.trialCongratulationsLabel.setTag(null);
		this.trialWrongShareButton.setTag(null);
		this.winnerShareButton.setTag(null);
		this.winnerCongratulationsLabel.setTag(null);
		this.wonText.setTag(null);
		this.wonText2.setTag(null);
		this.winnersGetLabel.setTag(null);
		this.everyoneEliminatedTitle.setTag(null);
		this.setRootTag(root);
		// The constructor's invalidateAll schedules the first pass, which fills in every label.
		this.invalidateAll();
	}

	public void invalidateAll() {
		synchronized (this) {
			// Bit 0 is the only flag, and every label depends on it.
			this.mDirtyFlags = 1L;
		}
		this.requestRebind();
	}

	public boolean hasPendingBindings() {
		synchronized (this) {
			return this.mDirtyFlags != 0L;
		}
	}

	protected void executeBindings() {
		long dirtyFlags;
		synchronized (this) {
			dirtyFlags = this.mDirtyFlags;
			this.mDirtyFlags = 0L;
		}

		// All labels are set together, and only when bit 0 is set. invalidateAll is the only place
		// that sets it, so a changed preference value shows only after invalidateAll.
		if ((dirtyFlags & 1L) != 0L) {
			TextViewBindingAdapter.setText(this.lifeButton, Utils.getPreferenceValue("COMMON_LOBBY_LIFE_BUTTON_TITLE"));
			TextViewBindingAdapter.setText(this.closeButton, Utils.getPreferenceValue("COMMON_CLOSE_BUTTON"));
			TextViewBindingAdapter.setText(this.coinWonLabel, Utils.getPreferenceValue("COMMON_WON_LABEL"));
			TextViewBindingAdapter.setText(this.continueWatchingButton, Utils.getPreferenceValue("COMMON_CONTINUE_WATCHING_BUTTON"));
			TextViewBindingAdapter.setText(this.endGameDescription, Utils.getPreferenceValue("COMMON_END_GAME_DESCRIPTION"));
			TextViewBindingAdapter.setText(this.lifeDescription, Utils.getPreferenceValue("COMMON_LIFE_BUTTON_DESCRIPTION"));
			// Several views share one key, such as the game-ended, share, congratulations and won
			// labels. Changing that value changes all of them.
			TextViewBindingAdapter.setText(this.gameEndedLabel, Utils.getPreferenceValue("COMMON_GAME_HAS_ENDED_LABEL"));
			TextViewBindingAdapter.setText(this.gameEndedLabel2, Utils.getPreferenceValue("COMMON_GAME_HAS_ENDED_LABEL"));
			TextViewBindingAdapter.setText(this.trialPlayAgainButton, Utils.getPreferenceValue("COMMON_PLAY_AGAIN_BUTTON"));
			TextViewBindingAdapter.setText(this.trialShareButton, Utils.getPreferenceValue("COMMON_SHARE_BUTTON"));
			TextViewBindingAdapter.setText(this.trialCongratulationsLabel, Utils.getPreferenceValue("COMMON_CONGRATULATIONS_LABEL"));
			TextViewBindingAdapter.setText(this.trialWrongShareButton, Utils.getPreferenceValue("COMMON_SHARE_BUTTON"));
			TextViewBindingAdapter.setText(this.winnerShareButton, Utils.getPreferenceValue("COMMON_SHARE_BUTTON"));
			TextViewBindingAdapter.setText(this.winnerCongratulationsLabel, Utils.getPreferenceValue("COMMON_CONGRATULATIONS_LABEL"));
			TextViewBindingAdapter.setText(this.wonText, Utils.getPreferenceValue("COMMON_WON_LABEL"));
			TextViewBindingAdapter.setText(this.wonText2, Utils.getPreferenceValue("COMMON_WON_LABEL"));
			TextViewBindingAdapter.setText(this.winnersGetLabel, Utils.getPreferenceValue("COMMON_WINNERS_GET_LABEL"));
			TextViewBindingAdapter.setText(this.everyoneEliminatedTitle, Utils.getPreferenceValue("COMMON_EVERYONE_ELEMINATED_TITLE"));
		}
	}

	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	public boolean setVariable(int variableId, @Nullable Object variable) {
		return true;
	}

	static {
		// This layout includes no other layouts.
		sIncludes = null;
		sViewsWithIds = new SparseIntArray();
		// Id slots start at 19 because slots 1 to 18 are taken by tagged views.
		sViewsWithIds.put(R.id.liveGameEliminatedView, 19);
		sViewsWithIds.put(R.id.trialWrongViewGroup, 20);
		sViewsWithIds.put(R.id.cl1, 21);
		sViewsWithIds.put(R.id.resultText, 22);
		sViewsWithIds.put(R.id.questionNumberTopText, 23);
		sViewsWithIds.put(R.id.icon, 24);
		sViewsWithIds.put(R.id.questionNumberBottomText, 25);
		sViewsWithIds.put(R.id.coinAmount, 26);
		sViewsWithIds.put(R.id.winnerView, 27);
		sViewsWithIds.put(R.id.cup, 28);
		sViewsWithIds.put(R.id.confetti, 29);
		sViewsWithIds.put(R.id.prize, 30);
		sViewsWithIds.put(R.id.winnerCount, 31);
		sViewsWithIds.put(R.id.winners, 32);
		sViewsWithIds.put(R.id.trialWinnerView, 33);
		sViewsWithIds.put(R.id.trialCup, 34);
		sViewsWithIds.put(R.id.trialConfetti, 35);
		sViewsWithIds.put(R.id.trialWrongView, 36);
		sViewsWithIds.put(R.id.trialWrongText, 37);
		sViewsWithIds.put(R.id.sadIcon, 38);
		sViewsWithIds.put(R.id.wonText4, 39);
		sViewsWithIds.put(R.id.watcherWinnerView, 40);
		sViewsWithIds.put(R.id.watcherPrize, 41);
		sViewsWithIds.put(R.id.watcherWinnerCount, 42);
		sViewsWithIds.put(R.id.watcherWinners, 43);
		sViewsWithIds.put(R.id.watcherNoWinnerView, 44);
		sViewsWithIds.put(R.id.image1, 45);
		sViewsWithIds.put(R.id.textView1, 46);
	}
}
