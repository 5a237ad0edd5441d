package com.alralor.trivaa.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.flexbox.FlexboxLayout;
import com.alralor.trivaa.viewmodel.OthersViewModel;

public abstract class ActivityOthersBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout ad215HAd;

    /**
     * Barrier, Guideline and Group are ConstraintLayout helpers. They place other views or set
     * their visibility and draw nothing themselves.
     */
    @NonNull
    public final Barrier barrier10;

    @NonNull
    public final Switch toggleSwitch;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final ConstraintLayout categoryListItem;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final ConstraintLayout completionScore;

    @NonNull
    public final Group contentGroup;

    @NonNull
    public final Guideline guideline101;

    @NonNull
    public final Guideline guideline102;

    @NonNull
    public final TextView labelText;

    @NonNull
    public final ConstraintLayout headings;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final ConstraintLayout joinContestfooter;

    /**
     * The fields jok1 to jok11 are declared in name order, so jok10 and jok11 come before jok2
     * here and in the constructor parameters.
     */
    @NonNull
    public final ImageView jok1;

    @NonNull
    public final ImageView jok10;

    @NonNull
    public final ImageView jok11;

    @NonNull
    public final ImageView jok2;

    @NonNull
    public final ImageView jok3;

    @NonNull
    public final ImageView jok4;

    @NonNull
    public final ImageView jok5;

    @NonNull
    public final ImageView jok6;

    @NonNull
    public final ImageView jok7;

    @NonNull
    public final ImageView jok8;

    @NonNull
    public final ImageView jok9;

    @NonNull
    public final ConstraintLayout jokerContainer;

    @NonNull
    public final ConstraintLayout jokerListItem;

    @NonNull
    public final TextView detailText;

    @NonNull
    public final ConstraintLayout joinContest;

    @NonNull
    public final Button inviteButton;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView codeText;

    @NonNull
    public final ImageView shareIcon;

    @NonNull
    public final TextView timeText;

    @NonNull
    public final TextView countText;

    @NonNull
    public final TextView hintText;

    @NonNull
    public final ConstraintLayout mailCardView;

    @NonNull
    public final ImageView badgeIcon;

    @NonNull
    public final TextView badgeText;

    @NonNull
    public final ConstraintLayout mainScore;

    @NonNull
    public final TextView progressText;

    @NonNull
    public final TextView percentText;

    @NonNull
    public final ConstraintLayout quizHeader;

    @NonNull
    public final TextView accountTypeText;

    @NonNull
    public final TextView totalText;

    @NonNull
    public final FlexboxLayout topics;

    @NonNull
    public final TextView firstLabel;

    @NonNull
    public final TextView secondLabel;

    @NonNull
    public final TextView thirdLabel;

    @NonNull
    public final TextView fourthLabel;

    @NonNull
    public final TextView fifthLabel;

    @NonNull
    public final ConstraintLayout viewImage;

    @Bindable
    protected OthersViewModel viewModel;

    /**
     * The views come in the order a subclass passes them. Many parameters share a type, so a
     * swapped TextView or ImageView argument still compiles and wires the wrong view. This list
     * and the subclass call must change together. _localFieldCount is the number of observable
     * sources the subclass tracks.
     */
    protected ActivityOthersBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, ConstraintLayout ad215HAd, Barrier barrier10, Switch toggleSwitch, TextView titleText, ConstraintLayout categoryListItem, ImageView iconImage, ConstraintLayout completionScore, Group contentGroup, Guideline guideline101, Guideline guideline102, TextView labelText, ConstraintLayout headings, TextView subtitleText, ConstraintLayout joinContestfooter, ImageView jok1, ImageView jok10, ImageView jok11, ImageView jok2, ImageView jok3, ImageView jok4, ImageView jok5, ImageView jok6, ImageView jok7, ImageView jok8, ImageView jok9, ConstraintLayout jokerContainer, ConstraintLayout jokerListItem, TextView detailText, ConstraintLayout joinContest, Button inviteButton, TextView nameText, TextView codeText, ImageView shareIcon, TextView timeText, TextView countText, TextView hintText, ConstraintLayout mailCardView, ImageView badgeIcon, TextView badgeText, ConstraintLayout mainScore, TextView progressText, TextView percentText, ConstraintLayout quizHeader, TextView accountTypeText, TextView totalText, FlexboxLayout topics, TextView firstLabel, TextView secondLabel, TextView thirdLabel, TextView fourthLabel, TextView fifthLabel, ConstraintLayout viewImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ad215HAd = ad215HAd;
        this.barrier10 = barrier10;
        this.toggleSwitch = toggleSwitch;
        this.titleText = titleText;
        this.categoryListItem = categoryListItem;
        this.iconImage = iconImage;
        this.completionScore = completionScore;
        this.contentGroup = contentGroup;
        this.guideline101 = guideline101;
        this.guideline102 = guideline102;
        this.labelText = labelText;
        this.headings = headings;
        this.subtitleText = subtitleText;
        this.joinContestfooter = joinContestfooter;
        this.jok1 = jok1;
        this.jok10 = jok10;
        this.jok11 = jok11;
        this.jok2 = jok2;
        this.jok3 = jok3;
        this.jok4 = jok4;
        this.jok5 = jok5;
        this.jok6 = jok6;
        this.jok7 = jok7;
        this.jok8 = jok8;
        this.jok9 = jok9;
        this.jokerContainer = jokerContainer;
        this.jokerListItem = jokerListItem;
        this.detailText = detailText;
        this.joinContest = joinContest;
        this.inviteButton = inviteButton;
        this.nameText = nameText;
        this.codeText = codeText;
        this.shareIcon = shareIcon;
        this.timeText = timeText;
        this.countText = countText;
        this.hintText = hintText;
        this.mailCardView = mailCardView;
        this.badgeIcon = badgeIcon;
        this.badgeText = badgeText;
        this.mainScore = mainScore;
        this.progressText = progressText;
        this.percentText = percentText;
        this.quizHeader = quizHeader;
        this.accountTypeText = accountTypeText;
        this.totalText = totalText;
        this.topics = topics;
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
        this.thirdLabel = thirdLabel;
        this.fourthLabel = fourthLabel;
        this.fifthLabel = fifthLabel;
        this.viewImage = viewImage;
    }

    public abstract void setViewModel(@Nullable OthersViewModel viewModel);
}
