/*
 * Plays whole user journeys through AppDriver against Backend.shared(), tapping views and waiting
 * on the main looper until screens and dialogs show up. main() opens the main screen through the
 * splash, signIn completes the phone sign-in and hands its result back to main, and join() accepts
 * the joker dialog and launches GameActivity. Tests read screen state through data binding,
 * drawable resource ids from Robolectric shadows, and private fields by reflection. setUp shortens
 * the backend's phases. tearDown leaves any open game, disconnects the second player, closes the
 * app, and restores timings, question counts and an upcoming game.
 */
package com.alralor.trivaa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.alralor.trivaa.backend.AppDriver;
import com.alralor.trivaa.backend.Backend;
import com.alralor.trivaa.backend.Content;
import com.alralor.trivaa.backend.WirePlayer;
import com.alralor.trivaa.binding.ActivityLobyBinding;
import com.alralor.trivaa.binding.ActivityTrialGameBinding;
import com.alralor.trivaa.helper.Utils;
import com.alralor.trivaa.view.activity.GameActivity;
import com.alralor.trivaa.view.activity.SplashActivity;
import com.alralor.trivaa.view.activity.TrialGameActivity;
import com.alralor.trivaa.view.customview.RoundedCornerLayout;
import com.alralor.trivaa.view.fragment.BuyLifeDialog;
import com.alralor.trivaa.view.fragment.ConnectionErrorDialog;
import com.alralor.trivaa.view.fragment.GameNotStartedDialog;
import com.alralor.trivaa.view.fragment.GameResultFragment;
import com.alralor.trivaa.view.fragment.LateDialog;
import com.alralor.trivaa.view.fragment.QuitGameDialog;
import com.airbnb.lottie.LottieCompositionFactory;
import com.google.android.exoplayer2.SimpleExoPlayer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.function.BooleanSupplier;

import io.socket.client.Socket;

/** Jobs: the live game from Main's join to its result screen, and the trial game; and the rules they rest on. */
@RunWith(RobolectricTestRunner.class)
public class GamesTest {
    /**
     * Indexed by answer position 0 to 3, the same indexing as Content.correctIndex.
     */
    private static final int[] ANSWERS = {R.id.answer1Layout, R.id.answer2Layout, R.id.answer3Layout, R.id.answer4Layout};
    private Backend backend;
    private long[] timings;
    private final AppDriver app = new AppDriver();
    /**
     * A number built per test instance, "555" followed by nanoTime mod 10,000,000, so that
     * sign-ins in different tests use their own entry in backend.phones.
     */
    private final String phone = "555" + (System.nanoTime() % 10_000_000);
    private GameActivity game;
    /**
     * Set only by the late-joiner test and disconnected in tearDown.
     */
    private Socket second;

    @Before
    public void setUp() throws Exception {
        backend = Backend.shared();
        timings = new long[]{backend.introMillis, backend.answerMillis, backend.resultMillis, backend.jokerMillis, backend.nextMillis, backend.finishMillis};
        backend.introMillis = 500;
        // An eight-second answer window lets the answer helper find and tap the answer before the
        // timer runs out; the 2.5 s joker phase leaves time to tap useLife.
        backend.answerMillis = 8000;
        backend.resultMillis = 300;
        backend.jokerMillis = 2500;
        backend.nextMillis = 300;
        backend.finishMillis = 500;
    }

    @After
    public void tearDown() {
        if (game != null && !game.isFinishing()) {
            // Set before the back press so that it leaves the game instead of waiting on a quit
            // dialog.
            game.isQuitting = true;
            game.onBackPressed();
        }
        if (second != null) second.disconnect();
        app.close();
        backend.introMillis = timings[0];
        backend.answerMillis = timings[1];
        backend.resultMillis = timings[2];
        backend.jokerMillis = timings[3];
        backend.nextMillis = timings[4];
        backend.finishMillis = timings[5];
        // Restored because individual tests change the live and trial question counts.
        backend.gameQuestions = 3;
        backend.trialQuestions = 6;
        backend.scheduleGame(120_000);
    }

