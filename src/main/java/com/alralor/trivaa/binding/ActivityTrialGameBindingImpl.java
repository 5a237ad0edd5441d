/*
 * Binds the trial game layout to a TrialGameViewModel. mapBindings fills a 19-slot array from the
 * root, and the private constructor hands 16 slots to the base fields and keeps the root and two
 * tag-bound texts for itself. invalidateAll then schedules the first bind. The model is observed
 * as a whole at local id 0, so a new model from setModel or any change it reports marks the same
 * bit. executeBindings then reads the next question text and the joker count and writes them to
 * the two texts. No other view is touched during binding.
 */
package com.alralor.trivaa.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.airbnb.lottie.LottieAnimationView;
import com.alralor.trivaa.R;
import com.alralor.trivaa.viewmodel.TrialGameViewModel;

/**
 * Binds layout/activity_trial_game. Slot 0 is the root RelativeLayout; slots 1 (next question
 * label) and 2 (joker count) are tag-bound to the model; slots 3 to 18 are found by id.
 */
public class ActivityTrialGameBindingImpl extends ActivityTrialGameBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The layout has no included bindings, so mapBindings gets no includes table.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.lobbyLottie, 3);
        sViewsWithIds.put(R.id.constraint, 4);
        sViewsWithIds.put(R.id.questionNumber, 5);
        sViewsWithIds.put(R.id.view1, 6);
        sViewsWithIds.put(R.id.view2, 7);
        sViewsWithIds.put(R.id.answerRemainingTimeText, 8);
        sViewsWithIds.put(R.id.questionView, 9);
        sViewsWithIds.put(R.id.question, 10);
        sViewsWithIds.put(R.id.answer1Layout, 11);
        sViewsWithIds.put(R.id.answer2Layout, 12);
        sViewsWithIds.put(R.id.answer3Layout, 13);
        sViewsWithIds.put(R.id.answer4Layout, 14);
        sViewsWithIds.put(R.id.nextQuestionView, 15);
        sViewsWithIds.put(R.id.timeSeekbar, 16);
        sViewsWithIds.put(R.id.lastQuestionLottie, 17);
        // Slots 3 to 18 are id-only, sixteen views; with the root and the two tagged texts that
        // makes the 19 passed to mapBindings.
        sViewsWithIds.put(R.id.container, 18);
    }

    @NonNull
    private final RelativeLayout mboundView0;
    /**
     * Slots 1 and 2 stay private, since only executeBindings writes to them.
     */
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;
    /**
     * Dirty bits: 0x1 model, 0x2 full invalidation.
     */
    private long mDirtyFlags = -1L;

    public ActivityTrialGameBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot count 19 must equal the highest slot index plus one, or the casts in the
        // private constructor would index past the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }

    private ActivityTrialGameBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field 0 observes the model.
        super(bindingComponent, root, 1
                , (TextView) bindings[11]
                , (TextView) bindings[12]
                , (TextView) bindings[13]
                , (TextView) bindings[14]
                , (ConstraintLayout) bindings[4]
                , (LottieAnimationView) bindings[17]
                , (LottieAnimationView) bindings[3]
                , (ConstraintLayout) bindings[15]
                , (SeekBar) bindings[16]
                , (ConstraintLayout) bindings[9]
                , (TextView) bindings[5]
                , (TextView) bindings[10]
                , (FrameLayout) bindings[18]
                , (View) bindings[7]
                , (View) bindings[6]
                , (TextView) bindings[8]
        );
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        // Clearing the three layout tags and then calling setRootTag leaves the root view carrying
        // this binding.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, dropping a pending 0x1; 0x2 alone suffices because
            // executeBindings tests the mask 0x3.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The layout has no includes, so only this binding's own flags decide pending work.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // BR has no "model"; the model goes under id 35 (viewModel).
        if (com.alralor.trivaa.BR.viewModel == variableId) {
            setModel((TrialGameViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setModel(@Nullable TrialGameViewModel Model) {
        // Registering before storing makes the new model the observed object at local id 0 and
        // releases the previous one; passing null only unregisters.
        updateRegistration(0, Model);
        this.model = Model;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.alralor.trivaa.BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Both checks must hold: only the model registration at id 0, and only whole-object
        // changes, mark the model dirty; anything else returns false and no rebind follows.
        if (localFieldId == 0 && fieldId == com.alralor.trivaa.BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The model is copied into a local once, so a setModel during the pass only affects the
        // next pass.
        TrialGameViewModel model = this.model;
        String modelNextQuestionText = null;
        String modelJokerCount = null;

        // The mask 0x3 covers a model change (0x1) and a full rebind (0x2). Example: setModel(m)
        // gives flags 0x1, 0x1 & 0x3 = 1, so both texts are reloaded from m.
        if ((dirtyFlags & 0x3L) != 0) {
            // With no model both strings stay null, and null is passed to both texts.
            if (model != null) {
                modelNextQuestionText = model.getNextQuestionText();
                modelJokerCount = model.getJokerCount();
            }
            TextViewBindingAdapter.setText(this.mboundView1, modelNextQuestionText);
            TextViewBindingAdapter.setText(this.mboundView2, modelJokerCount);
        }
    }
}
