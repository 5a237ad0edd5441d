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

public abstract class InviteFriendBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout ad215HAd;

    /**
     * Barrier, Guideline and Group are ConstraintLayout helpers. They place other views or set
     * their visibility and draw nothing themselves.
     */
    @NonNull
    public final Barrier barrier10;

    @NonNull
    public final Switch catView224;

    @NonNull
    public final TextView category;

    @NonNull
    public final ConstraintLayout categoryListItem;

    @NonNull
    public final ImageView completeImg;

    @NonNull
    public final ConstraintLayout completionScore;

    @NonNull
    public final Group contentGroup2;

    @NonNull
    public final Guideline guideline101;

    @NonNull
    public final Guideline guideline102;

    @NonNull
    public final TextView heading;

    @NonNull
    public final ConstraintLayout headings;

    @NonNull
    public final TextView headingsubtext;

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
    public final TextView jokerName;

    @NonNull
    public final ConstraintLayout joinContest;

    @NonNull
    public final Button joinContestText;

    @NonNull
    public final TextView joker;

    @NonNull
    public final TextView joker194;

    @NonNull
    public final ImageView jokerimage;

    @NonNull
    public final TextView jokers;

    @NonNull
    public final TextView jokersCount;

    @NonNull
    public final TextView joker134;

    @NonNull
    public final ConstraintLayout mailCardView;

    @NonNull
    public final ImageView mailImg;

    @NonNull
    public final TextView mailTV;

    @NonNull
    public final ConstraintLayout mainScore;

    @NonNull
    public final TextView mainScoreText;

    @NonNull
    public final TextView percent;

    @NonNull
    public final ConstraintLayout quizHeader;

    @NonNull
    public final TextView question;

    @NonNull
    public final TextView score;

    @NonNull
    public final FlexboxLayout topics;

    @NonNull
    public final TextView txtApril;

    @NonNull
    public final TextView txtFeb;

    @NonNull
    public final TextView txtJan;

    @NonNull
    public final TextView txtMar;

    @NonNull
    public final TextView txtMay;

    @NonNull
    public final ConstraintLayout viewImage;

    @Bindable
    protected OthersViewModel mViewModel;

    /**
     * The views come in the order a subclass passes them. Many parameters share a type, so a
     * swapped TextView or ImageView argument still compiles and wires the wrong view. This list
     * and the subclass call must change together. _localFieldCount is the number of observable
     * sources the subclass tracks.
     */
    protected InviteFriendBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, ConstraintLayout ad215HAd, Barrier barrier10, Switch catView224, TextView category, ConstraintLayout categoryListItem, ImageView completeImg, ConstraintLayout completionScore, Group contentGroup2, Guideline guideline101, Guideline guideline102, TextView heading, ConstraintLayout headings, TextView headingsubtext, ConstraintLayout joinContestfooter, ImageView jok1, ImageView jok10, ImageView jok11, ImageView jok2, ImageView jok3, ImageView jok4, ImageView jok5, ImageView jok6, ImageView jok7, ImageView jok8, ImageView jok9, ConstraintLayout jokerContainer, ConstraintLayout jokerListItem, TextView jokerName, ConstraintLayout joinContest, Button joinContestText, TextView joker, TextView joker194, ImageView jokerimage, TextView jokers, TextView jokersCount, TextView joker134, ConstraintLayout mailCardView, ImageView mailImg, TextView mailTV, ConstraintLayout mainScore, TextView mainScoreText, TextView percent, ConstraintLayout quizHeader, TextView question, TextView score, FlexboxLayout topics, TextView txtApril, TextView txtFeb, TextView txtJan, TextView txtMar, TextView txtMay, ConstraintLayout viewImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ad215HAd = ad215HAd;
        this.barrier10 = barrier10;
        this.catView224 = catView224;
        this.category = category;
        this.categoryListItem = categoryListItem;
        this.completeImg = completeImg;
        this.completionScore = completionScore;
        this.contentGroup2 = contentGroup2;
        this.guideline101 = guideline101;
        this.guideline102 = guideline102;
        this.heading = heading;
        this.headings = headings;
        this.headingsubtext = headingsubtext;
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
        this.jokerName = jokerName;
        this.joinContest = joinContest;
        this.joinContestText = joinContestText;
        this.joker = joker;
        this.joker194 = joker194;
        this.jokerimage = jokerimage;
        this.jokers = jokers;
        this.jokersCount = jokersCount;
        this.joker134 = joker134;
        this.mailCardView = mailCardView;
        this.mailImg = mailImg;
        this.mailTV = mailTV;
        this.mainScore = mainScore;
        this.mainScoreText = mainScoreText;
        this.percent = percent;
        this.quizHeader = quizHeader;
        this.question = question;
        this.score = score;
        this.topics = topics;
        this.txtApril = txtApril;
        this.txtFeb = txtFeb;
        this.txtJan = txtJan;
        this.txtMar = txtMar;
        this.txtMay = txtMay;
        this.viewImage = viewImage;
    }

    public abstract void setViewModel(@Nullable OthersViewModel viewModel);
}
