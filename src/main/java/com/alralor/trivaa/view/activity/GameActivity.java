/*
 * Runs the screen for one live trivia round. GameSocketController events arrive through the
 * GameListener callbacks, and the handlers move the player through the intro, each question,
 * answer sending, the result bars, life offers and finally the results fragment. Progress is
 * shared through the GameState codes and through fields such as answeredCount, selectedLayout,
 * questionResult and lottieResult, so callbacks must come in order: a question is shown before its
 * result, and a result is stored before the finish video reads it. Lottie compositions are
 * preloaded on worker threads into the single lottieResult field and later played as full-screen
 * overlays. Quitting or a failed join stops the sound player, disposes the controller and
 * unregisters the connectivity receiver.
 */
package com.alralor.trivaa.view.activity;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.collection.ArrayMap;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Lifecycle;
import androidx.transition.AutoTransition;
import androidx.transition.Transition;
import androidx.transition.TransitionManager;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieCompositionFactory;
import com.airbnb.lottie.LottieResult;
import com.android.billingclient.api.BillingClient;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.alralor.trivaa.BR;
import com.alralor.trivaa.PrizeApplication;
import com.alralor.trivaa.R;
import com.alralor.trivaa.binding.ActivityLobyBinding;
import com.alralor.trivaa.viewmodel.GameSocketController;
import com.alralor.trivaa.helper.AnimationHelper;
import com.alralor.trivaa.helper.BillingManager;
import com.alralor.trivaa.helper.EventCodes;
import com.alralor.trivaa.helper.EventLogger;
import com.alralor.trivaa.helper.InterstitialAdManager;
import com.alralor.trivaa.helper.Logger;
import com.alralor.trivaa.helper.NetworkListener;
import com.alralor.trivaa.helper.BillingListener;
import com.alralor.trivaa.helper.GameState;
import com.alralor.trivaa.helper.PlayerHelper;
import com.alralor.trivaa.helper.Utils;
import com.alralor.trivaa.model.Answer;
import com.alralor.trivaa.model.Competition;
import com.alralor.trivaa.model.CompetitionResult;
import com.alralor.trivaa.model.EventbusObject;
import com.alralor.trivaa.model.JoinResponse;
import com.alralor.trivaa.model.LottieItem;
import com.alralor.trivaa.model.Product;
import com.alralor.trivaa.model.Question;
import com.alralor.trivaa.model.QuestionModel;
import com.alralor.trivaa.model.QuestionResult;
import com.alralor.trivaa.view.customview.RoundedCornerLayout;
import com.alralor.trivaa.view.fragment.BuyLifeDialog;
import com.alralor.trivaa.view.fragment.ConnectionErrorDialog;
import com.alralor.trivaa.view.fragment.GameResultFragment;
import com.alralor.trivaa.view.fragment.LanguageChangeDialog;
import com.alralor.trivaa.view.fragment.QuitGameDialog;

import org.greenrobot.eventbus.EventBus;

import java.util.List;
import java.util.Locale;
import java.util.Random;
import java.util.concurrent.TimeUnit;

/**
 * Hosts one live trivia game and reacts to GameSocketController callbacks. Callbacks that touch
 * views are posted with runOnUiThread. Game state lives in the shared GameState values.
 * PlayerStatus, AnswerResult, LifeUsed and Phase are compared against fixed codes
 * throughout, so a code changed in one place must be changed everywhere it is tested.
 */
public class GameActivity extends BaseActivity implements GameSocketController.GameListener {


    /**
     * Offered when the player already holds enough lives to pay the joker fee. buyLifeDialog is
     * offered when they do not. showUseLifeDialog checks both before opening another prompt, and
     * dismissDialogs cancels both when results appear.
     */
    private BuyLifeDialog jokerDialog;
    /**
     * Carries the lobby, question, result, timer and overlay sounds. The mute and unmute events
     * change only this player's volume, not effectPlayer's.
     */
    private SimpleExoPlayer player;
    /**
     * Static, so the volume captured on a mute event is shared by every GameActivity instance and
     * read back on the next unmute event.
     */
    public static float savedVolume;
    /**
     * Used only for the click sound on answer taps, so that sound does not go through the main
     * player.
     */
    private SimpleExoPlayer effectPlayer;

    /**
     * Written by worker threads in loadLottieAnimation, by onPlayIntro and by handleLifeResponse.
     * It is read by playOverlayAnimation and cleared by showQuestion and showFinalResult. An
     * overlay therefore plays whichever composition was stored here last.
     */
    private LottieResult<LottieComposition> lottieResult;
    public boolean isQuitting;
    /**
     * Set by showQuestion and by onJoinSucceeded. While false, onQuestionResult and onAnsweringEnd
     * return without touching views, so a player who rejoins mid-question does not see a result
     * for a question they never had.
     */
    private boolean questionActive;
    /**
     * Stored by the buy branch of showUseLifeDialog so that tapping buyLifeButton again reopens
     * the prompt with the same wrong-answer or time-up wording.
     */
    private boolean lastAnswerWrong;
    /**
     * Reset in onQuestion and set in onQuestionResult. The delayed callbacks in startWaitCountdown
     * read it so they do not cover a result that has already arrived with the waiting label.
     */
    private boolean answerRevealed;
    private ActivityLobyBinding binding;
    private boolean lifeUsed;
    private QuestionModel questionModel;
    private String languageCode;
    /**
     * Copied from the answer text view at the correct index when the correct answer panel is
     * shown.
     */
    private String correctAnswerText;
    /**
     * These four arrays, and answerLayouts, follow the order answer1 to answer4, so index i lines
     * up with entry i of QuestionResult.getAnswerCounts() and with getCorrectAnswerIndex().
     */
    private TextView[] answerCountViews;
    private TextView[] answerTextViews;
    private TextView[] answerBarViews;
    private TextView[] answerFrameViews;
    /**
     * Full bar width in pixels. It stays 0 until updateProgressBarWidth runs in onPlayIntro or
     * from createBarAnimator.
     */
    private int progressBarWidth;
    private CompetitionResult competitionResult;
    private QuestionResult questionResult;
    private boolean timeUp;
    private Competition competition;
    private BillingClient billingClient;
    private NetworkListener networkListener = new NetworkListener();
    private ConnectionErrorDialog waitingDialog;
    /**
     * The layout confirmed by onAnswerStateChanged(true). showResult and styleAnswer judge the
     * player's answer by its tag.
     */
    private RoundedCornerLayout selectedLayout;
    /**
     * The layout last tapped. It becomes selectedLayout only after the controller reports the
     * answer as accepted.
     */
    private RoundedCornerLayout clickedLayout;
    private GameResultFragment resultFragment;
    /**
     * Counts questions the player got through, either by a correct answer or by a used life.
     * showQuestion compares it with the question number, and it is passed to the results fragment
     * as "number".
     */
    private int answeredCount = 0;
    private BillingManager billingManager;

    private AlertDialog buyLifeDialog;
    private GameSocketController gameController;
    private RoundedCornerLayout[] answerLayouts;
    /**
     * Maps sound names such as "loby", "click", "question", "correct", "wrong", "noAnswer",
     * "timer", "timeIsUp", "heart" and the overlay keys to media entries. Each lookup calls
     * getUrl() on the result, so every key used must be present.
     */
    private ArrayMap<String, LottieItem> lottieItems;
    // Swallows all touches so the progress bar cannot be moved by the user.
    private View.OnTouchListener touchListener = (v, event) -> consumeTouch(v,
            event);
    /**
     * Registered with billingManager in onCreate. It reacts to a ready billing client and to a
     * verified life purchase.
     */
    private BillingListener billingListener = new BillingListener() {

        // The message is cast to BillingClient and any other type throws ClassCastException. It is
        // kept in billingClient before the consume call runs.
        @Override
        public void onClientReady(Object message) {
            billingClient = (BillingClient) message;
            billingManager.consumeInAppPurchases();
        }

        // Once a life is granted, the joker is used right away only while GameState.PlayerStatus is 5002.
        // Otherwise the player has gone past the point of using it and sees the late notice.
        @Override
        public void onPurchaseVerified(boolean topic, String message) {
            // The joker is flagged usable and the count refreshed before the status check decides
            // whether to spend it at once.
            gameController.jokerUsable = true;
            gameController.updateJokerCount(false);
            if (GameState.PlayerStatus.value == 5002)
                gameController.emitUseJoker();
            else
                showBannerMessage(Utils.getPreferenceValue("LATE_NOTIFICATION"));
        }


    };

