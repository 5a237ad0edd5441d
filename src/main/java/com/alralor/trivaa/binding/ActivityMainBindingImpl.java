/*
 * Keeps the main menu's views in step with MainViewModel by recording which observable inputs
 * changed and rewriting only the views that depend on them. The constructor locates every view
 * through mapBindings, clears their tags, attaches the binding to the root and calls
 * invalidateAll, so the first executeBindings pass reads everything. Afterwards each observable
 * registered with updateRegistration reports through onFieldChange to a handler that ORs one bit
 * into mDirtyFlags under the binding's lock, and setViewModel does the same for the variable.
 * executeBindings takes and clears those bits, re-reads and re-registers the matching inputs, then
 * applies the matching writes, so listeners always follow the objects currently reachable from the
 * view model.
 */
package com.alralor.trivaa.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.alralor.trivaa.R;
import com.alralor.trivaa.helper.CompetitionBindingAdapters;
import com.alralor.trivaa.model.Competition;
import com.alralor.trivaa.viewmodel.MainViewModel;
import com.alralor.trivaa.viewmodel.OthersViewModel;

/**
 * Binds the main menu layout to MainViewModel. Header and button texts come from reminderState;
 * three competition cards come from competitionState's first, second and third competitions.
 * Changes are tracked as bits in a long and only views whose masks match are rewritten.
 */
