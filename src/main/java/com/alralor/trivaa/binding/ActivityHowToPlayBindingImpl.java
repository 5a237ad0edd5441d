/*
 * Maps the how-to-play layout into 31 slots and keeps its texts in step with a string map. The
 * public constructor has mapBindings place views into slots from the static tables. The private
 * constructor casts them into the base fields, clears their lookup tags and invalidates
 * everything. setStrings and the header callback set bits in a dirty-flag word shared under the
 * object's lock. executeBindings snapshots that word, looks up every key when the strings or
 * full-refresh bit is set, pushes the texts and then runs the header's own pass. Invalidation,
 * pending checks and the lifecycle owner are forwarded to the header as well.
 */
package com.alralor.trivaa.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alralor.trivaa.R;

/**
 * Fills the how-to-play screen's titles and descriptions from a string map. An included toolbar
 * header sits inside the content layout.
 */
public class ActivityHowToPlayBindingImpl extends com.alralor.trivaa.binding.ActivityHowToPlayBinding {

    /**
     * Declares the single include and is sized to the same 31 slots that the constructor maps.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts INCLUDES;
    /**
     * Id-to-slot table for the views that carry no binding tag.
     */
    @Nullable
    private static final android.util.SparseIntArray VIEW_IDS;
    /**
     * The slot 1 ConstraintLayout that holds the sections, kept so its lookup tag can be cleared.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout contentLayout;
    /**
     * The slot 0 root LinearLayout, the first slot mapBindings fills.
     */
    @NonNull
    private final android.widget.LinearLayout layoutRoot;

    static {
        // 31 slots: 0 is the root, 1 the content layout, 2 to 19 are views found by tag, 20 is the
        // included toolbar, and 21 to 30 are views found by id.
        INCLUDES = new androidx.databinding.ViewDataBinding.IncludedLayouts(31);
        // The toolbar_layout include sits inside slot 1 and lands in slot 20 as a ToolbarLayoutBinding.
        INCLUDES.setIncludes(1, new String[] {"toolbar_layout"}, new int[] {20}, new int[] {R.layout.toolbar_layout});
        // Each id maps to its slot, and the constructor casts these slots to the guidelines, the
        // images and cashoutDescription.
        VIEW_IDS = new android.util.SparseIntArray();
        VIEW_IDS.put(R.id.leftGuide, 21);
        VIEW_IDS.put(R.id.rightGuide, 22);
        // Slots are not in name order: imageView4 is 23 and imageView10 is 28. A new view needs a
        // free slot, and both 31 counts must be raised to cover it.
        VIEW_IDS.put(R.id.imageView4, 23);
        VIEW_IDS.put(R.id.imageView6, 24);
        VIEW_IDS.put(R.id.imageView7, 25);
        VIEW_IDS.put(R.id.imageView8, 26);
        VIEW_IDS.put(R.id.imageView9, 27);
        VIEW_IDS.put(R.id.imageView10, 28);
        // detail13 lands in slot 29, which the constructor passes up as cashoutDescription.
        VIEW_IDS.put(R.id.detail13, 29);
        VIEW_IDS.put(R.id.imageView11, 30);
    }

