/*
 * Keeps the text of fifteen views in the tall lobby layout in step with a GameSocketController and
 * its GameViewState. The constructors resolve the inflated views into a slot array, hand them to
 * ActivityLobyBinding, clear their tags and schedule a first pass. After that, setViewModel and
 * the four observer callbacks (slots 0 to 3, reached through onFieldChange) only OR bits into
 * mDirtyFlags under the object's lock and ask for a rebind. executeBindings later takes and clears
 * those bits, re-reads just the values whose masks they hit, moves the observers to the current
 * objects and writes the matching TextViews.
 */
package com.alralor.trivaa.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.alralor.trivaa.R;

/**
 * Only TextView texts are bound here. Every other view from the base class is a plain reference
 * that this class never writes after construction.
 */
public class ActivityLobyBindingH550dpImpl extends ActivityLobyBinding  {

    /**
     * Null because this layout includes no other layouts.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that have an id but no bound expression, keyed by resource id with their slot in the
     * bindings array.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        // Each entry fixes a view's slot, and the bindings[n] casts in the private constructor
        // depend on these numbers, so changing one slot means changing its cast too. Ids and field
        // names differ: slot 23 (active_users) becomes counterLayout, slot 26 (lives) becomes
        // livesLayout, slot 69 (eleminated) becomes bannerText and slot 77 (container) becomes
        // resultContainer.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.lobbyLottie, 15);
        sViewsWithIds.put(R.id.trivaaWatcher, 16);
        sViewsWithIds.put(R.id.guidelineLeft, 17);
        sViewsWithIds.put(R.id.guidelineRight, 18);
        sViewsWithIds.put(R.id.guidelineTop, 19);
        // allViewsGroup in slot 20 is passed as gameControls, watcherGroup in slot 21 as
        // watcherLabel, and participantsGroup in slot 22 as lobbyPanel.
        sViewsWithIds.put(R.id.allViewsGroup, 20);
        sViewsWithIds.put(R.id.watcherGroup, 21);
        sViewsWithIds.put(R.id.participantsGroup, 22);
        sViewsWithIds.put(R.id.active_users, 23);
        sViewsWithIds.put(R.id.imageView21, 24);
        sViewsWithIds.put(R.id.trivaaQuit, 25);
        sViewsWithIds.put(R.id.lives, 26);
        // imageView22 in slot 27 is passed as heartIcon and imageView20 in slot 30 as
        // competitionIcon, while imageView21 in slot 24 keeps its name.
        sViewsWithIds.put(R.id.imageView22, 27);
        // view1 (28) and view2 (33) become timerStartAnchor and timerEndAnchor.
        // answerRemainingTime (34) and answerRemainingTimeText (35) become timerLayout and
        // timerText.
        sViewsWithIds.put(R.id.view1, 28);
        sViewsWithIds.put(R.id.prizeGroup, 29);
        sViewsWithIds.put(R.id.imageView20, 30);
        sViewsWithIds.put(R.id.timerGroup, 31);
        sViewsWithIds.put(R.id.clock, 32);
        sViewsWithIds.put(R.id.view2, 33);
        sViewsWithIds.put(R.id.answerRemainingTime, 34);
        sViewsWithIds.put(R.id.answerRemainingTimeText, 35);
        // watcherResultBar, watcherSeekbar, watcherAnswer and watcherAnswerCount (36 to 39) become
        // correctAnswerPanel, correctAnswerBar, correctAnswerLabel and correctAnswerCount.
        sViewsWithIds.put(R.id.watcherResultBar, 36);
        sViewsWithIds.put(R.id.watcherSeekbar, 37);
        sViewsWithIds.put(R.id.watcherAnswer, 38);
        sViewsWithIds.put(R.id.watcherAnswerCount, 39);
        // questionView (40), questionNumber (41) and question (43) become questionCard,
        // questionCounter and questionText.
        sViewsWithIds.put(R.id.questionView, 40);
        sViewsWithIds.put(R.id.questionNumber, 41);
        sViewsWithIds.put(R.id.divider, 42);
        sViewsWithIds.put(R.id.question, 43);
        sViewsWithIds.put(R.id.answerViewRight, 44);
        sViewsWithIds.put(R.id.answerViewLeft, 45);
        // Each answer row takes five consecutive slots in the order layout, seekbar, text, frame,
        // count; for example, 46 to 50 for row 1. The seekbar slot is passed as answerNBar and
        // cast to TextView, so that view must be a TextView in the layout, or construction fails
        // with a ClassCastException.
        sViewsWithIds.put(R.id.answer1Layout, 46);
        sViewsWithIds.put(R.id.answer1Seekbar, 47);
        sViewsWithIds.put(R.id.answer1, 48);
        sViewsWithIds.put(R.id.answer1frame, 49);
        sViewsWithIds.put(R.id.answer1Count, 50);
        sViewsWithIds.put(R.id.answer2Layout, 51);
        sViewsWithIds.put(R.id.answer2Seekbar, 52);
        sViewsWithIds.put(R.id.answer2, 53);
        sViewsWithIds.put(R.id.answer2frame, 54);
        sViewsWithIds.put(R.id.answer2Count, 55);
        sViewsWithIds.put(R.id.answer3Layout, 56);
        sViewsWithIds.put(R.id.answer3Seekbar, 57);
        sViewsWithIds.put(R.id.answer3, 58);
        sViewsWithIds.put(R.id.answer3frame, 59);
        sViewsWithIds.put(R.id.answer3Count, 60);
        sViewsWithIds.put(R.id.answer4Layout, 61);
        sViewsWithIds.put(R.id.answer4Seekbar, 62);
        sViewsWithIds.put(R.id.answer4, 63);
        sViewsWithIds.put(R.id.answer4frame, 64);
        sViewsWithIds.put(R.id.answer4Count, 65);
        sViewsWithIds.put(R.id.heartLottie, 66);
        // nextQuestionView (67) and timeSeekbar (68) become nextQuestionLayout and
        // nextQuestionProgress.
        sViewsWithIds.put(R.id.nextQuestionView, 67);
        sViewsWithIds.put(R.id.timeSeekbar, 68);
        sViewsWithIds.put(R.id.eleminated, 69);
        sViewsWithIds.put(R.id.jokerUsedView, 70);
        sViewsWithIds.put(R.id.heart1, 71);
        sViewsWithIds.put(R.id.heart2, 72);
        // lottieView (73), lottieErrorView (74) and loadingText (75) become overlayAnimation,
        // overlayFallback and overlayFallbackText, and coinEarnLottieView (76) becomes
        // useLifeAnimation.
        sViewsWithIds.put(R.id.lottieView, 73);
        sViewsWithIds.put(R.id.lottieErrorView, 74);
        sViewsWithIds.put(R.id.loadingText, 75);
        sViewsWithIds.put(R.id.coinEarnLottieView, 76);
        sViewsWithIds.put(R.id.container, 77);
    }

    /**
     * Starts with all bits set. The constructor's invalidateAll then replaces this with just
     * 0x8000.
     */
    private long mDirtyFlags = -1L;