    @Test
    public void liveGameFromJoinToTheWinnersScreen() throws Exception {
        // Fifty seconds ahead, the lobby is already open, so its countdown reads 00:49 or less.
        Backend.Competition daily = backend.scheduleGame(50_000);
        join();
        ActivityLobyBinding screen = binding();
        await(() -> text(screen.countdownText).matches("00:[0-4]\\d"), 3000);
        assertTrue("lobby countdown " + text(screen.countdownText), text(screen.countdownText).matches("00:[0-4]\\d"));
        assertEquals("1", text(screen.descriptionText));
        assertEquals("1", text(screen.jokerCountText));
        // The money before the game, to prove the prize is credited exactly once.
        float money = PrizeApplication.getInstance().getPreferences().getUserProfiles().get(0).getMoney();

        // The start is pulled forward once the lobby checks are done.
        daily.startMillis = System.currentTimeMillis() + 300;
        for (int n = 1; n <= 3; n++) {
            int right = Content.correctIndex(n - 1);
            answer(screen, n, right);
            // The timer panel takes this background when the answer was right; waiting on it marks
            // the end of the question's result.
            await(() -> background(screen.timerLayout) == R.drawable.dialog_cashout_button_background, 15000);
            assertEquals("question " + n + " not marked right", R.drawable.dialog_cashout_button_background, background(screen.timerLayout));
            TextView[] counts = {screen.answer1Count, screen.answer2Count, screen.answer3Count, screen.answer4Count};
            TextView[] bars = {screen.answer1Bar, screen.answer2Bar, screen.answer3Bar, screen.answer4Bar};
            // Only the app's player is in this game, so the right answer shows count "1" and a bar
            // with width, and every other answer shows "0" and no bar.
            await(() -> bars[right].getLayoutParams().width > 0, 2000);
            for (int a = 0; a < 4; a++) {
                assertEquals(a == right ? "1" : "0", text(counts[a]));
                assertEquals(a == right, bars[a].getLayoutParams().width > 0);
            }
        }

        View winner = await(R.id.winnerView, 10000);
        // Prize text is formatted with a dollar sign and a thousands separator.
        assertEquals("$1,000", text(winner.findViewById(R.id.prize)));
        assertEquals(1, ((RecyclerView) winner.findViewById(R.id.winners)).getAdapter().getItemCount());
        assertEquals(money + 1000, PrizeApplication.getInstance().getPreferences().getUserProfiles().get(0).getMoney(), 0.01);
        // The result's view made again (as on a rotation): the prize is not credited a second time, and the first view's applause player is released.
        GameResultFragment result = resultFragment(game);
        SimpleExoPlayer applause = (SimpleExoPlayer) field(result, "player");
        // Detach then attach rebuilds the fragment's view. The first view's applause player must
        // be released, and the money must not rise again.
        game.getSupportFragmentManager().beginTransaction().detach(result).commitNow();
        game.getSupportFragmentManager().beginTransaction().attach(result).commitNow();
        assertTrue(released(applause));
        await(R.id.winnerView, 2000);
        assertEquals(money + 1000, PrizeApplication.getInstance().getPreferences().getUserProfiles().get(0).getMoney(), 0.01);
        // The rebuilt view's own player, checked again after the app closes.
        applause = (SimpleExoPlayer) field(result, "player");
        game.findViewById(R.id.close).performClick();
        assertTrue(game.isFinishing());
        // Closing from the winners screen logs a leave event on the backend, sent asynchronously,
        // hence the wait.
        await(() -> logs().contains("not-watching-leave-game"), 3000);
        assertTrue(logs().contains("socket-emit-answer-click"));
        app.close();
        assertTrue("result player left running", released(applause));
    }