    /**
     * Dispatches by event key. The connection keys post dialog work to the UI thread, key 1000
     * only asks the bound view model to refresh its lives property, and the two volume keys act
     * directly on the calling thread.
     */
    @Override
    public void onEventReceived(EventbusObject eventObject) {
        if (eventObject.getKey() == EventCodes.CONNECTION_LOST)
            runOnUiThread(this::showWaitingDialog);
        else if (eventObject.getKey() == EventCodes.CONNECTION_RESTORED)
            runOnUiThread(this::dismissWaitingDialog);
        else if (eventObject.getKey() == 1000)
            gameController.viewState.notifyPropertyChanged(BR.lives);
        else if (eventObject.getKey() == EventCodes.MUTE_SOUND) {
            // Key 1010 stores the player's current value in savedVolume before calling
            // setVolume(0.0F). Key 1014 passes that stored value back, so 1014 is only meaningful
            // after a 1010.
            savedVolume = player.getVolume();
            player.setVolume(0.0F);
        } else if (eventObject.getKey() == EventCodes.UNMUTE_SOUND)
            player.setVolume(savedVolume);
    }

    /**
     * A method reference target for runOnUiThread. Showing is left to showWaitingDialogIfNeeded.
     */
    private void showWaitingDialog() {
        showWaitingDialogIfNeeded();
    }

    /**
     * Cancels only a dialog that is showing, then reapplies the immersive flags so the bars shown
     * while the dialog was up are hidden again.
     */
    private void dismissWaitingDialog() {
        if (waitingDialog != null && waitingDialog.isShowing()) {
            waitingDialog.cancel();
            hideSystemUi();
        }
    }

    /**
     * Setup order matters. The binding comes first because updateCompetitionIcon and the view
     * arrays read it. The controller needs the "join" and "competition" intent extras. lottieItems
     * must be loaded before the lobby sound looks up its URL.
     */
    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        hideSystemUi();
        binding = DataBindingUtil.setContentView(this, R.layout.activity_loby);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        IntentFilter filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        // Registered here and unregistered on the quitting path of onBackPressed or a failed join.
        registerReceiver(networkListener, filter);
        // The extras are cast straight to JoinResponse and Competition, so the starting intent
        // must carry both under these keys.
        JoinResponse responseObject = (JoinResponse) getIntent().getSerializableExtra("join");
        competition = (Competition) getIntent().getSerializableExtra("competition");
        // Placed after both binding and competition are set, since it reads one and writes the
        // other.
        updateCompetitionIcon();
        gameController = new GameSocketController(responseObject, competition, this);
        binding.setViewModel(gameController);
        setLanguageChangeListener(gameController);
        lottieItems = PrizeApplication.getInstance().getPreferences().getLottieItems();
        // Parses the lobby background on a worker thread. loadLottieAnimation posts only this key
        // back to the UI thread to start playing it.
        loadLottieInBackground("lobyBackground");
        player = new SimpleExoPlayer.Builder(this).build();
        effectPlayer = new SimpleExoPlayer.Builder(this).build();
        // A watcher gets no lobby panel, no game controls and no lobby sound, sees the passive
        // heart and the watcher label, and keeps both players unused until later callbacks.
        if (responseObject.isWatcher()) {
            binding.lobbyPanel.setVisibility(View.GONE);
            binding.gameControls.setVisibility(View.GONE);
            binding.heartIcon.setImageResource(R.drawable.heart_pasive);
            binding.watcherLabel.setVisibility(View.VISIBLE);
        } else {
            PlayerHelper.getInstance().playMedia(player, lottieItems.get("loby").getUrl(), this,
                    true);
        }


        // Used by setAnswerButtonsEnabled and resetAnswerLayouts to treat the four answer buttons
        // as one group.
        answerLayouts = new RoundedCornerLayout[]{
                binding.answer1Layout, binding.answer2Layout, binding.answer3Layout, binding.answer4Layout
        };