public class ActivityMainBindingImpl extends ActivityMainBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludedLayouts;
    /**
     * Maps a view's resource id to its slot in the bindings array. mapBindings uses it for views
     * found by id rather than by a binding tag.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // This layout includes no other bound layouts.
        sIncludedLayouts = null;
        // Views that have an id but no binding expression. They take the indices after the tagged
        // views, so 81 is the last slot of the 82-entry array.
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 70 becomes the base field scrollView. The private constructor casts it to
        // ScrollView, so the view under this id must be one.
        sViewsWithIds.put(R.id.mainScroll, 70);
        // Slot 71 is cast to ConstraintLayout and stored as bodyLayout.
        sViewsWithIds.put(R.id.mainHeader, 71);
        // Slot 72 becomes eighthImage, cast to ImageView.
        sViewsWithIds.put(R.id.mainHeaderLogo, 72);
        // Slots 73 and 74 become eleventhContainer and fourthLinearLayout; executeBindings never
        // writes either.
        sViewsWithIds.put(R.id.proGame, 73);
        sViewsWithIds.put(R.id.proGameDescBoard, 74);
        // Slots 75 and 76 become secondContainer and secondLinearLayout.
        sViewsWithIds.put(R.id.coinGame, 75);
        sViewsWithIds.put(R.id.coinGameDescBoard, 76);
        // Slots 77 and 78 become fifthContainer and answersLayout.
        sViewsWithIds.put(R.id.megaGame, 77);
        sViewsWithIds.put(R.id.megaGameDescBoard, 78);
        // Slot 79 is cast only to View and stored as divider, so any view type is accepted under
        // this id.
        sViewsWithIds.put(R.id.profileBack, 79);
        // Slot 80 becomes seventhImage.
        sViewsWithIds.put(R.id.gear, 80);
        // Slot 81 becomes contentFrame and must be a FrameLayout, or construction fails with
        // ClassCastException.
        sViewsWithIds.put(R.id.otpContainer, 81);
    }
    /**
     * Start value is replaced by invalidateAll at the end of the constructor. Bit layout of this
     * word: bits 0 to 37 match the local field ids used by updateRegistration and onFieldChange,
     * bit 38 is the viewModel variable, bits 39 to 52 are single properties of reminderState, bits
     * 53 to 56 are single properties of competitionState, and bit 57 (0x200000000000000) means
     * rebind everything.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    /**
     * Second flag word. invalidateAll and executeBindings both clear it, and hasPendingBindings
     * counts any bit in it as pending.
     */
    private long mDirtyFlags1 = 0xffffffffffffffffL;
    // views
    @NonNull
    private final android.widget.RelativeLayout mainRootLayout;
    /**
     * The nine private views from here down receive binding values but have no field in
     * ActivityMainBinding, so only this class can reach them. This one shows the timer-hidden text
     * for the first card.
     */
    @NonNull
    private final me.grantland.widget.AutofitTextView primaryTitleText;
    @NonNull
    private final me.grantland.widget.AutofitTextView secondaryTitleText;
    @NonNull
    private final android.widget.TextView primaryGameDateText;
    @NonNull
    private final me.grantland.widget.AutofitTextView primaryPrizeText;
    /**
     * Receives only competitionHighlightText, the same string written to five other views.
     */
    @NonNull
    private final android.widget.TextView headerCaption;
    @NonNull
    private final me.grantland.widget.AutofitTextView secondaryPrizeText;
    @NonNull
    private final android.widget.TextView tertiaryTimeText;
    @NonNull
    private final me.grantland.widget.AutofitTextView tertiaryPrizeText;
    /**
     * Text from competitionState.remainingTimeLabel, color from the third competition's button
     * color.
     */
    @NonNull
    private final me.grantland.widget.AutofitTextView summaryTimeText;

    /**
     * Entry point for a root that already holds the inflated layout. bindingComponent may be null
     * and is only forwarded to mapBindings and the base class.
     */
    public ActivityMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 82 is the size of the bindings array. Indices 0 to 69 are tagged views used by
        // expressions or fields, and 70 to 81 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 82, sIncludedLayouts, sViewsWithIds));
    }
    /**
     * Each bindings entry is cast to the declared parameter type, so a layout change that puts a
     * different view class at an index fails here with ClassCastException before any field is
     * stored. The indices are not in ascending order. They follow the base constructor's parameter
     * list, which pairs titleText with slot 7, primaryButton with slot 61 and so on.
     */
    private ActivityMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 38 is the number of local observable ids, 0 to 37. It must match the cases in
        // onFieldChange and the ids passed to updateRegistration.
        super(bindingComponent, root, 38
            , (android.widget.TextView) bindings[7]
            , (android.widget.Button) bindings[61]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[36]
            , (android.widget.RelativeLayout) bindings[33]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
            , (android.widget.RelativeLayout) bindings[75]
            , (me.grantland.widget.AutofitTextView) bindings[30]
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.LinearLayout) bindings[76]
            , (android.widget.RelativeLayout) bindings[20]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[24]
            , (me.grantland.widget.AutofitTextView) bindings[34]
            , (android.widget.TextView) bindings[25]
            , (android.widget.ImageView) bindings[27]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.ImageView) bindings[57]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.Button) bindings[63]
            , (android.widget.TextView) bindings[8]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.Button) bindings[65]
            , (android.widget.ImageView) bindings[80]
            , (android.widget.Button) bindings[64]
            , (android.widget.TextView) bindings[59]
            , (android.widget.Button) bindings[67]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[71]
            , (android.widget.ImageView) bindings[72]
            , (android.widget.ScrollView) bindings[70]
            , (android.widget.Button) bindings[66]
            , (android.widget.TextView) bindings[43]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[40]
            , (android.widget.LinearLayout) bindings[47]
            , (android.widget.TextView) bindings[44]
            , (android.widget.RelativeLayout) bindings[77]
            , (me.grantland.widget.AutofitTextView) bindings[48]
            , (android.widget.LinearLayout) bindings[78]
            , (android.widget.ImageView) bindings[41]
            , (android.widget.ImageView) bindings[54]
            , (android.widget.RelativeLayout) bindings[51]
            , (android.widget.RelativeLayout) bindings[38]
            , (android.widget.TextView) bindings[50]
            , (android.widget.TextView) bindings[42]
            , (me.grantland.widget.AutofitTextView) bindings[52]
            , (android.widget.RelativeLayout) bindings[53]
            , (android.widget.ImageView) bindings[45]
            , (android.widget.TextView) bindings[60]
            , (android.widget.TextView) bindings[37]
            , (android.widget.RelativeLayout) bindings[35]
            , (android.widget.TextView) bindings[19]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.Button) bindings[68]
            , (android.widget.FrameLayout) bindings[81]
            , (android.widget.TextView) bindings[55]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[73]
            , (me.grantland.widget.AutofitTextView) bindings[12]
            , (android.widget.LinearLayout) bindings[74]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.TextView) bindings[14]
            , (me.grantland.widget.AutofitTextView) bindings[16]
            , (android.widget.ImageView) bindings[9]
            , (android.view.View) bindings[79]
            , (android.widget.ImageView) bindings[56]
            , (android.widget.Button) bindings[1]
            , (android.widget.TextView) bindings[26]
            , (android.widget.Button) bindings[69]
            , (android.widget.TextView) bindings[6]
            , (android.widget.Button) bindings[62]
            , (android.widget.TextView) bindings[58]
            );
        // The tags on these views were only needed to locate them in mapBindings. Clearing them
        // leaves each view's tag null for other use.
        this.titleText.setTag(null);
        this.primaryButton.setTag(null);
        this.firstImage.setTag(null);
        this.secondImage.setTag(null);
        this.firstContainer.setTag(null);
        this.rootLayout.setTag(null);
        this.firstAutofitText.setTag(null);
        this.firstLinearLayout.setTag(null);
        this.thirdContainer.setTag(null);
        this.subtitleText.setTag(null);
        this.captionText.setTag(null);
        this.secondAutofitText.setTag(null);
        this.footerText.setTag(null);
        this.thirdImage.setTag(null);
        this.contentLayout.setTag(null);
        this.fourthImage.setTag(null);
        this.fifthImage.setTag(null);
        this.sixthImage.setTag(null);
        this.secondButton.setTag(null);
        this.valueText.setTag(null);
        this.fourthContainer.setTag(null);
        this.thirdButton.setTag(null);
        this.fourthButton.setTag(null);
        this.labelText.setTag(null);
        this.fifthButton.setTag(null);
        this.sixthButton.setTag(null);
        // mainRootLayout and the nine private views after it cannot go through the base
        // constructor. They are final fields of this class, so each is cast from its slot here,
        // after super returns, and untagged right away.
        this.mainRootLayout = (android.widget.RelativeLayout) bindings[0];
        this.mainRootLayout.setTag(null);
        this.primaryTitleText = (me.grantland.widget.AutofitTextView) bindings[10];
        this.primaryTitleText.setTag(null);
        this.secondaryTitleText = (me.grantland.widget.AutofitTextView) bindings[13];
        this.secondaryTitleText.setTag(null);
        this.primaryGameDateText = (android.widget.TextView) bindings[21];
        this.primaryGameDateText.setTag(null);
        this.primaryPrizeText = (me.grantland.widget.AutofitTextView) bindings[28];
        this.primaryPrizeText.setTag(null);
        this.headerCaption = (android.widget.TextView) bindings[3];
        this.headerCaption.setTag(null);
        this.secondaryPrizeText = (me.grantland.widget.AutofitTextView) bindings[31];
        this.secondaryPrizeText.setTag(null);
        this.tertiaryTimeText = (android.widget.TextView) bindings[39];
        this.tertiaryTimeText.setTag(null);
        this.tertiaryPrizeText = (me.grantland.widget.AutofitTextView) bindings[46];
        this.tertiaryPrizeText.setTag(null);
        this.summaryTimeText = (me.grantland.widget.AutofitTextView) bindings[49];
        this.summaryTimeText.setTag(null);
        this.hintText.setTag(null);
        this.headerLayout.setTag(null);
        this.statsLayout.setTag(null);
        this.statusText.setTag(null);
        this.thirdAutofitText.setTag(null);
        this.ninthImage.setTag(null);
        this.tenthImage.setTag(null);
        this.sixthContainer.setTag(null);
        this.seventhContainer.setTag(null);
        this.remainingTimeText.setTag(null);
        this.summaryText.setTag(null);
        this.fourthAutofitText.setTag(null);
        this.eighthContainer.setTag(null);
        this.eleventhImage.setTag(null);
        this.counterText.setTag(null);
        this.countText.setTag(null);
        this.ninthContainer.setTag(null);
        this.timerText.setTag(null);
        this.tenthContainer.setTag(null);
        this.seventhButton.setTag(null);
        this.descriptionText.setTag(null);
        this.thirdLinearLayout.setTag(null);
        this.fifthAutofitText.setTag(null);
        this.twelfthContainer.setTag(null);
        this.nameText.setTag(null);
        this.sixthAutofitText.setTag(null);
        this.twelfthImage.setTag(null);
        this.thirteenthImage.setTag(null);
        this.eighthButton.setTag(null);
        this.messageText.setTag(null);
        this.ninthButton.setTag(null);
        this.infoText.setTag(null);
        this.tenthButton.setTag(null);
        this.footnoteText.setTag(null);
        // Attaches this binding to the root view so it can be found from that view later. Then
        // invalidateAll schedules the first full pass.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Called at the end of the constructor and open to callers. It replaces both words instead of
     * ORing into them, which drops any finer bits because the all-bit pass covers them anyway.
     */
    @Override
    public void invalidateAll() {
        // Dirty bits are written from observable callbacks and read by executeBindings. Every
        // access to either flag word holds the lock on this binding.
        synchronized(this) {
                // Bit 57 is in every read mask and every write mask of executeBindings. Setting
                // only this bit therefore re-reads every value, re-registers every observable and
                // rewrites every view. The second word is cleared because the next pass does not
                // need it.
                mDirtyFlags = 0x200000000000000L;
                mDirtyFlags1 = 0x0L;
        }
        // The rebind is requested only after the lock is released, so the new bits are already in
        // place when executeBindings takes them.
        requestRebind();
    }

    /**
     * Returns true while a change has been recorded but not yet consumed by executeBindings. The
     * check happens under the same lock as the writes.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            if (mDirtyFlags1 != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Generic entry for code that only knows variable ids. It returns false for any other id and
     * leaves state untouched. An object that is not a MainViewModel, passed with the viewModel id,
     * throws ClassCastException from the cast; null is accepted.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 35: viewModel variable id
        if (com.alralor.trivaa.BR.viewModel == variableId) {
            setViewModel((com.alralor.trivaa.viewmodel.MainViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.alralor.trivaa.viewmodel.MainViewModel ViewModel) {
        // The field is written outside the lock, but bit 38 is in every read mask. A new view
        // model, or null, therefore re-reads every value and moves every registration to the new
        // state objects. With null, all views get their defaults.
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4000000000L;
        }
        // Notifies listeners of this binding that its viewModel property (id 35) changed;
        // requestRebind then schedules the pass.
        notifyPropertyChanged(com.alralor.trivaa.BR.viewModel);
        super.requestRebind();
    }

    /**
     * Called by ViewDataBinding when an observable registered under localFieldId notifies. A true
     * result makes the base class request a rebind. Each case casts to the type registered under
     * that id in executeBindings, so these cases and the updateRegistration calls must change
     * together. Local ids map straight to bits 0 to 37, and bit 38 is already the viewModel bit,
     * so adding an id would collide with it unless every later bit moved too.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onPrimaryGameDateChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onPrimaryGamePrizeChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onPrimaryTitleChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onTertiaryStartAnimationChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onDetailFlagChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onPrimaryRemainingTimeChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onSecondaryColorChanged((androidx.databinding.ObservableInt) object, fieldId);
            case 7 :
                return onTertiaryTitleChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 8 :
                return onSecondaryRemainingTimeChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 9 :
                return onSecondaryTimerVisibilityChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 10 :
                return onSecondaryCompetitionChanged((com.alralor.trivaa.model.Competition) object, fieldId);
            case 11 :
                return onTertiaryRemainingTimeChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 12 :
                return onPrimaryTimerVisibilityChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 13 :
                return onSecondaryGameDateChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 14 :
                return onTertiaryGameDateChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 15 :
                return onSecondaryEntryFeeChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 16 :
                return onTertiaryCompetitionChanged((com.alralor.trivaa.model.Competition) object, fieldId);
            case 17 :
                return onTertiaryColorChanged((androidx.databinding.ObservableInt) object, fieldId);
            case 18 :
                return onPrimaryBackgroundChanged((androidx.databinding.ObservableInt) object, fieldId);
            case 19 :
                return onPrimaryEntryFeeChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 20 :
                return onTertiaryTimerVisibilityChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 21 :
                return onPrimaryActiveChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 22 :
                return onSecondaryBackgroundChanged((androidx.databinding.ObservableInt) object, fieldId);
            case 23 :
                return onTertiaryEntryFeeChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 24 :
                return onTertiaryBackgroundChanged((androidx.databinding.ObservableInt) object, fieldId);
            case 25 :
                return onPrimaryColorChanged((androidx.databinding.ObservableInt) object, fieldId);
            case 26 :
                return onDetailChanged((com.alralor.trivaa.viewmodel.MainViewModel.MainHeaderState) object, fieldId);
            case 27 :
                return onPrimaryStartAnimationChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 28 :
                return onTertiaryGamePrizeChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 29 :
                return onPrimaryCompetitionChanged((com.alralor.trivaa.model.Competition) object, fieldId);
            case 30 :
                return onSecondaryStartAnimationChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 31 :
                return onSecondaryGamePrizeChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 32 :
                return onSecondaryTitleChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 33 :
                return onSummaryChanged((com.alralor.trivaa.viewmodel.MainViewModel.CompetitionListState) object, fieldId);
            case 34 :
                return onSummaryCountChanged((androidx.databinding.ObservableInt) object, fieldId);
            case 35 :
                return onSecondaryActiveChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 36 :
                return onSummaryTextChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 37 :
                return onTertiaryActiveChanged((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        // Reached only for an id outside 0 to 37, which this class never registers.
        return false;
    }
    /**
     * ObservableField, ObservableBoolean and ObservableInt report every set() with fieldId 0, so
     * only 0 is accepted. The bit set (0x1) equals 1 shifted left by the local id, here 0. The
     * same rule holds for every single-bit handler below.
     */
    private boolean onPrimaryGameDateChanged(androidx.databinding.ObservableField<java.lang.String> PrimaryGameDate, int fieldId) {
        // Bit 0 appears only in the first game date read (mask 0x200004220000001) and the matching
        // fifthAutofitText write, so a set() rewrites just that view's text.
        if (fieldId == com.alralor.trivaa.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Worked trace for a set() on the first prize field: bit 1 lies inside the competition mask
     * 0x3e0007ffbffffef and the first-card mask 0x20000422a2c1027. firstCompetition is looked up
     * again, and updateRegistration under id 29 keeps the listener when the object is unchanged.
     * Among the inner reads only the prize mask 0x200004220000002 matches, and the second and
     * third card masks lack bit 1, so titleText is the single view rewritten.
     */
    private boolean onPrimaryGamePrizeChanged(androidx.databinding.ObservableField<java.lang.String> PrimaryGamePrize, int fieldId) {
        if (fieldId == com.alralor.trivaa.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 2 is tested by mask 0x200004220000004, for the first title read and the infoText write.
     * The rest of the first card keeps its current values.
     */
    private boolean onPrimaryTitleChanged(androidx.databinding.ObservableField<java.lang.String> PrimaryTitle, int fieldId) {
        if (fieldId == com.alralor.trivaa.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 3 is the third card's start-animation flag. Mask 0x200004200010008 covers both the read
     * and the write, which sets sixthContainer's visibility and passes the raw flag to
     * animateBlink on fourthAutofitText.
     */
    private boolean onTertiaryStartAnimationChanged(androidx.databinding.ObservableBoolean TertiaryStartAnimation, int fieldId) {
        if (fieldId == com.alralor.trivaa.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 4 belongs to reminderState.reminderEnabled. It is in the reminderState block mask but
     * not in the competition block mask. Inside the block only the trial-visibility mask
     * 0x200004004000010 contains it, so a toggle recomputes and writes eighthButton's visibility
     * and nothing else.
     */
    private boolean onDetailFlagChanged(androidx.databinding.ObservableBoolean DetailFlag, int fieldId) {
        if (fieldId == com.alralor.trivaa.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 5 leads to the first remaining-time read (mask 0x200004220000020) and nameText's text.
     * nameText's color depends on bit 25 instead.
     */
    private boolean onPrimaryRemainingTimeChanged(androidx.databinding.ObservableField<java.lang.String> PrimaryRemainingTime, int fieldId) {
        if (fieldId == com.alralor.trivaa.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 6 re-reads only the second button color (mask 0x200004200000440). It re-tints
     * firstAutofitText, subtitleText, captionText, secondaryPrizeText, countText and messageText
     * and replaces thirdImage's color background.
     */
    private boolean onSecondaryColorChanged(androidx.databinding.ObservableInt SecondaryColor, int fieldId) {
        if (fieldId == com.alralor.trivaa.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 7, mask 0x200004200010080, refreshes summaryText with the third title; summaryText's
     * color follows bit 17.
     */
    private boolean onTertiaryTitleChanged(androidx.databinding.ObservableField<java.lang.String> TertiaryTitle, int fieldId) {
        if (fieldId == com.alralor.trivaa.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 8 changes subtitleText's text only; its color still follows bit 6.
     */
    private boolean onSecondaryRemainingTimeChanged(androidx.databinding.ObservableField<java.lang.String> SecondaryRemainingTime, int fieldId) {
        if (fieldId == com.alralor.trivaa.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 9, mask 0x200004200000600, recomputes the timer container firstLinearLayout and the
     * hidden-timer text primaryPrizeText from one flag, so one is shown exactly when the other is
     * hidden.
     */
    private boolean onSecondaryTimerVisibilityChanged(androidx.databinding.ObservableBoolean SecondaryTimerVisibility, int fieldId) {
        if (fieldId == com.alralor.trivaa.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 10 marks the second Competition object as a whole. Every second-card mask contains
     * 0x400, so all ten child observables are fetched and re-registered. The four adapters on
     * firstImage, secondImage, thirdContainer and ninthContainer also run again.
     */
    private boolean onSecondaryCompetitionChanged(com.alralor.trivaa.model.Competition SecondaryCompetition, int fieldId) {
        if (fieldId == com.alralor.trivaa.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 11, mask 0x200004200010800, refreshes remainingTimeText from the third competition; its
     * color follows bit 17.
     */
    private boolean onTertiaryRemainingTimeChanged(androidx.databinding.ObservableField<java.lang.String> TertiaryRemainingTime, int fieldId) {
        if (fieldId == com.alralor.trivaa.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 12, mask 0x200004220001000, recomputes the first card's timer pair, primaryTitleText and
     * thirdLinearLayout, from one flag.
     */
    private boolean onPrimaryTimerVisibilityChanged(androidx.databinding.ObservableBoolean PrimaryTimerVisibility, int fieldId) {
        if (fieldId == com.alralor.trivaa.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 13, mask 0x200004200002400, sets firstAutofitText's text to the second game date; bit 6
     * keeps control of its color.
     */
    private boolean onSecondaryGameDateChanged(androidx.databinding.ObservableField<java.lang.String> SecondaryGameDate, int fieldId) {
        if (fieldId == com.alralor.trivaa.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 14, mask 0x200004200014000, sets thirdAutofitText's text to the third game date.
     */
    private boolean onTertiaryGameDateChanged(androidx.databinding.ObservableField<java.lang.String> TertiaryGameDate, int fieldId) {
        if (fieldId == com.alralor.trivaa.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 15, mask 0x200004200008400, sets messageText's text only; its visibility follows bit 55
     * and its color bit 6.
     */
    private boolean onSecondaryEntryFeeChanged(androidx.databinding.ObservableField<java.lang.String> SecondaryEntryFee, int fieldId) {
        if (fieldId == com.alralor.trivaa.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 16 is the third Competition object. Like bits 10 and 29 for the other cards, it is in
     * every third-card mask, so a whole-object change re-fetches and re-registers all ten child
     * observables. It also runs the four adapters on ninthImage, tenthImage, seventhContainer and
     * eighthContainer again.
     */
    private boolean onTertiaryCompetitionChanged(com.alralor.trivaa.model.Competition TertiaryCompetition, int fieldId) {
        if (fieldId == com.alralor.trivaa.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 17, mask 0x200004200030000, re-tints summaryTimeText, statusText, thirdAutofitText,
     * remainingTimeText, summaryText and descriptionText. It also gives eleventhImage a
     * ColorDrawable of the third color.
     */
    private boolean onTertiaryColorChanged(androidx.databinding.ObservableInt TertiaryColor, int fieldId) {
        if (fieldId == com.alralor.trivaa.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 18, mask 0x200004220040000, re-runs bindCompetitionBackground on contentLayout with the
     * first competition and the new background int.
     */
    private boolean onPrimaryBackgroundChanged(androidx.databinding.ObservableInt PrimaryBackground, int fieldId) {
        if (fieldId == com.alralor.trivaa.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 19, mask 0x200004220080000, sets valueText's text to the first entry fee.
     */
    private boolean onPrimaryEntryFeeChanged(androidx.databinding.ObservableField<java.lang.String> PrimaryEntryFee, int fieldId) {
        if (fieldId == com.alralor.trivaa.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 20, mask 0x200004200110000, recomputes tertiaryPrizeText and statsLayout from the third
     * timer flag.
     */
    private boolean onTertiaryTimerVisibilityChanged(androidx.databinding.ObservableBoolean TertiaryTimerVisibility, int fieldId) {
        if (fieldId == com.alralor.trivaa.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 21, mask 0x200004220200000, recomputes tenthContainer's visibility; an active first
     * competition hides it.
     */
    private boolean onPrimaryActiveChanged(androidx.databinding.ObservableBoolean PrimaryActive, int fieldId) {
        if (fieldId == com.alralor.trivaa.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 22, mask 0x200004200400400, re-runs the rootLayout background adapter with the second
     * competition and its new background int.
     */
    private boolean onSecondaryBackgroundChanged(androidx.databinding.ObservableInt SecondaryBackground, int fieldId) {
        if (fieldId == com.alralor.trivaa.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 23, mask 0x200004200810000, sets statusText's text to the third entry fee.
     */
    private boolean onTertiaryEntryFeeChanged(androidx.databinding.ObservableField<java.lang.String> TertiaryEntryFee, int fieldId) {
        if (fieldId == com.alralor.trivaa.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 24, mask 0x200004201010000, re-runs the headerLayout background adapter for the third
     * card.
     */
    private boolean onTertiaryBackgroundChanged(androidx.databinding.ObservableInt TertiaryBackground, int fieldId) {
        if (fieldId == com.alralor.trivaa.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 25, mask 0x200004222000000, re-tints valueText, secondaryTitleText, timerText,
     * fifthAutofitText, nameText and infoText. It also gives twelfthImage a ColorDrawable of the
     * first color.
     */
    private boolean onPrimaryColorChanged(androidx.databinding.ObservableInt PrimaryColor, int fieldId) {
        if (fieldId == com.alralor.trivaa.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Handles local id 26, the reminderState object. A fieldId of 0 is a whole-object change. It
     * sets bit 26, which every reminderState read tests, so all header texts refresh. Every other
     * accepted fieldId sets one bit from 39 to 52 that only one getter's mask tests. For example,
     * 8 sets bit 39 (0x8000000000), and only the profile image read checks it, through mask
     * 0x20000c004000000. An unknown fieldId returns false and triggers no rebind.
     */
    private boolean onDetailChanged(com.alralor.trivaa.viewmodel.MainViewModel.MainHeaderState Detail, int fieldId) {
        if (fieldId == com.alralor.trivaa.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000000L;
            }
            return true;
        }
        else if (fieldId == com.alralor.trivaa.BR.profileImage) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000000000L;
            }
            return true;
        }
        else if (fieldId == com.alralor.trivaa.BR.countryFlag) {
            synchronized(this) {
                    // Bit 40 (countryFlag) reaches only the getCountryFlag read and the
                    // OthersViewModel.loadImage call on fourthImage.
                    mDirtyFlags |= 0x10000000000L;
            }
            return true;
        }
        else if (fieldId == com.alralor.trivaa.BR.userName) {
            synchronized(this) {
                    // Bit 41 (userName) re-reads getNickname, which footnoteText shows.
                    mDirtyFlags |= 0x20000000000L;
            }
            return true;
        }
        else if (fieldId == com.alralor.trivaa.BR.joker) {
            synchronized(this) {
                    // Bit 42 (joker) re-reads getJokerText for labelText.
                    mDirtyFlags |= 0x40000000000L;
            }
            return true;
        }
        else if (fieldId == com.alralor.trivaa.BR.money) {
            synchronized(this) {
                    // Bit 43 (money) re-reads getMoneyText for counterText.
                    mDirtyFlags |= 0x80000000000L;
            }
            return true;
        }
        else if (fieldId == com.alralor.trivaa.BR.buyLife) {
            synchronized(this) {
                    // Bit 44 (buyLife) re-reads getMoreLivesLabel for primaryButton.
                    mDirtyFlags |= 0x100000000000L;
            }
            return true;
        }
        else if (fieldId == com.alralor.trivaa.BR.trialGame) {
            synchronized(this) {
                    // Bit 45 (trialGame) re-reads getTrialGameLabel for tenthButton.
                    mDirtyFlags |= 0x200000000000L;
            }
            return true;
        }
        else if (fieldId == com.alralor.trivaa.BR.referenceCode) {
            synchronized(this) {
                    // Bit 46 (referenceCode) re-reads getReferralPlaceholder for secondButton's
                    // text; the button's visibility is not affected.
                    mDirtyFlags |= 0x400000000000L;
            }
            return true;
        }
        else if (fieldId == com.alralor.trivaa.BR.howPlayGame) {
            synchronized(this) {
                    // Bit 47 (howPlayGame) re-reads getHowToPlayLabel for fourthButton.
                    mDirtyFlags |= 0x800000000000L;
            }
            return true;
        }
        else if (fieldId == com.alralor.trivaa.BR.gameSchedule) {
            synchronized(this) {
                    // Bit 48 (gameSchedule) re-reads getGameScheduleLabel for thirdButton.
                    mDirtyFlags |= 0x1000000000000L;
            }
            return true;
        }
        else if (fieldId == com.alralor.trivaa.BR.market) {
            synchronized(this) {
                    // Bit 49 (market) re-reads getMarketLabel for sixthButton.
                    mDirtyFlags |= 0x2000000000000L;
            }
            return true;
        }
        else if (fieldId == com.alralor.trivaa.BR.leaderBoard) {
            synchronized(this) {
                    // Bit 50 (leaderBoard) re-reads getLeaderboardLabel for fifthButton.
                    mDirtyFlags |= 0x4000000000000L;
            }
            return true;
        }
        else if (fieldId == com.alralor.trivaa.BR.others) {
            synchronized(this) {
                    // Bit 51 (others) re-reads getOthersButtonLabel for seventhButton.
                    mDirtyFlags |= 0x8000000000000L;
            }
            return true;
        }
        else if (fieldId == com.alralor.trivaa.BR.share) {
            synchronized(this) {
                    // Bit 52 (share) re-reads getShareFriendsLabel for ninthButton.
                    mDirtyFlags |= 0x10000000000000L;
            }
            return true;
        }
        return false;
    }
    private boolean onPrimaryStartAnimationChanged(androidx.databinding.ObservableBoolean PrimaryStartAnimation, int fieldId) {
        if (fieldId == com.alralor.trivaa.BR._all) {
            synchronized(this) {
                    // Bit 27, mask 0x200004228000000, recomputes the first card's start-animation
                    // flag and the visibility derived from it.
                    mDirtyFlags |= 0x8000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 28, mask 0x200004210010000, sets hintText's text to the third prize.
     */
    private boolean onTertiaryGamePrizeChanged(androidx.databinding.ObservableField<java.lang.String> TertiaryGamePrize, int fieldId) {
        if (fieldId == com.alralor.trivaa.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 29 is the first Competition object. A whole-object change re-reads all ten first-card
     * observables and runs the four adapters on fifthImage, sixthImage, tenthContainer and
     * twelfthContainer again.
     */
    private boolean onPrimaryCompetitionChanged(com.alralor.trivaa.model.Competition PrimaryCompetition, int fieldId) {
        if (fieldId == com.alralor.trivaa.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 30, mask 0x200004240000400, recomputes firstContainer's visibility and calls
     * animateBlink on secondAutofitText with the second card's flag.
     */
    private boolean onSecondaryStartAnimationChanged(androidx.databinding.ObservableBoolean SecondaryStartAnimation, int fieldId) {
        if (fieldId == com.alralor.trivaa.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 31, mask 0x200004280000400, sets footerText to the second prize.
     */
    private boolean onSecondaryGamePrizeChanged(androidx.databinding.ObservableField<java.lang.String> SecondaryGamePrize, int fieldId) {
        if (fieldId == com.alralor.trivaa.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 32, mask 0x200004300000400, sets captionText's text to the second title; its color
     * follows bit 6.
     */
    private boolean onSecondaryTitleChanged(androidx.databinding.ObservableField<java.lang.String> SecondaryTitle, int fieldId) {
        if (fieldId == com.alralor.trivaa.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Handles local id 33, the competitionState object. A fieldId of 0 sets bit 33, which every
     * competitionState read tests. FieldIds 10, 55, 67 and 28 set bits 53 to 56. These are read
     * only by the first entry-fee visibility, the timer-hidden text, the second entry-fee
     * visibility and the third entry-fee visibility, in that order.
     */
    private boolean onSummaryChanged(com.alralor.trivaa.viewmodel.MainViewModel.CompetitionListState Summary, int fieldId) {
        if (fieldId == com.alralor.trivaa.BR._all) {
            synchronized(this) {
                    // Bit 33 is in every competition mask. A whole-object notification from
                    // competitionState therefore re-reads all three cards plus referralVisibility
                    // and remainingTimeLabel, and moves any listener whose object was replaced.
                    mDirtyFlags |= 0x200000000L;
            }
            return true;
        }
        else if (fieldId == com.alralor.trivaa.BR.button1CoinFeeVisibility) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000000000000L;
            }
            return true;
        }
        else if (fieldId == com.alralor.trivaa.BR.watchText) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000000000000L;
            }
            return true;
        }
        else if (fieldId == com.alralor.trivaa.BR.button2CoinFeeVisibility) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000000000000L;
            }
            return true;
        }
        else if (fieldId == com.alralor.trivaa.BR.button3CoinFeeVisibility) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000000000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 34, mask 0x200004600000000, re-reads referralVisibility. Its int goes unchanged to
     * secondButton.setVisibility.
     */
    private boolean onSummaryCountChanged(androidx.databinding.ObservableInt SummaryCount, int fieldId) {
        if (fieldId == com.alralor.trivaa.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 35, mask 0x200004a00000400, recomputes ninthContainer's visibility from the second
     * active flag.
     */
    private boolean onSecondaryActiveChanged(androidx.databinding.ObservableBoolean SecondaryActive, int fieldId) {
        if (fieldId == com.alralor.trivaa.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800000000L;
            }
            return true;
        }
        return false;
    }
    private boolean onSummaryTextChanged(androidx.databinding.ObservableField<java.lang.String> SummaryText, int fieldId) {
        if (fieldId == com.alralor.trivaa.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 37, mask 0x200006200010000, recomputes eighthContainer's visibility from the third
     * active flag.
     */
    private boolean onTertiaryActiveChanged(androidx.databinding.ObservableBoolean TertiaryActive, int fieldId) {
        if (fieldId == com.alralor.trivaa.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000000000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs in two phases. The first reads values and registers observables for the set bits; the
     * second writes them to views. The locals start at null, 0 or false. Each write is guarded by
     * the same mask as the read that fills it, so a view receives a default only when its read
     * actually ran and found a missing object.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        long dirtyFlags1 = 0;
        // Snapshot and clear happen under one lock. A change that lands while views are being
        // written then sets fresh bits and triggers its own rebind, instead of being cleared by
        // this pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
            dirtyFlags1 = mDirtyFlags1;
            mDirtyFlags1 = 0;
        }
        // Read once into a local so the whole pass works from one view model. A setViewModel that
        // arrives during the pass sets bit 38 and schedules another pass.
        MainViewModel viewModel = this.viewModel;
        // Every write mask is contained in the mask of the block that fills its value. For
        // example, the second card's adapter write uses 0x200004200000400, and each of those bits
        // is also in the second-competition read mask 0x200004bc040a740, so whenever the adapters
        // run this local has just been read.
        Competition viewModelSecondCompetition = null;
        // Button colors default to 0 when a competition or its color field is null. As an ARGB
        // value, 0 is fully transparent, so the tinted texts and the color drawables disappear
        // rather than falling back to a theme color.
        int secondButtonColorGet = 0;
        String secondRemainingTime = null;
        // This visibility, like every one derived from a boolean (timer, start-animation, active
        // and trial-button values), is assigned in the same block whose mask guards its write, so
        // its 0 start is never applied. Only the getter-based entry-fee visibilities and the
        // referral visibility can reach a view with 0.
        int secondTimerContainerVisibility = 0;
        int secondStartAnimationVisibility = 0;
        // Stays 0 when competitionState or its referralVisibility is null. Because 0 equals
        // View.VISIBLE, secondButton is shown in that case, not hidden.
        int moneyButtonVisibilityGet = 0;
        int secondEntryFeeVisibility = 0;
        // This and the header strings below stay null unless the reminderState block runs and
        // finds a state object. Each write tests the same bits as its read, so a null reaches a
        // view only when the view model or its state is missing.
        String moneyText = null;
        int trialButtonVisibility = 0;
        String marketLabel = null;
        String reminderButtonText = null;
        String howToPlayLabel = null;
        String playButtonText = null;
        String trialText = null;
        String hintsBalance = null;
        String countryFlag = null;
        String trialGameLabel = null;
        String profileImageUrl = null;
        String leaderboardLabel = null;
        String gameScheduleLabel = null;
        String shareFriendsLabel = null;
        String footerNote = null;
        String othersButtonLabel = null;
        boolean firstStartAnimationGet = false;
        // The entry-fee visibilities also default to 0, which is View.VISIBLE. Without a
        // competitionState, statusText, valueText and messageText stay visible.
        int thirdEntryFeeVisibility = 0;
        int firstEntryFeeVisibility = 0;
        int firstStartAnimationVisibility = 0;
        // Second-card values. Each is filled only when its own read block runs and both the
        // competition and the field are present.
        String secondGameDate = null;
        String secondEntryFee = null;
        boolean secondStartAnimationGet = false;
        int secondTimerHiddenVisibility = 0;
        int secondBackgroundGet = 0;
        String secondGamePrize = null;
        int secondActiveVisibility = 0;
        String secondTitle = null;
        // Third-card values, filled under the third competition's block in the same way.
        boolean thirdStartAnimationGet = false;
        int thirdStartAnimationVisibility = 0;
        String thirdTitle = null;
        String thirdRemainingTime = null;
        String thirdGameDate = null;
        int thirdTimerContainerVisibility = 0;
        int thirdTimerHiddenVisibility = 0;
        int thirdButtonColorGet = 0;
        String thirdEntryFee = null;
        int thirdBackgroundGet = 0;
        String thirdGamePrize = null;
        int thirdActiveVisibility = 0;
        Competition viewModelThirdCompetition = null;
        String competitionCaptionText = null;
        String competitionHighlightText = null;
        String timerHiddenText = null;
        Competition viewModelFirstCompetition = null;
        // First-card values, filled under the first competition's block.
        String firstGameDate = null;
        String firstGamePrize = null;
        String firstTitle = null;
        String firstRemainingTime = null;
        int firstTimerContainerVisibility = 0;
        int firstTimerHiddenVisibility = 0;
        int firstBackgroundGet = 0;
        String firstEntryFee = null;
        int firstActiveVisibility = 0;
        int firstButtonColorGet = 0;
        String competitionSubtitle = null;

        // The mask 0x3ffffffffffffffL covers bits 0 through 57. Those are all the bits a change
        // callback, setViewModel or invalidateAll can set, so any recorded change enters the read
        // phase.
        if ((dirtyFlags & 0x3ffffffffffffffL) != 0) {


                // Mask bits: 4 (reminderEnabled), 26 (reminderState), 38 (viewModel), 39 to 52
                // (single reminderState properties) and 57. Any of them enters this block.
                if ((dirtyFlags & 0x21fffc004000010L) != 0) {
                        // Declared inside the block and fetched from the view model on every
                        // entry, so a replaced reminderState is picked up whenever any mask bit is
                        // set.
                        MainViewModel.MainHeaderState viewModelReminderState = null;
                        if (viewModel != null) {
                            // read viewModel.reminderState
                            viewModelReminderState = viewModel.reminderState;
                        }
                        // Listens to the current reminderState under local id 26 and drops the
                        // listener on the previous object. When the view model or its state is
                        // null, this only removes the old listener, and every reminderState value
                        // below keeps its null or false default.
                        updateRegistration(26, viewModelReminderState);

                    // Each getter sits behind its own mask: bits 57, 38 and 26 plus the single
                    // property bit that getter answers to, so a one-property notification calls
                    // one getter instead of all of them. getReminderButtonText is the one
                    // exception, with no property bit.
                    if ((dirtyFlags & 0x200404004000000L) != 0) {
                            if (viewModelReminderState != null) {
                                moneyText = viewModelReminderState.getReferralPlaceholder();
                            }
                    }
                    if ((dirtyFlags & 0x200004004000010L) != 0) {
                            ObservableBoolean reminderStateTrialButtonVisible = null;
                            boolean trialButtonVisibleGet = false;
                            if (viewModelReminderState != null) {
                                // reminderEnabled is a field of the state, not a getter result.
                                // Holding the object lets the next step listen to it directly
                                // under id 4.
                                reminderStateTrialButtonVisible = viewModelReminderState.reminderEnabled;
                            }
                            // reminderEnabled is registered under id 4, so toggling it sets bit
                            // 4. Only the eighthButton visibility write tests that bit.
                            updateRegistration(4, reminderStateTrialButtonVisible);

                            if (reminderStateTrialButtonVisible != null) {
                                trialButtonVisibleGet = reminderStateTrialButtonVisible.get();
                            }
                            // A null state or null field counts as false, so eighthButton is
                            // removed (GONE) rather than left in place.
                            trialButtonVisibility = ((trialButtonVisibleGet) ? (View.VISIBLE) : (View.GONE));
                    }
                    if ((dirtyFlags & 0x202004004000000L) != 0) {
                            if (viewModelReminderState != null) {
                                marketLabel = viewModelReminderState.getMarketLabel();
                            }
                    }
                    if ((dirtyFlags & 0x200804004000000L) != 0) {
                            if (viewModelReminderState != null) {
                                reminderButtonText = viewModelReminderState.getHowToPlayLabel();
                            }
                    }
                    if ((dirtyFlags & 0x204004004000000L) != 0) {
                            if (viewModelReminderState != null) {
                                howToPlayLabel = viewModelReminderState.getLeaderboardLabel();
                            }
                    }
                    if ((dirtyFlags & 0x200104004000000L) != 0) {
                            if (viewModelReminderState != null) {
                                playButtonText = viewModelReminderState.getMoreLivesLabel();
                            }
                    }
                    // trialText has no property bit of its own. Its mask 0x200004004000000 is only
                    // bits 57, 38 and 26. A single-property notification from reminderState does
                    // not refresh it; replacing the state, a whole-object change or a new view
                    // model does.
                    if ((dirtyFlags & 0x200004004000000L) != 0) {
                            if (viewModelReminderState != null) {
                                trialText = viewModelReminderState.getReminderButtonText();
                            }
                    }
                    if ((dirtyFlags & 0x200084004000000L) != 0) {
                            if (viewModelReminderState != null) {
                                hintsBalance = viewModelReminderState.getMoneyText();
                            }
                    }
                    if ((dirtyFlags & 0x200014004000000L) != 0) {
                            if (viewModelReminderState != null) {
                                countryFlag = viewModelReminderState.getCountryFlag();
                            }
                    }
                    if ((dirtyFlags & 0x200204004000000L) != 0) {
                            if (viewModelReminderState != null) {
                                trialGameLabel = viewModelReminderState.getTrialGameLabel();
                            }
                    }
                    if ((dirtyFlags & 0x20000c004000000L) != 0) {
                            if (viewModelReminderState != null) {
                                profileImageUrl = viewModelReminderState.getProfileImageUrl();
                            }
                    }
                    if ((dirtyFlags & 0x200044004000000L) != 0) {
                            if (viewModelReminderState != null) {
                                leaderboardLabel = viewModelReminderState.getJokerText();
                            }
                    }
                    if ((dirtyFlags & 0x201004004000000L) != 0) {
                            if (viewModelReminderState != null) {
                                gameScheduleLabel = viewModelReminderState.getGameScheduleLabel();
                            }
                    }
                    if ((dirtyFlags & 0x208004004000000L) != 0) {
                            if (viewModelReminderState != null) {
                                shareFriendsLabel = viewModelReminderState.getOthersButtonLabel();
                            }
                    }
                    if ((dirtyFlags & 0x200024004000000L) != 0) {
                            if (viewModelReminderState != null) {
                                footerNote = viewModelReminderState.getNickname();
                            }
                    }
                    if ((dirtyFlags & 0x210004004000000L) != 0) {
                            if (viewModelReminderState != null) {
                                othersButtonLabel = viewModelReminderState.getShareFriendsLabel();
                            }
                    }
                }
                // This mask holds every bit except 4, 26 and 39 to 52, which concern only
                // reminderState, so a header-only change skips all competition work.
                if ((dirtyFlags & 0x3e0007ffbffffefL) != 0) {
                        MainViewModel.CompetitionListState viewModelCompetitionState = null;
                        if (viewModel != null) {
                            // read viewModel.competitionState
                            viewModelCompetitionState = viewModel.competitionState;
                        }
                        // Passing null here, when the view model is null, removes the listener on
                        // the previous competitionState. The competition locals then stay null.
                        updateRegistration(33, viewModelCompetitionState);

                    // Caption and highlight texts have no property bit either. Mask
                    // 0x200004200000000 is bits 57, 38 and 33 only, so they change only with the
                    // state object, a whole-object notification or the view model.
                    if ((dirtyFlags & 0x200004200000000L) != 0) {
                            if (viewModelCompetitionState != null) {
                                // The two texts are always read together and, without a state,
                                // both stay null.
                                competitionCaptionText = viewModelCompetitionState.getNextGameButtonText();
                                competitionHighlightText = viewModelCompetitionState.getJoinButtonText();
                            }
                    }
                    // Own bit 56 (button3CoinFeeVisibility); the result is applied to statusText.
                    if ((dirtyFlags & 0x300004200000000L) != 0) {
                            if (viewModelCompetitionState != null) {
                                thirdEntryFeeVisibility = viewModelCompetitionState.getThirdVisibility();
                            }
                    }
                    // Own bit 53 (button1CoinFeeVisibility); the result is applied to valueText.
                    if ((dirtyFlags & 0x220004200000000L) != 0) {
                            if (viewModelCompetitionState != null) {
                                firstEntryFeeVisibility = viewModelCompetitionState.getFirstVisibility();
                            }
                    }
                    // Mask bits: the second competition's own fields 6, 8, 9, 13, 15, 22, 30, 31,
                    // 32 and 35, the competition object bit 10, the state bit 33, the viewModel
                    // bit 38 and bit 57. Any of them re-reads secondCompetition and refreshes its
                    // registration before the inner reads.
                    if ((dirtyFlags & 0x200004bc040a740L) != 0) {
                            if (viewModelCompetitionState != null) {
                                // read viewModel.competitionState.secondCompetition
                                viewModelSecondCompetition = viewModelCompetitionState.secondCompetition;
                            }
                            // Registering the Competition under id 10 means its whole-object
                            // change (fieldId 0) sets bit 10. Every second-competition read tests
                            // that bit, so all its child observables are fetched again and
                            // re-registered. Any other fieldId from this Competition is ignored by
                            // onSecondaryCompetitionChanged.
                            updateRegistration(10, viewModelSecondCompetition);

                        if ((dirtyFlags & 0x200004200000440L) != 0) {
                                ObservableInt secondButtonColor = null;
                                // With a null second competition the getter is skipped, and
                                // updateRegistration under id 6 with null drops the listener on
                                // the previous color field. secondButtonColorGet keeps 0, and the
                                // write block still applies it because its mask matched.
                                if (viewModelSecondCompetition != null) {
                                    secondButtonColor = viewModelSecondCompetition.getGameButtonColor();
                                }
                                // Re-registering under id 6 moves the listener from the previous
                                // competition's color field to this one. A later set() on the
                                // color then rewrites only the second card's tinted views.
                                updateRegistration(6, secondButtonColor);

                                if (secondButtonColor != null) {
                                    secondButtonColorGet = secondButtonColor.get();
                                }
                        }
                        if ((dirtyFlags & 0x200004200000500L) != 0) {
                                ObservableField<String> secondRemainingTimeField = null;
                                if (viewModelSecondCompetition != null) {
                                    secondRemainingTimeField = viewModelSecondCompetition.getCompetitionRemainingTime();
                                }
                                // Registered under id 8. A set() on the remaining time sets bit 8,
                                // and only subtitleText's text is rewritten.
                                updateRegistration(8, secondRemainingTimeField);

                                if (secondRemainingTimeField != null) {
                                    secondRemainingTime = secondRemainingTimeField.get();
                                }
                        }
                        if ((dirtyFlags & 0x200004200000600L) != 0) {
                                ObservableBoolean secondTimerVisibility = null;
                                boolean secondTimerVisibleGet = false;
                                if (viewModelSecondCompetition != null) {
                                    secondTimerVisibility = viewModelSecondCompetition.getCompetitionGameTimerVisibility();
                                }
                                updateRegistration(9, secondTimerVisibility);

                                if (secondTimerVisibility != null) {
                                    secondTimerVisibleGet = secondTimerVisibility.get();
                                }
                                // The timer container goes INVISIBLE, not GONE, so it keeps its
                                // space in the layout. The hidden-timer text takes the opposite
                                // state. With a null competition or flag, the container is
                                // invisible and the hidden text shows.
                                secondTimerContainerVisibility = ((secondTimerVisibleGet) ? (View.VISIBLE) : (View.INVISIBLE));
                                secondTimerHiddenVisibility = ((secondTimerVisibleGet) ? (View.GONE) : (View.VISIBLE));
                        }
                        if ((dirtyFlags & 0x200004200002400L) != 0) {
                                ObservableField<String> secondGameDateField = null;
                                // The game date field is registered again under id 13 on every
                                // pass that enters this block, including passes caused only by bit
                                // 33 or 38. When the returned field object is unchanged, its
                                // listener stays as it was.
                                if (viewModelSecondCompetition != null) {
                                    secondGameDateField = viewModelSecondCompetition.getCompetitionGameDate();
                                }
                                updateRegistration(13, secondGameDateField);

                                if (secondGameDateField != null) {
                                    secondGameDate = secondGameDateField.get();
                                }
                        }
                        if ((dirtyFlags & 0x200004200008400L) != 0) {
                                ObservableField<String> secondEntryFeeField = null;
                                if (viewModelSecondCompetition != null) {
                                    secondEntryFeeField = viewModelSecondCompetition.getCompetitionGameEntryFee();
                                }
                                updateRegistration(15, secondEntryFeeField);

                                if (secondEntryFeeField != null) {
                                    secondEntryFee = secondEntryFeeField.get();
                                }
                        }
                        if ((dirtyFlags & 0x200004200400400L) != 0) {
                                ObservableInt secondBackground = null;
                                if (viewModelSecondCompetition != null) {
                                    secondBackground = viewModelSecondCompetition.getGameBackground();
                                }
                                // The background int is passed along with the competition to
                                // bindCompetitionBackground, so either one changing re-runs that
                                // adapter.
                                updateRegistration(22, secondBackground);

                                if (secondBackground != null) {
                                    secondBackgroundGet = secondBackground.get();
                                }
                        }
                        if ((dirtyFlags & 0x200004240000400L) != 0) {
                                ObservableBoolean secondStartAnimation = null;
                                if (viewModelSecondCompetition != null) {
                                    secondStartAnimation = viewModelSecondCompetition.getGameButtonStartAnimation();
                                }
                                updateRegistration(30, secondStartAnimation);

                                if (secondStartAnimation != null) {
                                    secondStartAnimationGet = secondStartAnimation.get();
                                }
                                // The boolean is kept in secondStartAnimationGet as well as turned
                                // into a visibility, because animateBlink receives the raw flag
                                // while firstContainer receives the visibility.
                                secondStartAnimationVisibility = ((secondStartAnimationGet) ? (View.VISIBLE) : (View.GONE));
                        }
                        if ((dirtyFlags & 0x200004280000400L) != 0) {
                                ObservableField<String> secondGamePrizeField = null;
                                if (viewModelSecondCompetition != null) {
                                    secondGamePrizeField = viewModelSecondCompetition.getCompetitionGamePrize();
                                }
                                updateRegistration(31, secondGamePrizeField);

                                if (secondGamePrizeField != null) {
                                    secondGamePrize = secondGamePrizeField.get();
                                }
                        }
                        if ((dirtyFlags & 0x200004300000400L) != 0) {
                                ObservableField<String> secondTitleField = null;
                                if (viewModelSecondCompetition != null) {
                                    secondTitleField = viewModelSecondCompetition.getCompetitionTitle();
                                }
                                updateRegistration(32, secondTitleField);

                                if (secondTitleField != null) {
                                    secondTitle = secondTitleField.get();
                                }
                        }
                        if ((dirtyFlags & 0x200004a00000400L) != 0) {
                                ObservableBoolean secondActive = null;
                                boolean secondActiveGet = false;
                                if (viewModelSecondCompetition != null) {
                                    secondActive = viewModelSecondCompetition.getIsCompetitionActive();
                                }
                                updateRegistration(35, secondActive);

                                if (secondActive != null) {
                                    secondActiveGet = secondActive.get();
                                }
                                // An active competition removes ninthContainer (GONE). A null
                                // competition or flag counts as inactive, so that view shows.
                                secondActiveVisibility = ((secondActiveGet) ? (View.GONE) : (View.VISIBLE));
                        }
                    }
                    // Same scheme for the third competition. The object uses bit 16, and its
                    // fields use bits 3, 7, 11, 14, 17, 20, 23, 24, 28 and 37.
                    if ((dirtyFlags & 0x200006211934888L) != 0) {
                            if (viewModelCompetitionState != null) {
                                // read viewModel.competitionState.thirdCompetition
                                viewModelThirdCompetition = viewModelCompetitionState.thirdCompetition;
                            }
                            // Registered under id 16. A whole-object change on the third
                            // competition sets bit 16, which every third-card read tests.
                            updateRegistration(16, viewModelThirdCompetition);

                        if ((dirtyFlags & 0x200004200010008L) != 0) {
                                ObservableBoolean thirdStartAnimation = null;
                                if (viewModelThirdCompetition != null) {
                                    thirdStartAnimation = viewModelThirdCompetition.getGameButtonStartAnimation();
                                }
                                updateRegistration(3, thirdStartAnimation);

                                if (thirdStartAnimation != null) {
                                    thirdStartAnimationGet = thirdStartAnimation.get();
                                }
                            if ((dirtyFlags & 0x200004200010008L) != 0) {
                                if (thirdStartAnimationGet) {
                                        dirtyFlags |= 0x800000000000000L;
                                }
                                else {
                                        dirtyFlags |= 0x400000000000000L;
                                }
                            }
                                thirdStartAnimationVisibility = ((thirdStartAnimationGet) ? (View.VISIBLE) : (View.GONE));
                        }
                        if ((dirtyFlags & 0x200004200010080L) != 0) {
                                ObservableField<String> thirdTitleField = null;
                                if (viewModelThirdCompetition != null) {
                                    thirdTitleField = viewModelThirdCompetition.getCompetitionTitle();
                                }
                                updateRegistration(7, thirdTitleField);

                                if (thirdTitleField != null) {
                                    thirdTitle = thirdTitleField.get();
                                }
                        }
                        if ((dirtyFlags & 0x200004200010800L) != 0) {
                                ObservableField<String> thirdRemainingTimeField = null;
                                if (viewModelThirdCompetition != null) {
                                    thirdRemainingTimeField = viewModelThirdCompetition.getCompetitionRemainingTime();
                                }
                                updateRegistration(11, thirdRemainingTimeField);

                                if (thirdRemainingTimeField != null) {
                                    thirdRemainingTime = thirdRemainingTimeField.get();
                                }
                        }
                        if ((dirtyFlags & 0x200004200014000L) != 0) {
                                ObservableField<String> thirdGameDateField = null;
                                if (viewModelThirdCompetition != null) {
                                    thirdGameDateField = viewModelThirdCompetition.getCompetitionGameDate();
                                }
                                updateRegistration(14, thirdGameDateField);

                                if (thirdGameDateField != null) {
                                    thirdGameDate = thirdGameDateField.get();
                                }
                        }
                        if ((dirtyFlags & 0x200004200030000L) != 0) {
                                ObservableInt thirdButtonColor = null;
                                if (viewModelThirdCompetition != null) {
                                    thirdButtonColor = viewModelThirdCompetition.getGameButtonColor();
                                }
                                updateRegistration(17, thirdButtonColor);

                                if (thirdButtonColor != null) {
                                    thirdButtonColorGet = thirdButtonColor.get();
                                }
                        }
                        if ((dirtyFlags & 0x200004200110000L) != 0) {
                                ObservableBoolean thirdTimerVisibility = null;
                                boolean thirdTimerVisibleGet = false;
                                if (viewModelThirdCompetition != null) {
                                    thirdTimerVisibility = viewModelThirdCompetition.getCompetitionGameTimerVisibility();
                                }
                                updateRegistration(20, thirdTimerVisibility);

                                if (thirdTimerVisibility != null) {
                                    thirdTimerVisibleGet = thirdTimerVisibility.get();
                                }
                                // Same inverse pair for the third card: statsLayout keeps its
                                // space when hidden, and tertiaryPrizeText is removed while the
                                // timer shows.
                                thirdTimerHiddenVisibility = ((thirdTimerVisibleGet) ? (View.GONE) : (View.VISIBLE));
                                thirdTimerContainerVisibility = ((thirdTimerVisibleGet) ? (View.VISIBLE) : (View.INVISIBLE));
                        }
                        if ((dirtyFlags & 0x200004200810000L) != 0) {
                                ObservableField<String> thirdEntryFeeField = null;
                                if (viewModelThirdCompetition != null) {
                                    thirdEntryFeeField = viewModelThirdCompetition.getCompetitionGameEntryFee();
                                }
                                updateRegistration(23, thirdEntryFeeField);

                                if (thirdEntryFeeField != null) {
                                    thirdEntryFee = thirdEntryFeeField.get();
                                }
                        }
                        if ((dirtyFlags & 0x200004201010000L) != 0) {
                                ObservableInt thirdBackground = null;
                                if (viewModelThirdCompetition != null) {
                                    thirdBackground = viewModelThirdCompetition.getGameBackground();
                                }
                                updateRegistration(24, thirdBackground);

                                if (thirdBackground != null) {
                                    thirdBackgroundGet = thirdBackground.get();
                                }
                        }
                        if ((dirtyFlags & 0x200004210010000L) != 0) {
                                ObservableField<String> thirdGamePrizeField = null;
                                if (viewModelThirdCompetition != null) {
                                    thirdGamePrizeField = viewModelThirdCompetition.getCompetitionGamePrize();
                                }
                                updateRegistration(28, thirdGamePrizeField);

                                if (thirdGamePrizeField != null) {
                                    thirdGamePrize = thirdGamePrizeField.get();
                                }
                        }
                        // Mask 0x200006200010000 is bits 57, 38, 37, 33 and 16: everything, the
                        // view model, the third active flag, competitionState and the third
                        // competition.
                        if ((dirtyFlags & 0x200006200010000L) != 0) {
                                ObservableBoolean thirdActive = null;
                                boolean thirdActiveGet = false;
                                if (viewModelThirdCompetition != null) {
                                    thirdActive = viewModelThirdCompetition.getIsCompetitionActive();
                                }
                                updateRegistration(37, thirdActive);

                                if (thirdActive != null) {
                                    thirdActiveGet = thirdActive.get();
                                }
                                // Same rule for the third card: eighthContainer shows unless the
                                // competition is active.
                                thirdActiveVisibility = ((thirdActiveGet) ? (View.GONE) : (View.VISIBLE));
                        }
                    }
                    // Own bit 54 (watchText).
                    if ((dirtyFlags & 0x240004200000000L) != 0) {
                            if (viewModelCompetitionState != null) {
                                timerHiddenText = viewModelCompetitionState.getWatchLabel();
                            }
                    }
                    // Own bit 55 (button2CoinFeeVisibility), applied to messageText.
                    if ((dirtyFlags & 0x280004200000000L) != 0) {
                            if (viewModelCompetitionState != null) {
                                secondEntryFeeVisibility = viewModelCompetitionState.getSecondVisibility();
                            }
                    }
                    // Same scheme for the first competition. The object uses bit 29, and its
                    // fields use bits 0, 1, 2, 5, 12, 18, 19, 21, 25 and 27.
                    if ((dirtyFlags & 0x20000422a2c1027L) != 0) {
                            if (viewModelCompetitionState != null) {
                                // read viewModel.competitionState.firstCompetition
                                viewModelFirstCompetition = viewModelCompetitionState.firstCompetition;
                            }
                            // Registered under id 29. A whole-object change on the first
                            // competition sets bit 29, which every first-card read tests.
                            updateRegistration(29, viewModelFirstCompetition);

                        if ((dirtyFlags & 0x200004220000001L) != 0) {
                                ObservableField<String> firstGameDateField = null;
                                if (viewModelFirstCompetition != null) {
                                    firstGameDateField = viewModelFirstCompetition.getCompetitionGameDate();
                                }
                                updateRegistration(0, firstGameDateField);

                                if (firstGameDateField != null) {
                                    firstGameDate = firstGameDateField.get();
                                }
                        }
                        // Worked mask: 0x200004220000002 is bit 57 (all), bit 38 (viewModel), bit
                        // 33 (competitionState), bit 29 (firstCompetition) and bit 1 (its prize
                        // field). Replacing any object on that path re-reads the prize and moves
                        // the listener to the new field.
                        if ((dirtyFlags & 0x200004220000002L) != 0) {
                                ObservableField<String> firstGamePrizeField = null;
                                if (viewModelFirstCompetition != null) {
                                    firstGamePrizeField = viewModelFirstCompetition.getCompetitionGamePrize();
                                }
                                updateRegistration(1, firstGamePrizeField);

                                if (firstGamePrizeField != null) {
                                    firstGamePrize = firstGamePrizeField.get();
                                }
                        }
                        if ((dirtyFlags & 0x200004220000004L) != 0) {
                                ObservableField<String> firstTitleField = null;
                                if (viewModelFirstCompetition != null) {
                                    firstTitleField = viewModelFirstCompetition.getCompetitionTitle();
                                }
                                updateRegistration(2, firstTitleField);

                                if (firstTitleField != null) {
                                    firstTitle = firstTitleField.get();
                                }
                        }
                        if ((dirtyFlags & 0x200004220000020L) != 0) {
                                ObservableField<String> firstRemainingTimeField = null;
                                if (viewModelFirstCompetition != null) {
                                    firstRemainingTimeField = viewModelFirstCompetition.getCompetitionRemainingTime();
                                }
                                updateRegistration(5, firstRemainingTimeField);

                                if (firstRemainingTimeField != null) {
                                    firstRemainingTime = firstRemainingTimeField.get();
                                }
                        }
                        if ((dirtyFlags & 0x200004220001000L) != 0) {
                                ObservableBoolean firstTimerVisibility = null;
                                boolean firstTimerVisibleGet = false;
                                if (viewModelFirstCompetition != null) {
                                    firstTimerVisibility = viewModelFirstCompetition.getCompetitionGameTimerVisibility();
                                }
                                updateRegistration(12, firstTimerVisibility);

                                if (firstTimerVisibility != null) {
                                    firstTimerVisibleGet = firstTimerVisibility.get();
                                }
                            if ((dirtyFlags & 0x200004220001000L) != 0) {
                                if (firstTimerVisibleGet) {
                                        dirtyFlags |= 0x2000000000000000L;
                                }
                                else {
                                        dirtyFlags |= 0x1000000000000000L;
                                }
                            }
                                // Same inverse pair for the first card: thirdLinearLayout is the
                                // timer container, and primaryTitleText is the hidden-timer text.
                                firstTimerContainerVisibility = ((firstTimerVisibleGet) ? (View.VISIBLE) : (View.INVISIBLE));
                                firstTimerHiddenVisibility = ((firstTimerVisibleGet) ? (View.GONE) : (View.VISIBLE));
                        }
                        if ((dirtyFlags & 0x200004220040000L) != 0) {
                                ObservableInt firstBackground = null;
                                if (viewModelFirstCompetition != null) {
                                    firstBackground = viewModelFirstCompetition.getGameBackground();
                                }
                                updateRegistration(18, firstBackground);

                                if (firstBackground != null) {
                                    firstBackgroundGet = firstBackground.get();
                                }
                        }
                        if ((dirtyFlags & 0x200004220080000L) != 0) {
                                ObservableField<String> firstEntryFeeField = null;
                                if (viewModelFirstCompetition != null) {
                                    firstEntryFeeField = viewModelFirstCompetition.getCompetitionGameEntryFee();
                                }
                                updateRegistration(19, firstEntryFeeField);

                                if (firstEntryFeeField != null) {
                                    firstEntryFee = firstEntryFeeField.get();
                                }
                        }
                        if ((dirtyFlags & 0x200004220200000L) != 0) {
                                ObservableBoolean firstActive = null;
                                boolean firstActiveGet = false;
                                if (viewModelFirstCompetition != null) {
                                    firstActive = viewModelFirstCompetition.getIsCompetitionActive();
                                }
                                updateRegistration(21, firstActive);

                                if (firstActive != null) {
                                    firstActiveGet = firstActive.get();
                                }
                            if ((dirtyFlags & 0x200004220200000L) != 0) {
                                if (firstActiveGet) {
                                        dirtyFlags |= 0x8000000000000000L;
                                }
                                else {
                                        dirtyFlags |= 0x4000000000000000L;
                                }
                            }
                                // Same rule for the first card: tenthContainer shows unless the
                                // competition is active.
                                firstActiveVisibility = ((firstActiveGet) ? (View.GONE) : (View.VISIBLE));
                        }
                        // First button color, id 25. In the write phase it tints seven views of
                        // the first card.
                        if ((dirtyFlags & 0x200004222000000L) != 0) {
                                ObservableInt firstButtonColor = null;
                                if (viewModelFirstCompetition != null) {
                                    firstButtonColor = viewModelFirstCompetition.getGameButtonColor();
                                }
                                updateRegistration(25, firstButtonColor);

                                if (firstButtonColor != null) {
                                    firstButtonColorGet = firstButtonColor.get();
                                }
                        }
                        if ((dirtyFlags & 0x200004228000000L) != 0) {
                                ObservableBoolean firstStartAnimation = null;
                                if (viewModelFirstCompetition != null) {
                                    firstStartAnimation = viewModelFirstCompetition.getGameButtonStartAnimation();
                                }
                                updateRegistration(27, firstStartAnimation);

                                if (firstStartAnimation != null) {
                                    firstStartAnimationGet = firstStartAnimation.get();
                                }
                                firstStartAnimationVisibility = ((firstStartAnimationGet) ? (View.VISIBLE) : (View.GONE));
                        }
                    }
                    // referralVisibility is its own observable under id 34, so its set()
                    // refreshes secondButton's visibility without any competitionState
                    // notification.
                    if ((dirtyFlags & 0x200004600000000L) != 0) {
                            ObservableInt moneyButtonVisibility = null;
                            if (viewModelCompetitionState != null) {
                                moneyButtonVisibility = viewModelCompetitionState.referralVisibility;
                            }
                            updateRegistration(34, moneyButtonVisibility);

                            if (moneyButtonVisibility != null) {
                                moneyButtonVisibilityGet = moneyButtonVisibility.get();
                            }
                    }
                    // remainingTimeLabel is its own observable under id 36. Its set() rewrites the three
                    // subtitle views directly.
                    if ((dirtyFlags & 0x200005200000000L) != 0) {
                            ObservableField<String> subtitle = null;
                            if (viewModelCompetitionState != null) {
                                subtitle = viewModelCompetitionState.remainingTimeLabel;
                            }
                            updateRegistration(36, subtitle);

                            if (subtitle != null) {
                                competitionSubtitle = subtitle.get();
                            }
                    }
                }
        }
        // batch finished
        if ((dirtyFlags & 0x200004220000002L) != 0) {
                // Write blocks run in a fixed order that does not follow the cards. A view written
                // by several blocks, such as countText, valueText, statusText or
                // secondaryTitleText, gets each property only from the block whose mask matched,
                // so a notification for one property never resets another.
                TextViewBindingAdapter.setText(this.titleText, firstGamePrize);
        }
        if ((dirtyFlags & 0x200104004000000L) != 0) {
                TextViewBindingAdapter.setText(this.primaryButton, playButtonText);
        }
        // These adapters receive the Competition itself. It is null whenever the view model,
        // competitionState or secondCompetition is missing, and the adapters are still called in
        // that case.
        if ((dirtyFlags & 0x200004200000400L) != 0) {
                // The mask holds bits 57, 38, 33 and 10 only. A set() on one of the second
                // competition's fields never re-runs these four adapters; only replacing the
                // Competition or a whole-object notification on it does.
                CompetitionBindingAdapters.bindGameButtonIcon(this.firstImage, viewModelSecondCompetition);
                CompetitionBindingAdapters.bindGameButtonBackIcon(this.secondImage, viewModelSecondCompetition);
                CompetitionBindingAdapters.bindGameJoinBackground(this.thirdContainer, viewModelSecondCompetition);
                CompetitionBindingAdapters.bindNoCompetitionBackground(this.ninthContainer, viewModelSecondCompetition);
        }
        if ((dirtyFlags & 0x200004240000400L) != 0) {
                // firstContainer is the second card's start-animation view; its visibility and the
                // blink always update in the same pass.
                this.firstContainer.setVisibility(secondStartAnimationVisibility);
                CompetitionBindingAdapters.animateBlink(this.secondAutofitText, secondStartAnimationGet);
        }
        if ((dirtyFlags & 0x200004200400400L) != 0) {
                // The Competition and its background int are passed together; this mask adds bit
                // 22 to the card's object bits.
                CompetitionBindingAdapters.bindCompetitionBackground(this.rootLayout, viewModelSecondCompetition, secondBackgroundGet);
        }
        if ((dirtyFlags & 0x200004200002400L) != 0) {
                // firstAutofitText gets the second game date here; its color is set in the next
                // block under bit 6.
                TextViewBindingAdapter.setText(this.firstAutofitText, secondGameDate);
        }
        if ((dirtyFlags & 0x200004200000440L) != 0) {
                this.firstAutofitText.setTextColor(secondButtonColorGet);
                this.subtitleText.setTextColor(secondButtonColorGet);
                this.captionText.setTextColor(secondButtonColorGet);
                // convertColorToDrawable wraps the int in a ColorDrawable. With the default color
                // 0, the background becomes transparent.
                ViewBindingAdapter.setBackground(this.thirdImage, Converters.convertColorToDrawable(secondButtonColorGet));
                this.secondaryPrizeText.setTextColor(secondButtonColorGet);
                this.countText.setTextColor(secondButtonColorGet);
                this.messageText.setTextColor(secondButtonColorGet);
        }
        if ((dirtyFlags & 0x200004200000600L) != 0) {
                // firstLinearLayout is the second card's timer container and primaryPrizeText its
                // hidden-timer text. Both come from one flag, so they change in the same pass.
                this.firstLinearLayout.setVisibility(secondTimerContainerVisibility);
                this.primaryPrizeText.setVisibility(secondTimerHiddenVisibility);
        }
        if ((dirtyFlags & 0x200004200000500L) != 0) {
                TextViewBindingAdapter.setText(this.subtitleText, secondRemainingTime);
        }
        if ((dirtyFlags & 0x200004300000400L) != 0) {
                TextViewBindingAdapter.setText(this.captionText, secondTitle);
        }
        // One highlight string fills six views and one caption string fills three. They change
        // together, and only when the state object, a whole-object notification or the view model
        // changes.
        if ((dirtyFlags & 0x200004200000000L) != 0) {
                TextViewBindingAdapter.setText(this.secondAutofitText, competitionHighlightText);
                TextViewBindingAdapter.setText(this.primaryGameDateText, competitionHighlightText);
                TextViewBindingAdapter.setText(this.headerCaption, competitionHighlightText);
                TextViewBindingAdapter.setText(this.tertiaryTimeText, competitionHighlightText);
                TextViewBindingAdapter.setText(this.fourthAutofitText, competitionHighlightText);
                TextViewBindingAdapter.setText(this.countText, competitionCaptionText);
                TextViewBindingAdapter.setText(this.timerText, competitionCaptionText);
                TextViewBindingAdapter.setText(this.descriptionText, competitionCaptionText);
                TextViewBindingAdapter.setText(this.sixthAutofitText, competitionHighlightText);
        }
        if ((dirtyFlags & 0x200004280000400L) != 0) {
                TextViewBindingAdapter.setText(this.footerText, secondGamePrize);
        }
        if ((dirtyFlags & 0x200004220040000L) != 0) {
                // First card background: contentLayout with the first competition and bit 18's
                // int.
                CompetitionBindingAdapters.bindCompetitionBackground(this.contentLayout, viewModelFirstCompetition, firstBackgroundGet);
        }
        if ((dirtyFlags & 0x200014004000000L) != 0) {
                // countryFlag is passed with true as the third argument; the profile image call
                // below passes false to the same method.
                OthersViewModel.loadImage(this.fourthImage, countryFlag, true);
        }
        if ((dirtyFlags & 0x200004220000000L) != 0) {
                // Like the second card's adapters, these test only the object bits (29 here), so
                // notifications from single fields skip them.
                CompetitionBindingAdapters.bindGameButtonIcon(this.fifthImage, viewModelFirstCompetition);
                CompetitionBindingAdapters.bindGameButtonBackIcon(this.sixthImage, viewModelFirstCompetition);
                CompetitionBindingAdapters.bindNoCompetitionBackground(this.tenthContainer, viewModelFirstCompetition);
                CompetitionBindingAdapters.bindGameJoinBackground(this.twelfthContainer, viewModelFirstCompetition);
        }
        if ((dirtyFlags & 0x200404004000000L) != 0) {
                // secondButton's text comes from reminderState under bit 46, while the next block
                // sets its visibility from competitionState.referralVisibility under bit 34.
                TextViewBindingAdapter.setText(this.secondButton, moneyText);
        }
        if ((dirtyFlags & 0x200004600000000L) != 0) {
                this.secondButton.setVisibility(moneyButtonVisibilityGet);
        }
        if ((dirtyFlags & 0x200004220080000L) != 0) {
                TextViewBindingAdapter.setText(this.valueText, firstEntryFee);
        }
        if ((dirtyFlags & 0x200004222000000L) != 0) {
                // valueText gets its text, color and visibility from three blocks keyed on
                // different bits. A change to one source rewrites only that property.
                // secondaryTitleText likewise takes its color from the first competition but its
                // text from the competitionState subtitle.
                this.valueText.setTextColor(firstButtonColorGet);
                this.secondaryTitleText.setTextColor(firstButtonColorGet);
                this.timerText.setTextColor(firstButtonColorGet);
                this.fifthAutofitText.setTextColor(firstButtonColorGet);
                this.nameText.setTextColor(firstButtonColorGet);
                ViewBindingAdapter.setBackground(this.twelfthImage, Converters.convertColorToDrawable(firstButtonColorGet));
                this.infoText.setTextColor(firstButtonColorGet);
        }
        if ((dirtyFlags & 0x220004200000000L) != 0) {
                this.valueText.setVisibility(firstEntryFeeVisibility);
        }
        if ((dirtyFlags & 0x200004228000000L) != 0) {
                // fourthContainer's visibility and the blink on sixthAutofitText share one bit
                // (27). Both follow the first competition's start-animation flag.
                this.fourthContainer.setVisibility(firstStartAnimationVisibility);
                CompetitionBindingAdapters.animateBlink(this.sixthAutofitText, firstStartAnimationGet);
        }
        if ((dirtyFlags & 0x201004004000000L) != 0) {
                // With a null view model the five button texts below receive null. Bit 38 still
                // enters the reminderState block, which leaves each local at its null start.
                TextViewBindingAdapter.setText(this.thirdButton, gameScheduleLabel);
        }
        if ((dirtyFlags & 0x200804004000000L) != 0) {
                TextViewBindingAdapter.setText(this.fourthButton, reminderButtonText);
        }
        if ((dirtyFlags & 0x200044004000000L) != 0) {
                TextViewBindingAdapter.setText(this.labelText, leaderboardLabel);
        }
        if ((dirtyFlags & 0x204004004000000L) != 0) {
                TextViewBindingAdapter.setText(this.fifthButton, howToPlayLabel);
        }
        if ((dirtyFlags & 0x202004004000000L) != 0) {
                TextViewBindingAdapter.setText(this.sixthButton, marketLabel);
        }
        // One timer-hidden text goes into three views whose visibility is driven elsewhere.
        // primaryTitleText follows the first card's timer flag, primaryPrizeText the second's, and
        // tertiaryPrizeText the third's.
        if ((dirtyFlags & 0x240004200000000L) != 0) {
                TextViewBindingAdapter.setText(this.primaryTitleText, timerHiddenText);
                TextViewBindingAdapter.setText(this.primaryPrizeText, timerHiddenText);
                TextViewBindingAdapter.setText(this.tertiaryPrizeText, timerHiddenText);
        }
        if ((dirtyFlags & 0x200004220001000L) != 0) {
                this.primaryTitleText.setVisibility(firstTimerHiddenVisibility);
                this.thirdLinearLayout.setVisibility(firstTimerContainerVisibility);
        }
        if ((dirtyFlags & 0x200005200000000L) != 0) {
                // secondaryTitleText, secondaryPrizeText and summaryTimeText share this text, but
                // each takes its color from a different card: first, second and third.
                TextViewBindingAdapter.setText(this.secondaryTitleText, competitionSubtitle);
                TextViewBindingAdapter.setText(this.secondaryPrizeText, competitionSubtitle);
                TextViewBindingAdapter.setText(this.summaryTimeText, competitionSubtitle);
        }
        if ((dirtyFlags & 0x200004200110000L) != 0) {
                this.tertiaryPrizeText.setVisibility(thirdTimerHiddenVisibility);
                this.statsLayout.setVisibility(thirdTimerContainerVisibility);
        }
        if ((dirtyFlags & 0x200004200030000L) != 0) {
                this.summaryTimeText.setTextColor(thirdButtonColorGet);
                this.statusText.setTextColor(thirdButtonColorGet);
                this.thirdAutofitText.setTextColor(thirdButtonColorGet);
                this.remainingTimeText.setTextColor(thirdButtonColorGet);
                this.summaryText.setTextColor(thirdButtonColorGet);
                ViewBindingAdapter.setBackground(this.eleventhImage, Converters.convertColorToDrawable(thirdButtonColorGet));
                this.descriptionText.setTextColor(thirdButtonColorGet);
        }
        if ((dirtyFlags & 0x200004210010000L) != 0) {
                TextViewBindingAdapter.setText(this.hintText, thirdGamePrize);
        }
        if ((dirtyFlags & 0x200004201010000L) != 0) {
                // The three background adapters target contentLayout, rootLayout and headerLayout,
                // for the first, second and third cards in that order.
                CompetitionBindingAdapters.bindCompetitionBackground(this.headerLayout, viewModelThirdCompetition, thirdBackgroundGet);
        }
        if ((dirtyFlags & 0x200004200810000L) != 0) {
                TextViewBindingAdapter.setText(this.statusText, thirdEntryFee);
        }
        // statusText text comes from the third entry fee, its color from the third button color,
        // and its visibility from competitionState. The visibility falls back to VISIBLE (0) when
        // the state is null.
        if ((dirtyFlags & 0x300004200000000L) != 0) {
                this.statusText.setVisibility(thirdEntryFeeVisibility);
        }
        if ((dirtyFlags & 0x200004200014000L) != 0) {
                TextViewBindingAdapter.setText(this.thirdAutofitText, thirdGameDate);
        }
        if ((dirtyFlags & 0x200004200010000L) != 0) {
                // The third card's four adapter calls follow the same pattern as the other two
                // cards, here on ninthImage, tenthImage, seventhContainer and eighthContainer, and
                // are keyed only on object bit 16.
                CompetitionBindingAdapters.bindGameButtonIcon(this.ninthImage, viewModelThirdCompetition);
                CompetitionBindingAdapters.bindGameButtonBackIcon(this.tenthImage, viewModelThirdCompetition);
                CompetitionBindingAdapters.bindGameJoinBackground(this.seventhContainer, viewModelThirdCompetition);
                CompetitionBindingAdapters.bindNoCompetitionBackground(this.eighthContainer, viewModelThirdCompetition);
        }
        if ((dirtyFlags & 0x200004200010008L) != 0) {
                // Third card start-animation pair: sixthContainer's visibility and the blink on
                // fourthAutofitText. fourthAutofitText's text comes from the highlight block
                // instead.
                this.sixthContainer.setVisibility(thirdStartAnimationVisibility);
                CompetitionBindingAdapters.animateBlink(this.fourthAutofitText, thirdStartAnimationGet);
        }
        if ((dirtyFlags & 0x200004200010800L) != 0) {
                TextViewBindingAdapter.setText(this.remainingTimeText, thirdRemainingTime);
        }
        if ((dirtyFlags & 0x200004200010080L) != 0) {
                TextViewBindingAdapter.setText(this.summaryText, thirdTitle);
        }
        if ((dirtyFlags & 0x200006200010000L) != 0) {
                // eighthContainer also gets bindNoCompetitionBackground in the object-only block
                // above. This write adds bit 37, so the active flag alone can change its
                // visibility.
                this.eighthContainer.setVisibility(thirdActiveVisibility);
        }
        if ((dirtyFlags & 0x200084004000000L) != 0) {
                TextViewBindingAdapter.setText(this.counterText, hintsBalance);
        }
        if ((dirtyFlags & 0x200004a00000400L) != 0) {
                // Same split for ninthContainer: its visibility reacts to bit 35 as well as the
                // object bits, while its adapter reacts only to the object bits.
                this.ninthContainer.setVisibility(secondActiveVisibility);
        }
        if ((dirtyFlags & 0x200004220200000L) != 0) {
                // tenthContainer follows the same split, with bit 21 for visibility and object bit
                // 29 for its adapter.
                this.tenthContainer.setVisibility(firstActiveVisibility);
        }
        if ((dirtyFlags & 0x208004004000000L) != 0) {
                TextViewBindingAdapter.setText(this.seventhButton, shareFriendsLabel);
        }
        if ((dirtyFlags & 0x200004220000001L) != 0) {
                TextViewBindingAdapter.setText(this.fifthAutofitText, firstGameDate);
        }
        if ((dirtyFlags & 0x200004220000020L) != 0) {
                TextViewBindingAdapter.setText(this.nameText, firstRemainingTime);
        }
        if ((dirtyFlags & 0x20000c004000000L) != 0) {
                // The profile image reloads only for bits 57, 39, 38 and 26; other header
                // notifications leave it alone.
                OthersViewModel.loadImage(this.thirteenthImage, profileImageUrl, false);
        }
        if ((dirtyFlags & 0x200004004000000L) != 0) {
                // eighthButton's text and visibility use separate masks. The text has no property
                // bit of its own, while the visibility adds bit 4.
                TextViewBindingAdapter.setText(this.eighthButton, trialText);
        }
        if ((dirtyFlags & 0x200004004000010L) != 0) {
                this.eighthButton.setVisibility(trialButtonVisibility);
        }
        if ((dirtyFlags & 0x200004200008400L) != 0) {
                TextViewBindingAdapter.setText(this.messageText, secondEntryFee);
        }
        if ((dirtyFlags & 0x280004200000000L) != 0) {
                // messageText gets its text from the second entry fee (bit 15), its visibility
                // from competitionState (bit 55) and its color from the second button color (bit
                // 6).
                this.messageText.setVisibility(secondEntryFeeVisibility);
        }
        if ((dirtyFlags & 0x210004004000000L) != 0) {
                TextViewBindingAdapter.setText(this.ninthButton, othersButtonLabel);
        }
        if ((dirtyFlags & 0x200004220000004L) != 0) {
                // infoText: text from the first title under bit 2, color from the first button
                // color under bit 25.
                TextViewBindingAdapter.setText(this.infoText, firstTitle);
        }
        if ((dirtyFlags & 0x200204004000000L) != 0) {
                TextViewBindingAdapter.setText(this.tenthButton, trialGameLabel);
        }
        if ((dirtyFlags & 0x200024004000000L) != 0) {
                // footnoteText is the last header write and refreshes on the userName bit 41 alone
                // among the reminderState properties.
                TextViewBindingAdapter.setText(this.footnoteText, footerNote);
        }
    }
}