    public ActivityHowToPlayBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 31 must equal the IncludedLayouts size, since slot 30 is the highest index
        // filled.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, INCLUDES, VIEW_IDS));
    }
    /**
     * Each cast relies on the slot numbers from the static tables. The slot order follows the
     * layout's tags and ids, not the parameter order: slot 19 becomes the navigation Button, 20
     * the header binding and 29 cashoutDescription. A view of another type in a slot throws
     * ClassCastException here.
     */
    private ActivityHowToPlayBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the number of observed local fields. It is only the header binding, watched as
        // local field 0.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[19]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[13]
            , (com.alralor.trivaa.binding.ToolbarLayoutBinding) bindings[20]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.ImageView) bindings[27]
            , (androidx.constraintlayout.widget.Guideline) bindings[21]
            , (androidx.constraintlayout.widget.Guideline) bindings[22]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            );
        // The root and the content layout lose their lookup tags after mapping, as does every view
        // that later receives text.
        this.contentLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.layoutRoot = (android.widget.LinearLayout) bindings[0];
        this.layoutRoot.setTag(null);
        // Clears the lookup tags on every view that later receives text.
        this.navigationTitleView.setTag(null);
        this.description11View.setTag(null);
        this.description62View.setTag(null);
        this.description71View.setTag(null);
        this.description21View.setTag(null);
        this.description22View.setTag(null);
        this.description41View.setTag(null);
        this.description51View.setTag(null);
        this.description52View.setTag(null);
        this.description61View.setTag(null);
        this.title1View.setTag(null);
        this.title2View.setTag(null);
        this.title4View.setTag(null);
        this.title5View.setTag(null);
        this.title6View.setTag(null);
        this.title7View.setTag(null);
        this.title8View.setTag(null);
        this.title9View.setTag(null);
        // setRootTag ties the root to this binding before the first invalidation schedules a pass.
        setRootTag(root);
        // Runs last, once all fields are assigned, because invalidateAll calls into headerBinding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // This lock pairs with the one in executeBindings, so a reset cannot interleave with a
        // snapshot.
        synchronized(this) {
                // 0x4 is the full-refresh flag and falls inside the strings mask 0x6, so the first
                // pass sets all texts. The header keeps its own flags, so it is invalidated
                // separately.
                dirtyFlags = 0x4L;
        }
        headerBinding.invalidateAll();
        // requestRebind schedules executeBindings instead of running it now, so several changes
        // can share one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A nonzero word means that at least one of toolbar, strings or full refresh is still
            // waiting for a pass.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Work pending in the included header makes this binding report pending as well.
        if (headerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Starts true and is cleared only when the id is not the strings variable.
        boolean variableSet = true;
        // 65 is the id of the strings variable. Any other id returns false, so the caller can tell
        // the variable does not belong to this layout.
        if (com.alralor.trivaa.BR.staticKeys == variableId) {
            // A value that is not an ArrayMap throws ClassCastException at this cast; the key and
            // value types are not checked.
            setStrings((androidx.collection.ArrayMap<java.lang.String,java.lang.String>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setStrings(@Nullable androidx.collection.ArrayMap<java.lang.String,java.lang.String> Strings) {
        // The map is stored before the flag is set, so the next pass reads the new map. Passing
        // null makes every bound text null on that pass.
        this.mStrings = Strings;
        synchronized(this) {
            // Bit 0x2 lies inside the 0x6 mask, so the next pass reads every key again.
            dirtyFlags |= 0x2L;
        }
        // Notifies observers of property 65 and then schedules the rebind.
        notifyPropertyChanged(com.alralor.trivaa.BR.staticKeys);
        super.requestRebind();
    }
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The header is a separate binding, so it gets the owner explicitly after this one.
        this.headerBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the included header, is observed. Any other id is ignored.
        switch (localFieldId) {
            case 0 :
                return onToolbarChanged((com.alralor.trivaa.binding.ToolbarLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onToolbarChanged(com.alralor.trivaa.binding.ToolbarLayoutBinding ToolbarBinding, int fieldId) {
        switch (fieldId) {
            // Field id 0 means all properties changed. It sets flag 0x1, which lies outside the
            // 0x6 mask, so the texts are not redone for it.
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x1L;
                }
                // Returning true tells ViewDataBinding that the change was handled and a rebind is
                // wanted.
                return true;
            }
        }
        // Any other field id reports false, so no rebind is requested for it.
        return false;
    }

    @Override
    protected void executeBindings() {
        // This local shadows the field, and every test below uses the snapshot rather than the
        // live word.
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock, so a change arriving mid-pass sets
            // fresh flags for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // One local per bound view, so every lookup finishes before any view is touched.
        java.lang.String stringsCONTACTUSNAVIGATIONTITLE = null;
        java.lang.String stringsHOWTOPLAYDESCRIPTION11 = null;
        java.lang.String stringsHOWTOPLAYDESCRIPTION62 = null;
        java.lang.String stringsHOWTOPLAYDESCRIPTION71 = null;
        java.lang.String stringsHOWTOPLAYDESCRIPTION21 = null;
        java.lang.String stringsHOWTOPLAYDESCRIPTION22 = null;
        java.lang.String stringsHOWTOPLAYDESCRIPTION41 = null;
        java.lang.String stringsHOWTOPLAYDESCRIPTION51 = null;
        java.lang.String stringsHOWTOPLAYDESCRIPTION52 = null;
        java.lang.String stringsHOWTOPLAYDESCRIPTION61 = null;
        java.lang.String stringsHOWTOPLAYTITLE1 = null;
        java.lang.String stringsHOWTOPLAYTITLE2 = null;
        java.lang.String stringsHOWTOPLAYTITLE4 = null;
        java.lang.String stringsHOWTOPLAYTITLE5 = null;
        java.lang.String stringsHOWTOPLAYTITLE6 = null;
        java.lang.String stringsHOWTOPLAYTITLE7 = null;
        java.lang.String stringsHOWTOPLAYTITLE8 = null;
        java.lang.String stringsHOWTOPLAYTITLE9 = null;
        // Read once into a local so the whole pass uses one map even if setStrings runs
        // concurrently.
        androidx.collection.ArrayMap<java.lang.String,java.lang.String> strings = mStrings;

        // 0x6 covers strings (0x2) and full refresh (0x4). Example: after only setStrings, flags
        // are 0x2, and 0x2 & 0x6 = 0x2, so the texts are redone.
        if ((dirtyFlags & 0x6L) != 0) {
                // With a null map, every value stays null.
                if (strings != null) {
                    // Keys are looked up literally, and a missing key yields null. The navigation
                    // title reads CONTACT_US_NAVIGATION_TITLE, not a how-to-play key.
                    stringsCONTACTUSNAVIGATIONTITLE = strings.get("CONTACT_US_NAVIGATION_TITLE");
                    // Dotted keys such as HOW_TO_PLAY_DESCRIPTION_1.1 are matched as plain
                    // strings, and the dots mean nothing to ArrayMap.
                    stringsHOWTOPLAYDESCRIPTION11 = strings.get("HOW_TO_PLAY_DESCRIPTION_1.1");
                    stringsHOWTOPLAYDESCRIPTION62 = strings.get("HOW_TO_PLAY_DESCRIPTION_6.2");
                    stringsHOWTOPLAYDESCRIPTION71 = strings.get("HOW_TO_PLAY_DESCRIPTION_7.1");
                    stringsHOWTOPLAYDESCRIPTION21 = strings.get("HOW_TO_PLAY_DESCRIPTION_2.1");
                    stringsHOWTOPLAYDESCRIPTION22 = strings.get("HOW_TO_PLAY_DESCRIPTION_2.2");
                    stringsHOWTOPLAYDESCRIPTION41 = strings.get("HOW_TO_PLAY_DESCRIPTION_4.1");
                    stringsHOWTOPLAYDESCRIPTION51 = strings.get("HOW_TO_PLAY_DESCRIPTION_5.1");
                    stringsHOWTOPLAYDESCRIPTION52 = strings.get("HOW_TO_PLAY_DESCRIPTION_5.2");
                    stringsHOWTOPLAYDESCRIPTION61 = strings.get("HOW_TO_PLAY_DESCRIPTION_6.1");
                    // Title keys use single numbers and skip 3, matching the title views.
                    stringsHOWTOPLAYTITLE1 = strings.get("HOW_TO_PLAY_TITLE_1");
                    stringsHOWTOPLAYTITLE2 = strings.get("HOW_TO_PLAY_TITLE_2");
                    stringsHOWTOPLAYTITLE4 = strings.get("HOW_TO_PLAY_TITLE_4");
                    stringsHOWTOPLAYTITLE5 = strings.get("HOW_TO_PLAY_TITLE_5");
                    stringsHOWTOPLAYTITLE6 = strings.get("HOW_TO_PLAY_TITLE_6");
                    stringsHOWTOPLAYTITLE7 = strings.get("HOW_TO_PLAY_TITLE_7");
                    stringsHOWTOPLAYTITLE8 = strings.get("HOW_TO_PLAY_TITLE_8");
                    stringsHOWTOPLAYTITLE9 = strings.get("HOW_TO_PLAY_TITLE_9");
                }
        }
        // Same mask as the lookup, so values are pushed only on a pass that just read them.
        if ((dirtyFlags & 0x6L) != 0) {
            // The adapter's setText skips the update when the text is unchanged, so a repeated
            // pass does not reset identical text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.navigationTitleView, stringsCONTACTUSNAVIGATIONTITLE);
            // Each description view reads the key carrying the same numbers as its name, for
            // example description62View from HOW_TO_PLAY_DESCRIPTION_6.2.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.description11View, stringsHOWTOPLAYDESCRIPTION11);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.description62View, stringsHOWTOPLAYDESCRIPTION62);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.description71View, stringsHOWTOPLAYDESCRIPTION71);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.description21View, stringsHOWTOPLAYDESCRIPTION21);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.description22View, stringsHOWTOPLAYDESCRIPTION22);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.description41View, stringsHOWTOPLAYDESCRIPTION41);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.description51View, stringsHOWTOPLAYDESCRIPTION51);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.description52View, stringsHOWTOPLAYDESCRIPTION52);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.description61View, stringsHOWTOPLAYDESCRIPTION61);
            // Each view is set independently, so the order of these calls does not change the
            // result.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title1View, stringsHOWTOPLAYTITLE1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title2View, stringsHOWTOPLAYTITLE2);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title4View, stringsHOWTOPLAYTITLE4);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title5View, stringsHOWTOPLAYTITLE5);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title6View, stringsHOWTOPLAYTITLE6);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title7View, stringsHOWTOPLAYTITLE7);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title8View, stringsHOWTOPLAYTITLE8);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title9View, stringsHOWTOPLAYTITLE9);
        }
        // The header runs its own pass after this one, whatever flags were set here.
        executeBindingsOn(headerBinding);
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): strings
        flag 2 (0x4L): null
    flag mapping end*/
}
