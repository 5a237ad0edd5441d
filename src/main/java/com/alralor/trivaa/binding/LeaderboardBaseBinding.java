package com.alralor.trivaa.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Leaderboard base: three UserRank variables, a LeaderBoardViewModel, and the views they fill.
 * Each layout subclass supplies the setters.
 */
public abstract class ActivityLeaderBoardBinding extends ViewDataBinding {
    @Bindable
    protected com.alralor.trivaa.model.UserRank userRank;
    @Bindable
    protected com.alralor.trivaa.model.UserRank weeklyRank;
    @Bindable
    protected com.alralor.trivaa.model.UserRank globalRank;
    /**
     * Holds a LeaderBoardViewModel, not a UserRank, despite the stats name. setUserStats takes the
     * same type.
     */
    @Bindable
    protected com.alralor.trivaa.viewmodel.LeaderBoardViewModel userStats;

    /**
     * Subclasses must pass views in exactly this parameter order. Every field is a plain
     * assignment except the two included bindings.
     */
    protected ActivityLeaderBoardBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , com.alralor.trivaa.binding.TabLayoutBaseBinding header
        , android.widget.ImageView avatar
        , android.widget.ImageView badge
        , android.widget.TextView name
        , android.widget.TextView score
        , android.widget.ImageView crown
        , android.widget.ImageView arrow
        , android.widget.ImageView icon
        , com.alralor.trivaa.binding.ToolbarLayoutBinding footer
        , androidx.recyclerview.widget.RecyclerView rankingList
        , androidx.constraintlayout.widget.Group topGroup
        , android.widget.ImageView flag
        , android.widget.ImageView medal
        , android.widget.TextView points
        , android.widget.TextView rankText
        , androidx.constraintlayout.widget.Group middleGroup
        , android.widget.ImageView star
        , android.widget.ImageView trophy
        , android.widget.TextView levelLabel
        , android.widget.TextView levelValue
        , androidx.constraintlayout.widget.Group bottomGroup
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.header = header;
        // header and footer are included layouts. Registering each as contained routes its rebind
        // requests through this binding.
        setContainedBinding(this.header);
        this.avatar = avatar;
        this.badge = badge;
        this.name = name;
        this.score = score;
        this.crown = crown;
        this.arrow = arrow;
        this.icon = icon;
        this.footer = footer;
        setContainedBinding(this.footer);
        this.rankingList = rankingList;
        this.topGroup = topGroup;
        this.flag = flag;
        this.medal = medal;
        this.points = points;
        this.rankText = rankText;
        this.middleGroup = middleGroup;
        this.star = star;
        this.trophy = trophy;
        this.levelLabel = levelLabel;
        this.levelValue = levelValue;
        this.bottomGroup = bottomGroup;
    }
    /**
     * header is typed TabLayoutBaseBinding while footer is ToolbarLayoutBinding, so the two includes are
     * different types.
     */
    @NonNull
    public final com.alralor.trivaa.binding.TabLayoutBaseBinding header;
    @NonNull
    public final android.widget.ImageView avatar;
    @NonNull
    public final android.widget.ImageView badge;
    @NonNull
    public final android.widget.TextView name;
    @NonNull
    public final android.widget.TextView score;
    @NonNull
    public final android.widget.ImageView crown;
    @NonNull
    public final android.widget.ImageView arrow;
    @NonNull
    public final android.widget.ImageView icon;
    @NonNull
    public final com.alralor.trivaa.binding.ToolbarLayoutBinding footer;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rankingList;
    @NonNull
    public final androidx.constraintlayout.widget.Group topGroup;
    @NonNull
    public final android.widget.ImageView flag;
    @NonNull
    public final android.widget.ImageView medal;
    @NonNull
    public final android.widget.TextView points;
    @NonNull
    public final android.widget.TextView rankText;
    @NonNull
    public final androidx.constraintlayout.widget.Group middleGroup;
    @NonNull
    public final android.widget.ImageView star;
    @NonNull
    public final android.widget.ImageView trophy;
    @NonNull
    public final android.widget.TextView levelLabel;
    @NonNull
    public final android.widget.TextView levelValue;
    @NonNull
    public final androidx.constraintlayout.widget.Group bottomGroup;
    /**
     * All four setters accept null.
     */
    public abstract void setUserStats(@Nullable com.alralor.trivaa.viewmodel.LeaderBoardViewModel UserStats);

    public abstract void setUserRank(@Nullable com.alralor.trivaa.model.UserRank UserRank);

    public abstract void setWeeklyRank(@Nullable com.alralor.trivaa.model.UserRank WeeklyRank);

    public abstract void setGlobalRank(@Nullable com.alralor.trivaa.model.UserRank GlobalRank);
}