        answerCountViews = new TextView[]{
                binding.answer1Count, binding.answer2Count, binding.answer3Count, binding.answer4Count
        };
        answerTextViews = new TextView[]{
                binding.answer1Text, binding.answer2Text, binding.answer3Text, binding.answer4Text
        };
        answerBarViews = new TextView[]{
                binding.answer1Bar, binding.answer2Bar, binding.answer3Bar, binding.answer4Bar
        };
        answerFrameViews = new TextView[]{
                binding.answer1Frame, binding.answer2Frame, binding.answer3Frame, binding.answer4Frame
        };
        // The progress bar only shows the countdown to the next question. The listener consumes
        // every touch so dragging cannot change it.
        binding.nextQuestionProgress.setOnTouchListener(touchListener);
        billingManager = BillingManager.getInstance(1);
        billingManager.setListener(billingListener);
    }

    /**
     * Only competition types 3 and 4 swap the icon. Any other type keeps the icon from the layout.
     */
    private void updateCompetitionIcon() {
        switch (competition.getType()) {
            case 3:
                binding.competitionIcon.setImageResource(R.drawable.premium_game_icon);
                break;
            case 4:
                binding.competitionIcon.setImageResource(R.drawable.premium_game_icon2);
                break;
        }
    }

    /**
     * Applies sticky immersive full-screen flags. It is called again after dialogs close, on
     * resume, and when questions or overlays appear, since those can bring the system bars back.
     */
    public void hideSystemUi() {
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }

    /**
     * Builds the connection dialog once and reuses it afterwards. The second check shows a dialog
     * that exists but was cancelled. A new dialog is already showing at that check, so show is not
     * called twice.
     */
    private void showWaitingDialogIfNeeded() {
        if (waitingDialog == null) {
            waitingDialog = new ConnectionErrorDialog(this);
            waitingDialog.show();
        }
        if (!waitingDialog.isShowing())
            waitingDialog.show();
    }

    /**
     * Click handler for the game screen, chosen by view id. The four answer layouts share one
     * branch, and both the buy-life and lives views open the market.
     */
    public void onButtonClick(View view) {
        switch (view.getId()) {
            case R.id.answer1Layout:
            case R.id.answer2Layout:
            case R.id.answer3Layout:
            case R.id.answer4Layout:
                // While GameState.PlayerStatus is 5001, a tap plays the click sound and shows the audience
                // banner, and no answer is sent.
                PlayerHelper.getInstance().playMedia(effectPlayer, lottieItems.get("click").getUrl(), this,
                        false);
                if (GameState.PlayerStatus.value == 5001) {
                    showAudienceLabel();
                    return;
                }
                // Kept only as a candidate. setSelectedAnswer promotes it once the controller
                // confirms the answer.
                clickedLayout = (RoundedCornerLayout) view;
                view.setBackground(getResources().getDrawable(R.drawable.answer_selected_text_background));
                // All four buttons are disabled so one question gets only one answer.
                // displayQuestion enables them again for the next question.
                setAnswerButtonsEnabled(false);
                // The layout tag is the Long answer id set in displayQuestion, so the cast needs
                // the tag to be set before any tap.
                gameController.sendAnswer((long) view.getTag());
                break;
            case R.id.buyLife:
                openMarket();
                break;
            case R.id.lives:
                openMarket();
                break;
            case R.id.buyLifeButton:
                // Reopens the prompt with no delay, using the wording chosen when the life offer
                // was first made.
                showLifePrompt(lastAnswerWrong);
                break;
            case R.id.trivaaQuit:
                new QuitGameDialog(this, true).show();
                break;
            case R.id.winnerShare:
                shareWinnerResult();
                break;
            case R.id.continueWatching:
                EventLogger.getInstance().logKey("continue-watching-click");
                // commitAllowingStateLoss lets the removal go through even if the activity state
                // was already saved.
                getSupportFragmentManager().beginTransaction().remove(resultFragment).commitAllowingStateLoss();
                // Undoes the mute posted by showResultsFragment, restoring the volume saved at
                // that moment.
                EventBus.getDefault().post(new EventbusObject(EventCodes.UNMUTE_SOUND));
                binding.resultContainer.setVisibility(View.GONE);
                binding.heartIcon.setImageResource(R.drawable.heart_pasive);
                break;
            case R.id.close:
                EventLogger.getInstance().logKey("not-watching-leave-game");
                EventBus.getDefault().post(new EventbusObject(EventCodes.LEAVE_GAME));
                // Set before the call so onBackPressed takes the teardown path instead of opening
                // the quit dialog.
                isQuitting = true;
                onBackPressed();
                break;
        }
    }


    /**
     * Marks the shared competition object with the market source before passing it to
     * MarketActivity.
     */
    private void openMarket() {
        Intent intent = new Intent(this, MarketActivity.class);
        competition.setSource(Product.MARKET);
        intent.putExtra("competition", competition);
        startActivity(intent);
    }

    /**
     * Builds plain share text: the store link for this package, the first profile's nickname with
     * the won label, the award, the app name, and one of three intro descriptions, then opens a
     * chooser.
     */
    private void shareWinnerResult() {
        StringBuilder builder = new StringBuilder();
        builder.append("https://play.google.com/store/apps/details?id=" + getPackageName());
        builder.append("\n" + PrizeApplication.getInstance().getPreferences().getUserProfiles().get(0).getNickname() + " "
                + Utils.getPreferenceValue("COMMON_WON_LABEL"));
        builder.append("  ");
        // A nonzero money award wins. For example, money 5 gives "$5", while money 0 with 200
        // coins gives "200c".
        builder.append(competitionResult.getMoneyAwardPerParticipant() != 0 ? "$" + competitionResult.getMoneyAwardPerParticipant() + "\n"
                : competitionResult.getCoinAwardPerParticipant() + "c" + "\n");
        builder.append(Utils.getPreferenceValue("APP_NAME") + " ");
        // nextInt(3) returns 0, 1 or 2, so exactly one intro description is appended.
        int random = new Random().nextInt(3);
        if (random == 0)
            builder.append(Utils.getPreferenceValue("INTRO_1_DESCRIPTION") + "\n");
        else if (random == 1)
            builder.append(Utils.getPreferenceValue("INTRO_2_DESCRIPTION") + "\n");
        else if (random == 2)
            builder.append(Utils.getPreferenceValue("INTRO_3_DESCRIPTION") + "\n");
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        // FLAG_ACTIVITY_NEW_TASK is set on the share intent that the chooser wraps.
        shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        shareIntent.putExtra(Intent.EXTRA_TEXT, new String(builder));
        shareIntent.setType("text/plain");
        startActivity(Intent.createChooser(shareIntent, ""));
    }


    private void setAnswerButtonsEnabled(boolean enable) {
        for (RoundedCornerLayout imageButton : answerLayouts) {
            imageButton.setEnabled(enable);
        }
    }


    /**
     * Restarts playback that a pause may have held, and reapplies immersive mode before the
     * superclass resume.
     */
    @Override
    protected void onResume() {
        hideSystemUi();
        player.setPlayWhenReady(true);
        super.onResume();
    }

    /**
     * A normal back press only asks for confirmation. Teardown runs only once isQuitting has been
     * set, either by the close button or by the code that sets this public flag.
     */
    @Override
    public void onBackPressed() {
        if (isQuitting == false)
            new QuitGameDialog(this, false).show();
        else {
            // Teardown order: ad skipping is turned off and pending logs are sent, then the sound
            // player is stopped and released, then the socket controller is disposed, all before
            // the superclass finishes the activity.
            InterstitialAdManager.getInstance().setSkipAds(false);
            EventLogger.getInstance().sendLogs();
            player.stop();
            player.release();
            gameController.dispose();
            billingListener = null;
            try {
                // unregisterReceiver throws IllegalArgumentException if the receiver is no longer
                // registered. The empty catch lets teardown go on when onJoinFailed has already
                // removed it.
                unregisterReceiver(networkListener);
            } catch (Exception e) {
            }
            super.onBackPressed();
        }
    }

    /**
     * The bar width is measured here, ahead of any result, because createBarAnimator scales every
     * bar by it. The intro composition is parsed on the calling thread, and showOverlayLater then
     * plays it on the UI thread.
     */
    @Override
    public void onPlayIntro() {
        updateProgressBarWidth();
        lottieResult = LottieCompositionFactory.fromJsonStringSync(Utils.readCachedLottieJson("intro"), "intro");
        showOverlayLater("intro", "intro");
    }

    /**
     * The layout variant is read from a tag. For example, a 1080 px wide screen at density 3 with
     * tag "small" gives 1080 - 96 = 984 px, and with "tall" gives 1080 - 168 = 912 px. Any other
     * tag leaves the previous value.
     */
    private void updateProgressBarWidth() {
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        if ("small".equals(binding.layoutVariant.getTag()))
            progressBarWidth = displayMetrics.widthPixels
                    - Utils.dipToPixels(32);
        else if ("tall".equals(binding.layoutVariant.getTag()))
            progressBarWidth = displayMetrics.widthPixels
                    - Utils.dipToPixels(56);
        Logger.log("calculated width= " + progressBarWidth);
    }

    /**
     * A player still in status 5002 at the final question gets the results first. The overlay then
     * plays the "lastQuestion" composition that displayQuestion preloaded.
     */
    @Override
    public void onPlayFinalQuestionVideo() {
        maybeShowFinalResults();
        showOverlayLater("lastQuestion", "lastQuestion");
    }

    /**
     * Everything runs on the UI thread. The player is stopped and released only if it was already
     * built, the controller is disposed, and the activity finishes after a try-again toast.
     */
    @Override
    public void onJoinFailed() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (player != null) {
                    player.stop();
                    player.release();
                }
                gameController.dispose();
                // As on a quit, the connectivity receiver goes too.
                try {
                    unregisterReceiver(networkListener);
                } catch (Exception e) {
                }
                // The toast uses the application context so it can stay on screen after finish()
                // closes this activity.
                Toast.makeText(PrizeApplication.getInstance(), Utils.getPreferenceValue("COMMON_TRY_AGAIN_ALERT_MESSAGE_DESCRIPTION"), Toast.LENGTH_SHORT).show();
                finish();
            }
        });
    }

    /**
     * Only status 5002 leads to the results fragment here. Other statuses leave the screen as it
     * is.
     */
    private void maybeShowFinalResults() {
        if (GameState.PlayerStatus.value == 5002)
            showResultsFragment();
    }

    /**
     * The game HUD is hidden on the UI thread, while the winner count is read on the calling
     * thread from questionResult. That field must therefore hold the final question's result
     * before this callback arrives.
     */
    @Override
    public void onPlayFinishVideo() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                binding.buyLifeButton.setVisibility(View.INVISIBLE);
                binding.heartbeatAnimation.setVisibility(View.GONE);
                binding.questionCard.setVisibility(View.GONE);
                binding.gameControls.setVisibility(View.GONE);
                binding.livesLayout.setVisibility(View.GONE);
                binding.counterLayout.setVisibility(View.GONE);
                binding.timerText.setVisibility(View.GONE);
                binding.timerLayout.setVisibility(View.GONE);
            }
        });
        maybeShowFinalResults();
        // The winner count is the answer count at the correct index. For example, with correct
        // index 2 and a count of 0 at entry 2, the "noWinners" overlay plays.
        int winnerCount = questionResult.getAnswerCounts().get(questionResult.getCorrectAnswerIndex()).getAnswerCount();
        if (winnerCount == 0) {
            EventLogger.getInstance().logKey("socket-on-play-finish-video-noWinner");
            showOverlayLater("noWinners", "noWinners");
        } else {
            EventLogger.getInstance().logKey("socket-on-play-finish-video");
            showOverlayLater("winners", "winners");
        }
    }

    /**
     * answerRevealed is cleared on the calling thread before view work is posted, so a wait
     * countdown still pending from the last question sees the new question as unrevealed.
     */
    @Override
    public void onQuestion(QuestionModel model) {
        answerRevealed = false;
        PlayerHelper.getInstance().playMedia(player, lottieItems.get("question").getUrl(), this,
                false);
        runOnUiThread(() -> showQuestion(model));
    }


    /**
     * Brings the screen from lobby, overlay or last result into a fresh question. It decides
     * whether the player is still in the game, resets the per-question state and widgets, then
     * fills and animates the question card.
     */
    private void showQuestion(QuestionModel items) {
        hideLoading();
        hideSystemUi();
        questionModel = items;
        questionActive = true;
        // The heart turns passive on the last question, which offers no life.
        if (items.getQuestionNumber() == items.getQuestionCount())
            binding.heartIcon.setImageResource(R.drawable.heart_pasive);

        // A player who survived fewer questions than came before is switched to the 5001 status
        // and sees results. For example, on question 4 with answeredCount 2, 2 < 3, so the player
        // is moved out.
        if (answeredCount < (questionModel.getQuestionNumber() - 1) && GameState.PlayerStatus.value != 5001) {
            GameState.PlayerStatus.value = 5001;
            showResultsFragment();
        }
        // A player still in status 5002 when the next question arrives did not use a life in time,
        // so the results fragment is shown.
        if (GameState.PlayerStatus.value == 5002)
            showResultsFragment();
        // -600 marks that this question has no result yet. resultTypeCode maps it the same way as
        // 6002.
        GameState.AnswerResult.value = -600;
        selectedLayout = null;
        clickedLayout = null;
        binding.useLifeAnimation.setVisibility(View.GONE);
        binding.watcherLabel.setVisibility(View.GONE);
        binding.lobbyPanel.setVisibility(View.GONE);
        binding.overlayAnimation.setVisibility(View.GONE);
        binding.overlayFallback.setVisibility(View.GONE);
        // The leftover overlay is stopped and lottieResult cleared, so a later overlay uses only a
        // composition loaded after this point.
        binding.overlayAnimation.cancelAnimation();
        binding.overlayAnimation.destroyDrawingCache();
        lottieResult = null;
        binding.backgroundAnimation.setVisibility(View.VISIBLE);
        binding.lifeUsedLabel.setVisibility(View.INVISIBLE);
        binding.gameControls.setVisibility(View.VISIBLE);
        resetAnswerLayouts();
        binding.buyLifeButton.setVisibility(View.INVISIBLE);
        binding.heartbeatAnimation.setVisibility(View.GONE);
        binding.nextQuestionLayout.setVisibility(View.INVISIBLE);
        binding.overlayAnimation.setVisibility(View.GONE);
        binding.timerLayout.setVisibility(View.VISIBLE);
        // Fills text, tags and timer before the card becomes visible, so the card does not appear
        // with the last question's content.
        displayQuestion(items);
        binding.questionCard.setVisibility(View.VISIBLE);
        // Posted so the card has been laid out before slideViewIn runs. The first question appears
        // without the slide.
        binding.questionCard.post(new Runnable() {
            @Override
            public void run() {
                boolean firstQuestion = questionModel.getQuestionNumber() == 1;
                if (firstQuestion)
                    return;
                AnimationHelper.getInstance().slideViewIn(getWindowManager(),
                        binding.questionCard);
            }
        });
    }

    /**
     * answerRevealed is set before the questionActive check, so the wait countdown also stops for
     * a question whose result view is skipped.
     */
    @Override
    public void onQuestionResult(QuestionResult result) {
        answerRevealed = true;
        if (questionActive == false)
            return;
        runOnUiThread(() -> showResult(result));
    }


    /**
     * Picks one of three branches: the player's confirmed answer, no answer while status is 5000,
     * or watching in status 5001. It then animates the answer bars in every branch and, on the
     * last question, preloads the winners or noWinners overlay.
     */
    private void showResult(QuestionResult result) {
        questionResult = result;
        // Only a selection confirmed through onAnswerStateChanged counts. A tap the controller did
        // not accept leaves selectedLayout null and lands in the later branches.
        if (selectedLayout != null && selectedLayout.getTag() != null) {
            boolean correctAnswer = result.getCorrectAnswerId() == (long) selectedLayout.getTag();
            if (correctAnswer) {
                GameState.AnswerResult.value = 6000;
                // Only a correct answer and a used life raise answeredCount, which keeps the check
                // in showQuestion passing on the next question.
                answeredCount += 1;
                PlayerHelper.getInstance().playMedia(player, lottieItems.get("correct").getUrl(), this,
                        false);
                binding.timerLayout.setBackground(getResources().getDrawable(R.drawable.dialog_cashout_button_background));
                binding.timerText.setText(Utils.getPreferenceValue("COMMON_CORRECT_LABEL"));
                // Starts the countdown to the next question. startTimerBar skips it on the last
                // question.
                startTimerBar();
            } else {
                GameState.AnswerResult.value = 6001;
                PlayerHelper.getInstance().playMedia(player, lottieItems.get("wrong").getUrl(), this,
                        false);
                binding.timerText.setText(Utils.getPreferenceValue("COMMON_WRONG_ANSWER_BUTTON_TITLE"));
                binding.timerLayout.setBackground(getResources().getDrawable(R.drawable.remaining_time_red));
                // Moving to 5002 lets a life still be used. onPurchaseVerified emits the joker directly in
                // this state.
                GameState.PlayerStatus.value = 5002;
                // The life offer opens 2000 ms later, after the wrong-answer sound and colours
                // have shown.
                showUseLifeDialog(true, 2000);
            }
        } else if (GameState.PlayerStatus.value == 5000) {
            // A player with status 5000 and no confirmed answer is treated as not answering. It
            // gets the 6002 result and the same delayed life offer as a wrong answer.
            GameState.AnswerResult.value = 6002;
            PlayerHelper.getInstance().playMedia(player, lottieItems.get("noAnswer").getUrl(), this,
                    false);
            binding.timerLayout.setBackground(getResources().getDrawable(R.drawable.remaining_time_grey));
            binding.timerText.setText(Utils.getPreferenceValue("COMMON_NO_ANSWER_LABEL"));
            GameState.PlayerStatus.value = 5002;
            showUseLifeDialog(true, 2000);
        } else if (GameState.PlayerStatus.value == 5001) {
            // A player in status 5001 gets only the countdown and the correct-answer panel, with
            // no sound and no life offer.
            startTimerBar();
            showCorrectAnswer(result);
        }
        animateAnswerStats(result);
        // On the last question the winner count decides which closing overlay onPlayFinishVideo
        // will find in lottieResult.
        if (questionModel.getQuestionCount() == questionModel.getQuestionNumber()) {
            int winnerCount = result.getAnswerCounts().get(result.getCorrectAnswerIndex()).getAnswerCount();
            if (winnerCount == 0)
                loadLottieInBackground("noWinners");
            else
                loadLottieInBackground("winners");
        }
    }

    private void startTimerBar() {
        // There is no next question after the last one, nor a current one before the first has
        // come (a final question video first), so no bar is shown.
        if (questionModel == null || questionModel.getQuestionCount() == questionModel.getQuestionNumber())
            return;
        // Progress is counted in milliseconds. The range and the duration are both 25000, so the
        // bar is half full after 12.5 s.
        binding.nextQuestionProgress.setProgress(0);
        binding.nextQuestionProgress.setMax(25000);
        ValueAnimator animator = ValueAnimator.ofInt(0, 25000);
        animator.setDuration(25000);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                Integer value = (Integer) animation.getAnimatedValue();
                binding.nextQuestionProgress.setProgress(value);
            }
        });
        animator.start();
        binding.nextQuestionLayout.setVisibility(View.VISIBLE);
    }


    /**
     * The server's answer to a life request is handled on the UI thread.
     */
    @Override
    public void onJokerUsed(boolean usable) {
        runOnUiThread(() -> handleLifeResponse(usable));
    }

    private void handleLifeResponse(boolean usable) {
        // A refused life shows the late notice and leaves all state unchanged.
        if (usable == false) {
            showBannerMessage(Utils.getPreferenceValue("LATE_NOTIFICATION"));
            return;
        }
        // Puts the player back in play. GameState.LifeUsed 2000 makes later calls to showUseLifeDialog
        // skip the prompt and only start the timer bar.
        GameState.PlayerStatus.value = 5000;
        GameState.LifeUsed.value = 2000;
        // lifeUsed records that a life was taken during this activity.
        lifeUsed = true;
        // The use-life animation is parsed synchronously on the UI thread and stored in the shared
        // lottieResult.
        lottieResult = LottieCompositionFactory.fromJsonStringSync(Utils.readCachedLottieJson("useLife"), "useLife");
        try {
            // The listener hides the animation view once it ends, so the question screen behind it
            // comes back.
            binding.useLifeAnimation.addAnimatorListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    binding.useLifeAnimation.setVisibility(View.GONE);
                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });
            // A composition that fails to parse shows no animation and plays no heart sound, but
            // the state changes below still happen.
            if (lottieResult.getValue() != null) {
                binding.useLifeAnimation.setVisibility(View.VISIBLE);
                binding.useLifeAnimation.setComposition(lottieResult.getValue());
                binding.useLifeAnimation.playAnimation();
                PlayerHelper.getInstance().playMedia(player, lottieItems.get("heart").getUrl(), this,
                        false);
            }
        } catch (Exception exception) {
            Logger.log("error on playing earn coin animation");
        }
        // The used life counts this question as survived. For example, 2 correct answers and a
        // life used on question 3 give answeredCount 3, and 3 < 3 is false on question 4, so the
        // player stays in.
        answeredCount += 1;
        binding.questionCard.setVisibility(View.GONE);
        binding.timerLayout.setVisibility(View.GONE);
        binding.heartIcon.setImageResource(R.drawable.heart_pasive);
        binding.buyLifeButton.setVisibility(View.INVISIBLE);
        binding.heartbeatAnimation.setVisibility(View.INVISIBLE);
        binding.lifeUsedLabel.setVisibility(View.VISIBLE);
        setAnswerVisibility(View.GONE, answerCountViews);
    }

    /**
     * Reads the answer text currently shown at the correct index, so it must run before
     * displayQuestion replaces that text. displayQuestion hides the panel as INVISIBLE, which
     * keeps its measured width for the width animation here.
     */
    private void showCorrectAnswer(QuestionResult result) {
        binding.timerLayout.setVisibility(View.INVISIBLE);
        binding.correctAnswerPanel.setVisibility(View.VISIBLE);
        correctAnswerText = answerTextViews[result.getCorrectAnswerIndex()].getText().toString();
        binding.correctAnswerLabel.setText(correctAnswerText);
        ValueAnimator animator = ValueAnimator.ofInt(0, binding.correctAnswerPanel.getWidth());
        int winnerCount = result.getAnswerCounts().get(result.getCorrectAnswerIndex()).getAnswerCount();
        animator.setDuration(1000);
        // The count text is set once. Only the bar width is animated, from 0 to the panel width
        // over 1000 ms.
        binding.correctAnswerCount.setText("" + winnerCount);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                Integer value = (Integer) animation.getAnimatedValue();
                setAnswerBarWidth(value, binding.correctAnswerBar, binding.correctAnswerCount);
            }
        });
        animator.start();
    }

    /**
     * Restores the answer backgrounds, shows counts and bars, styles and fills them, then starts
     * four animators at once. Each animator grows one bar to its own width.
     */
    private void animateAnswerStats(QuestionResult result) {
        resetAnswerLayouts();
        setAnswerVisibility(View.VISIBLE, answerCountViews);
        setAnswerVisibility(View.VISIBLE, answerBarViews);
        fillAnswerCounts(result);
        // Indices 0 to 3 are read unconditionally, so the result must carry at least four answer
        // counts.
        ValueAnimator animator = createBarAnimator(result, 0);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                Integer value = (Integer) animation.getAnimatedValue();
                setAnswerBarWidth(value, binding.answer1Bar, binding.answer1Count);
            }
        });
        animator.start();
        animator = createBarAnimator(result, 1);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                Integer value = (Integer) animation.getAnimatedValue();
                setAnswerBarWidth(value, binding.answer2Bar, binding.answer2Count);
            }
        });
        animator.start();
        animator = createBarAnimator(result, 2);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                Integer value = (Integer) animation.getAnimatedValue();
                setAnswerBarWidth(value, binding.answer3Bar, binding.answer3Count);
            }
        });
        animator.start();
        animator = createBarAnimator(result, 3);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                Integer value = (Integer) animation.getAnimatedValue();
                setAnswerBarWidth(value, binding.answer4Bar, binding.answer4Count);
            }
        });
        animator.start();
    }

    private ValueAnimator createBarAnimator(QuestionResult result, int index) {
        while (progressBarWidth == 0) {
            Logger.log("totalProgressBarPixels = 0");
            updateProgressBarWidth();
        }
        Answer answer = result.getAnswerCounts().get(index);

        // The bar width is the percentage of the full width. For example, 1000 px at 25 percent
        // gives 250 px.
        int width = (int) (progressBarWidth * Float.valueOf(answer.getAnswerPercent()) / 100);
        // A correct answer that nobody picked is drawn at full width, so the correct bar still
        // stands out.
        boolean empty = answer.getAnswerId() == result.getCorrectAnswerId()
                && answer.getAnswerCount() == 0;
        if (empty)
            width = progressBarWidth;

        // The duration grows with the bar width at 1000 ms for a full bar. For example, 250 px of
        // 1000 px runs 250 ms, so every bar grows at the same pixel rate.
        ValueAnimator animator = ValueAnimator.ofInt(width)
                .setDuration(width * 1000 / progressBarWidth);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        return animator;
    }

    /**
     * Writes the layout width directly. requestLayout is needed, because a changed LayoutParams
     * field does not redraw on its own.
     */
    private void setAnswerBarWidth(Integer value, TextView barTextView, TextView answerTextView) {
        barTextView.getLayoutParams().width = value;
        barTextView.requestLayout();
    }

    /**
     * After a result, text moves to the start with 8 dp padding to make room for the count and the
     * bar. resetAnswerViews centers it again for the next question.
     */
    private void alignAnswerText(TextView answerTextView) {
        answerTextView.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
        answerTextView.setPadding(Utils.dipToPixels(8), 0, 0, 0);
    }

    /**
     * Fills at most four rows. Entries beyond the fourth are ignored, and rows with no entry keep
     * their old count text.
     */
    private void fillAnswerCounts(QuestionResult result) {
        Answer answer;
        for (int i = 0; i < result.getAnswerCounts().size(); i++) {
            answer = result.getAnswerCounts().get(i);
            if (i == 0) {
                styleAnswer(result, answer, binding.answer1Bar, binding.answer1Frame);
                alignAnswerText(binding.answer1Text);
                binding.answer1Count.setText("" + answer.getAnswerCount());
            } else if (i == 1) {
                styleAnswer(result, answer, binding.answer2Bar, binding.answer2Frame);
                alignAnswerText(binding.answer2Text);
                binding.answer2Count.setText("" + answer.getAnswerCount());
            } else if (i == 2) {
                styleAnswer(result, answer, binding.answer3Bar, binding.answer3Frame);
                alignAnswerText(binding.answer3Text);
                binding.answer3Count.setText("" + answer.getAnswerCount());
            } else if (i == 3) {
                styleAnswer(result, answer, binding.answer4Bar, binding.answer4Frame);
                alignAnswerText(binding.answer4Text);
                binding.answer4Count.setText("" + answer.getAnswerCount());
            }
        }
    }

    /**
     * The correct answer is checked first, so a player who chose it gets the correct styling, not
     * the wrong one. Other answers change only the bar, and clearAnswerBackgrounds resets the
     * frames on the next question.
     */
    private void styleAnswer(QuestionResult result, Answer answer, TextView barTextView, TextView textView) {
        if (answer.getAnswerId() == result.getCorrectAnswerId()) {
            barTextView.setBackground(getResources().getDrawable(R.drawable.seekbar_background));
            textView.setBackground(getResources().getDrawable(R.drawable.answer_correct_frame));
        } else if (selectedLayout != null
                && selectedLayout.getTag() != null
                && (long) selectedLayout.getTag() == answer.getAnswerId()) {
            barTextView.setBackground(getResources().getDrawable(R.drawable.user_wrong_answer_background));
            textView.setBackground(getResources().getDrawable(R.drawable.answer_wrong_frame));
        } else
            barTextView.setBackground(getResources().getDrawable(R.drawable.others_answers_background));
    }

    /**
     * Applies one visibility value to the given group, such as all counts or all bars.
     */
    private void setAnswerVisibility(int visibility, TextView[] views) {
        for (TextView textView : views) {
            textView.setVisibility(visibility);
        }
    }

    /**
     * Removing the frame backgrounds clears the correct and wrong outlines from the last result.
     */
    private void clearAnswerBackgrounds(TextView[] views) {
        for (TextView textView : views) {
            textView.setBackground(null);
        }
    }

    /**
     * The controller's verdict on the tapped answer is applied on the UI thread.
     */
    @Override
    public void onAnswerStateChanged(boolean eligible) {
        runOnUiThread(() -> setSelectedAnswer(eligible));
    }

    /**
     * true promotes the last tapped layout and marks it in yellow. This needs clickedLayout to be
     * set by a prior tap. false clears the selection, so showResult treats the question as
     * unanswered.
     */
    private void setSelectedAnswer(boolean selected) {
        if (selected) {
            selectedLayout = clickedLayout;
            selectedLayout.setBackground(getResources().getDrawable(R.drawable.answer_selected__yellow_text_background));
        } else selectedLayout = null;
    }


    @Override
    public void onJoinSucceeded() {
        // The rejoin delay in milliseconds, taken from two controller timestamps. It is computed
        // on the calling thread before the view work is posted.
        long reconnectionTime = gameController.roundStartTime - gameController.socketErrorTime;
        Log.d("socket", "reconnectionTime " + reconnectionTime);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The order of checks matters. GameState.Phase codes take precedence over the 5001
                // "out" state and the reconnect window.
                if (GameState.Phase.value == 4006) {
                    questionActive = true;
                } else if (GameState.Phase.value == 4007) {
                    // In phase 4007 the question stays active only if the round started less than
                    // 20 time units after the intro played. Otherwise a loading state is shown
                    // until the next question.
                    if ((gameController.roundStartTime - gameController.playIntroTime) < 20L)
                        questionActive = true;
                    else {
                        questionActive = false;
                        showLoading();
                    }
                } else if (GameState.PlayerStatus.value == 5001) {
                    questionActive = false;
                    binding.timerText.setText(Utils.getPreferenceValue("COMMON_WAITING_RESULTS_DESCRIPTION"));
                    binding.timerLayout.setBackground(getResources().getDrawable(R.drawable.remaining_time_yellow));
                } else if (5000 < reconnectionTime && reconnectionTime < 15000) {
                    if (GameState.Phase.value == 4003 || GameState.Phase.value == 4004
                            || GameState.Phase.value == 4000)
                        showLifePrompt(true);
                    questionActive = false;
                } else {
                    questionActive = false;
                }
            }
        });
    }


    /**
     * The competition type is copied into the result before display. Because competitionResult is
     * now set, showResultsFragment does not force the status to 5001.
     */
    @Override
    public void onCompetitionResult(CompetitionResult result) {
        competitionResult = result;
        competitionResult.setCompetitionType(competition.getType());
        runOnUiThread(() -> showFinalResult());
    }

    /**
     * Clears any overlay or fallback and the background animation, so the results fragment is the
     * only thing on screen.
     */
    private void showFinalResult() {
        binding.overlayFallback.setVisibility(View.GONE);
        binding.overlayAnimation.setVisibility(View.GONE);
        binding.overlayAnimation.cancelAnimation();
        binding.overlayAnimation.destroyDrawingCache();
        lottieResult = null;
        binding.backgroundAnimation.setVisibility(View.GONE);
        showResultsFragment();
    }

    /**
     * Pending logs are sent even when the question is inactive. Only the countdown depends on
     * questionActive.
     */
    @Override
    public void onAnsweringEnd() {
        EventLogger.getInstance().sendLogs();
        if (questionActive == false)
            return;
        runOnUiThread(() -> startWaitCountdown());
    }

    /**
     * Answer buttons lock at once. The ticks only log, and after 2500 ms onFinish flips the timer
     * and shows the waiting label unless the result has arrived or the activity has been
     * destroyed.
     */
    private void startWaitCountdown() {
        setAnswerButtonsEnabled(false);
        new CountDownTimer(2500L, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                Log.d("socket", "on tick");
            }

            @Override
            public void onFinish() {
                if (answerRevealed == true || getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED)
                    return;
                // Rotates the timer 180 degrees around the X axis over 300 ms before its text
                // changes.
                ValueAnimator animator = ValueAnimator.ofInt(0, 180).setDuration(300);
                animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        int value = (int) animation.getAnimatedValue();
                        binding.timerLayout.setRotationX(value);
                    }
                });

                animator.start();
                animator.addListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // Checked again because the result can arrive during the 300 ms flip.
                        if (answerRevealed == true)
                            return;
                        binding.timerText.setText(Utils.getPreferenceValue("COMMON_WAITING_RESULTS_DESCRIPTION"));
                        binding.timerLayout.setBackground(getResources().getDrawable(R.drawable.remaining_time_yellow));
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {

                    }
                });
            }
        }.start();
    }

    /**
     * Resets the answer widgets, picks the question text in the user's language, starts the
     * per-question countdown, binds answer text and ids, re-enables the buttons and preloads the
     * closing overlay near the end.
     */
    private void displayQuestion(QuestionModel model) {
        timeUp = false;
        binding.correctAnswerPanel.setVisibility(View.INVISIBLE);
        resetAnswerViews();
        setAnswerVisibility(View.GONE, answerBarViews);
        clearAnswerBackgrounds(answerFrameViews);
        // The user's language is read from preferences once, then kept in the field for later
        // questions.
        if (languageCode == null)
            languageCode = PrizeApplication.getInstance().getPreferences().getMeta().getUser_language().getCode();
        Question question = null;
        for (Question item : model.getQuestion()) {
            if (item.getLanguageCode().equals(languageCode)) {
                question = item;
                break;
            }
        }
        // A question with no version in the user's language falls back to the "en" version.
        if (question == null) {
            for (Question item : model.getQuestion()) {
                if (item.getLanguageCode().equals("en")) {
                    question = item;
                    break;
                }
            }
        }
        shrinkTimerLayout();
        // Shows a starting label until the first tick, 500 ms later, replaces it with the real
        // count.
        binding.timerText.setText("10s");
        // Example with 10 s total: the timer turns red and the timer sound plays once at 4000 ms
        // or less. At 1000 ms or less time is up. While above 1000 ms the label shows whole
        // seconds, truncated, so 3999 ms reads "3s".
        new CountDownTimer(model.getTotalTimeInSeconds() * 1000, 500L) {
            boolean almostGone;
            boolean gone;

            @Override
            public void onTick(long leftInMills) {
                if (getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED)
                    return;
                boolean almostTimeUp = leftInMills <= 4000L;
                if (almostTimeUp && !almostGone) {
                    almostGone = true;
                    binding.timerLayout.setBackground(getResources().getDrawable(R.drawable.remaining_time_red));
                    PlayerHelper.getInstance().playMedia(player, lottieItems.get("timer").getUrl(), GameActivity.this,
                            false);
                }
                boolean isTimeUp = leftInMills <= 1000;
                if (isTimeUp && !gone) {
                    gone = true;
                    onTimeUp();
                    timeUp = true;
                    // Cancelling at time-up means onFinish is not reached. The empty onFinish is
                    // kept only to satisfy the abstract class.
                    cancel();
                }
                if (leftInMills > 1000L)
                    binding.timerText.setText(String.format(Locale.getDefault(), "%ds", TimeUnit.MILLISECONDS.toSeconds(leftInMills)));
            }


            @Override
            public void onFinish() {
            }
        }.start();
        // This local value shadows the field and is the language of the chosen question, so the
        // answers use the same language as the question, including the "en" fallback.
        String languageCode = question.getLanguageCode();
        binding.questionText.setText(question.getDescription());
        for (int i = 0; i < model.getAnswers().size(); i++) {
            if (i == 0) {
                // The layout tag is the id of the first language variant of each answer. This is
                // the id sent by sendAnswer and compared in showResult.
                binding.answer1Layout.setTag(model.getAnswers().get(i).get(0).getAnswerId());
                bindAnswerText(model, languageCode, i, binding.answer1Text);
            } else if (i == 1) {
                binding.answer2Layout.setTag(model.getAnswers().get(i).get(0).getAnswerId());
                bindAnswerText(model, languageCode, i, binding.answer2Text);
            } else if (i == 2) {
                binding.answer3Layout.setTag(model.getAnswers().get(i).get(0).getAnswerId());
                bindAnswerText(model, languageCode, i, binding.answer3Text);
            } else if (i == 3) {
                binding.answer4Layout.setTag(model.getAnswers().get(i).get(0).getAnswerId());
                bindAnswerText(model, languageCode, i, binding.answer4Text);
            }
        }
        setAnswerButtonsEnabled(true);
        binding.questionCounter.setText(String.format(Locale.getDefault(), "%s / %s", model.getQuestionNumber(), model.getQuestionCount()));
        // The "lastQuestion" overlay is preloaded on both the second-to-last and the last
        // question, so it is ready when the final-question video callback comes.
        if (model.getQuestionNumber() == model.getQuestionCount() - 1)
            loadLottieInBackground("lastQuestion");
        else if (model.getQuestionNumber() == model.getQuestionCount())
            loadLottieInBackground("lastQuestion");
    }


    /**
     * timeUp is reset in displayQuestion. The main player is stopped so the time-up sound replaces
     * whatever was playing, and the timer widens to hold the label.
     */
    private void onTimeUp() {
        if (timeUp)
            return;
        player.stop();
        setAnswerButtonsEnabled(false);
        PlayerHelper.getInstance().playMedia(player, lottieItems.get("timeIsUp").getUrl(), this,
                false);
        expandTimerLayout();
    }

    /**
     * Sets all bars to zero width and hides the counts. Text is centered with no padding again,
     * undoing alignAnswerText from the last result.
     */
    private void resetAnswerViews() {
        binding.answer1Bar.getLayoutParams().width = 0;
        binding.answer1Bar.requestLayout();
        binding.answer2Bar.getLayoutParams().width = 0;
        binding.answer2Bar.requestLayout();
        binding.answer3Bar.getLayoutParams().width = 0;
        binding.answer3Bar.requestLayout();
        binding.answer4Bar.getLayoutParams().width = 0;
        binding.answer4Bar.requestLayout();
        binding.answer1Count.setVisibility(View.GONE);
        binding.answer2Count.setVisibility(View.GONE);
        binding.answer3Count.setVisibility(View.GONE);
        binding.answer4Count.setVisibility(View.GONE);
        binding.answer1Text.setGravity(Gravity.CENTER);
        binding.answer2Text.setGravity(Gravity.CENTER);
        binding.answer3Text.setGravity(Gravity.CENTER);
        binding.answer4Text.setGravity(Gravity.CENTER);
        binding.answer1Text.setPadding(0, 0, 0, 0);
        binding.answer2Text.setPadding(0, 0, 0, 0);
        binding.answer3Text.setPadding(0, 0, 0, 0);
        binding.answer4Text.setPadding(0, 0, 0, 0);
    }

    /**
     * At each question start the timer shrinks to wrap its text with a 100 dp minimum, animated
     * over 100 ms, on a grey background.
     */
    private void shrinkTimerLayout() {
        ConstraintLayout layout = findViewById(R.id.constraint);
        Transition transition = new AutoTransition();
        transition.setDuration(100);
        TransitionManager.beginDelayedTransition(layout, transition);
        ConstraintSet constraintSet = new ConstraintSet();
        constraintSet.clone(layout);
        constraintSet.constrainWidth(binding.timerLayout.getId(), ConstraintLayout.LayoutParams.WRAP_CONTENT);
        constraintSet.constrainMinWidth(binding.timerLayout.getId(), Utils.dipToPixels(100));
        constraintSet.applyTo(layout);
        binding.timerLayout.setBackground(getResources().getDrawable(R.drawable.remaining_time_grey));
    }

    /**
     * Connecting both sides to the anchors with width 0 makes the timer stretch between them,
     * animated over 150 ms.
     */
    private void expandTimerLayout() {
        ConstraintLayout layout = findViewById(R.id.constraint);
        Transition transition = new AutoTransition();
        transition.setDuration(150);
        TransitionManager.beginDelayedTransition(layout, transition);
        ConstraintSet constraintSet = new ConstraintSet();
        constraintSet.clone(layout);
        constraintSet.connect(binding.timerLayout.getId(), ConstraintSet.START, binding.timerStartAnchor.getId(),
                ConstraintSet.START);
        constraintSet.connect(binding.timerLayout.getId(), ConstraintSet.END, binding.timerEndAnchor.getId(),
                ConstraintSet.END);
        constraintSet.constrainWidth(binding.timerLayout.getId(), 0);
        constraintSet.applyTo(layout);
        // While GameState.Phase is 4005 the timer text is left as it is.
        boolean gone = GameState.Phase.value == 4005;
        if (gone)
            return;
        binding.timerText.setText(Utils.getPreferenceValue("COMMON_TIMES_UP_LABEL"));
    }

    /**
     * Writes the description and id of the variant matching the language. With no match, the view
     * keeps its previous text and tag.
     */
    private void bindAnswerText(QuestionModel model, String languageCode, int index, TextView button) {
        List<Answer> answerList = model.getAnswers().get(index);
        Answer answer = null;
        for (Answer candidate : answerList) {
            if (candidate.getLanguageCode().equals(languageCode)) {
                answer = candidate;
                break;
            }
        }
        if (answer != null) {
            button.setText(answer.getDescription());
            button.setTag(answer.getAnswerId());
        }
    }

    /**
     * Puts the plain answer background back on all four layouts, which removes the selected and
     * confirmed highlights.
     */
    private void resetAnswerLayouts() {
        for (RoundedCornerLayout button : answerLayouts) {
            button.setBackground(getResources().getDrawable(R.drawable.answer_text_background));
        }
    }


    /**
     * The button path opens the prompt at once.
     */
    private void showLifePrompt(boolean wrongAnswer) {
        showUseLifeDialog(wrongAnswer, 0);
    }

    /**
     * Opens no second prompt while either life dialog is showing, and none on the last question.
     * If a life was already used it only starts the timer bar. Otherwise it shows the buy-life
     * button and heartbeat, then opens a use dialog or a buy dialog after the delay.
     */
    private void showUseLifeDialog(boolean wrongAnswer, int delay) {
        if (jokerDialog != null && jokerDialog.isShowing())
            return;
        else if (buyLifeDialog != null && buyLifeDialog.isShowing())
            return;
        else if (questionModel.getQuestionCount() == questionModel.getQuestionNumber())
            return;
        if (GameState.LifeUsed.value != 2000) {
            binding.buyLifeButton.setVisibility(View.VISIBLE);
            LottieResult<LottieComposition> heartAnimation = LottieCompositionFactory.fromRawResSync(this, R.raw.heartbeat);
            if (heartAnimation.getValue() != null) {
                binding.heartbeatAnimation.setVisibility(View.VISIBLE);
                binding.heartbeatAnimation.setComposition(heartAnimation.getValue());
                binding.heartbeatAnimation.playAnimation();
            }
        } else if (GameState.LifeUsed.value == 2000) {
            startTimerBar();
            return;
        }
        // The fee comes from the latest result's joker fee, or 1 when no result has arrived yet,
        // as after a rejoin.
        int lifeCount = 1;
        if (questionResult == null)
            lifeCount = 1;
        else
            lifeCount = questionResult.getJokerFee();

        // The first user profile's life count decides between using and buying. For example, a fee
        // of 2 with 3 lives opens the use dialog, while 2 lives with 1 held opens the buy prompt.
        int userLifeCount = PrizeApplication.getInstance().getPreferences().getUserProfiles().get(0).getJoker();
        if (lifeCount <= userLifeCount) {
            // Fees above 1 use the plural label. Both labels have "{lives}" replaced by the fee.
            if (1 < lifeCount)
                binding.buyLifeButton.setText(Utils.getPreferenceValue("COMMON_USE_LIVES_BUTTON").replace("{lives}", "" + lifeCount));
            else
                binding.buyLifeButton.setText(Utils.getPreferenceValue("COMMON_USE_LIFE_BUTTON").replace("{lives}", "" + lifeCount));
            int finalLifeCount = lifeCount;
            // The handler binds to the looper of the calling thread. Callers here run on the UI
            // thread, so dialogs are built there.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // With delays of up to 2000 ms the activity may already be gone, and a dialog
                    // must not be attached to a destroyed window.
                    if (getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED)
                        return;
                    jokerDialog = new BuyLifeDialog(GameActivity.this, finalLifeCount, gameController);
                    jokerDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                        @Override
                        public void onCancel(DialogInterface dialog) {
                            hideSystemUi();
                        }
                    });
                    jokerDialog.show();
                }
            }, delay);
        } else {
            lastAnswerWrong = wrongAnswer;
            binding.buyLifeButton.setText(Utils.getPreferenceValue("COMMON_BUY_LIFE_BUTTON"));
            String title;
            String description;
            if (wrongAnswer) {
                title = Utils.getPreferenceValue("COMMON_WRONG_ANSWER_BUTTON_TITLE");
                description = String.format("%s\n%s", Utils.getPreferenceValue("COMMON_WRONG_ANSWER_BUTTON_DESCRIPTION"),
                        Utils.getPreferenceValue("COMMON_LIFE_BUTTON_WARNING_DESCRIPTION"));
            } else {
                title = Utils.getPreferenceValue("COMMON_TIME_IS_UP_BUTTON_TITLE");
                description = String.format("%s\n%s", Utils.getPreferenceValue("COMMON_TIME_IS_UP_BUTTON_DESCRIPTION"),
                        Utils.getPreferenceValue("COMMON_LIFE_BUTTON_WARNING_DESCRIPTION"));
            }
            int finalLifeCount = lifeCount;
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED)
                        return;
                    AlertDialog.Builder builder = new AlertDialog.Builder(GameActivity.this);
                    builder.setCancelable(false);
                    builder.setTitle(title);
                    builder.setMessage(description);
                    builder.setPositiveButton(
                            Utils.getPreferenceValue("COMMON_OK_BUTTON"),
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    // The log key follows the last answer result: 6001 for a wrong
                                    // answer and 6002 for no answer.
                                    if (GameState.AnswerResult.value == 6001) {
                                        EventLogger.getInstance().logKey(" wrongAnswer-buy-joker-click");
                                    } else if (GameState.AnswerResult.value == 6002) {
                                        EventLogger.getInstance().logKey("noAnswer-buy-joker-click");
                                    }

                                    List<Product> products = PrizeApplication.getInstance().getPreferences().getMeta().getLives();
                                    for (Product product : products) {

                                        // Every life product whose size equals the fee is tagged
                                        // with the popup source and the competition id and sent to
                                        // launchPurchase. A verified purchase comes back through
                                        // onPurchaseVerified.
                                        if (product.getSize() == finalLifeCount) {
                                            product.setSource(Product.POP_UP);
                                            product.setCompetition_id("" + competition.getId());
                                            billingManager.launchPurchase(product, GameActivity.this, "inapp");
                                        }
                                    }
                                }
                            });
                    builder.setNegativeButton(
                            Utils.getPreferenceValue("COMMON_CANCEL_BUTTON"),
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    dialog.cancel();
                                }
                            });
                    buyLifeDialog = builder.create();
                    // The window is made non-focusable, so the dialog does not take input focus
                    // from the game window.
                    buyLifeDialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
                    buyLifeDialog.show();

                }
            }, delay);
        }
    }

    /**
     * Each call starts its own thread. When loads overlap, the last one to finish decides what
     * lottieResult holds.
     */
    public void loadLottieInBackground(String key) {
        new Thread(() -> loadLottieAnimation(key)).start();
    }

    /**
     * Parse failures are swallowed, leaving lottieResult as the parser left it.
     * playOverlayAnimation then falls back to text when no composition is held.
     */
    private void loadLottieAnimation(String key) {
        try {
            lottieResult = LottieCompositionFactory.fromJsonStringSync(Utils.readCachedLottieJson(key), key);
            // Only the lobby background is applied at once. Other keys stay in lottieResult until
            // an overlay callback plays them.
            if ("lobyBackground".equals(key))
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (lottieResult != null && lottieResult.getValue() != null) {
                            binding.backgroundAnimation.setComposition(lottieResult.getValue());
                            binding.backgroundAnimation.playAnimation();
                        }
                    }
                });
        } catch (Exception exception) {

        }
    }


    /**
     * Takes (sound, key) but forwards (key, sound). Callers here pass the same name twice, so the
     * swap has no effect for them.
     */
    private void showOverlayLater(String sound, String key) {
        runOnUiThread(() -> playOverlayAnimation(key, sound));
    }


    /**
     * With no composition, winners, intro and noWinners show a text fallback, and lastQuestion
     * only starts the timer bar. With a composition, the sound plays and the question card and
     * lobby panel are hidden when the animation starts.
     */
    private void playOverlayAnimation(String key, String sound) {
        if (lottieResult == null || lottieResult.getValue() == null) {
            switch (key) {
                case "winners":
                    binding.overlayFallback.setVisibility(View.VISIBLE);
                    binding.overlayFallbackText.setText(Utils.getPreferenceValue("COMMON_WAITING_RESULTS_DESCRIPTION"));
                    break;
                case "intro":
                    binding.overlayFallback.setVisibility(View.VISIBLE);
                    binding.overlayFallbackText.setText(Utils.getPreferenceValue("COMMON_GAME_START_LABEL"));
                    break;
                case "noWinners":
                    binding.overlayFallback.setVisibility(View.VISIBLE);
                    binding.overlayFallbackText.setText(Utils.getPreferenceValue("COMMON_WAITING_RESULTS_DESCRIPTION"));
                    break;
                case "lastQuestion":
                    startTimerBar();
                    break;
            }
            return;

        }
        hideLoading();
        hideSystemUi();
        binding.overlayAnimation.setVisibility(View.VISIBLE);
        binding.overlayAnimation.addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        PlayerHelper.getInstance().playMedia(player, lottieItems.get(sound).getUrl(),
                                GameActivity.this, false);
                        binding.questionCard.setVisibility(View.GONE);
                        binding.lobbyPanel.setVisibility(View.GONE);
                    }
                });
            }

            @Override
            public void onAnimationEnd(Animator animation) {

            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        binding.overlayAnimation.setComposition(lottieResult.getValue());
        binding.overlayAnimation.playAnimation();
    }

    /**
     * One banner at a time: while the banner is visible, new messages are dropped.
     */
    private void showBannerMessage(String text) {
        if (binding.bannerText.getVisibility() == View.VISIBLE)
            return;
        binding.bannerText.setVisibility(View.VISIBLE);
        binding.bannerText.setText(text);
        TranslateAnimation animation = new TranslateAnimation(0, 0,
                -Utils.dipToPixels(80), 0);
        animation.setDuration(750);
        // The banner slides down from 80 dp above over 750 ms, then plays once more in reverse.
        // onAnimationRepeat sets a 1000 ms start offset before the reverse pass, so the banner
        // holds before sliding out.
        animation.setRepeatCount(1);
        animation.setRepeatMode(Animation.REVERSE);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The offset is nonzero only after the repeat, which tells the end of the reverse
                // pass apart and hides the banner then.
                if (animation.getStartOffset() != 0)
                    binding.bannerText.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
                animation.setStartOffset(1000);
            }
        });
        binding.bannerText.startAnimation(animation);
    }

    private void showAudienceLabel() {
        showBannerMessage(Utils.getPreferenceValue("COMMON_AUDIENCE_LABEL"));
    }

    /**
     * Maps state to the result type passed to the fragment. Status 5000 gives 6004. Status 5001
     * gives 6011 or 6009 from the winner count when the final result exists, else 6001 for
     * AnswerResult 6002 or -600 and 6000 for 6001. Anything else gives 0.
     */
    private int resultTypeCode() {
        if (GameState.PlayerStatus.value == 5000)
            return 6004;
        else if (GameState.PlayerStatus.value == 5001) {
            if (competitionResult != null)
                return competitionResult.getWinnerParticipantsCount() == 0 ? 6011 : 6009;
            else if (GameState.AnswerResult.value == 6002 || GameState.AnswerResult.value == -600)
                return 6001;
            else if (GameState.AnswerResult.value == 6001)
                return 6000;
        }
        return 0;
    }

    private void showResultsFragment() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // With no final result yet the player is set to 5001 before anything else.
                // resultTypeCode then reads 5001. For example, a wrong answer whose life was not
                // used gives type 6000.
                if (competitionResult == null)
                    GameState.PlayerStatus.value = 5001;
                if (getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED)
                    return;
                dismissDialogs();
                binding.overlayAnimation.setVisibility(View.GONE);
                // Mutes the main player through the event bus and stops it. The saved volume comes
                // back on continueWatching.
                EventBus.getDefault().post(new EventbusObject(EventCodes.MUTE_SOUND));
                player.stop();
                hideLoading();
                Bundle bundle = new Bundle();
                bundle.putInt("type", resultTypeCode());
                bundle.putInt("count", questionModel.getQuestionCount());
                bundle.putInt("number", answeredCount);
                // Passes the question count, the number survived, the competition price and the
                // final result, which may still be null here.
                bundle.putInt("roll", competition.getPrice());
                bundle.putParcelable("result", competitionResult);
                bundle.putSerializable("competition", competition);
                binding.resultContainer.setVisibility(View.VISIBLE);
                resultFragment = GameResultFragment.newInstance(bundle);
                // The fragment goes into the container made visible just above.
                // commitAllowingStateLoss lets it be added even after the state has been saved.
                getSupportFragmentManager().beginTransaction().add(R.id.container, resultFragment).commitAllowingStateLoss();
            }
        });
    }

    /**
     * Cancels only dialogs that are showing, so results never appear under a pending life offer.
     */
    private void dismissDialogs() {
        if (jokerDialog != null && jokerDialog.isShowing())
            jokerDialog.cancel();
        if (buyLifeDialog != null && buyLifeDialog.isShowing())
            buyLifeDialog.cancel();
    }


    private void handleGameStart() {
        maybeShowLanguageDialog();
    }

    /**
     * Game start work runs on the UI thread because it may open a dialog.
     */
    @Override
    public void onGameStart() {
        runOnUiThread(() -> handleGameStart());
    }

    /**
     * Shown once: the preference flag is set only when the dialog actually opens, and only when
     * more than 60 s remain. For example, 90000 ms gives 90 s and shows it, while 60000 ms gives
     * 60 s and leaves the flag unset for a later game.
     */
    private void maybeShowLanguageDialog() {
        if (PrizeApplication.getInstance().getPreferences().isLanguageDialogShown())
            return;
        if (TimeUnit.MILLISECONDS.toSeconds(gameController.remainingTime) > 60) {
            showLanguageChangeDialog();
            PrizeApplication.getInstance().getPreferences().setLanguageDialogShown(true);
        }
    }


    private void showLanguageChangeDialog() {
        new LanguageChangeDialog(this).show();
    }


    /**
     * Returning true marks every touch as consumed, so the progress bar never handles it.
     */
    private static boolean consumeTouch(View view, MotionEvent event) {
        return true;
    }

}
