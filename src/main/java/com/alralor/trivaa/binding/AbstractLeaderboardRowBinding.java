package com.alralor.trivaa.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for a leader board row.
 */
public abstract class LeaderBoardRowLayoutBinding extends ViewDataBinding {
    @NonNull
    public final ImageView avatar;

    @NonNull
    public final TextView award;

    @NonNull
    public final ImageView flag;

    @NonNull
    public final TextView nickname;

    @NonNull
    public final TextView rank;

    protected LeaderBoardRowLayoutBinding(Object bindingComponent, View root, int localFieldCount, ImageView avatar, TextView award, ImageView flag, TextView nickname, TextView rank) {
        super(bindingComponent, root, localFieldCount);
        this.avatar = avatar;
        this.award = award;
        this.flag = flag;
        this.nickname = nickname;
        this.rank = rank;
    }
}
