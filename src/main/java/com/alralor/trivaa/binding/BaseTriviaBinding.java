package com.alralor.trivaa.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Base of the two activity_loby bindings (default and layout-h550dp): the lobby and question views
 * and the GameSocketController they show.
 */
public abstract class ActivityLobyBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView descriptionText;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout counterLayout;
    @NonNull
    public final androidx.constraintlayout.widget.Group gameControls;
    @NonNull
    public final android.widget.TextView answer1Text;
    @NonNull
    public final android.widget.TextView answer1Count;
    @NonNull
    public final com.alralor.trivaa.view.customview.RoundedCornerLayout answer1Layout;
    @NonNull
    public final android.widget.TextView answer1Bar;
    @NonNull
    public final android.widget.TextView answer1Frame;
    @NonNull
    public final android.widget.TextView answer2Text;
    @NonNull
    public final android.widget.TextView answer2Count;
    @NonNull
    public final com.alralor.trivaa.view.customview.RoundedCornerLayout answer2Layout;
    @NonNull
    public final android.widget.TextView answer2Bar;
    @NonNull
    public final android.widget.TextView answer2Frame;
    @NonNull
    public final android.widget.TextView answer3Text;
    @NonNull
    public final android.widget.TextView answer3Count;
    @NonNull
    public final com.alralor.trivaa.view.customview.RoundedCornerLayout answer3Layout;
    @NonNull
    public final android.widget.TextView answer3Bar;
    @NonNull
    public final android.widget.TextView answer3Frame;
    @NonNull
    public final android.widget.TextView answer4Text;
    @NonNull
    public final android.widget.TextView answer4Count;
    @NonNull
    public final com.alralor.trivaa.view.customview.RoundedCornerLayout answer4Layout;
    @NonNull
    public final android.widget.TextView answer4Bar;
    @NonNull
    public final android.widget.TextView answer4Frame;
    @NonNull
    public final android.widget.RelativeLayout timerLayout;
    @NonNull
    public final android.widget.TextView timerText;
    @NonNull
    public final androidx.constraintlayout.widget.Group answerViewLeft;
    @NonNull
    public final androidx.constraintlayout.widget.Group answerViewRight;
    @NonNull
    public final android.widget.Button buyLifeButton;
    @NonNull
    public final android.widget.TextView buyLifeButtonTitleText;
    @NonNull
    public final android.widget.ImageView clock;
    @NonNull
    public final com.airbnb.lottie.LottieAnimationView useLifeAnimation;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout layoutVariant;
    @NonNull
    public final android.widget.FrameLayout resultContainer;
    @NonNull
    public final android.widget.TextView continueLabelText;
    @NonNull
    public final android.widget.TextView backInGameText;
    @NonNull
    public final android.widget.TextView divider;
    @NonNull
    public final android.widget.TextView bannerText;
    @NonNull
    public final android.widget.TextView lifeButtonDescriptionText;
    @NonNull
    public final android.widget.TextView tipText;
    @NonNull
    public final android.widget.TextView mainDescriptionText;
    @NonNull
    public final androidx.constraintlayout.widget.Guideline guidelineLeft;
    @NonNull
    public final androidx.constraintlayout.widget.Guideline guidelineRight;
    @NonNull
    public final androidx.constraintlayout.widget.Guideline guidelineTop;
    @NonNull
    public final android.widget.ImageView heart1;
    @NonNull
    public final android.widget.ImageView heart2;
    @NonNull
    public final com.airbnb.lottie.LottieAnimationView heartbeatAnimation;
    @NonNull
    public final android.widget.ImageView competitionIcon;
    @NonNull
    public final android.widget.ImageView imageView21;
    @NonNull
    public final android.widget.ImageView heartIcon;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout lifeUsedLabel;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout livesLayout;
    @NonNull
    public final android.widget.TextView jokerCountText;
    @NonNull
    public final android.widget.TextView overlayFallbackText;
    @NonNull
    public final com.airbnb.lottie.LottieAnimationView backgroundAnimation;
    @NonNull
    public final android.widget.RelativeLayout overlayFallback;
    @NonNull
    public final com.airbnb.lottie.LottieAnimationView overlayAnimation;
    @NonNull
    public final android.widget.TextView nextQuestionText;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout nextQuestionLayout;
    @NonNull
    public final androidx.constraintlayout.widget.Group lobbyPanel;
    @NonNull
    public final android.widget.TextView priceText;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout prizeGroup;
    @NonNull
    public final me.grantland.widget.AutofitTextView questionText;
    @NonNull
    public final android.widget.TextView questionCounter;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout questionCard;
    @NonNull
    public final android.widget.TextView countdownText;
    @NonNull
    public final android.widget.TextView startingInText;
    @NonNull
    public final android.widget.SeekBar nextQuestionProgress;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout timerGroup;
    @NonNull
    public final android.widget.ImageView trivaaQuit;
    @NonNull
    public final android.widget.ImageView trivaaWatcher;
    @NonNull
    public final android.view.View timerStartAnchor;
    @NonNull
    public final android.view.View timerEndAnchor;
    @NonNull
    public final android.widget.TextView correctAnswerLabel;
    @NonNull
    public final android.widget.TextView correctAnswerCount;
    @NonNull
    public final androidx.constraintlayout.widget.Group watcherLabel;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout correctAnswerPanel;
    @NonNull
    public final android.widget.TextView correctAnswerBar;
    @NonNull
    public final android.widget.TextView nextQuestionSubText;
    @Bindable
    protected com.alralor.trivaa.viewmodel.GameSocketController viewModel;

    protected ActivityLobyBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView descriptionText
        , androidx.constraintlayout.widget.ConstraintLayout counterLayout
        , androidx.constraintlayout.widget.Group gameControls
        , android.widget.TextView answer1Text
        , android.widget.TextView answer1Count
        , com.alralor.trivaa.view.customview.RoundedCornerLayout answer1Layout
        , android.widget.TextView answer1Bar
        , android.widget.TextView answer1Frame
        , android.widget.TextView answer2Text
        , android.widget.TextView answer2Count
        , com.alralor.trivaa.view.customview.RoundedCornerLayout answer2Layout
        , android.widget.TextView answer2Bar
        , android.widget.TextView answer2Frame
        , android.widget.TextView answer3Text
        , android.widget.TextView answer3Count
        , com.alralor.trivaa.view.customview.RoundedCornerLayout answer3Layout
        , android.widget.TextView answer3Bar
        , android.widget.TextView answer3Frame
        , android.widget.TextView answer4Text
        , android.widget.TextView answer4Count
        , com.alralor.trivaa.view.customview.RoundedCornerLayout answer4Layout
        , android.widget.TextView answer4Bar
        , android.widget.TextView answer4Frame
        , android.widget.RelativeLayout timerLayout
        , android.widget.TextView timerText
        , androidx.constraintlayout.widget.Group answerViewLeft
        , androidx.constraintlayout.widget.Group answerViewRight
        , android.widget.Button buyLifeButton
        , android.widget.TextView buyLifeButtonTitleText
        , android.widget.ImageView clock
        , com.airbnb.lottie.LottieAnimationView useLifeAnimation
        , androidx.constraintlayout.widget.ConstraintLayout layoutVariant
        , android.widget.FrameLayout resultContainer
        , android.widget.TextView continueLabelText
        , android.widget.TextView backInGameText
        , android.widget.TextView divider
        , android.widget.TextView bannerText
        , android.widget.TextView lifeButtonDescriptionText
        , android.widget.TextView tipText
        , android.widget.TextView mainDescriptionText
        , androidx.constraintlayout.widget.Guideline guidelineLeft
        , androidx.constraintlayout.widget.Guideline guidelineRight
        , androidx.constraintlayout.widget.Guideline guidelineTop
        , android.widget.ImageView heart1
        , android.widget.ImageView heart2
        , com.airbnb.lottie.LottieAnimationView heartbeatAnimation
        , android.widget.ImageView competitionIcon
        , android.widget.ImageView imageView21
        , android.widget.ImageView heartIcon
        , androidx.constraintlayout.widget.ConstraintLayout lifeUsedLabel
        , androidx.constraintlayout.widget.ConstraintLayout livesLayout
        , android.widget.TextView jokerCountText
        , android.widget.TextView overlayFallbackText
        , com.airbnb.lottie.LottieAnimationView backgroundAnimation
        , android.widget.RelativeLayout overlayFallback
        , com.airbnb.lottie.LottieAnimationView overlayAnimation
        , android.widget.TextView nextQuestionText
        , androidx.constraintlayout.widget.ConstraintLayout nextQuestionLayout
        , androidx.constraintlayout.widget.Group lobbyPanel
        , android.widget.TextView priceText
        , androidx.constraintlayout.widget.ConstraintLayout prizeGroup
        , me.grantland.widget.AutofitTextView questionText
        , android.widget.TextView questionCounter
        , androidx.constraintlayout.widget.ConstraintLayout questionCard
        , android.widget.TextView countdownText
        , android.widget.TextView startingInText
        , android.widget.SeekBar nextQuestionProgress
        , androidx.constraintlayout.widget.ConstraintLayout timerGroup
        , android.widget.ImageView trivaaQuit
        , android.widget.ImageView trivaaWatcher
        , android.view.View timerStartAnchor
        , android.view.View timerEndAnchor
        , android.widget.TextView correctAnswerLabel
        , android.widget.TextView correctAnswerCount
        , androidx.constraintlayout.widget.Group watcherLabel
        , androidx.constraintlayout.widget.ConstraintLayout correctAnswerPanel
        , android.widget.TextView correctAnswerBar
        , android.widget.TextView nextQuestionSubText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.descriptionText = descriptionText;
        this.counterLayout = counterLayout;
        this.gameControls = gameControls;
        this.answer1Text = answer1Text;
        this.answer1Count = answer1Count;
        this.answer1Layout = answer1Layout;
        this.answer1Bar = answer1Bar;
        this.answer1Frame = answer1Frame;
        this.answer2Text = answer2Text;
        this.answer2Count = answer2Count;
        this.answer2Layout = answer2Layout;
        this.answer2Bar = answer2Bar;
        this.answer2Frame = answer2Frame;
        this.answer3Text = answer3Text;
        this.answer3Count = answer3Count;
        this.answer3Layout = answer3Layout;
        this.answer3Bar = answer3Bar;
        this.answer3Frame = answer3Frame;
        this.answer4Text = answer4Text;
        this.answer4Count = answer4Count;
        this.answer4Layout = answer4Layout;
        this.answer4Bar = answer4Bar;
        this.answer4Frame = answer4Frame;
        this.timerLayout = timerLayout;
        this.timerText = timerText;
        this.answerViewLeft = answerViewLeft;
        this.answerViewRight = answerViewRight;
        this.buyLifeButton = buyLifeButton;
        this.buyLifeButtonTitleText = buyLifeButtonTitleText;
        this.clock = clock;
        this.useLifeAnimation = useLifeAnimation;
        this.layoutVariant = layoutVariant;
        this.resultContainer = resultContainer;
        this.continueLabelText = continueLabelText;
        this.backInGameText = backInGameText;
        this.divider = divider;
        this.bannerText = bannerText;
        this.lifeButtonDescriptionText = lifeButtonDescriptionText;
        this.tipText = tipText;
        this.mainDescriptionText = mainDescriptionText;
        this.guidelineLeft = guidelineLeft;
        this.guidelineRight = guidelineRight;
        this.guidelineTop = guidelineTop;
        this.heart1 = heart1;
        this.heart2 = heart2;
        this.heartbeatAnimation = heartbeatAnimation;
        this.competitionIcon = competitionIcon;
        this.imageView21 = imageView21;
        this.heartIcon = heartIcon;
        this.lifeUsedLabel = lifeUsedLabel;
        this.livesLayout = livesLayout;
        this.jokerCountText = jokerCountText;
        this.overlayFallbackText = overlayFallbackText;
        this.backgroundAnimation = backgroundAnimation;
        this.overlayFallback = overlayFallback;
        this.overlayAnimation = overlayAnimation;
        this.nextQuestionText = nextQuestionText;
        this.nextQuestionLayout = nextQuestionLayout;
        this.lobbyPanel = lobbyPanel;
        this.priceText = priceText;
        this.prizeGroup = prizeGroup;
        this.questionText = questionText;
        this.questionCounter = questionCounter;
        this.questionCard = questionCard;
        this.countdownText = countdownText;
        this.startingInText = startingInText;
        this.nextQuestionProgress = nextQuestionProgress;
        this.timerGroup = timerGroup;
        this.trivaaQuit = trivaaQuit;
        this.trivaaWatcher = trivaaWatcher;
        this.timerStartAnchor = timerStartAnchor;
        this.timerEndAnchor = timerEndAnchor;
        this.correctAnswerLabel = correctAnswerLabel;
        this.correctAnswerCount = correctAnswerCount;
        this.watcherLabel = watcherLabel;
        this.correctAnswerPanel = correctAnswerPanel;
        this.correctAnswerBar = correctAnswerBar;
        this.nextQuestionSubText = nextQuestionSubText;
    }

    public abstract void setViewModel(@Nullable com.alralor.trivaa.viewmodel.GameSocketController viewModel);
}
