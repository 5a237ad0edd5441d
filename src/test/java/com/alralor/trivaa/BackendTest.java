/*
 * Runs the app's own REST client and game socket against Backend.shared(). setUp launches
 * SplashActivity through AppDriver so that the device is registered and ApiClient's service can be
 * used. Each test sends Crypto-encrypted bodies and reads the decrypted JSON answers. The backend
 * is shared between tests, so tearDown writes back the six phase timings a test may shorten and
 * schedules a fresh game two minutes ahead. The socket test runs a second WirePlayer beside a
 * GameSocketController and uses latches to synchronise with the game's progress.
 */
package com.alralor.trivaa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.alralor.trivaa.backend.AppDriver;
import com.alralor.trivaa.backend.Backend;
import com.alralor.trivaa.backend.Content;
import com.alralor.trivaa.backend.WirePlayer;
import com.alralor.trivaa.connection.ApiClient;
import com.alralor.trivaa.connection.ApiService;
import com.alralor.trivaa.connection.Crypto;
import com.alralor.trivaa.helper.Utils;
import com.alralor.trivaa.model.Competition;
import com.alralor.trivaa.model.CompetitionResult;
import com.alralor.trivaa.model.JoinRequest;
import com.alralor.trivaa.model.JoinResponse;
import com.alralor.trivaa.model.MainPage;
import com.alralor.trivaa.model.QuestionModel;
import com.alralor.trivaa.model.QuestionResult;
import com.alralor.trivaa.model.Receipt;
import com.alralor.trivaa.model.TrialGame;
import com.alralor.trivaa.model.UserProfile;
import com.alralor.trivaa.view.activity.SplashActivity;
import com.alralor.trivaa.viewmodel.GameSocketController;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import io.socket.client.Socket;
import retrofit2.Response;

/** The backend stand-in through the app's own classes: REST as the view models call it, and a whole live game. */
@RunWith(RobolectricTestRunner.class)
public class BackendTest {
    private final Gson gson = new Gson();
    private Backend backend;
    private ApiService api;
    /**
     * The backend's phase durations taken before any test changes them, in the order intro,
     * answer, result, joker, next, finish; tearDown restores them by that index.
     */
    private long[] timings;

