/*
 * Holds final references to the views of a game result screen: the eliminated, game-ended, trial
 * and winners states, along with confetti animations and two winner lists. A subclass looks the
 * views up and passes all forty-six to the constructor in a fixed order. The constructor hands the
 * root to ViewDataBinding and stores each view exactly once. Nothing here sets text, visibility or
 * adapters, so showing the right state is left to subclasses or callers.
 */
package com.alralor.trivaa.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base of the fragment_game_result and activity_result bindings: the live and trial result
 * screens, one of which is shown at a time.
 */
public abstract class GameResultBaseBinding extends ViewDataBinding {
    /**
     * Every field is marked non-null, yet the constructor does not check its arguments, so a null
     * passed by a subclass surfaces only when a caller first uses that field.
     */
    @NonNull
    public final android.widget.Button lifeButton;
    /**
     * cl1 is one of six ConstraintLayout containers held here; the others are celebrationLayout,
     * trialWrongView, prizeRollsLayout, winnersLayout and finalResultLayout.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout cl1;
    @NonNull
    public final android.widget.Button closeButton;
    @NonNull
    public final android.widget.TextView eliminatedDetailView;
    @NonNull
    public final android.widget.TextView coinWonLabel;
    /**
     * One of two Lottie views, the other being trialConfetti; a LottieAnimationView draws nothing
     * until it has an animation and is started, either through layout attributes or by a call such
     * as playAnimation.
     */
    @NonNull
    public final com.airbnb.lottie.LottieAnimationView confettiView;
    @NonNull
    public final android.widget.Button continueWatchingButton;
    @NonNull
    public final android.widget.ImageView cup;
    @NonNull
    public final android.widget.TextView endGameDescription;
    @NonNull
    public final android.widget.TextView lifeDescription;
    @NonNull
    public final android.widget.ImageView eliminatedIcon;
    @NonNull
    public final android.widget.ImageView prizeRollsIcon;
    /**
     * A ConstraintLayout Group draws nothing itself; it applies its own visibility to every view
     * it references, so the group can override a visibility set directly on one of those views
     * when it is laid out.
     */
    @NonNull
    public final androidx.constraintlayout.widget.Group eliminatedLayout;
    @NonNull
    public final android.widget.TextView gameEndedLabel;
    @NonNull
    public final android.widget.TextView gameEndedLabel2;
    @NonNull
    public final android.widget.TextView finalMoneyText;
    @NonNull
    public final android.widget.TextView gameEndTitleText;
    @NonNull
    public final android.widget.TextView eliminatedTitleText;
    @NonNull
    public final android.widget.TextView eliminatedMessageText;
    @NonNull
    public final android.widget.ImageView gameEndIcon;
    @NonNull
    public final android.widget.TextView prizeRollsText;
    @NonNull
    public final com.airbnb.lottie.LottieAnimationView trialConfetti;
    @NonNull
    public final android.widget.ImageView trialCup;
    @NonNull
    public final android.widget.Button trialPlayAgainButton;
    @NonNull
    public final android.widget.Button trialShareButton;
    @NonNull
    public final android.widget.TextView trialCongratulationsLabel;
    /**
     * Unlike the two Groups, celebrationLayout and trialWrongView are real containers, so setting
     * either one's visibility hides or shows its children as one unit.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout celebrationLayout;
    @NonNull
    public final android.widget.Button trialWrongShareButton;
    @NonNull
    public final android.widget.TextView gameEndMessageText;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout trialWrongView;
    /**
     * This is the second Group and behaves like eliminatedLayout; the views it references are
     * listed in the layout rather than in this class.
     */
    @NonNull
    public final androidx.constraintlayout.widget.Group gameEndLayout;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout prizeRollsLayout;
    @NonNull
    public final android.widget.TextView winnersMoneyText;
    @NonNull
    public final android.widget.TextView winnersCountText;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout winnersLayout;
    /**
     * A RecyclerView shows no rows until it has both a LayoutManager and an adapter, and this
     * binding sets neither, for this list or for finalWinnersList.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView winnersList;
    @NonNull
    public final android.widget.TextView finalWinnersText;
    @NonNull
    public final android.widget.Button winnerShareButton;
    @NonNull
    public final android.widget.TextView winnerCongratulationsLabel;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout finalResultLayout;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView finalWinnersList;
    @NonNull
    public final android.widget.TextView wonText;
    @NonNull
    public final android.widget.TextView wonText2;
    @NonNull
    public final android.widget.TextView wonText4;
    @NonNull
    public final android.widget.TextView winnersGetLabel;
    /**
     * everyoneEliminatedTitle is the last parameter and the last assignment, so a new view would
     * be added at the end of the field list, the parameter list and every subclass call.
     */
    @NonNull
    public final android.widget.TextView everyoneEliminatedTitle;

