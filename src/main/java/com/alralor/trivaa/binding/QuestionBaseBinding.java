package com.alralor.trivaa.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.alralor.trivaa.viewmodel.TrialGameViewModel;

/**
 * Base binding for the trial game screen (both activity_trial_game variants).
 */
public abstract class ActivityTrialGameBinding extends ViewDataBinding {
    @NonNull
    public final TextView answer1;

    @NonNull
    public final TextView answer2;

    @NonNull
    public final TextView answer3;

    @NonNull
    public final TextView answer4;

    @NonNull
    public final ConstraintLayout gameLayout;

    @NonNull
    public final LottieAnimationView lastQuestionAnimation;

    @NonNull
    public final LottieAnimationView lobbyAnimation;

    @NonNull
    public final ConstraintLayout nextQuestionLayout;

    @NonNull
    public final SeekBar nextQuestionProgress;

    @NonNull
    public final ConstraintLayout questionCard;

    @NonNull
    public final TextView questionCounter;

    @NonNull
    public final TextView questionText;

    @NonNull
    public final FrameLayout resultContainer;

    @NonNull
    public final View timerEndAnchor;

    @NonNull
    public final View timerStartAnchor;

    @NonNull
    public final TextView timerText;

    @Bindable
    protected TrialGameViewModel model;

    protected ActivityTrialGameBinding(Object bindingComponent, View root, int localFieldCount, TextView answer1,
            TextView answer2, TextView answer3, TextView answer4, ConstraintLayout gameLayout,
            LottieAnimationView lastQuestionAnimation, LottieAnimationView lobbyAnimation,
            ConstraintLayout nextQuestionLayout, SeekBar nextQuestionProgress, ConstraintLayout questionCard,
            TextView questionCounter, TextView questionText, FrameLayout resultContainer, View timerEndAnchor,
            View timerStartAnchor, TextView timerText) {
        super(bindingComponent, root, localFieldCount);
        this.answer1 = answer1;
        this.answer2 = answer2;
        this.answer3 = answer3;
        this.answer4 = answer4;
        this.gameLayout = gameLayout;
        this.lastQuestionAnimation = lastQuestionAnimation;
        this.lobbyAnimation = lobbyAnimation;
        this.nextQuestionLayout = nextQuestionLayout;
        this.nextQuestionProgress = nextQuestionProgress;
        this.questionCard = questionCard;
        this.questionCounter = questionCounter;
        this.questionText = questionText;
        this.resultContainer = resultContainer;
        this.timerEndAnchor = timerEndAnchor;
        this.timerStartAnchor = timerStartAnchor;
        this.timerText = timerText;
    }

    public abstract void setModel(@Nullable TrialGameViewModel model);
}