    /** A wrong answer offers the player's one life, which puts the player back; a later missed answer has none left. */
    @Test
    public void wrongAnswerUsesTheOneLifeAndAMissedAnswerEndsTheGame() {
        Backend.Competition daily = backend.scheduleGame(50_000);
        join();
        ActivityLobyBinding screen = binding();
        daily.startMillis = System.currentTimeMillis() + 300;

        // The next index mod 4 is always wrong; for example, a right index of 3 gives 0.
        answer(screen, 1, (Content.correctIndex(0) + 1) % 4);
        BuyLifeDialog offer = awaitDialog(BuyLifeDialog.class, 15000);
        TextView[] frames = {screen.answer1Frame, screen.answer2Frame, screen.answer3Frame, screen.answer4Frame};
        // The tapped answer is framed as wrong and the right one as correct, both while the life
        // offer is showing.
        assertEquals(R.drawable.answer_wrong_frame, background(frames[(Content.correctIndex(0) + 1) % 4]));
        assertEquals(R.drawable.answer_correct_frame, background(frames[Content.correctIndex(0)]));
        offer.findViewById(R.id.useLife).performClick();
        await(() -> screen.lifeUsedLabel.getVisibility() == View.VISIBLE && "0".equals(text(screen.jokerCountText)), 4000);
        assertEquals(View.VISIBLE, screen.lifeUsedLabel.getVisibility());
        assertEquals("0", text(screen.jokerCountText));
        // The life is spent on the client and in the backend's profile for this phone.
        assertEquals(0, backend.phones.get(phone).profile.get("joker").getAsInt());

        // The player then answers nothing. With no life left, a missed answer eliminates the
        // player with no offer dialog.
        View out = await(R.id.resultText, 30000);
        assertNull(awaitDialog(BuyLifeDialog.class, 0));
        assertNull(awaitDialog(AlertDialog.class, 0));
        assertEquals(Utils.getPreferenceValue("COMMON_NO_ANSWER_ELEMINATED_LABEL"), text(out));

        game.onBackPressed();
        QuitGameDialog ask = awaitDialog(QuitGameDialog.class, 2000);
        // Cancel closes the quit dialog and keeps the game; quit then finishes the activity and
        // logs the quit event.
        ask.findViewById(R.id.cancel).performClick();
        assertFalse(ask.isShowing());
        assertFalse(game.isFinishing());
        game.onBackPressed();
        awaitDialog(QuitGameDialog.class, 2000).findViewById(R.id.quit).performClick();
        assertTrue(game.isFinishing());
        await(() -> logs().contains("socket-trivaa-quit"), 3000);
        assertTrue(logs().contains("socket-trivaa-quit"));
    }

    /** A player who comes after the start is told so, joins as a watcher, cannot answer, and sees the winners. */
    @Test
    public void lateJoinerWatchesAndSeesTheWinners() throws Exception {
        // One question: the final question's video (after the 15 s intro) comes before the watcher has had any question.
        backend.gameQuestions = 1;
        // A 15-second intro and a single question; the player arrives after the start.
        backend.introMillis = 15000;
        backend.answerMillis = 3000;
        Backend.Competition daily = backend.scheduleGame(50_000);
        // The second player is the only one who answers, so the watcher later sees a count of 1
        // and one winner.
        second = WirePlayer.join(backend, daily.id, () -> { });
        daily.startMillis = System.currentTimeMillis() + 300;
        Activity main = main();
        // Its animation not downloaded yet: the video falls back to the next-question bar.
        for (java.io.File file : main.getCacheDir().listFiles()) file.delete();
        // Waits until a second after the start, so the app treats the join as late.
        await(() -> System.currentTimeMillis() > daily.startMillis + 1000, 2000);
        main.findViewById(R.id.competitionBackground).performClick();
        signIn(main);
        awaitDialog(LateDialog.class, 5000).findViewById(R.id.continueWatching).performClick();
        game = (GameActivity) app.launch(app.awaitStart(5000));
        ActivityLobyBinding screen = binding();
        // A watcher sees neither the lobby panel nor the game controls.
        assertEquals(View.GONE, screen.lobbyPanel.getVisibility());
        assertEquals(View.GONE, screen.gameControls.getVisibility());

        await(() -> screen.questionCard.getVisibility() == View.VISIBLE, 30000);
        // A tap while watching only shows the audience banner; no answer is ever sent.
        game.findViewById(ANSWERS[0]).performClick();
        assertEquals(Utils.getPreferenceValue("COMMON_AUDIENCE_LABEL"), text(screen.bannerText));
        await(() -> screen.correctAnswerPanel.getVisibility() == View.VISIBLE, 20000);
        assertEquals("1", text(screen.correctAnswerCount));
        assertFalse(logs().contains("socket-emit-answer-click"));

        View winners = await(R.id.watcherWinnerView, 30000);
        assertEquals("$1,000", text(winners.findViewById(R.id.watcherPrize)));
        assertEquals(1, ((RecyclerView) winners.findViewById(R.id.watcherWinners)).getAdapter().getItemCount());
    }