    /**
     * mapBindings fills the array once from the inflated tree, and the private constructor then
     * reads it by slot.
     */
    public ActivityLobyBindingH550dpImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 78 is the number of view slots, indices 0 to 77. Indices 15 to 77 come from
        // sViewsWithIds, and 0 to 14 are the root and the tagged views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 78, sIncludes, sViewsWithIds));
    }
    /**
     * Slots 0 to 14 hold the root and the views with bound text; for example, bindings[2] is
     * descriptionText, bindings[9] is buyLifeButton and bindings[1] is nextQuestionSubText. The
     * argument order must match the base constructor's parameters exactly.
     */
    private ActivityLobyBindingH550dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observed slots (0 to 3), matching the localFieldId cases in
        // onFieldChange.
        super(bindingComponent, root, 4
            , (android.widget.TextView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
            , (androidx.constraintlayout.widget.Group) bindings[20]
            , (android.widget.TextView) bindings[48]
            , (android.widget.TextView) bindings[50]
            , (com.alralor.trivaa.view.customview.RoundedCornerLayout) bindings[46]
            , (android.widget.TextView) bindings[47]
            , (android.widget.TextView) bindings[49]
            , (android.widget.TextView) bindings[53]
            , (android.widget.TextView) bindings[55]
            , (com.alralor.trivaa.view.customview.RoundedCornerLayout) bindings[51]
            , (android.widget.TextView) bindings[52]
            , (android.widget.TextView) bindings[54]
            , (android.widget.TextView) bindings[58]
            , (android.widget.TextView) bindings[60]
            , (com.alralor.trivaa.view.customview.RoundedCornerLayout) bindings[56]
            , (android.widget.TextView) bindings[57]
            , (android.widget.TextView) bindings[59]
            , (android.widget.TextView) bindings[63]
            , (android.widget.TextView) bindings[65]
            , (com.alralor.trivaa.view.customview.RoundedCornerLayout) bindings[61]
            , (android.widget.TextView) bindings[62]
            , (android.widget.TextView) bindings[64]
            , (android.widget.RelativeLayout) bindings[34]
            , (android.widget.TextView) bindings[35]
            , (androidx.constraintlayout.widget.Group) bindings[45]
            , (androidx.constraintlayout.widget.Group) bindings[44]
            , (android.widget.Button) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (android.widget.ImageView) bindings[32]
            , (com.airbnb.lottie.LottieAnimationView) bindings[76]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[77]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[69]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[17]
            , (androidx.constraintlayout.widget.Guideline) bindings[18]
            , (androidx.constraintlayout.widget.Guideline) bindings[19]
            , (android.widget.ImageView) bindings[71]
            , (android.widget.ImageView) bindings[72]
            , (com.airbnb.lottie.LottieAnimationView) bindings[66]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[27]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[70]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[26]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[75]
            , (com.airbnb.lottie.LottieAnimationView) bindings[15]
            , (android.widget.RelativeLayout) bindings[74]
            , (com.airbnb.lottie.LottieAnimationView) bindings[73]
            , (android.widget.TextView) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[67]
            , (androidx.constraintlayout.widget.Group) bindings[22]
            , (android.widget.TextView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[29]
            , (me.grantland.widget.AutofitTextView) bindings[43]
            , (android.widget.TextView) bindings[41]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[40]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.SeekBar) bindings[68]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[31]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[16]
            , (android.view.View) bindings[28]
            , (android.view.View) bindings[33]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[39]
            , (androidx.constraintlayout.widget.Group) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[36]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the binding tags on the bound TextViews once their references are held.
        this.descriptionText.setTag(null);
        this.buyLifeButton.setTag(null);
        this.buyLifeButtonTitleText.setTag(null);
        // This view gets a "tall" tag instead of having its tag cleared.
        this.layoutVariant.setTag("tall");
        this.continueLabelText.setTag(null);
        this.backInGameText.setTag(null);
        this.lifeButtonDescriptionText.setTag(null);
        this.tipText.setTag(null);
        this.mainDescriptionText.setTag(null);
        this.jokerCountText.setTag(null);
        this.nextQuestionText.setTag(null);
        this.priceText.setTag(null);
        this.countdownText.setTag(null);
        this.startingInText.setTag(null);
        this.nextQuestionSubText.setTag(null);
        // Stores this binding on the root view, which is how DataBindingUtil.getBinding finds it
        // later.
        setRootTag(root);
        // Schedules the first full bind. Until it runs, hasPendingBindings reports true.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x8000 is part of every text check, so one full pass
                // rewrites all fifteen bound texts.
                mDirtyFlags = 0x8000L;
        }
        // Only schedules executeBindings, so several invalidations before it runs end in one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit, including one left by a change made during an earlier pass, counts as
        // pending.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // An unknown variable id is ignored and reported as false rather than thrown.
        boolean variableSet = true;
        // 35: id of the viewModel variable
        if (com.alralor.trivaa.BR.viewModel == variableId) {
            // A null variable passes the cast and clears the view model. Any other type throws
            // ClassCastException.
            setViewModel((com.alralor.trivaa.viewmodel.GameSocketController) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Marks 0x10, which is part of every text check, so a new view model refreshes all texts on
     * the next pass. Observers for its view state are attached in executeBindings, not here.
     */
    @Override
    public void setViewModel(@Nullable com.alralor.trivaa.viewmodel.GameSocketController viewModel) {
        // executeBindings reads this field once per pass, so the new value takes effect from the
        // next pass.
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        // Tells listeners on this binding's own viewModel property, which is separate from
        // rebinding the views.
        notifyPropertyChanged(com.alralor.trivaa.BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings. A true result
        // makes ViewDataBinding request a rebind.
        switch (localFieldId) {
            case 0 :
                // Slot 0 is registered with viewState.participantsCount, whatever the handler and
                // parameter names say.
                return onPrimaryTextChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onSecondaryTextChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onTertiaryTextChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onQuestionStateChanged((com.alralor.trivaa.viewmodel.GameSocketController.GameViewState) object, fieldId);
        }
        // An unknown slot changes no flags and triggers no rebind.
        return false;
    }
    /**
     * fieldId 0 is the id an ObservableField reports from set(). Any other id leaves the flags
     * unchanged.
     */
    private boolean onPrimaryTextChanged(androidx.databinding.ObservableField<java.lang.String> ViewModelDescription, int fieldId) {
        if (fieldId == com.alralor.trivaa.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule for slot 1, the countdownText field: only id 0 marks 0x2.
     */
    private boolean onSecondaryTextChanged(androidx.databinding.ObservableField<java.lang.String> ViewModelCountdownText, int fieldId) {
        if (fieldId == com.alralor.trivaa.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule for slot 2, the tipText field, marking 0x4.
     */
    private boolean onTertiaryTextChanged(androidx.databinding.ObservableField<java.lang.String> ViewModelTipText, int fieldId) {
        if (fieldId == com.alralor.trivaa.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    // Each observed property id of the view state marks its own dirty bit
    private boolean onQuestionStateChanged(com.alralor.trivaa.viewmodel.GameSocketController.GameViewState ViewModelViewState, int fieldId) {
        // Id 0 covers a change to the whole view state. Bit 0x8 is part of every text check, so
        // this refreshes all view-state texts at once.
        if (fieldId == com.alralor.trivaa.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == com.alralor.trivaa.BR.nextQuestionText) {
            synchronized(this) {
                    // 0x20 feeds only the two next-question texts.
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == com.alralor.trivaa.BR.lives) {
            synchronized(this) {
                    // 0x40 feeds only jokerCountText.
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == com.alralor.trivaa.BR.competitionName) {
            synchronized(this) {
                    // 0x80 feeds only mainDescriptionText.
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == com.alralor.trivaa.BR.prize) {
            synchronized(this) {
                    // 0x100 feeds only priceText.
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == com.alralor.trivaa.BR.startingIn) {
            synchronized(this) {
                    // 0x200 feeds only startingInText.
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == com.alralor.trivaa.BR.lifeButton) {
            synchronized(this) {
                    // 0x400 feeds only buyLifeButton.
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == com.alralor.trivaa.BR.lifeButtonDesc) {
            synchronized(this) {
                    // 0x800 feeds only lifeButtonDescriptionText.
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == com.alralor.trivaa.BR.jokerButtonText) {
            synchronized(this) {
                    // 0x1000 feeds only buyLifeButtonTitleText.
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        else if (fieldId == com.alralor.trivaa.BR.usedJokerCommonLabel) {
            synchronized(this) {
                    // 0x2000 feeds only continueLabelText.
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        else if (fieldId == com.alralor.trivaa.BR.usedJokerCommonDesc) {
            synchronized(this) {
                    // 0x4000 feeds only backInGameText. It is the highest per-property bit, just
                    // below the 0x8000 invalidate bit.
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        // Any other view-state property id leaves the flags alone and causes no rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags in one locked step means a bit set by a callback while
        // this pass runs is kept for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelParticipantsCountGet = null;
        java.lang.String viewModelNextQuestionSubTitle = null;
        java.lang.String viewModelJokerCountText = null;
        java.lang.String viewModelLifeButtonDescription = null;
        java.lang.String viewModelCountdownTextGet = null;
        java.lang.String viewModelStartingInDescription = null;
        java.lang.String viewModelBackInGameDescription = null;
        java.lang.String viewModelLifeButtonTitle = null;
        java.lang.String viewModelPriceText = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelParticipantsCount = null;
        java.lang.String viewModelContinueLabel = null;
        // Read once into a local so every read in this pass goes through the same view model.
        com.alralor.trivaa.viewmodel.GameSocketController viewModel = this.viewModel;
        com.alralor.trivaa.viewmodel.GameSocketController.GameViewState viewModelViewState = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelCountdownText = null;
        java.lang.String viewModelBuyLifeButtonTitle = null;
        java.lang.String viewModelMainDescription = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelTipText = null;
        java.lang.String viewModelTipTextGet = null;

        // 0xffff covers every bit, so the view state is read on any change. Each read below then
        // checks its own narrower mask.
        if ((dirtyFlags & 0xffffL) != 0) {


            // If the view model is null, every text stays null. Each bound TextView is then set to
            // null text instead of being skipped.
            if (viewModel != null) {
                // read viewModel.viewState
                viewModelViewState = viewModel.viewState;
            }
            // Runs on every pass so the observer follows whatever view state the current view
            // model holds. With a null view model this passes null, which leaves slot 3 watching
            // nothing.
            updateRegistration(3, viewModelViewState);


            // Every text check has the same shape: 0x8000 (invalidate all), 0x10 (new view model),
            // 0x8 (whole view state replaced or notified) and that text's own bit. For example,
            // 0x8118 = 0x8000 | 0x100 | 0x10 | 0x8, and 0x100 is set only by view-state property
            // id 46.
            if ((dirtyFlags & 0x8118L) != 0) {

                    if (viewModelViewState != null) {
                        // read viewModel.viewState.priceText
                        viewModelPriceText = viewModelViewState.getPriceText();
                    }
            }
            // Example: a lifeButton notification sets only 0x400. Since 0x400 & 0x8418 is nonzero,
            // this read and the buyLifeButton write run. Since 0x400 & 0x9018 is zero,
            // buyLifeButtonTitleText is left as it is.
            if ((dirtyFlags & 0x8418L) != 0) {

                    if (viewModelViewState != null) {
                        // read viewModel.viewState.lifeButtonTitle
                        viewModelLifeButtonTitle = viewModelViewState.getLifeButtonTitle();
                    }
            }
            // 0xc018 adds usedJokerCommonDesc's bit 0x4000 to the shared bits.
            if ((dirtyFlags & 0xc018L) != 0) {

                    if (viewModelViewState != null) {
                        // read viewModel.viewState.backInGameDescription
                        viewModelBackInGameDescription = viewModelViewState.getBackInGameDescription();
                    }
            }
            // 0x8058 adds bit 0x40, which the view state's lives property sets, though the value
            // read is getJokerCountText.
            if ((dirtyFlags & 0x8058L) != 0) {

                    if (viewModelViewState != null) {
                        // read viewModel.viewState.jokerCountText
                        viewModelJokerCountText = viewModelViewState.getJokerCountText();
                    }
            }
            // 0x1 is set only when the participantsCount field's own value changes. In that case only
            // this text is re-read, and the other texts keep their values.
            if ((dirtyFlags & 0x8019L) != 0) {

                    if (viewModelViewState != null) {
                        // read viewModel.viewState.participantsCount
                        viewModelParticipantsCount = viewModelViewState.participantsCount;
                    }
                    // Participants count, countdown and tip are observed at two levels. The view state is
                    // watched in slot 3 for the field being swapped, and the field itself is
                    // watched in slot 0, 1 or 2 for set() calls. This re-registers the current
                    // field so an old field stops driving the view.
                    updateRegistration(0, viewModelParticipantsCount);

                    // A null field leaves the text null, so descriptionText is cleared rather than
                    // kept.
                    if (viewModelParticipantsCount != null) {
                        // read viewModel.viewState.participantsCount.get()
                        viewModelParticipantsCountGet = viewModelParticipantsCount.get();
                    }
            }
            // 0x9018 adds jokerButtonText's bit 0x1000.
            if ((dirtyFlags & 0x9018L) != 0) {

                    if (viewModelViewState != null) {
                        // read viewModel.viewState.buyLifeButtonTitle
                        viewModelBuyLifeButtonTitle = viewModelViewState.getBuyLifeButtonTitle();
                    }
            }
            // 0x2 is the countdown field's own bit, set from slot 1.
            if ((dirtyFlags & 0x801aL) != 0) {

                    if (viewModelViewState != null) {
                        // read viewModel.viewState.countdownText
                        viewModelCountdownText = viewModelViewState.countdownText;
                    }
                    // If the view state holds no countdownText field, this passes null, and slot 1
                    // stops watching any field.
                    updateRegistration(1, viewModelCountdownText);

                    if (viewModelCountdownText != null) {
                        // read viewModel.viewState.countdownText.get()
                        viewModelCountdownTextGet = viewModelCountdownText.get();
                    }
            }
            // 0x4 is the tip field's own bit, set from slot 2.
            if ((dirtyFlags & 0x801cL) != 0) {

                    if (viewModelViewState != null) {
                        // read viewModel.viewState.tipText
                        viewModelTipText = viewModelViewState.tipText;
                    }
                    // Same for slot 2 and the tip field. A null tipText leaves tipText showing
                    // null text.
                    updateRegistration(2, viewModelTipText);

                    if (viewModelTipText != null) {
                        // read viewModel.viewState.tipText.get()
                        viewModelTipTextGet = viewModelTipText.get();
                    }
            }
            // 0xa018 adds usedJokerCommonLabel's bit 0x2000.
            if ((dirtyFlags & 0xa018L) != 0) {

                    if (viewModelViewState != null) {
                        // read viewModel.viewState.continueLabel
                        viewModelContinueLabel = viewModelViewState.getContinueLabel();
                    }
            }
            // 0x8038 adds the nextQuestionText property's bit 0x20, though the value comes from
            // getNextQuestionDescription.
            if ((dirtyFlags & 0x8038L) != 0) {

                    if (viewModelViewState != null) {
                        // read viewModel.viewState.nextQuestionDescription
                        viewModelNextQuestionSubTitle = viewModelViewState.getNextQuestionDescription();
                    }
            }
            // 0x8218 adds startingIn's bit 0x200.
            if ((dirtyFlags & 0x8218L) != 0) {

                    if (viewModelViewState != null) {
                        // read viewModel.viewState.startingInDescription
                        viewModelStartingInDescription = viewModelViewState.getStartingInDescription();
                    }
            }
            // 0x8818 adds lifeButtonDesc's bit 0x800.
            if ((dirtyFlags & 0x8818L) != 0) {

                    if (viewModelViewState != null) {
                        // read viewModel.viewState.lifeButtonDescription
                        viewModelLifeButtonDescription = viewModelViewState.getLifeButtonDescription();
                    }
            }
            // 0x8098 adds competitionName's bit 0x80, though the value comes from getDescription.
            if ((dirtyFlags & 0x8098L) != 0) {

                    if (viewModelViewState != null) {
                        // read viewModel.viewState.description
                        viewModelMainDescription = viewModelViewState.getDescription();
                    }
            }
        }
        // The write masks repeat the read masks, so a view is written only in the pass where its
        // value was read.
        if ((dirtyFlags & 0x8019L) != 0) {

            // Example: a countdown set() marks only 0x2. Since 0x2 & 0x8019 is zero,
            // descriptionText is not touched in that pass.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionText, viewModelParticipantsCountGet);
        }
        if ((dirtyFlags & 0x8418L) != 0) {

            // TextViewBindingAdapter.setText skips the view when the new text equals the current
            // one, so a full pass over unchanged values leaves those views as they are.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.buyLifeButton, viewModelLifeButtonTitle);
        }
        if ((dirtyFlags & 0x9018L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.buyLifeButtonTitleText, viewModelBuyLifeButtonTitle);
        }
        if ((dirtyFlags & 0xa018L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.continueLabelText, viewModelContinueLabel);
        }
        if ((dirtyFlags & 0xc018L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.backInGameText, viewModelBackInGameDescription);
        }
        if ((dirtyFlags & 0x8818L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.lifeButtonDescriptionText, viewModelLifeButtonDescription);
        }
        // Written from the tip field's get() value, read earlier in this same pass under the same
        // mask.
        if ((dirtyFlags & 0x801cL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tipText, viewModelTipTextGet);
        }
        if ((dirtyFlags & 0x8098L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mainDescriptionText, viewModelMainDescription);
        }
        if ((dirtyFlags & 0x8058L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.jokerCountText, viewModelJokerCountText);
        }
        // Both next-question views are written from nextQuestionDescription, so they always show the
        // same string.
        if ((dirtyFlags & 0x8038L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nextQuestionText, viewModelNextQuestionSubTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nextQuestionSubText, viewModelNextQuestionSubTitle);
        }
        if ((dirtyFlags & 0x8118L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceText, viewModelPriceText);
        }
        if ((dirtyFlags & 0x801aL) != 0) {

            // Written from the countdown field's get() value. Only bit 0x2 or the shared bits
            // bring it here.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.countdownText, viewModelCountdownTextGet);
        }
        if ((dirtyFlags & 0x8218L) != 0) {

            // startingInText changes only on bit 0x200 or the shared bits 0x8000, 0x10 and 0x8.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.startingInText, viewModelStartingInDescription);
        }
    }
}
