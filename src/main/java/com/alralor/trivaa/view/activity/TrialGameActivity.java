package com.alralor.trivaa.view.activity;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;
import androidx.transition.AutoTransition;
import androidx.transition.Transition;
import androidx.transition.TransitionManager;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieCompositionFactory;
import com.airbnb.lottie.LottieResult;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.alralor.trivaa.PrizeApplication;
import com.alralor.trivaa.R;
import com.alralor.trivaa.binding.ActivityTrialGameBinding;
import com.alralor.trivaa.helper.AnimationHelper;
import com.alralor.trivaa.helper.EventCodes;
import com.alralor.trivaa.helper.PlayerHelper;
import com.alralor.trivaa.helper.Utils;
import com.alralor.trivaa.model.EventbusObject;
import com.alralor.trivaa.model.TrialGame;
import com.alralor.trivaa.view.fragment.GameResultFragment;
import com.alralor.trivaa.view.fragment.QuitGameDialog;
import com.alralor.trivaa.viewmodel.TrialGameViewModel;

import java.util.List;
import java.util.Locale;
import java.util.Random;
import java.util.concurrent.TimeUnit;

/**
 * Practice quiz. Questions come one at a time with a 10 s timer and four answers. The game ends on
 * the first wrong or missing answer, or after the last question, and then a result fragment is
 * shown.
 */
public class TrialGameActivity extends BaseActivity {
    private ActivityTrialGameBinding binding;
    private TrialGameViewModel viewModel;

    private int questionIndex = 0;
    /**
     * Position 0–3 in answerViews of the chosen answer; set to -1 when moving to the next
     * question.
     */
    private int selectedIndex = 0;

    private TextView[] answerViews;

    private List<TrialGame.TrialQuestion> questions;
    private LottieResult<LottieComposition> lastQuestionComposition;


    private SimpleExoPlayer player;

    private GameResultFragment resultFragment;

    /**
     * Sent to the result fragment as "type": 6006 for a wrong answer, 6007 for no answer, 6008
     * when every question was answered correctly.
     */
    private int resultCode;

    private TextView selectedAnswerView;
    /**
     * Static, so the stored value outlives this activity instance.
     */
    public static float savedVolume;