    /** Main: a game whose lobby is not open offers the trial game; in the lobby the sound follows the app, and a lost network shows its dialog. */
    @Test
    public void notStartedDialogLobbySoundAndConnectionLoss() throws Exception {
        backend.scheduleGame(50_000);
        Activity main = main();
        signIn(main);
        // The first dialog after sign-in is dismissed, so the coin competition's tap is handled on
        // its own.
        awaitDialog(AlertDialog.class, 5000).cancel();
        main.findViewById(R.id.coinCompetitionBackground).performClick();
        // A competition that has not started offers the trial game, whose button opens
        // TrialGameActivity.
        awaitDialog(GameNotStartedDialog.class, 2000).findViewById(R.id.trialGame).performClick();
        assertEquals(TrialGameActivity.class.getName(), app.awaitStart(2000).getComponent().getClassName());

        main.findViewById(R.id.competitionBackground).performClick();
        // The negative button of the joker dialog is the one that joins, as in join().
        awaitDialog(AlertDialog.class, 2000).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        game = (GameActivity) app.launch(app.awaitStart(5000));
        SimpleExoPlayer player = (SimpleExoPlayer) field(game, "player");
        // The lobby's player is at full volume and is muted while the app is in the background.
        assertEquals(1f, player.getVolume(), 0f);
        PrizeApplication.getInstance().onAppBackgrounded();
        assertEquals(0f, player.getVolume(), 0f);
        PrizeApplication.getInstance().onAppForegrounded();
        assertEquals(1f, player.getVolume(), 0f);

        // No active network, plus the connectivity broadcast, makes the game show its connection
        // dialog.
        shadowOf((ConnectivityManager) game.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        game.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        ConnectionErrorDialog lost = awaitDialog(ConnectionErrorDialog.class, 2000);
        assertNotNull(lost);
        assertEquals(Utils.getPreferenceValue("COMMON_CONNECTION_DOWN_TITLE"), text(lost.findViewById(R.id.connectionErrorText)));
    }

    @Test
    public void trialGameFromMainToItsResultPlayAgainAndShare() throws Exception {
        main().findViewById(R.id.trialGame).performClick();
        TrialGameActivity trial = (TrialGameActivity) app.launch(app.awaitStart(2000));
        ActivityTrialGameBinding screen = DataBindingUtil.findBinding(trial.findViewById(R.id.answer1Layout));
        // The trial has six questions by default; its timer shows whole seconds.
        await(() -> "1 / 6".equals(text(screen.questionCounter)), 3000);
        assertTrue(text(screen.timerText), text(screen.timerText).matches("\\d+s"));
        // The backend records each call by method and path, which proves the trial questions came
        // from the network.
        assertTrue(backend.calls.contains("POST api/competition/trailgame"));

        trial.findViewById(ANSWERS[Content.correctIndex(0)]).performClick();
        await(() -> "2 / 6".equals(text(screen.questionCounter)), 20000);
        assertEquals("2 / 6", text(screen.questionCounter));
        // A wrong answer on question 2 ends the trial after one right answer.
        View wrong = trial.findViewById(ANSWERS[(Content.correctIndex(1) + 1) % 4]);
        wrong.performClick();

        View result = await(R.id.trialWrongView, 20000);
        assertEquals(Utils.getPreferenceValue("COMMON_WRONG_ANSWER_BUTTON_TITLE"), text(screen.timerText));
        assertEquals(R.drawable.user_wrong_answer_background, background(wrong));
        // The missed right answer is shown with the seekbar background.
        assertEquals(R.drawable.seekbar_background, background(trial.findViewById(ANSWERS[Content.correctIndex(1)])));
        assertTrue(text(result.findViewById(R.id.questionNumberBottomText)).contains("1/6"));
        trial.findViewById(R.id.trialWrongShare).performClick();
        // Share wraps its text in a chooser; the text carries the score 1/6.
        Intent share = shadowOf(trial).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        assertTrue(share.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getStringExtra(Intent.EXTRA_TEXT).contains("1/6"));

        // A game of three whose last-question animation does not parse: the last question comes all the same.
        backend.trialQuestions = 3;
        // A cached animation lives in a file named by the md5 of its URL. Overwriting it with bad
        // JSON and clearing Lottie's in-memory cache forces a failed parse.
        Path animation = Utils.getCacheFile(Utils.md5Hex(PrizeApplication.getInstance().getPreferences().getLottieCache().get("lastQuestion").getUrl())).toPath();
        byte[] playable = Files.readAllBytes(animation);
        Files.write(animation, "{not an animation".getBytes());
        LottieCompositionFactory.clearCache(trial);
        trial.findViewById(R.id.trialGame).performClick();
        await(() -> "1 / 3".equals(text(screen.questionCounter)) && screen.gameLayout.getVisibility() == View.VISIBLE, 3000);
        assertEquals(View.GONE, screen.resultContainer.getVisibility());
        for (int n = 0; n < 3; n++) {
            String counter = (n + 1) + " / 3";
            await(() -> counter.equals(text(screen.questionCounter)), 20000);
            assertEquals(counter, text(screen.questionCounter));
            // Answers 1 and 2 are right and answer 3 is the next index mod 4, so this round ends
            // on the wrong-answer view.
            trial.findViewById(ANSWERS[(Content.correctIndex(n) + (n == 2 ? 1 : 0)) % 4]).performClick();
        }
        await(R.id.trialWrongView, 20000);

        // Played again with the animation: the last question comes after it, once, and the win is shared as 3/3.
        Files.write(animation, playable);
        trial.findViewById(R.id.trialGame).performClick();
        for (int n = 0; n < 3; n++) {
            String counter = (n + 1) + " / 3";
            await(() -> counter.equals(text(screen.questionCounter)), 20000);
            assertEquals(counter, text(screen.questionCounter));
            trial.findViewById(ANSWERS[Content.correctIndex(n)]).performClick();
        }
        await(R.id.trialWinnerView, 20000);
        trial.findViewById(R.id.trialWinnerShare).performClick();
        // Three right answers out of three are shared as 3/3.
        assertTrue(shadowOf(trial).getNextStartedActivity().<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getStringExtra(Intent.EXTRA_TEXT).contains("3/3"));
    }

    /** The live answers' rounded corners follow the layout's size: after a resize the corner mask is made anew for the new size. */
    @Test
    public void roundedAnswerCornersFollowAResize() throws Exception {
        // Drawing is not rendered under Robolectric's default graphics (and its native graphics need a sandbox of their own), so the mask is read.
        RoundedCornerLayout answer = new RoundedCornerLayout(RuntimeEnvironment.getApplication(), null);
        answer.setBackgroundColor(Color.RED);
        draw(answer, 100, 60);
        // Read by reflection: it must match the first size here, and the later size after the
        // redraw.
        Bitmap first = (Bitmap) field(answer, "mask");
        assertEquals(100, first.getWidth());
        assertEquals(60, first.getHeight());
        draw(answer, 300, 120);
        Bitmap resized = (Bitmap) field(answer, "mask");
        assertEquals(300, resized.getWidth());
        assertEquals(120, resized.getHeight());
    }

    private static void draw(View view, int width, int height) {
        // Measuring exactly, laying out and drawing into a bitmap of the same size makes the view
        // build its mask at that size.
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, width, height);
        view.draw(new Canvas(Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)));
    }

    // ---- the user's steps ----

    private Activity main() {
        // Marked as seen so the splash goes straight on to the main screen.
        PrizeApplication.getInstance().getPreferences().setIntroShown(true);
        app.launch(new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class));
        return app.settle(2500);
    }

    /** The OTP panel's button, the sign-in screen with the phone number, and its result handed back. */
    private void signIn(Activity main) {
        main.findViewById(R.id.nextOtp).performClick();
        Intent kit = app.awaitStart(2000);
        Activity screen = app.launch(kit);
        // The sign-in form's first child is the phone field and its second child is the submit
        // button.
        ViewGroup form = (ViewGroup) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
        ((EditText) form.getChildAt(0)).setText(phone);
        form.getChildAt(1).performClick();
        // Delivers the sign-in screen's result to main, as the system would when that screen
        // finishes.
        shadowOf(main).receiveResult(kit, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
    }

    /** Main enters the open lobby by itself; signed in, the player takes the joker dialog's join button. */
    private void join() {
        signIn(main());
        awaitDialog(AlertDialog.class, 5000).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        game = (GameActivity) app.launch(app.awaitStart(5000));
    }

    /** Waits for question n and taps the answer at that index. */
    private void answer(ActivityLobyBinding screen, int n, int index) {
        // Waits until the counter shows question n and the chosen answer is enabled, since a tap
        // on a disabled answer would be ignored.
        await(() -> text(screen.questionCounter).startsWith(n + " /") && game.findViewById(ANSWERS[index]).isEnabled(), 10000);
        assertTrue("question " + n + " not shown: " + app.describe(), text(screen.questionCounter).startsWith(n + " /"));
        assertTrue(text(screen.timerText).matches("\\d+s"));
        game.findViewById(ANSWERS[index]).performClick();
    }

    // ---- helpers ----

    private static GameResultFragment resultFragment(androidx.fragment.app.FragmentActivity activity) {
        for (androidx.fragment.app.Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof GameResultFragment) return (GameResultFragment) fragment;
        }
        throw new AssertionError("no result fragment");
    }

    private static boolean released(SimpleExoPlayer player) throws Exception {
        // The player's private release flag, true once release has run.
        return (boolean) field(player, "playerReleased");
    }

    private ActivityLobyBinding binding() {
        return DataBindingUtil.findBinding(game.findViewById(R.id.answer1Layout));
    }

    private String logs() {
        // The backend's event log for this device, matched as one string.
        return backend.devices.get(PrizeApplication.getInstance().getPreferences().getDeviceId()).logs.toString();
    }

    private static int background(View view) {
        // The drawable resource the view's background came from, as recorded by Robolectric's
        // shadow.
        return shadowOf(view.getBackground()).getCreatedFromResId();
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    private static Object field(Object owner, String name) throws Exception {
        // getDeclaredField searches only the runtime class, so the field must be declared there
        // and not in a superclass.
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }

    /** The view with that id, once it is shown in the current activity. */
    private View await(int id, long maxMillis) {
        // Checks isShown as well, so a view that is in the layout but hidden does not count.
        await(() -> app.current().findViewById(id) != null && app.current().findViewById(id).isShown(), maxMillis);
        View view = app.current().findViewById(id);
        assertTrue(app.current().getResources().getResourceEntryName(id) + " not shown: " + app.describe(), view != null && view.isShown());
        return view;
    }

    /** The last dialog of that type showing, waiting for it at most maxMillis; null if none. */
    private static <T extends Dialog> T awaitDialog(Class<T> type, long maxMillis) {
        Object[] found = new Object[1];
        await(() -> {
            for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                // The loop keeps overwriting, so the last shown dialog of the type wins; null
                // comes back when none showed in time.
                if (type.isInstance(dialog) && dialog.isShowing()) found[0] = dialog;
            }
            return found[0] != null;
        }, maxMillis);
        return type.cast(found[0]);
    }

    /** Runs the main looper (its clock moving) and gives the network threads time until done. */
    private static void await(BooleanSupplier done, long maxMillis) {
        AppDriver.runUntil(done, maxMillis);
    }
}