    /**
     * Parameters arrive by position and many share a type, twenty-two TextViews among them. A
     * subclass that swaps two arguments still compiles but stores the wrong view in a field, so
     * keep each subclass's argument list in step with this order.
     */
    protected GameResultBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button lifeButton
        , androidx.constraintlayout.widget.ConstraintLayout cl1
        , android.widget.Button closeButton
        , android.widget.TextView eliminatedDetailView
        , android.widget.TextView coinWonLabel
        , com.airbnb.lottie.LottieAnimationView confettiView
        , android.widget.Button continueWatchingButton
        , android.widget.ImageView cup
        , android.widget.TextView endGameDescription
        , android.widget.TextView lifeDescription
        , android.widget.ImageView eliminatedIcon
        , android.widget.ImageView prizeRollsIcon
        , androidx.constraintlayout.widget.Group eliminatedLayout
        , android.widget.TextView gameEndedLabel
        , android.widget.TextView gameEndedLabel2
        , android.widget.TextView finalMoneyText
        , android.widget.TextView gameEndTitleText
        , android.widget.TextView eliminatedTitleText
        , android.widget.TextView eliminatedMessageText
        , android.widget.ImageView gameEndIcon
        , android.widget.TextView prizeRollsText
        , com.airbnb.lottie.LottieAnimationView trialConfetti
        , android.widget.ImageView trialCup
        , android.widget.Button trialPlayAgainButton
        , android.widget.Button trialShareButton
        , android.widget.TextView trialCongratulationsLabel
        , androidx.constraintlayout.widget.ConstraintLayout celebrationLayout
        , android.widget.Button trialWrongShareButton
        , android.widget.TextView gameEndMessageText
        , androidx.constraintlayout.widget.ConstraintLayout trialWrongView
        , androidx.constraintlayout.widget.Group gameEndLayout
        , androidx.constraintlayout.widget.ConstraintLayout prizeRollsLayout
        , android.widget.TextView winnersMoneyText
        , android.widget.TextView winnersCountText
        , androidx.constraintlayout.widget.ConstraintLayout winnersLayout
        , androidx.recyclerview.widget.RecyclerView winnersList
        , android.widget.TextView finalWinnersText
        , android.widget.Button winnerShareButton
        , android.widget.TextView winnerCongratulationsLabel
        , androidx.constraintlayout.widget.ConstraintLayout finalResultLayout
        , androidx.recyclerview.widget.RecyclerView finalWinnersList
        , android.widget.TextView wonText
        , android.widget.TextView wonText2
        , android.widget.TextView wonText4
        , android.widget.TextView winnersGetLabel
        , android.widget.TextView everyoneEliminatedTitle
    ) {
        // _localFieldCount tells ViewDataBinding how many observable fields to track, and this
        // call must come before any field is stored, as Java requires.
        super(_bindingComponent, _root, _localFieldCount);
        // Each final field is assigned exactly once, straight from the matching parameter, with no
        // wrapping or checks.
        this.lifeButton = lifeButton;
        this.cl1 = cl1;
        this.closeButton = closeButton;
        this.eliminatedDetailView = eliminatedDetailView;
        this.coinWonLabel = coinWonLabel;
        this.confettiView = confettiView;
        this.continueWatchingButton = continueWatchingButton;
        this.cup = cup;
        this.endGameDescription = endGameDescription;
        this.lifeDescription = lifeDescription;
        this.eliminatedIcon = eliminatedIcon;
        this.prizeRollsIcon = prizeRollsIcon;
        this.eliminatedLayout = eliminatedLayout;
        this.gameEndedLabel = gameEndedLabel;
        this.gameEndedLabel2 = gameEndedLabel2;
        this.finalMoneyText = finalMoneyText;
        this.gameEndTitleText = gameEndTitleText;
        this.eliminatedTitleText = eliminatedTitleText;
        this.eliminatedMessageText = eliminatedMessageText;
        this.gameEndIcon = gameEndIcon;
        this.prizeRollsText = prizeRollsText;
        this.trialConfetti = trialConfetti;
        this.trialCup = trialCup;
        this.trialPlayAgainButton = trialPlayAgainButton;
        this.trialShareButton = trialShareButton;
        this.trialCongratulationsLabel = trialCongratulationsLabel;
        this.celebrationLayout = celebrationLayout;
        this.trialWrongShareButton = trialWrongShareButton;
        this.gameEndMessageText = gameEndMessageText;
        this.trialWrongView = trialWrongView;
        this.gameEndLayout = gameEndLayout;
        this.prizeRollsLayout = prizeRollsLayout;
        this.winnersMoneyText = winnersMoneyText;
        this.winnersCountText = winnersCountText;
        this.winnersLayout = winnersLayout;
        this.winnersList = winnersList;
        this.finalWinnersText = finalWinnersText;
        this.winnerShareButton = winnerShareButton;
        this.winnerCongratulationsLabel = winnerCongratulationsLabel;
        this.finalResultLayout = finalResultLayout;
        this.finalWinnersList = finalWinnersList;
        this.wonText = wonText;
        this.wonText2 = wonText2;
        this.wonText4 = wonText4;
        this.winnersGetLabel = winnersGetLabel;
        this.everyoneEliminatedTitle = everyoneEliminatedTitle;
    }
}
