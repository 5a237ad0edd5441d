/*
 * Binds the leaderboard screen: three UserRank variables fill picture, flag and nickname views,
 * and a LeaderBoardViewModel decides which of three entry groups is shown. Setters and observed
 * changes set bits in mDirtyFlags and request a rebind. executeBindings takes and clears the bits
 * under the lock, reads only the sources whose bits are set, writes the matching views and finally
 * runs the footer and header passes. The view model is registered as local field 2, so its
 * property changes reach onFieldChange without a setter call. invalidateAll, hasPendingBindings
 * and setLifecycleOwner also reach into both includes.
 */
package com.alralor.trivaa.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.alralor.trivaa.R;
import com.alralor.trivaa.model.UserRank;
import com.alralor.trivaa.viewmodel.LeaderBoardViewModel;
import com.alralor.trivaa.viewmodel.OthersViewModel;

public class ActivityLeaderBoardBindingImpl extends ActivityLeaderBoardBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // 22 is the size of the bindings array. Slots 16 and 17 hold the included layouts and
        // slots 18 to 21 hold the views found by id. The constructor casts by these same indices,
        // so they must stay in step.
        sIncludes = new ViewDataBinding.IncludedLayouts(22);
        // Both includes hang off slot 0, the root: toolbar_layout becomes slot 16 (footer) and
        // custom_tab_layout becomes slot 17 (header).
        sIncludes.setIncludes(
                0,
                new String[]{"toolbar_layout", "custom_tab_layout"},
                new int[]{16, 17},
                new int[]{R.layout.toolbar_layout, R.layout.custom_tab_layout});
        // Slots 1 to 15 are absent from this map. mapBindings finds them by their binding tags,
        // and the constructor later clears those tags.
        sViewsWithIds = new SparseIntArray();
        // imageView22, imageView25 and imageView26 fill slots 18 to 20, which the constructor
        // passes as crown, arrow and icon. rankRV at 21 becomes rankingList.
        sViewsWithIds.put(R.id.imageView22, 18);
        sViewsWithIds.put(R.id.imageView25, 19);
        sViewsWithIds.put(R.id.imageView26, 20);
        sViewsWithIds.put(R.id.rankRV, 21);
    }

    /**
     * Slot 0. It is kept here because the base class exposes no root field.
     */
    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * -1 marks every bit dirty until the constructor's invalidateAll narrows it to 0x200. Bit
     * layout: 0x1 and 0x2 are the included layouts, 0x4 is userStats, 0x8/0x10/0x20 are
     * userRank/weeklyRank/globalRank, 0x40/0x80/0x100 are view model fields 58/4/54, and 0x200
     * means rebind everything.
     */
    private long mDirtyFlags = -1L;

    public ActivityLeaderBoardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 slots: the root, 15 tagged views, 2 includes and 4 id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }

    private ActivityLeaderBoardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observed local fields, ids 0 to 2, matching the cases in
        // onFieldChange.
        super(bindingComponent,
                root,
                3,
                (TabLayoutBaseBinding) bindings[17],
                (ImageView) bindings[1],
                (ImageView) bindings[2],
                (TextView) bindings[9],
                (TextView) bindings[10],
                (ImageView) bindings[18],
                (ImageView) bindings[19],
                (ImageView) bindings[20],
                (ToolbarLayoutBinding) bindings[16],
                (RecyclerView) bindings[21],
                (Group) bindings[13],
                (ImageView) bindings[3],
                (ImageView) bindings[5],
                (TextView) bindings[7],
                (TextView) bindings[8],
                (Group) bindings[14],
                (ImageView) bindings[4],
                (ImageView) bindings[6],
                (TextView) bindings[11],
                (TextView) bindings[12],
                (Group) bindings[15]);
        // Clear the layout tags once the views have been mapped into fields.
        this.avatar.setTag(null);
        this.badge.setTag(null);
        this.name.setTag(null);
        this.score.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.topGroup.setTag(null);
        this.flag.setTag(null);
        this.medal.setTag(null);
        this.points.setTag(null);
        this.rankText.setTag(null);
        this.middleGroup.setTag(null);
        this.star.setTag(null);
        this.trophy.setTag(null);
        this.levelLabel.setTag(null);
        this.levelValue.setTag(null);
        this.bottomGroup.setTag(null);
        setRootTag(root);
        // Runs last so the 0x200 flag and the include invalidation see fully assigned fields.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs because 0x200 is in every mask checked in
            // executeBindings, so all views are rebound anyway.
            mDirtyFlags = 0x200L;
        }
        // Both includes are marked dirty before this binding's request, so the coming pass finds
        // work in each.
        footer.invalidateAll();
        header.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending work in either included binding also counts.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (footer.hasPendingBindings()) {
            return true;
        }
        if (header.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // These ids match the ones passed to notifyPropertyChanged in each setter. An unknown id
        // returns false so the caller knows the variable was not taken.
        if (com.alralor.trivaa.BR.firstRank == variableId) {
            // A null value stores null. A value of another type makes the cast throw
            // ClassCastException before anything is stored.
            setUserRank((UserRank) variable);
        } else if (com.alralor.trivaa.BR.secondRank == variableId) {
            setWeeklyRank((UserRank) variable);
        } else if (com.alralor.trivaa.BR.thirdRank == variableId) {
            setGlobalRank((UserRank) variable);
        } else if (com.alralor.trivaa.BR.viewModel == variableId) {
            setUserStats((LeaderBoardViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setUserRank(@Nullable UserRank userRank) {
        this.userRank = userRank;
        synchronized (this) {
            // 0x8 falls only in mask 0x208, so the next pass redraws just avatar, badge and name.
            mDirtyFlags |= 0x8L;
        }
        // The field is stored before the rebind request because the pass reads the field, not the
        // argument.
        notifyPropertyChanged(com.alralor.trivaa.BR.firstRank);
        super.requestRebind();
    }

    @Override
    public void setWeeklyRank(@Nullable UserRank weeklyRank) {
        this.weeklyRank = weeklyRank;
        synchronized (this) {
            // 0x10 selects mask 0x210: flag, medal and points.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(com.alralor.trivaa.BR.secondRank);
        super.requestRebind();
    }

    @Override
    public void setGlobalRank(@Nullable UserRank globalRank) {
        this.globalRank = globalRank;
        synchronized (this) {
            // 0x20 selects mask 0x220: star, trophy and levelLabel.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(com.alralor.trivaa.BR.thirdRank);
        super.requestRebind();
    }

    @Override
    public void setUserStats(@Nullable LeaderBoardViewModel userStats) {
        // Register before storing, so local field 2 stops observing the previous model and field
        // changes from the new one reach onViewModelChanged.
        updateRegistration(2, userStats);
        this.userStats = userStats;
        synchronized (this) {
            // 0x4 is in masks 0x244, 0x284 and 0x304, so a new model recomputes all three
            // visibilities. Other views are left as they are.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(com.alralor.trivaa.BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The base call comes first so this binding's own owner is set before the includes receive
        // it.
        super.setLifecycleOwner(lifecycleOwner);
        // Pass the owner to the included bindings so that their observations follow the same
        // lifecycle.
        footer.setLifecycleOwner(lifecycleOwner);
        header.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is cast to TabLayoutBaseBinding, 1 to ToolbarLayoutBinding and 2 to
        // LeaderBoardViewModel. Any other id returns false.
        switch (localFieldId) {
            case 0:
                return onToolbarChanged((TabLayoutBaseBinding) object, fieldId);
            case 1:
                return onTabLayoutChanged((ToolbarLayoutBinding) object, fieldId);
            case 2:
                return onViewModelChanged((LeaderBoardViewModel) object, fieldId);
        }
        return false;
    }

    /**
     * Only BR._all counts. Bit 0x1 is in none of executeBindings' masks, so its effect is the
     * pass, which always runs both includes.
     */
    private boolean onToolbarChanged(TabLayoutBaseBinding Toolbar, int fieldId) {
        // Returning true tells the base class a rebind is needed.
        if (fieldId == com.alralor.trivaa.BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * The same rule as the other include, using bit 0x2, which the pass also does not test.
     */
    private boolean onTabLayoutChanged(ToolbarLayoutBinding TabLayout, int fieldId) {
        if (fieldId == com.alralor.trivaa.BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onViewModelChanged(LeaderBoardViewModel ViewModel, int fieldId) {
        // fieldId 0 means the whole object changed and marks every userStats-driven view. The
        // other ids mark only their own visibility bit.
        if (fieldId == com.alralor.trivaa.BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == com.alralor.trivaa.BR.showSecondRank) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        } else if (fieldId == com.alralor.trivaa.BR.showRanks) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        } else if (fieldId == com.alralor.trivaa.BR.showThirdRank) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copy and clear the flags under the lock so that a change arriving while the views are
        // updated sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each variable is read once into a local, so every block in this pass works on the same
        // object.
        UserRank userRank = this.userRank;
        UserRank weeklyRank = this.weeklyRank;
        UserRank globalRank = this.globalRank;
        LeaderBoardViewModel userStats = this.userStats;
        String userRankPicture = null;
        String userRankCountry_flag = null;
        String userRankNickname = null;
        String weeklyRankPicture = null;
        String weeklyRankCountry_flag = null;
        String weeklyRankNickname = null;
        String globalRankPicture = null;
        String globalRankCountry_flag = null;
        String globalRankNickname = null;
        // These default to 0, which equals View.VISIBLE, but no view receives them unless the same
        // mask also computed them.
        int firstRankVisibility = 0;
        int secondRankVisibility = 0;
        int thirdRankVisibility = 0;

        // Each block reads its source only when that source's bit or the 0x200 invalidate bit is
        // set. 0x208, for example, is userRank (0x8) plus 0x200. A null UserRank leaves the
        // strings null, so the images and text are bound with null.
        if ((dirtyFlags & 0x208L) != 0) {
            if (userRank != null) {
                // read userRank.nickname
                userRankNickname = userRank.getNickname();
                // read userRank.picture
                userRankPicture = userRank.getPicture();
                // read userRank.country_flag
                userRankCountry_flag = userRank.getCountry_flag();
            }
        }
        // Example: setWeeklyRank leaves only 0x10. 0x10 & 0x210 is non-zero, so this block runs,
        // while 0x10 & 0x208 is zero, so the userRank views are left unchanged.
        if ((dirtyFlags & 0x210L) != 0) {
            if (weeklyRank != null) {
                // read weeklyRank.country_flag
                weeklyRankCountry_flag = weeklyRank.getCountry_flag();
                // read weeklyRank.nickname
                weeklyRankNickname = weeklyRank.getNickname();
                // read weeklyRank.picture
                weeklyRankPicture = weeklyRank.getPicture();
            }
        }
        // globalRank supplies the third entry's picture, flag and nickname under mask 0x220.
        if ((dirtyFlags & 0x220L) != 0) {
            if (globalRank != null) {
                // read globalRank.picture
                globalRankPicture = globalRank.getPicture();
                // read globalRank.nickname
                globalRankNickname = globalRank.getNickname();
                // read globalRank.country_flag
                globalRankCountry_flag = globalRank.getCountry_flag();
            }
        }
        // The 0x3c4 mask is the union of the three visibility masks below: 0x4 (whole view model),
        // 0x40, 0x80, 0x100 and 0x200. The model is read only when one of them is dirty.
        if ((dirtyFlags & 0x3c4L) != 0) {

            // 0x244 is the whole model (0x4), showSecondRank (0x40) and the invalidate bit
            // (0x200).
            if ((dirtyFlags & 0x244L) != 0) {
                // A null userStats counts as not visible, so the views become GONE rather than
                // keeping the VISIBLE (0) default. The default is applied only under the same mask
                // that computes the value.
                boolean secondRankVisible = userStats != null ? userStats.hasMultipleEntries() : false;
                if ((dirtyFlags & 0x244L) != 0) {
                    if (secondRankVisible) {
                        // Bits 0x400 to 0x8000 are set only on the local copy and are not read
                        // again in this pass.
                        dirtyFlags |= 0x800L;
                    } else {
                        dirtyFlags |= 0x400L;
                    }
                }

                secondRankVisibility = ((secondRankVisible) ? (View.VISIBLE) : (View.GONE));
            }
            // 0x284 is 0x4, showRanks (0x80) and 0x200. hasEntries decides score and topGroup.
            if ((dirtyFlags & 0x284L) != 0) {

                boolean firstRankVisible = userStats != null ? userStats.hasEntries() : false;
                if ((dirtyFlags & 0x284L) != 0) {
                    if (firstRankVisible) {
                        dirtyFlags |= 0x2000L;
                    } else {
                        dirtyFlags |= 0x1000L;
                    }
                }

                firstRankVisibility = ((firstRankVisible) ? (View.VISIBLE) : (View.GONE));
            }
            // 0x304 is 0x4, showThirdRank (0x100) and 0x200. hasMoreThanTwoEntries decides
            // levelValue and bottomGroup.
            if ((dirtyFlags & 0x304L) != 0) {

                boolean thirdRankVisible = userStats != null ? userStats.hasMoreThanTwoEntries() : false;
                if ((dirtyFlags & 0x304L) != 0) {
                    if (thirdRankVisible) {
                        dirtyFlags |= 0x8000L;
                    } else {
                        dirtyFlags |= 0x4000L;
                    }
                }

                thirdRankVisibility = ((thirdRankVisible) ? (View.VISIBLE) : (View.GONE));
            }
        }
        // loadImage gets false for the picture and true for the country flag. A null UserRank
        // sends null strings to both images and to name.
        if ((dirtyFlags & 0x208L) != 0) {
            OthersViewModel.loadImage(this.avatar, userRankPicture, false);
            OthersViewModel.loadImage(this.badge, userRankCountry_flag, true);
            TextViewBindingAdapter.setText(this.name, userRankNickname);
        }
        // Example: a showRanks change sets only 0x80, so this block runs while every image and
        // nickname block is skipped.
        if ((dirtyFlags & 0x284L) != 0) {
            this.score.setVisibility(firstRankVisibility);
            this.topGroup.setVisibility(firstRankVisibility);
        }
        // The second entry's picture goes to flag, its country flag to medal and its nickname to
        // points.
        if ((dirtyFlags & 0x210L) != 0) {
            OthersViewModel.loadImage(this.flag, weeklyRankPicture, false);
            OthersViewModel.loadImage(this.medal, weeklyRankCountry_flag, true);
            TextViewBindingAdapter.setText(this.points, weeklyRankNickname);
        }
        if ((dirtyFlags & 0x244L) != 0) {
            this.rankText.setVisibility(secondRankVisibility);
            this.middleGroup.setVisibility(secondRankVisibility);
        }
        // The third entry's picture goes to star, its country flag to trophy and its nickname to
        // levelLabel.
        if ((dirtyFlags & 0x220L) != 0) {
            OthersViewModel.loadImage(this.star, globalRankPicture, false);
            OthersViewModel.loadImage(this.trophy, globalRankCountry_flag, true);
            TextViewBindingAdapter.setText(this.levelLabel, globalRankNickname);
        }
        if ((dirtyFlags & 0x304L) != 0) {
            this.levelValue.setVisibility(thirdRankVisibility);
            this.bottomGroup.setVisibility(thirdRankVisibility);
        }
        // Included layouts are bound in the same pass, after this layout's own views.
        executeBindingsOn(footer);
        // The header runs after the footer. Both run on every pass, whichever bits were set.
        executeBindingsOn(header);
    }

}
