/*
 * Keeps fourteen text views of the quiz screen in step with a GameSocketController's view state,
 * and rewrites only the views whose source changed. Changes come in through setViewModel, or
 * through onFieldChange, which the observable registrations call with slot 0 to 3. Either path ORs
 * a bit into mDirtyFlags under the object lock and then asks for a rebind. executeBindings later
 * takes and clears those bits in one locked step and rereads only the getters and fields whose
 * mask is hit. It then re-registers the observables it read and writes the results with
 * TextViewBindingAdapter. invalidateAll, called at construction, seeds 0x8000 so the first pass
 * fills every view.
 */
package com.alralor.trivaa.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.alralor.trivaa.R;
import com.alralor.trivaa.viewmodel.GameSocketController;

/**
 * Binds the quiz screen's text views to the view model's GameViewState. Change tracking lives in
 * one long of dirty bits. Bits 0x1, 0x2 and 0x4 are the three ObservableField<String> texts. Bit
 * 0x8 is the whole view state and 0x10 the view model. Bits 0x20 to 0x4000 are single view-state
 * properties, and 0x8000 forces a full rebind. Sixteen bits are in use, which leaves 48 free in
 * the long.
 */
@SuppressWarnings("unchecked")
public class ActivityLobyBindingImpl extends ActivityLobyBinding {

    /**
     * Passed to mapBindings as the included-layouts argument. Because it is null, no included
     * layout is mapped into the bindings array.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps layout ids to slots 15 to 78 of the bindings array. Slots 0 to 14 hold the root and the
     * views cleared of their tag in the constructor. Each slot here must be unique and below the
     * 79 passed to mapBindings.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // The slot numbers here are tied to the casts in the private constructor. If an index
        // changes here and not there, that cast either throws ClassCastException or silently hands
        // the base class another view of the same type.
        sViewsWithIds.put(R.id.constraint, 15);
        sViewsWithIds.put(R.id.lobbyLottie, 16);
        sViewsWithIds.put(R.id.trivaaWatcher, 17);
        sViewsWithIds.put(R.id.guidelineLeft, 18);
        sViewsWithIds.put(R.id.guidelineRight, 19);
        sViewsWithIds.put(R.id.guidelineTop, 20);
        sViewsWithIds.put(R.id.watcherGroup, 21);
        sViewsWithIds.put(R.id.allViewsGroup, 22);
        sViewsWithIds.put(R.id.participantsGroup, 23);
        sViewsWithIds.put(R.id.active_users, 24);
        sViewsWithIds.put(R.id.imageView21, 25);
        sViewsWithIds.put(R.id.trivaaQuit, 26);
        sViewsWithIds.put(R.id.lives, 27);
        sViewsWithIds.put(R.id.imageView22, 28);
        sViewsWithIds.put(R.id.view1, 29);
        sViewsWithIds.put(R.id.prizeGroup, 30);
        sViewsWithIds.put(R.id.imageView20, 31);
        sViewsWithIds.put(R.id.timerGroup, 32);
        sViewsWithIds.put(R.id.clock, 33);
        sViewsWithIds.put(R.id.view2, 34);
        sViewsWithIds.put(R.id.answerRemainingTime, 35);
        sViewsWithIds.put(R.id.answerRemainingTimeText, 36);
        sViewsWithIds.put(R.id.watcherResultBar, 37);
        sViewsWithIds.put(R.id.watcherSeekbar, 38);
        sViewsWithIds.put(R.id.watcherAnswer, 39);
        sViewsWithIds.put(R.id.watcherAnswerCount, 40);
        sViewsWithIds.put(R.id.questionView, 41);
        sViewsWithIds.put(R.id.questionNumber, 42);
        sViewsWithIds.put(R.id.divider, 43);
        sViewsWithIds.put(R.id.question, 44);
        sViewsWithIds.put(R.id.answerViewRight, 45);
        sViewsWithIds.put(R.id.answerViewLeft, 46);
        sViewsWithIds.put(R.id.answer1Layout, 47);
        sViewsWithIds.put(R.id.answer1frame, 48);
        sViewsWithIds.put(R.id.answer1Seekbar, 49);
        sViewsWithIds.put(R.id.answer1, 50);
        sViewsWithIds.put(R.id.answer1Count, 51);
        sViewsWithIds.put(R.id.answer2Layout, 52);
        sViewsWithIds.put(R.id.answer2frame, 53);
        sViewsWithIds.put(R.id.answer2Seekbar, 54);
        sViewsWithIds.put(R.id.answer2, 55);
        sViewsWithIds.put(R.id.answer2Count, 56);
        sViewsWithIds.put(R.id.answer3Layout, 57);
        sViewsWithIds.put(R.id.answer3frame, 58);
        sViewsWithIds.put(R.id.answer3Seekbar, 59);
        sViewsWithIds.put(R.id.answer3, 60);
        sViewsWithIds.put(R.id.answer3Count, 61);
        sViewsWithIds.put(R.id.answer4Layout, 62);
        sViewsWithIds.put(R.id.answer4frame, 63);
        sViewsWithIds.put(R.id.answer4Seekbar, 64);
        sViewsWithIds.put(R.id.answer4, 65);
        sViewsWithIds.put(R.id.answer4Count, 66);
        sViewsWithIds.put(R.id.heartLottie, 67);
        sViewsWithIds.put(R.id.nextQuestionView, 68);
        sViewsWithIds.put(R.id.timeSeekbar, 69);
        sViewsWithIds.put(R.id.eleminated, 70);
        sViewsWithIds.put(R.id.jokerUsedView, 71);
        sViewsWithIds.put(R.id.heart1, 72);
        sViewsWithIds.put(R.id.heart2, 73);
        sViewsWithIds.put(R.id.container, 74);
        sViewsWithIds.put(R.id.lottieView, 75);
        sViewsWithIds.put(R.id.lottieErrorView, 76);
        sViewsWithIds.put(R.id.loadingText, 77);
        sViewsWithIds.put(R.id.coinEarnLottieView, 78);
    }
    // views
    @NonNull
    private final android.widget.ScrollView scrollView;
    /**
     * Every bit starts set, so nothing reads as clean before the constructor's invalidateAll
     * replaces the value with 0x8000.
     */
    private long mDirtyFlags = -1L;