    @Before
    public void setUp() throws Exception {
        backend = Backend.shared();
        timings = new long[]{backend.introMillis, backend.answerMillis, backend.resultMillis, backend.jokerMillis, backend.nextMillis, backend.finishMillis};
        // A registered device: the splash registers and inits it.
        AppDriver app = new AppDriver();
        app.launch(new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class));
        // setUp fails here if the splash hands over to no activity within 20 seconds, because
        // later calls need the device it registers.
        assertNotNull(app.awaitStart(20000));
        api = ApiClient.getInstance().getService();
    }

    @After
    public void tearDown() {
        backend.introMillis = timings[0];
        backend.answerMillis = timings[1];
        backend.resultMillis = timings[2];
        backend.jokerMillis = timings[3];
        backend.nextMillis = timings[4];
        backend.finishMillis = timings[5];
        // Every test then starts with an upcoming game two minutes ahead, rather than the game the
        // previous test shortened or started.
        backend.scheduleGame(120_000);
    }

    /**
     * Decrypts a successful response's body with the default key and maps the JSON onto type;
     * refused calls are read from errorBody() instead.
     */
    private <T> T read(Response<String> response, Class<T> type) {
        return gson.fromJson(Crypto.decryptDefault(response.body()), type);
    }

    @Test
    public void restAnswersTheAppsCalls() throws Exception {
        // Even the competition list is requested with an encrypted body, here an encrypted
        // DummyClass; at least three competitions are expected in the first set.
        MainPage page = read(api.getCompetitions(Crypto.encryptDefault(new Utils.DummyClass())).execute(), MainPage.class);
        assertTrue(page.firstCompetitionSet().size() >= 3);

        // A second-set competition whose entry screen has not started refuses the join with 403,
        // and the reason comes back encrypted in the error body, not in body().
        Response<String> refused = api.joinCompetition(Crypto.encryptDefault(new JoinRequest(page.secondCompetitionSet().get(0).getId(), true))).execute();
        assertEquals(403, refused.code());
        assertEquals("ENTRY_SCREEN_NOT_STARTED_DESCRIPTION", new JSONObject(Crypto.decryptDefault(refused.errorBody().string())).getString("error"));

        // The login answer is a map whose "data" key holds a list of profiles; the first profile's
        // visitor id is expected to be 0.
        Map<String, List<UserProfile>> login = gson.fromJson(Crypto.decryptDefault(api.login(Crypto.encryptDefault(
                Collections.singletonMap("access_token", "token-5550001"))).execute().body()), new TypeToken<Map<String, List<UserProfile>>>() {
        }.getType());
        assertEquals(0, login.get("data").get(0).getVisitor_id());
        assertEquals(403, api.sendOtpIban(Crypto.encryptDefault(Collections.singletonMap("otp", "000000"))).execute().code());

        Receipt receipt = new Receipt();
        receipt.setPlatform("Android");
        // The receipt code is Base64 of a JSON array of purchases: one product gives is_buy true,
        // and the empty array gives false.
        receipt.setReceipt_code(Base64.getEncoder().encodeToString("[{\"productId\":\"life_3\"}]".getBytes(StandardCharsets.UTF_8)));
        assertTrue(read(api.createPurchase(Crypto.encryptDefault(receipt)).execute(), PurchaseAnswer.class).is_buy);
        receipt.setReceipt_code(Base64.getEncoder().encodeToString("[]".getBytes(StandardCharsets.UTF_8)));
        assertFalse(read(api.createPurchase(Crypto.encryptDefault(receipt)).execute(), PurchaseAnswer.class).is_buy);

        Map<String, String> keys = gson.fromJson(Crypto.decryptDefault(api.updateStaticKeys("tr", Crypto.encryptDefault(Utils.createDummyObject())).execute().body()),
                new TypeToken<Map<String, String>>() {
                }.getType());
        // Labels are asked for in "tr", so the market label comes back in Turkish.
        assertEquals("Mağaza", keys.get("COMMON_MARKET_LABEL"));
        // The privacy policy is read without decryption and must be plain HTML.
        assertTrue(api.getPrivacyPolicy("en").execute().body().startsWith("<html>"));
        assertEquals(4, read(api.getTrialGame(Crypto.encryptDefault(Utils.createDummyObject())).execute(), TrialGame.class).getList().get(0).getAnswers().size());
    }

    @Test
    public void aMessageIsReadOnlyWithItsOwnMac() {
        String key = "0123456789abcdef0123456789abcdef";
        // Each encrypted message is Base64 of a JSON object; decoding two messages made with the
        // same key lets their fields be mixed.
        JsonObject one = JsonParser.parseString(new String(Base64.getDecoder().decode(Crypto.encryptRaw(Collections.singletonMap("coins", 1), key)), StandardCharsets.UTF_8)).getAsJsonObject();
        JsonObject other = JsonParser.parseString(new String(Base64.getDecoder().decode(Crypto.encryptRaw(Collections.singletonMap("coins", 1000), key)), StandardCharsets.UTF_8)).getAsJsonObject();
        // Only "value" is taken from the 1000-coin message, so the rest of the object still
        // belongs to the 1-coin message; decryptRaw must throw rather than return the swapped
        // value.
        one.add("value", other.get("value"));
        String mixed = Base64.getEncoder().encodeToString(one.toString().getBytes(StandardCharsets.UTF_8));
        assertThrows(IllegalStateException.class, () -> Crypto.decryptRaw(mixed, key));
    }

    /** The fields of the purchase answer. */
    static class PurchaseAnswer {
        /**
         * Named as the JSON key so that Gson fills it without an annotation.
         */
        boolean is_buy;
    }

    @Test
    public void wholeGameOverTheSocket() throws Exception {
        // Phases shortened so the whole three-question game ends within seconds; the 1500 ms
        // answer window still leaves the listener time to send an answer.
        backend.introMillis = 200;
        backend.answerMillis = 1500;
        backend.resultMillis = 200;
        backend.jokerMillis = 1000;
        backend.nextMillis = 200;
        backend.finishMillis = 200;
        // The game starts once both players are in its room.
        Backend.Competition scheduled = backend.scheduleGame(60_000);
        long id = scheduled.id;
        MainPage page = read(api.getCompetitions(Crypto.encryptDefault(new Utils.DummyClass())).execute(), MainPage.class);
        Competition competition = page.firstCompetitionSet().get(0);
        assertEquals(id, competition.getId());
        JoinResponse join = read(api.joinCompetition(Crypto.encryptDefault(new JoinRequest(id, true))).execute(), JoinResponse.class);
        assertTrue(join.isJoined());
        // Two counts: WirePlayer's join callback and the app controller's onGameStart.
        CountDownLatch joined = new CountDownLatch(2);
        Socket second = WirePlayer.join(backend, id, joined::countDown);

        List<String> events = new CopyOnWriteArrayList<>();
        List<QuestionResult> results = new CopyOnWriteArrayList<>();
        // One-element arrays let the anonymous listener write results and reach the controller,
        // which exists only once its constructor returns.
        CompetitionResult[] end = new CompetitionResult[1];
        CountDownLatch done = new CountDownLatch(1);
        GameSocketController[] game = new GameSocketController[1];
        // Question 1 right, 2 wrong (then a life), 3 not answered.
        game[0] = new GameSocketController(join, competition, new GameSocketController.GameListener() {
            public void onQuestion(QuestionModel question) {
                int n = question.getQuestionNumber();
                // Question numbers are 1-based and correctIndex is 0-based. Question 1 takes the
                // right index; question 2 takes the next index mod 4, for example right 3 gives 0,
                // which is always wrong; question 3 gets no answer.
                int right = Content.correctIndex(n - 1);
                if (n < 3) game[0].sendAnswer(question.getAnswers().get(n == 1 ? right : (right + 1) % 4).get(0).getAnswerId());
            }

            public void onAnswerStateChanged(boolean state) {
                events.add("answer " + state);
            }

            public void onQuestionResult(QuestionResult result) {
                results.add(result);
                // The second result is the wrong answer's result, so the joker is used at that
                // point to keep the player in the game.
                if (results.size() == 2) game[0].emitUseJoker();
            }

            public void onJokerUsed(boolean used) {
                events.add("joker " + used);
            }

            public void onCompetitionResult(CompetitionResult result) {
                end[0] = result;
                done.countDown();
            }

            public void onGameStart() {
                events.add("start");
                joined.countDown();
            }

            public void onPlayIntro() {
                events.add("intro");
            }

            public void onAnsweringEnd() {
            }

            public void onPlayFinalQuestionVideo() {
                events.add("final");
            }

            public void onPlayFinishVideo() {
                events.add("finish");
            }

            public void onJoinFailed() {
                events.add("join failed");
            }

            public void onJoinSucceeded() {
            }
        });
        try {
            assertTrue("not joined; events " + events, joined.await(20, TimeUnit.SECONDS));
            // Once both players are in, the start is moved to 300 ms ahead so the game runs right
            // away.
            scheduled.startMillis = System.currentTimeMillis() + 300;
            assertTrue("game did not end; events " + events, done.await(40, TimeUnit.SECONDS));
        } finally {
            // Cleanup runs in finally, so a timed-out wait still closes both socket connections.
            game[0].dispose();
            second.disconnect();
        }

        assertEquals("[start, intro, answer true, answer true, joker true, final, finish]", events.toString());
        assertEquals(3, results.size());
        // Both players chose the right answer to question 1; on question 2 only the second player
        // did, and on question 3 only the second player answered at all.
        assertEquals(2, results.get(0).getAnswerCounts().get(results.get(0).getCorrectAnswerIndex()).getAnswerCount());
        assertEquals(1, results.get(1).getAnswerCounts().get(results.get(1).getCorrectAnswerIndex()).getAnswerCount());
        assertEquals(1, results.get(2).getAnswerCountsTotal());
        // The app's player missed question 3, so only one winner remains, and that winner takes
        // the 1000 award.
        assertEquals(1, end[0].getWinnerParticipantsCount());
        assertEquals(1000f, end[0].getWinners().get(0).getMoneyAward(), 0.01);
        // The account is reached through the device id that the splash registered. It records one
        // correct answer, and its joker is spent.
        Backend.Account mine = backend.devices.get(PrizeApplication.getInstance().getPreferences().getDeviceId()).account;
        assertEquals(1, mine.history.get(0).get("correct_answers").getAsInt());
        assertEquals(0, mine.profile.get("joker").getAsInt());
    }
}