    private SimpleExoPlayer clickPlayer;
    @Override
    public void onEventReceived(EventbusObject eventbusObject) {
        // On 1010 the value from player.getVolume() is stored before 0 is passed to
        // player.setVolume; on 1014 the stored value is passed back.
        if (eventbusObject.getKey() == EventCodes.MUTE_SOUND) {
            savedVolume = player.getVolume();
            player.setVolume(0.0f);
        }
        else if (eventbusObject.getKey() == EventCodes.UNMUTE_SOUND) {
            player.setVolume(savedVolume);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(TrialGameActivity.this, R.layout.activity_trial_game);
        viewModel = new TrialGameViewModel();

        binding.setModel(viewModel) ;
        // Nothing is shown until the view model posts a game to this observer.
        viewModel.trialGame.observe(this, gameObserver);
        hideSystemUi();

        LottieResult<LottieComposition> lobyComposition = LottieCompositionFactory.fromJsonStringSync(Utils.readCachedLottieJson("lobyBackground"),"lobyBackground");
        // If the cached animation can't be parsed, the lobby simply has no animation.
        if (lobyComposition.getValue() != null) {
            binding.lobbyAnimation.setComposition(lobyComposition.getValue());
            binding.lobbyAnimation.playAnimation();
        }

        // The click sound gets its own player, so a click doesn't replace media on the main
        // player.
        player = new SimpleExoPlayer.Builder(this).build();
        clickPlayer = new SimpleExoPlayer.Builder(this).build();
        // This order must match the selectedIndex values 0–3 set in onButtonClick.
        answerViews = new TextView[]{binding.answer1, binding.answer2, binding.answer3, binding.answer4};
    }

    public void hideSystemUi() {
        View decorView = getWindow().getDecorView();
        // Sticky immersive mode. The flags are applied again in onResume and after a restarted
        // game becomes visible.
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                // Set the content to appear under the system bars so that the
                // content doesn't resize when the system bars hide and show.
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                // Hide the status bar
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }

    private Observer<TrialGame> gameObserver = game -> onGameLoaded(game);
    private void onGameLoaded(TrialGame game) {
        // Null means loading failed. The toast uses the application context because the activity
        // is already finishing.
        if (game == null) {
            finish();
            Toast.makeText(PrizeApplication.getInstance(),Utils.getPreferenceValue("COMMON_TRY_AGAIN_ALERT_MESSAGE_DESCRIPTION"), Toast.LENGTH_SHORT).show();
            return;
        }
        if (game.isSuccess()) {
            questions = game.getList();
            showQuestion();
        } else {
            finish();
        }
    }

    private void showQuestion() {
        // Timers and handlers keep running after destroy, so this and every delayed callback
        // return early instead of touching views.
        if (getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) {
            return;
        }

        if (questions.size() <= questionIndex) {
            return;
        }
        TrialGame.TrialQuestion question = questions.get(questionIndex);
        resetAnswerBackgrounds();
        setAnswersEnabled(true);
        binding.nextQuestionLayout.setVisibility(View.INVISIBLE);
        selectedAnswerView = null;
        resetTimerView();
        binding.questionText.setText(question.getQuestion());
        binding.questionCounter.setText(String.format(Locale.getDefault(),"%d / %d",
                questionIndex + 1, questions.size()));
        // Each question needs at least four answers, or get() throws. Each tag holds getIsCorrect,
        // which highlightCorrectAnswer reads later.
        binding.answer1.setText(question.getAnswers().get(0).getDescription());
        binding.answer1.setTag(question.getAnswers().get(0).getIsCorrect());
        binding.answer2.setText(question.getAnswers().get(1).getDescription());
        binding.answer2.setTag(question.getAnswers().get(1).getIsCorrect());
        binding.answer3.setText(question.getAnswers().get(2).getDescription());
        binding.answer3.setTag(question.getAnswers().get(2).getIsCorrect());
        binding.answer4.setText(question.getAnswers().get(3).getDescription());
        binding.answer4.setTag(question.getAnswers().get(3).getIsCorrect());
        // The first question appears without the slide-in; both branches start the timer.
        if (questionIndex == 0) {
            startCountdown();
        } else {
            AnimationHelper.getInstance().slideViewIn(getWindowManager(), binding.questionCard);
            startCountdown();
        }
    }

    private void startCountdown() {
        // 10 s with 500 ms ticks. Shown seconds round down: 9999 ms left displays "9s".
        new CountDownTimer(10000, 500) {
            boolean started;

            @Override
            public void onTick(long millisUntilFinished) {
                if (getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) {
                    return;
                }

                // At 4 s or less the timer turns red and the timer sound starts; `started` makes
                // sure this happens only once per countdown.
                if (millisUntilFinished <= 4000 && !started) {
                    started = true;
                    binding.timerText.setBackground(getResources().getDrawable(R.drawable.remaining_time_red));
                    PlayerHelper.getInstance().playMedia(player, Utils.getLottieUrl("timer"), TrialGameActivity.this, false);
                }
                binding.timerText.setText(String.format(Locale.getDefault(),"%ds", TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished)));
            }

            @Override
            public void onFinish() {
                if (getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) {
                    return;
                }

                TrialGameActivity.this.player.stop();

                // Answers lock when time runs out. A selection made earlier still counts; no
                // selection is judged as no answer.
                setAnswersEnabled(false);
                PlayerHelper.getInstance().playMedia(player,Utils.getLottieUrl("timeIsUp"), TrialGameActivity.this, false);
                showTimeUp();
                checkAnswer();
            }
        }.start();
    }