    /**
     * Views are looked up once by mapBindings. The resulting array is only an argument, so nothing
     * keeps it after the private constructor has cast out the views it needs.
     */
    public ActivityLobyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 79 is the size of the bindings array, one slot for each index from 0 to 78 used in
        // sViewsWithIds and below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 79, sIncludes, sViewsWithIds));
    }
    /**
     * Every slot from 1 to 78 is handed to the base constructor, and only slot 0 is kept in this
     * class, as scrollView.
     */
    private ActivityLobyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observable slots and matches registration ids 0 to 3 in
        // executeBindings and onFieldChange. The views that follow are passed by position, so
        // their order must match the base constructor's parameters. A swap between two views of
        // the same type still compiles but binds the wrong view.
        super(bindingComponent, root, 4
            , (android.widget.TextView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[24]
            , (androidx.constraintlayout.widget.Group) bindings[22]
            , (android.widget.TextView) bindings[50]
            , (android.widget.TextView) bindings[51]
            , (com.alralor.trivaa.view.customview.RoundedCornerLayout) bindings[47]
            , (android.widget.TextView) bindings[49]
            , (android.widget.TextView) bindings[48]
            , (android.widget.TextView) bindings[55]
            , (android.widget.TextView) bindings[56]
            , (com.alralor.trivaa.view.customview.RoundedCornerLayout) bindings[52]
            , (android.widget.TextView) bindings[54]
            , (android.widget.TextView) bindings[53]
            , (android.widget.TextView) bindings[60]
            , (android.widget.TextView) bindings[61]
            , (com.alralor.trivaa.view.customview.RoundedCornerLayout) bindings[57]
            , (android.widget.TextView) bindings[59]
            , (android.widget.TextView) bindings[58]
            , (android.widget.TextView) bindings[65]
            , (android.widget.TextView) bindings[66]
            , (com.alralor.trivaa.view.customview.RoundedCornerLayout) bindings[62]
            , (android.widget.TextView) bindings[64]
            , (android.widget.TextView) bindings[63]
            , (android.widget.RelativeLayout) bindings[35]
            , (android.widget.TextView) bindings[36]
            , (androidx.constraintlayout.widget.Group) bindings[46]
            , (androidx.constraintlayout.widget.Group) bindings[45]
            , (android.widget.Button) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (android.widget.ImageView) bindings[33]
            , (com.airbnb.lottie.LottieAnimationView) bindings[78]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (android.widget.FrameLayout) bindings[74]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[70]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[18]
            , (androidx.constraintlayout.widget.Guideline) bindings[19]
            , (androidx.constraintlayout.widget.Guideline) bindings[20]
            , (android.widget.ImageView) bindings[72]
            , (android.widget.ImageView) bindings[73]
            , (com.airbnb.lottie.LottieAnimationView) bindings[67]
            , (android.widget.ImageView) bindings[31]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[28]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[71]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[27]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[77]
            , (com.airbnb.lottie.LottieAnimationView) bindings[16]
            , (android.widget.RelativeLayout) bindings[76]
            , (com.airbnb.lottie.LottieAnimationView) bindings[75]
            , (android.widget.TextView) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[68]
            , (androidx.constraintlayout.widget.Group) bindings[23]
            , (android.widget.TextView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[30]
            , (me.grantland.widget.AutofitTextView) bindings[44]
            , (android.widget.TextView) bindings[42]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[41]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.SeekBar) bindings[69]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[32]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.ImageView) bindings[17]
            , (android.view.View) bindings[29]
            , (android.view.View) bindings[34]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[40]
            , (androidx.constraintlayout.widget.Group) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[37]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[1]
            );
        // These fifteen views, together with the root, fill slots 0 to 14. Their tags are cleared
        // once they have been mapped.
        this.descriptionText.setTag(null);
        this.buyLifeButton.setTag(null);
        this.buyLifeButtonTitleText.setTag(null);
        this.continueLabelText.setTag(null);
        this.backInGameText.setTag(null);
        this.lifeButtonDescriptionText.setTag(null);
        this.tipText.setTag(null);
        this.mainDescriptionText.setTag(null);
        this.jokerCountText.setTag(null);
        // The root is cast from slot 0 and held here, since it is not among the views handed to
        // the base constructor.
        this.scrollView = (android.widget.ScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.nextQuestionText.setTag(null);
        this.priceText.setTag(null);
        this.countdownText.setTag(null);
        this.startingInText.setTag(null);
        this.nextQuestionSubText.setTag(null);
        // This runs after all the tag clearing above, so that clearing cannot remove the root's
        // binding tag, even if one of the cleared views is the root.
        setRootTag(root);
        // Schedules the first full bind, so every text is written once even if no field ever
        // changes.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock is the same one the change handlers take, so an assignment here cannot
        // interleave with a concurrent OR.
        synchronized(this) {
                // A plain assignment is enough here. 0x8000 is part of every mask in
                // executeBindings, so it covers all the other bits.
                mDirtyFlags = 0x8000L;
        }
        // This is called outside the lock. It only schedules a pass, and executeBindings later
        // reads whatever bits are set by then.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true while any bit is left, including the 0x8000 from construction, until
        // executeBindings runs.
        synchronized(this) {
            // The bits are read under the lock so that a bit set from another thread is seen.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // This is the path for a caller holding only a generic binding, which sets variables by id
        // rather than through the typed setter.
        boolean variableSet = true;
        // Only variable id 35, the same id notified in setViewModel, is accepted. Any other id
        // returns false and stores nothing.
        if (com.alralor.trivaa.BR.viewModel == variableId) {
            // The cast lets null through, but an object of another type passed under this id
            // throws ClassCastException here instead of returning false.
            setViewModel((com.alralor.trivaa.viewmodel.GameSocketController) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable GameSocketController ViewModel) {
        // Only the reference and bit 0x10 change here; viewState is read from it on the next
        // executeBindings. A null view model leaves every bound text null on that pass.
        this.viewModel = ViewModel;
        // The new bit is ORed in, so bits already pending from field changes survive until the
        // next pass.
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        // Listeners on this binding, not the views, learn that the viewModel property changed.
        notifyPropertyChanged(com.alralor.trivaa.BR.viewModel);
        // Bit 0x10 is part of all thirteen masks in executeBindings. Swapping the view model
        // therefore rereads every source and rewrites all fourteen views.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 to 2 are the three text fields
        // and 3 is the view state. True is returned only when a bit was set, and only that leads
        // to a rebind.
        switch (localFieldId) {
            case 0 :
                return onFirstTextChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onSecondTextChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onThirdTextChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onItemChanged((com.alralor.trivaa.viewmodel.GameSocketController.GameViewState) object, fieldId);
        }
        // A slot with no case sets nothing and returns false, so no rebind follows from it.
        return false;
    }
    /**
     * Slot 0 is registered on the view state's participantsCount field. Bit 0x1 occurs only in
     * mask 0x8019, so a change here rewrites descriptionText alone.
     */
    private boolean onFirstTextChanged(androidx.databinding.ObservableField<java.lang.String> StringFirstText, int fieldId) {
        // A change to the field's value arrives as _all, and no other id is acted on for a
        // single-valued field.
        if (fieldId == com.alralor.trivaa.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1 is the countdownText field. Bit 0x2 occurs only in mask 0x801a, so only countdownText
     * is rewritten.
     */
    private boolean onSecondTextChanged(androidx.databinding.ObservableField<java.lang.String> StringSecondText, int fieldId) {
        if (fieldId == com.alralor.trivaa.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2 is the tipText field. Bit 0x4 occurs only in mask 0x801c, so only tipText is
     * rewritten.
     */
    private boolean onThirdTextChanged(androidx.databinding.ObservableField<java.lang.String> StringThirdText, int fieldId) {
        if (fieldId == com.alralor.trivaa.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Gives each property id the view state notifies its own bit, so that a single-property change
     * rereads one getter instead of all of them. The parameter is not read; only fieldId matters.
     */
    private boolean onItemChanged(GameSocketController.GameViewState ObjectItem, int fieldId) {
        // _all marks every property read from the view state at once through 0x8, which is part of
        // every read mask.
        if (fieldId == com.alralor.trivaa.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == com.alralor.trivaa.BR.nextQuestionText) {
            // For example, a nextQuestionText notification sets 0x20. The only mask holding 0x20
            // is 0x8038, so the next pass calls getNextQuestionDescription alone and writes it to
            // nextQuestionText and nextQuestionSubText.
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == com.alralor.trivaa.BR.lives) {
            // A lives notification sets 0x40, which only mask 0x8058 contains. That branch reads
            // getJokerCountText into the local named lives and writes it to jokerCountText.
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == com.alralor.trivaa.BR.competitionName) {
            // Bit 0x80 drives the getDescription read, which ends up in mainDescriptionText.
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == com.alralor.trivaa.BR.prize) {
            // Bit 0x100 drives the getPriceText read, which is written to priceText.
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == com.alralor.trivaa.BR.startingIn) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == com.alralor.trivaa.BR.lifeButton) {
            // A lifeButton notification sets 0x400, which selects getLifeButtonTitle for
            // buyLifeButton. The lifeButtonDesc case below selects getLifeButtonDescription
            // instead.
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == com.alralor.trivaa.BR.lifeButtonDesc) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == com.alralor.trivaa.BR.jokerButtonText) {
            // A jokerButtonText notification sets 0x1000, which only mask 0x9018 holds. That mask
            // drives getBuyLifeButtonTitle into buyLifeButtonTitleText.
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        else if (fieldId == com.alralor.trivaa.BR.usedJokerCommonLabel) {
            // Bit 0x2000 selects getContinueLabel for continueLabelText, and the 0x4000 case below
            // selects getBackInGameDescription for backInGameText.
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        else if (fieldId == com.alralor.trivaa.BR.usedJokerCommonDesc) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        // A property id with no bit here is ignored and returns false, so no rebind is requested
        // for it.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear the bits under the lock, so a change arriving while binding runs sets
        // fresh bits for the next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The view model is read once into a local, so a setViewModel that runs during this pass
        // cannot mix two view models. That call sets 0x10 again, and the next pass picks the new
        // one up.
        GameSocketController viewModel = this.viewModel;
        GameSocketController.GameViewState item = null;
        androidx.databinding.ObservableField<java.lang.String> stringFirstText = null;
        androidx.databinding.ObservableField<java.lang.String> stringSecondText = null;
        androidx.databinding.ObservableField<java.lang.String> stringThirdText = null;
        // Every value starts null. A value whose mask is not hit stays null, but its write is
        // skipped by the same mask, so that view keeps its previous text.
        java.lang.String participants = null;
        java.lang.String buyLifeLabel = null;
        java.lang.String counter = null;
        java.lang.String lives = null;
        java.lang.String firstTextValue = null;
        java.lang.String buyLifeText = null;
        java.lang.String secondTextValue = null;
        java.lang.String thirdTextValue = null;
        java.lang.String countdown = null;
        java.lang.String message = null;
        java.lang.String score = null;
        java.lang.String eliminatedCount = null;
        java.lang.String gameStatus = null;

        // 0xffff covers all sixteen bits in use.
        if ((dirtyFlags & 0xffffL) != 0) {

                // With no view model, item stays null, every value below stays null, and null is
                // what gets set on the views.
                if (viewModel != null) {
                    item = viewModel.viewState;
                }
                // Registered on each pass so that a replaced view state is the one being observed.
                // Slot 3 routes its changes to onItemChanged.
                updateRegistration(3, item);

            // Each mask is 0x8000 | 0x10 | 0x8 plus the property's own bit; 0x8118, for example,
            // adds 0x100, which is set for property id 46. The same mask guards the matching write
            // below.
            if ((dirtyFlags & 0x8118L) != 0) {

                    // The local names below do not match the getters that fill them. Here
                    // participants holds getPriceText, and each local is followed by the view it
                    // is written to.
                    if (item != null) {
                        participants = item.getPriceText();
                    }
            }
            if ((dirtyFlags & 0x8418L) != 0) {

                    if (item != null) {
                        buyLifeLabel = item.getLifeButtonTitle();
                    }
            }
            // This mask's own bit is 0x4000. A usedJokerCommonDesc notification is what reaches
            // this getBackInGameDescription read.
            if ((dirtyFlags & 0xc018L) != 0) {

                    if (item != null) {
                        counter = item.getBackInGameDescription();
                    }
            }
            // Here the local lives holds getJokerCountText, selected by bit 0x40.
            if ((dirtyFlags & 0x8058L) != 0) {

                    if (item != null) {
                        lives = item.getJokerCountText();
                    }
            }
            // This mask adds 0x1 instead of a property bit. A new value inside participantsCount
            // arrives through slot 0, but a different field object on the view state is picked up
            // only when 0x8, 0x10 or 0x8000 is set.
            if ((dirtyFlags & 0x8019L) != 0) {

                    if (item != null) {
                        stringFirstText = item.participantsCount;
                    }
                    // Re-pointed each time this branch runs, so a new view state's participantsCount
                    // replaces the old one as the source of bit 0x1.
                    updateRegistration(0, stringFirstText);


                    // If the field is null, firstTextValue stays null, and null is written to
                    // descriptionText.
                    if (stringFirstText != null) {
                        firstTextValue = stringFirstText.get();
                    }
            }
            // Bit 0x1000 selects this read, so buyLifeText follows jokerButtonText notifications.
            if ((dirtyFlags & 0x9018L) != 0) {

                    if (item != null) {
                        buyLifeText = item.getBuyLifeButtonTitle();
                    }
            }
            // This mirrors the branch for slot 0. A new countdownText object on the view state is
            // observed from here on, and its current value is read straight away.
            if ((dirtyFlags & 0x801aL) != 0) {

                    if (item != null) {
                        stringSecondText = item.countdownText;
                    }
                    updateRegistration(1, stringSecondText);


                    if (stringSecondText != null) {
                        secondTextValue = stringSecondText.get();
                    }
            }
            // This is the same pattern for tipText under slot 2 and bit 0x4.
            if ((dirtyFlags & 0x801cL) != 0) {

                    if (item != null) {
                        stringThirdText = item.tipText;
                    }
                    updateRegistration(2, stringThirdText);


                    if (stringThirdText != null) {
                        thirdTextValue = stringThirdText.get();
                    }
            }
            // Here the local countdown holds getContinueLabel, driven by bit 0x2000.
            if ((dirtyFlags & 0xa018L) != 0) {

                    if (item != null) {
                        countdown = item.getContinueLabel();
                    }
            }
            // This branch reads getNextQuestionDescription into message, driven by bit 0x20, for
            // two views at once.
            if ((dirtyFlags & 0x8038L) != 0) {

                    if (item != null) {
                        message = item.getNextQuestionDescription();
                    }
            }
            // Here the local score holds getStartingInDescription, selected by bit 0x200.
            if ((dirtyFlags & 0x8218L) != 0) {

                    if (item != null) {
                        score = item.getStartingInDescription();
                    }
            }
            // Here the local eliminatedCount holds getLifeButtonDescription, selected by bit
            // 0x800.
            if ((dirtyFlags & 0x8818L) != 0) {

                    if (item != null) {
                        eliminatedCount = item.getLifeButtonDescription();
                    }
            }
            // Here the local gameStatus holds getDescription, selected by bit 0x80.
            if ((dirtyFlags & 0x8098L) != 0) {

                    if (item != null) {
                        gameStatus = item.getDescription();
                    }
            }
        }
        // Read and write masks must stay identical. If a write ran on a bit its read did not, the
        // view would be set to null.
        if ((dirtyFlags & 0x8019L) != 0) {
            // The writes come in a different order from the reads. Each view depends only on its
            // own mask and local, so order does not matter here.
            TextViewBindingAdapter.setText(this.descriptionText, firstTextValue);
        }
        if ((dirtyFlags & 0x8418L) != 0) {
            // buyLifeButton is a Button. It goes through the TextView adapter because Button
            // extends TextView.
            TextViewBindingAdapter.setText(this.buyLifeButton, buyLifeLabel);
        }
        if ((dirtyFlags & 0x9018L) != 0) {
            TextViewBindingAdapter.setText(this.buyLifeButtonTitleText, buyLifeText);
        }
        if ((dirtyFlags & 0xa018L) != 0) {
            TextViewBindingAdapter.setText(this.continueLabelText, countdown);
        }
        if ((dirtyFlags & 0xc018L) != 0) {
            // backInGameText receives the local counter, which was filled by
            // getBackInGameDescription.
            TextViewBindingAdapter.setText(this.backInGameText, counter);
        }
        if ((dirtyFlags & 0x8818L) != 0) {
            TextViewBindingAdapter.setText(this.lifeButtonDescriptionText, eliminatedCount);
        }
        if ((dirtyFlags & 0x801cL) != 0) {
            TextViewBindingAdapter.setText(this.tipText, thirdTextValue);
        }
        if ((dirtyFlags & 0x8098L) != 0) {
            TextViewBindingAdapter.setText(this.mainDescriptionText, gameStatus);
        }
        if ((dirtyFlags & 0x8058L) != 0) {
            // jokerCountText receives the local lives, which was filled by getJokerCountText and
            // not by anything else about lives.
            TextViewBindingAdapter.setText(this.jokerCountText, lives);
        }
        if ((dirtyFlags & 0x8038L) != 0) {
            // Both views show the same message, so the single bit 0x20 updates both.
            TextViewBindingAdapter.setText(this.nextQuestionText, message);
            TextViewBindingAdapter.setText(this.nextQuestionSubText, message);
        }
        if ((dirtyFlags & 0x8118L) != 0) {
            // priceText receives the local participants, which holds getPriceText.
            TextViewBindingAdapter.setText(this.priceText, participants);
        }
        if ((dirtyFlags & 0x801aL) != 0) {
            // countdownText receives the current value of the countdownText field, or null when
            // the field or the view state is missing.
            TextViewBindingAdapter.setText(this.countdownText, secondTextValue);
        }
        if ((dirtyFlags & 0x8218L) != 0) {
            // startingInText receives the local score, which holds getStartingInDescription. This
            // is the last write, and the pass ends with mDirtyFlags already cleared.
            TextViewBindingAdapter.setText(this.startingInText, score);
        }
    }
}