    @Override
    protected void onResume() {
        super.onResume();
        hideSystemUi();
    }

    private void checkAnswer() {
        // Waits 2 s after time-up, then reveals the correct answer and judges the selection.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) {
                    return;
                }

                highlightCorrectAnswer();
                // No selection, or a selected view without a tag, counts as no answer.
                if (selectedAnswerView == null || selectedAnswerView.getTag() == null) {
                    PlayerHelper.getInstance().playMedia(player,Utils.getLottieUrl("noAnswer"), TrialGameActivity.this, false);
                    binding.timerText.setBackground(getResources().getDrawable(R.drawable.remaining_time_grey));
                    binding.timerText.setText(Utils.getPreferenceValue("COMMON_NO_ANSWER_LABEL"));
                    resultCode = 6007;
                    showResultFragment();
                } else {
                    // The answer is judged by selectedIndex against the question's correct index,
                    // not by the view's tag.
                    if (questions.get(questionIndex).correctAnswerIndex() == selectedIndex) {
                        PlayerHelper.getInstance().playMedia(player,Utils.getLottieUrl("correct"), TrialGameActivity.this, false);
                        binding.timerText.setBackground(getResources().getDrawable(R.drawable.dialog_cashout_button_background));
                        binding.timerText.setText(Utils.getPreferenceValue("COMMON_CORRECT_LABEL"));
                        advanceQuestion();
                    } else {
                        selectedAnswerView.setBackground(getResources().getDrawable(R.drawable.user_wrong_answer_background));
                        PlayerHelper.getInstance().playMedia(player,Utils.getLottieUrl("wrong"), TrialGameActivity.this, false);
                        binding.timerText.setText(Utils.getPreferenceValue("COMMON_WRONG_ANSWER_BUTTON_TITLE"));
                        resultCode = 6006;
                        showResultFragment();
                    }
                }
            }
        }, 2000);
    }

    private void highlightCorrectAnswer() {
        for (TextView view : answerViews) {
            // Tags were set in showQuestion; 1 marks the correct answer.
            if ((int)view.getTag() == 1)  {
                view.setBackground(getResources().getDrawable(R.drawable.seekbar_background));
            } else {
                view.setBackground(getResources().getDrawable(R.drawable.others_answers_background));
            }
        }
    }

    /**
     * Parses on a background thread; the result is read later, when the last-question animation is
     * shown.
     */
    public void loadCompositionAsync(String name) {
        new Thread(() -> loadComposition(name)).start();
    }

    private void loadComposition(String name) {
        lastQuestionComposition = LottieCompositionFactory.fromJsonStringSync(Utils.readCachedLottieJson(name), name);
    }

    private void advanceQuestion() {
        if (getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) {
            return;
        }
        // A correct answer on the final question ends the game as a win; the index then counts
        // every question as answered right.
        if (questionIndex == questions.size() - 1) {
            questionIndex++;
            resultCode = 6008;
            showResultFragment();
            return;
        }

        // Preloads two questions ahead. With 10 questions, answering index 7 starts the load, so
        // it is ready when moving from index 8 to the last question at 9.
        if (questionIndex == questions.size() - 3) {
            loadCompositionAsync("lastQuestion");
        }

        binding.nextQuestionLayout.setVisibility(View.VISIBLE);
        // The progress bar fills over 4.5 s, while the next question appears after 4 s.
        ValueAnimator animator = ValueAnimator.ofInt(0, 4500);
        animator.setDuration(4500);
        binding.nextQuestionProgress.setMax(4500);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                int value = (int) valueAnimator.getAnimatedValue();
                binding.nextQuestionProgress.setProgress(value);
            }
        });
        animator.start();

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) {
                    return;
                }

                // Before the last question, the index advances only in onAnimationEnd, after the
                // animation finishes, or at once when there is no animation to play.
                if (questionIndex == questions.size() - 2) {
                    binding.lastQuestionAnimation.setVisibility(View.VISIBLE);
                    // One listener per game: one left from an earlier game would advance again.
                    binding.lastQuestionAnimation.removeAllAnimatorListeners();
                    Animator.AnimatorListener lastQuestionListener = new Animator.AnimatorListener() {
                        @Override
                        public void onAnimationStart(Animator animation) {
                            PlayerHelper.getInstance().playMedia(player,Utils.getLottieUrl("lastQuestion"), TrialGameActivity.this, false);
                        }

                        @Override
                        public void onAnimationEnd(Animator animation) {
                            binding.lastQuestionAnimation.setVisibility(View.GONE);
                            binding.lastQuestionAnimation.cancelAnimation();
                            binding.lastQuestionAnimation.destroyDrawingCache();
                            binding.nextQuestionLayout.setVisibility(View.INVISIBLE);
                            questionIndex++;
                            // -1 so a choice from the previous question can never match.
                            selectedIndex = -1;
                            showQuestion();
                        }

                        @Override
                        public void onAnimationCancel(Animator animation) {

                        }

                        @Override
                        public void onAnimationRepeat(Animator animation) {

                        }
                    };
                    binding.lastQuestionAnimation.addAnimatorListener(lastQuestionListener);
                    if (lastQuestionComposition != null && lastQuestionComposition.getValue() != null) {
                        binding.lastQuestionAnimation.setComposition(lastQuestionComposition.getValue());
                        binding.lastQuestionAnimation.playAnimation();
                    } else {
                        lastQuestionListener.onAnimationEnd(null);
                    }
                } else {
                    binding.nextQuestionLayout.setVisibility(View.INVISIBLE);
                    questionIndex++;
                    selectedIndex = -1;
                    showQuestion();
                }
            }
        }, 4000);
    }

    private void showTimeUp() {
        // On time-up the timer stretches between its anchors (width 0 fills the constraints),
        // animated over 150 ms; resetTimerView reverses this.
        ConstraintLayout constraintLayout = (ConstraintLayout) findViewById(R.id.constraint);
        Transition transition = new AutoTransition();
        transition.setDuration(150);
        TransitionManager.beginDelayedTransition(constraintLayout, transition);

        ConstraintSet set = new ConstraintSet();
        set.clone(constraintLayout);
        set.connect(binding.timerText.getId(), ConstraintSet.START, binding.timerStartAnchor.getId(), ConstraintSet.START);
        set.connect(binding.timerText.getId(), ConstraintSet.END, binding.timerEndAnchor.getId(), ConstraintSet.END);
        set.constrainWidth(binding.timerText.getId(), 0);
        set.applyTo(constraintLayout);
        binding.timerText.setText(Utils.getPreferenceValue("COMMON_TIMES_UP_LABEL"));
    }

    private void setAnswersEnabled(boolean enabled) {
        for (TextView textView : answerViews) {
            textView.setEnabled(enabled);
        }
    }

    public void onButtonClick(View v) {
        switch (v.getId()) {
            case R.id.trivaaQuit:
                new QuitGameDialog(this, true).show();
                break;
            case R.id.answer1Layout:
                selectedIndex = 0;
                onBackClick(v);
                break;
            case R.id.answer2Layout:
                selectedIndex = 1;
                onBackClick(v);
                break;
            case R.id.answer3Layout:
                selectedIndex = 2;
                onBackClick(v);
                break;
            case R.id.answer4Layout:
                selectedIndex = 3;
                onBackClick(v);
                break;
            case R.id.trialWinnerShare:
            case R.id.trialWrongShare:
                shareResult();
                break;
            case R.id.trialGame:
                // Restart: removes the result, resets the index and loads a new game; the observer
                // then shows the first question.
                getSupportFragmentManager().beginTransaction().remove(resultFragment).commitNow();
                binding.resultContainer.setVisibility(View.GONE);
                questionIndex = 0;
                viewModel.loadTrialGame();
                binding.gameLayout.setVisibility(View.VISIBLE);
                // Posted so the flags are applied after the layout becomes visible.
                binding.gameLayout.post(() -> hideSystemUiDelayed());
                break;
            case R.id.close:
                onBackPressed();
        }
    }

    private void hideSystemUiDelayed() {
        hideSystemUi();
    }

    /**
     * Records an answer choice: plays the click, highlights the view and locks all answers, so
     * each question allows only one choice.
     */
    private void onBackClick(View view) {
        PlayerHelper.getInstance().playMedia(clickPlayer, Utils.getLottieUrl("click"), TrialGameActivity.this, false);
        selectedAnswerView = (TextView) view;
        view.setBackground(getResources().getDrawable(R.drawable.answer_selected__yellow_text_background));
        setAnswersEnabled(false);
    }

    private void resetAnswerBackgrounds() {
        for (TextView textView : answerViews) {
            textView.setBackground(getResources().getDrawable(R.drawable.answer_text_background));
        }
    }

    private void resetTimerView() {
        ConstraintLayout constraintLayout = (ConstraintLayout) findViewById(R.id.constraint);
        Transition transition = new AutoTransition();
        transition.setDuration(100);
        TransitionManager.beginDelayedTransition(constraintLayout, transition);

        ConstraintSet set = new ConstraintSet();
        set.clone(constraintLayout);
        set.constrainWidth(binding.timerText.getId(), ConstraintSet.WRAP_CONTENT);
        // A 100 dp minimum width stops the timer from shrinking to short text.
        set.constrainMinWidth(binding.timerText.getId(), Utils.dipToPixels(100));
        set.applyTo(constraintLayout);
        binding.timerText.setBackground(getResources().getDrawable(R.drawable.remaining_time_grey));
    }


    private void showResultFragment() {
        // The 5 s delay lets the sound and highlighted answer play out before the result replaces
        // the game. State loss is allowed because this may run after state is saved.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) {
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putInt("type", resultCode);
                bundle.putInt("count", questions.size());
                // Zero-based: a wrong answer on the third question sends 2, the number answered
                // correctly.
                bundle.putInt("number", questionIndex);
                binding.resultContainer.setVisibility(View.VISIBLE);
                resultFragment = GameResultFragment.newInstance(bundle);
                getSupportFragmentManager().beginTransaction().add(R.id.container, resultFragment).commitAllowingStateLoss();
                binding.gameLayout.setVisibility(View.GONE);
            }
        }, 5000);
    }

    private void shareResult() {
        // Uses the same zero-based index, e.g. "2/10" after failing the third of ten questions.
        String questions = questionIndex + "/" + this.questions.size();
        String endGameMessage = Utils.getPreferenceValue("COMMON_END_GAME_TITLE").replace("{x}", questions);

        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(endGameMessage + "\n");
        stringBuilder.append(Utils.getPreferenceValue("APP_NAME") + "\n");

        int min = 0;
        int max = 3;
        Random r = new Random();
        int i = r.nextInt((max - min)) + min;
        if (i == 0) {
            stringBuilder.append(Utils.getPreferenceValue("INTRO_1_DESCRIPTION") + "\n");
        }

        else if (i == 1) {
            stringBuilder.append(Utils.getPreferenceValue("INTRO_2_DESCRIPTION") + "\n");
        }

        else if (i == 2) {
            stringBuilder.append(Utils.getPreferenceValue("INTRO_3_DESCRIPTION") + "\n");
        }



        stringBuilder.append("www.quizgame.example");

        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        shareIntent.putExtra(Intent.EXTRA_TEXT, new String(stringBuilder));
        shareIntent.setType("text/plain");
        startActivity(Intent.createChooser(shareIntent, ""));
    }

    @Override
    public void onBackPressed() {
        player.stop();
        player.release();
        super.onBackPressed();
    }
}
