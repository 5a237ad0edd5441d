/*
 * Drives one live quiz session over a Socket.IO connection for a joined room. The constructor
 * resets the shared GameState, starts the tip timer, opens the socket and fetches the user's
 * profile. Each socket connect sends a join, and every later server event is decrypted and handed
 * to the GameListener. The join exchange uses a slice of the stored shared secret, while room,
 * question, answer, joker and result events use the room secret from the JoinResponse. Handlers
 * write phase, connection and player status into the static GameState values, and the phase set by
 * the intro gates two later handlers. dispose() detaches the handlers, disconnects and stops both
 * timers.
 */
package com.alralor.trivaa.viewmodel;

import android.annotation.SuppressLint;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;
import androidx.databinding.ObservableField;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;
import com.alralor.trivaa.BR;
import com.alralor.trivaa.PrizeApplication;
import com.alralor.trivaa.connection.ApiClient;
import com.alralor.trivaa.connection.BaseCallback;
import com.alralor.trivaa.connection.Crypto;
import com.alralor.trivaa.helper.EventCodes;
import com.alralor.trivaa.helper.EventLogger;
import com.alralor.trivaa.helper.Logger;
import com.alralor.trivaa.helper.GameState;
import com.alralor.trivaa.helper.Utils;
import com.alralor.trivaa.model.Competition;
import com.alralor.trivaa.model.CompetitionResult;
import com.alralor.trivaa.model.EventbusObject;
import com.alralor.trivaa.model.JoinResponse;
import com.alralor.trivaa.model.QuestionModel;
import com.alralor.trivaa.model.QuestionResult;
import com.alralor.trivaa.model.UserProfile;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.socket.client.IO;
import io.socket.client.Socket;

import java.lang.reflect.Type;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Runs one game session over a socket: joins the room, decrypts each server event and forwards it
 * to the GameListener, keeps the countdown and tip texts in viewState, and tracks game phase in
 * the shared GameState values.
 */
public class GameSocketController extends BaseViewModel {
    /**
     * Set to the server's remaining time, in milliseconds, on each successful join, just before
     * the countdown starts from the same value.
     */
    public long remainingTime;
    /**
     * Stamped with the wall-clock time only on joins after the first one in this session, just
     * before onJoinSucceeded.
     */
    public long roundStartTime;
    /**
     * Wall-clock time of the last play intro event.
     */
    public long playIntroTime;
    /**
     * Wall-clock time of the last socket error event; connect errors do not update it.
     */
    public long socketErrorTime;
    /**
     * Stamped before the question is decrypted, so it is set even when parsing fails.
     */
    public long questionReceivedTime;
    /**
     * Public flag read when the server refuses a joker; a false value keeps that refusal silent.
     */
    public boolean jokerUsable;
    /**
     * Bound to the UI; created in the constructor before any timer or socket handler writes to it.
     */
    public GameViewState viewState;
    private JoinResponse joinResponse;
    private Competition competition;
    private Socket socket;
    private GameListener listener;
    /**
     * Handle for the tip timer, disposed when the intro plays and in dispose().
     */
    private Disposable tipDisposable;
    /**
     * Handle for the current countdown; startCountdown disposes it before starting a new one, so
     * only one countdown runs at a time.
     */
    private Disposable countdownDisposable;
    /**
     * Preference keys of the ten tip texts; the tip timer picks one uniformly at random each time,
     * so the same tip can appear twice in a row.
     */
    private String[] tipKeys = {"TIP_DESCRIPTION_1", "TIP_DESCRIPTION_2", "TIP_DESCRIPTION_3", "TIP_DESCRIPTION_4", "TIP_DESCRIPTION_5", "TIP_DESCRIPTION_6", "TIP_DESCRIPTION_7", "TIP_DESCRIPTION_8", "TIP_DESCRIPTION_9", "TIP_DESCRIPTION_10"};

    /**
     * viewState must exist before startTipRotation, because the tip callback writes
     * viewState.tipText. GameState is reset before connectSocket so its values are set before any
     * socket handler reads or writes them.
     */
    public GameSocketController(JoinResponse joinResponse, Competition competition, GameListener listener) {
        this.joinResponse = joinResponse;
        this.competition = competition;
        this.listener = listener;
        this.viewState = new GameViewState();
        GameState.reset();
        startTipRotation();
        connectSocket();
        // The profile request is asynchronous and does not wait for the socket to connect.
        loadUserProfile();
    }

    /**
     * Builds a socket that reconnects after a one-second delay and uses only the WebSocket
     * transport. Through forceNew it gets its own connection manager rather than one shared per
     * URL. Every server event name is mapped to one handler before connect(), so no early event is
     * missed. Handlers run on the Socket.IO client's event thread, not the main thread. If
     * building the socket throws, the error is only printed and socket stays null.
     */
    private void connectSocket() {
        try {
            IO.Options opts = new IO.Options();
            opts.reconnectionDelay = 1000L;
            opts.transports = new String[]{"websocket"};
            opts.forceNew = true;
            opts.reconnection = true;
            // The server address comes from a system property, falling back to a built-in default.
            socket = IO.socket(System.getProperty("trivaa.socket.url", "https://socketserver.example"), opts);
            socket.on("connect", args -> onSocketConnect(args))
                    .on("error", args -> onSocketError(args))
                    .on("connect_error", args -> onSocketConnectError(args))
                    .on("reconnect", args -> onSocketReconnect(args))
                    .on("reconnect_error", args -> onSocketReconnectError(args))
                    .on("reconnect_failed", args -> onSocketReconnectFailed(args))
                    .on("reconnecting", args -> onSocketReconnecting(args))
                    .on("disconnect", args -> onSocketDisconnect(args))
                    .on("join state", args -> onJoinState(args))
                    .on("room state", args -> onRoomState(args))
                    .on("play intro", args -> onPlayIntro(args))
                    .on("competition state", args -> onCompetitionState(args))
                    .on("question received", args -> onQuestionReceived(args))
                    .on("answer state", args -> onAnswerState(args))
                    .on("answering end", args -> onAnsweringEnd(args))
                    .on("question results received", args -> onQuestionResultsReceived(args))
                    .on("play final question video", args -> onPlayFinalQuestionVideo(args))
                    .on("play finish video", args -> onPlayFinishVideo(args))
                    .on("use joker state", args -> onUseJokerState(args))
                    .on("joker using end", args -> onJokerUsingEnd(args))
                    .on("competition results received", args -> onCompetitionResultsReceived(args));

            socket.connect();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fires on the first connect and again after every reconnect, so a join is sent each time;
     * handleJoinState tells the first join from later ones.
     */
    private void onSocketConnect(Object[] args) {
        EventLogger.getInstance().logKey("socket-on-connect");
        joinRoom();
    }

    /**
     * Unlike connect_error, this handler also posts CONNECTION_LOST and records socketErrorTime.
     * Both log the same "socket-on-error" key.
     */
    private void onSocketError(Object[] args) {
        GameState.Connection.value = 3005;
        Logger.logDetail("socket error");
        EventLogger.getInstance().logKey("socket-on-error");
        EventBus.getDefault().post(new EventbusObject(EventCodes.CONNECTION_LOST));
        socketErrorTime = System.currentTimeMillis();
    }

    /**
     * These handlers are static because they only touch static GameState values and the logger
     * singletons.
     */
    private static void onSocketConnectError(Object[] args) {
        GameState.Connection.value = 3005;
        Logger.logDetail("socket connect error");
        EventLogger.getInstance().logKey("socket-on-error");
    }

    /**
     * Each lifecycle handler overwrites GameState.Connection with its own code; the code for a
     * successful join is written only in handleJoinState.
     */
    private static void onSocketReconnect(Object[] args) {
        GameState.Connection.value = 3001;
        EventLogger.getInstance().logKey("socket-on-reconnect");
        Logger.logDetail("socket reconnect");
    }

    private static void onSocketReconnectError(Object[] args) {
        GameState.Connection.value = 3003;
        Logger.logDetail("socket reconnect error");
    }

    private static void onSocketReconnectFailed(Object[] args) {
        GameState.Connection.value = 3002;
        Logger.logDetail("socket reconnect failed");
    }

    private static void onSocketReconnecting(Object[] args) {
        GameState.Connection.value = 3004;
        Logger.logDetail("socket reconnecting");
    }

    /**
     * dispose() removes all handlers before it disconnects, so a disconnect it starts does not
     * reach this handler.
     */
    private static void onSocketDisconnect(Object[] args) {
        GameState.Connection.value = 3005;
        EventLogger.getInstance().logKey("socket-on-disconnect");
        Logger.logDetail("socket disconnected");
    }

    /**
     * HIDE_LOADING is posted before the payload is parsed, so it is sent even when the join
     * cannot be decoded.
     */
    private void onJoinState(Object[] args) {
        EventBus.getDefault().post(new EventbusObject(EventCodes.HIDE_LOADING));
        Logger.logDetail("join state" + args[0].toString());
        handleJoinState(args);
    }

    /**
     * Room and competition state events both go through handleRoomState, which only refreshes the
     * participant count.
     */
    private void onRoomState(Object[] args) {
        Logger.logDetail("room response" + args[0].toString());
        EventLogger.getInstance().logKey("socket-on-room-state");
        handleRoomState(args);
    }

    /**
     * The intro sets GameState.Phase to 4007, which makes onAnsweringEnd and
     * onQuestionResultsReceived drop their events. The tip disposable receives the same call as in
     * dispose().
     */
    private void onPlayIntro(Object[] args) {
        Logger.logDetail("play intro");
        GameState.Phase.value = 4007;
        EventLogger.getInstance().logKey("socket-on-play-intro");
        playIntroTime = System.currentTimeMillis();
        listener.onPlayIntro();
        if (tipDisposable != null) {
            tipDisposable.dispose();
        }
    }

    private void onCompetitionState(Object[] args) {
        Logger.logDetail("competition state" + args[0].toString());
        EventLogger.getInstance().logKey("socket-on-competition-state");
        handleRoomState(args);
    }

    private void onQuestionReceived(Object[] args) {
        questionReceivedTime = System.currentTimeMillis();
        handleQuestionReceived(args[0]);
    }

    private void onAnswerState(Object[] args) {
        handleAnswerState(args[0]);
    }

    private void onAnsweringEnd(Object[] args) {
        // Ignored while the intro is playing
        if (GameState.Phase.value == 4007)
            return;

        Logger.logDetail("answering end");
        // The phase keeps this value until another handler writes GameState.Phase.
        GameState.Phase.value = 4000;
        EventLogger.getInstance().logKey("socket-on-answering-end");
        listener.onAnsweringEnd();
    }

    private void onQuestionResultsReceived(Object[] args) {
        if (GameState.Phase.value == 4007)
            return;

        handleAnswerResult(args[0]);
    }

    private void onPlayFinalQuestionVideo(Object[] args) {
        EventLogger.getInstance().logKey("socket-on-play-final-question-video");
        Logger.logDetail("play final question video");
        listener.onPlayFinalQuestionVideo();
    }

    private void onPlayFinishVideo(Object[] args) {
        Logger.logDetail("play finish video");
        listener.onPlayFinishVideo();
    }

    private void onUseJokerState(Object[] args) {
        Logger.logDetail("joker usable");
        handleJokerInfo(args);
    }

    /**
     * Static because it only changes GameState.Phase; unlike the use joker state handler it reads
     * no payload.
     */
    private static void onJokerUsingEnd(Object[] args) {
        Logger.logDetail("joker using end");
        EventLogger.getInstance().logKey("socket-on-joker-using-end");
        GameState.Phase.value = 4001;
    }

    private void onCompetitionResultsReceived(Object[] args) {
        Logger.logDetail("competition results received");
        EventLogger.getInstance().logKey("socket-on-competition-results-received");
        handleCompetitionResult(args[0]);
    }

    /**
     * Decrypts the final results with the room secret and passes them on. Only a missing data key
     * is caught, and in that case the listener is not called.
     */
    private void handleCompetitionResult(Object data) {
        Logger.logDetail("competition result= " + data.toString());
        JSONObject jsonObject = (JSONObject) data;

        try {
            String gameInfoString = jsonObject.get("data").toString();
            String decryptedData = Crypto.decryptRaw(gameInfoString, joinResponse.getSecret());
            CompetitionResult result = new Gson().fromJson(decryptedData, CompetitionResult.class);
            listener.onCompetitionResult(result);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void handleAnswerResult(Object data) {
        Logger.logDetail("answer result= " + data.toString());
        JSONObject jsonObject = (JSONObject) data;
        // The phase is set before decoding, so it changes even when the payload cannot be read.
        GameState.Phase.value = 4005;

        try {
            String gameInfoString = jsonObject.get("data").toString();
            String decryptedData = Crypto.decryptRaw(gameInfoString, joinResponse.getSecret());
            QuestionResult result = new Gson().fromJson(decryptedData, QuestionResult.class);

            JsonObject properties = new JsonObject();
            properties.addProperty("correctAnswerId", result.getCorrectAnswerId());
            // Only the correct answer id is logged, not the whole result.
            EventLogger.getInstance().logKeyWithValue("socket-on-question-results-received", properties);

            listener.onQuestionResult(result);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the encrypted room id and token as the data field of a join event.
     */
    private void joinRoom() {
        try {
            Logger.logDetail("socket connected");
            JSONObject args = new JSONObject();
            // This logs the object while it is still empty; the filled payload is logged after the
            // emit.
            Logger.log("join paramters " + args);
            // The join payload is encrypted with a slice of the stored shared secret
            String key = PrizeApplication.getInstance().getPreferences().getSs().substring(16, 48);
            // key holds characters 16 through 47 of the stored secret, 32 in all, so the stored
            // secret must have at least 48 characters.
            args.put("data", Crypto.encryptRaw(new JoinPayload(joinResponse.getRoomId(), joinResponse.getToken()), key));
            socket.emit("join", args);
            EventLogger.getInstance().logKey("socket-emit-join");
            Logger.logDetail("join data " + args.toString());
            Logger.log("socket id= " + socket.id());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sets the answer phase, then reports the server's answer state flag; a missing data key skips
     * the listener.
     */
    private void handleAnswerState(Object data) {
        Logger.logDetail("answer state  " + data.toString());
        JSONObject jsonObject = (JSONObject) data;
        GameState.Phase.value = 4004;

        try {
            String gameInfoString = jsonObject.get("data").toString();
            String decryptedData = Crypto.decryptRaw(gameInfoString, joinResponse.getSecret());
            GameStatus gameStatus = new Gson().fromJson(decryptedData, GameStatus.class);

            JsonObject properties = new JsonObject();
            properties.addProperty("answerState", gameStatus.answerState);
            EventLogger.getInstance().logKeyWithValue("socket-on-answer-state", properties);

            listener.onAnswerStateChanged(gameStatus.answerState);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sets the question phase, decrypts the question with the room secret and logs its id and
     * number.
     */
    private void handleQuestionReceived(Object data) {
        Logger.logDetail("question received " + data.toString());
        JSONObject jsonObject = (JSONObject) data;
        GameState.Phase.value = 4003;
         QuestionModel questionModel=null;

        try {
            String gameInfoString = jsonObject.get("data").toString();
            String decryptedData = Crypto.decryptRaw(gameInfoString, joinResponse.getSecret());
            questionModel = new Gson().fromJson(decryptedData, QuestionModel.class);

            JsonObject properties = new JsonObject();
            properties.addProperty("questionId", questionModel.getQuestionId());
            properties.addProperty("questionNumber", questionModel.getQuestionNumber());
            EventLogger.getInstance().logKeyWithValue("socket-on-question-received", properties);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Called outside the try, so after a missing data key the listener still runs but receives
        // null.
        listener.onQuestion(questionModel);
    }

    /**
     * Unlike the other payloads, the join state is decrypted with the same stored secret slice
     * used to send the join, not the room secret. A failure while reading the payload, including a
     * stored secret shorter than 48 characters, is caught before any state changes.
     */
    private void handleJoinState(Object[] args) {
        try {
            JSONObject data = (JSONObject) args[0];
            Logger.logDetail("game info" + data.toString());
            GameStatus gameStatus = new GameStatus();
            String key = PrizeApplication.getInstance().getPreferences().getSs().substring(16, 48);
            String decrypted = Crypto.decryptRaw(data.get("data").toString(), key);
            parseGameInfo(gameStatus, new JSONObject(decrypted));
            JsonObject properties = new JsonObject();
            properties.addProperty("joinState", gameStatus.joinState);
            EventLogger.getInstance().logKeyWithValue("socket-on-join-state", properties);
            // A refused join only reports onJoinFailed; connection state, timers and participant
            // count are left as they are.
            if (gameStatus.joinState) {
                EventBus.getDefault().post(new EventbusObject(EventCodes.CONNECTION_RESTORED));
                GameState.Connection.value = 3000;
                // -500 marks the first join of this session
                if (GameState.PlayerStatus.value == -500) {
                    // On the first join a watcher only gets a watcher status, while a player also
                    // moves to its first-join phase; neither path calls onJoinSucceeded.
                    if (joinResponse.isWatcher()) {
                        GameState.PlayerStatus.value = 5001;
                    } else {
                        GameState.Phase.value = 4006;
                        GameState.PlayerStatus.value = 5000;
                    }
                } else {
                    // Later joins, such as the one sent after a reconnect, stamp the round start
                    // time and fire onJoinSucceeded.
                    roundStartTime = System.currentTimeMillis();
                    listener.onJoinSucceeded();
                }

                // Both paths then restart the countdown from the server's remaining time and call
                // onGameStart, so onGameStart runs on every successful join.
                remainingTime = gameStatus.remainingTimeInMiliseconds;
                startCountdown(gameStatus.remainingTimeInMiliseconds);
                updateParticipants(gameStatus);
                listener.onGameStart();
            } else {
                listener.onJoinFailed();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Copies only the keys that are present, so a missing key keeps the field's default: false, 0
     * or null.
     */
    private void parseGameInfo(GameStatus gameStatus, JSONObject data) throws JSONException {
        if (data.has("joinState"))
            gameStatus.joinState = data.getBoolean("joinState");
        if (data.has("remainingTimeInMiliseconds"))
            gameStatus.remainingTimeInMiliseconds = data.getLong("remainingTimeInMiliseconds");
        if (data.has("watcher"))
            gameStatus.watcher = data.getBoolean("watcher");
        if (data.has("participantsCount")) {
            // The server sends the count either as a string or as a number
            Object participantsCount = data.get("participantsCount");
            if (participantsCount instanceof String)
                gameStatus.participantsCount = (String) participantsCount;
            else if (participantsCount instanceof Integer)
                gameStatus.participantsCount = String.valueOf(participantsCount);
        }
    }

    private void updateParticipants(GameStatus gameStatus) {
        // A null count becomes the text "null" through string concatenation.
        viewState.participantsCount.set(gameStatus.participantsCount + "");
    }

    /**
     * Any decoding failure is caught and printed, leaving the shown count unchanged.
     */
    private void handleRoomState(Object[] args) {
        try {
            JSONObject data = (JSONObject) args[0];
            GameStatus gameStatus = new GameStatus();
            String decrypted = Crypto.decryptRaw(data.get("data").toString(), joinResponse.getSecret());
            parseGameInfo(gameStatus, new JSONObject(decrypted));
            updateParticipants(gameStatus);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Removes every socket handler before disconnecting, so this disconnect raises no handler
     * calls, then stops the countdown and tip timers.
     */
    public void dispose() {
        socket.off();
        socket.disconnect();

        if (countdownDisposable != null)
            countdownDisposable.dispose();

        if (tipDisposable != null)
            tipDisposable.dispose();
    }

    /**
     * A used joker is reported and decremented only when the server confirms it and GameState.LifeUsed
     * is not 2000. A refusal is reported only while jokerUsable is true.
     */
    private void handleJokerInfo(Object[] args) {
        try {
            JSONObject data = (JSONObject) args[0];
            String gameInfoString = data.get("data").toString();
            String decryptedData = Crypto.decryptRaw(gameInfoString, joinResponse.getSecret());
            // Here the payload is read with Gson into GameStatus rather than through
            // parseGameInfo; absent flags default to false.
            GameStatus gameStatus = new Gson().fromJson(decryptedData, GameStatus.class);
            Logger.logDetail("joker info " + data.toString());

            JsonObject properties = new JsonObject();
            properties.addProperty("useJokerState", gameStatus.useJokerState);
            EventLogger.getInstance().logKeyWithValue("use-joker-state", properties);

            if (gameStatus.useJokerState && GameState.LifeUsed.value != 2000) {
                listener.onJokerUsed(true);
                // The stored joker count drops by one only on a confirmed use.
                updateJokerCount(true);
            } else if (jokerUsable && !gameStatus.useJokerState) {
                listener.onJokerUsed(false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Encrypts a map holding answerId with the room secret and emits it as the data field of an
     * answer event.
     */
    public void sendAnswer(long optionId) {
        try {
            JSONObject args = new JSONObject();
            Logger.logDetail("answer id= " + optionId);
            Map<String, Long> map = new HashMap<>();
            map.put("answerId", optionId);
            args.put("data", Crypto.encryptRaw(map, joinResponse.getSecret()));
            socket.emit("answer", args);
            JsonObject properties = new JsonObject();
            properties.addProperty("answerId", optionId);
            EventLogger.getInstance().logKeyWithValue("socket-emit-answer-click", properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the remaining time counting down by one second and stops before zero. take(duration /
     * 1000) emits one tick per whole second: for 65,500 ms there are 65 ticks, the first after one
     * second showing 65,500 ms as 01:05 and the last showing 1,500 ms as 00:01. A duration under
     * 1,000 ms produces no tick, and a zero or negative one returns early after the old countdown
     * has been stopped.
     */
    @SuppressLint("DefaultLocale")
    private void startCountdown(long duration) {
        if (countdownDisposable != null)
            countdownDisposable.dispose();

        if (duration <= 0)
            return;

        // Ticks once a second and shows the remaining time as mm:ss or hh:mm:ss
        countdownDisposable = Observable.interval(1000L, TimeUnit.MILLISECONDS)
                .take(duration / 1000)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        // aLong counts ticks from 0, so tick n shows the duration minus n seconds.
                        Long time = duration - (aLong * 1000l);
                        if (time <= 0)
                            return;
                        String s;

                        // Minutes and seconds are taken modulo the next larger unit: 3,725,000 ms
                        // contains a whole hour and prints as 01:02:05, while 125,000 ms prints as
                        // 02:05.
                        s = (TimeUnit.MILLISECONDS.toHours(time) == 0) ? String.format("%02d:%02d", TimeUnit.MILLISECONDS.toMinutes(time) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(time)), TimeUnit.MILLISECONDS.toSeconds(time) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(time))) : String.format("%02d:%02d:%02d", TimeUnit.MILLISECONDS.toHours(time), TimeUnit.MILLISECONDS.toMinutes(time) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(time)), TimeUnit.MILLISECONDS.toSeconds(time) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(time)));
                        viewState.countdownText.set(s);
                    }
                });
    }

    private void startTipRotation() {
        // The cashout limit is read once, so later changes to the stored meta do not reach the
        // tips.
        double minCashout = PrizeApplication.getInstance().getPreferences().getMeta().getMin_cashout_limit();
        // Shows a random tip every five seconds
        tipDisposable = Observable.interval(0, 5000, TimeUnit.MILLISECONDS).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new Consumer<Long>() {
            @Override
            public void accept(Long aLong) throws Exception {
                // The first tip appears at once because the initial delay is zero. The {cashout}
                // placeholder becomes the limit's double text plus a dollar sign, so a limit of 10
                // shows as 10.0$.
                viewState.tipText.set(Utils.getPreferenceValue(tipKeys[new Random().nextInt(tipKeys.length)]).replace("{cashout}", "" + minCashout + "$"));
            }
        });
    }

    /**
     * Emits a use joker event with no payload; no local count changes here, since only
     * handleJokerInfo lowers it on a confirmed use.
     */
    public void emitUseJoker() {
        socket.emit("use joker", new Object[]{});
        EventLogger.getInstance().logKey("socket-emit-use-joker");
        Logger.logDetail("socket joker use request");
    }

    /**
     * Requests the profiles with an encrypted placeholder body, decrypts the reply and parses it
     * as a map of profile lists; saveUserProfiles keeps only the list under the data key. Only the
     * success path is handled here.
     */
    private void loadUserProfile() {
        ApiClient.getInstance().getService().getProfiles(Crypto.encryptDefault(Utils.createDummyObject())).enqueue(new BaseCallback<String>() {
            @Override
            public void onResponseSuccess(Call<String> call, Response<String> response) {
                String json = Crypto.decryptDefault(response.body());
                Type type = new TypeToken<Map<String, List<UserProfile>>>() {
                }.getType();
                Map<String, List<UserProfile>> result = new Gson().fromJson(json, type);
                saveUserProfiles(result);
            }
        });
    }

    /**
     * Re-announces the text bindings so the UI reads them again in the new language.
     */
    @Override
    public void onLanguageChanged() {
        viewState.refreshAll();
    }

    /**
     * Changes the first stored profile's joker count by one and stores a list holding only that
     * profile. It then posts event code 1000 and notifies the lives binding. It needs at least one
     * stored profile, because get(0) throws on an empty list.
     */
    public void updateJokerCount(boolean used) {
        UserProfile userProfile = PrizeApplication.getInstance().getPreferences().getUserProfiles().get(0);
        if (used) {
            userProfile.setJoker(userProfile.getJoker() - 1);
        } else {
            userProfile.setJoker(userProfile.getJoker() + 1);
        }
        List<UserProfile> profiles = new ArrayList<>();
        profiles.add(userProfile);
        PrizeApplication.getInstance().getPreferences().setUserProfiles(profiles);
        EventBus.getDefault().post(new EventbusObject(1000));
        viewState.notifyPropertyChanged(BR.lives);
    }

    private void saveUserProfiles(Map<String, List<UserProfile>> dataMap) {
        // An absent or empty list leaves the stored profiles untouched, so readers of get(0) keep
        // seeing the earlier profiles.
        if (dataMap.get("data") != null && !dataMap.get("data").isEmpty()) {
            PrizeApplication.getInstance().getPreferences().setUserProfiles(dataMap.get("data"));
            EventBus.getDefault().post(new EventbusObject(1000));
            viewState.notifyPropertyChanged(BR.lives);
        }
    }

    /**
     * Receives each decoded server event. onGameStart follows every successful join, while
     * onJoinSucceeded fires only for joins after the first.
     */
    public interface GameListener {
        void onAnswerStateChanged(boolean state);

        void onQuestion(QuestionModel question);

        void onCompetitionResult(CompetitionResult result);

        void onQuestionResult(QuestionResult result);

        void onGameStart();

        void onPlayIntro();

        void onAnsweringEnd();

        void onJokerUsed(boolean used);

        void onPlayFinalQuestionVideo();

        void onPlayFinishVideo();

        void onJoinFailed();

        void onJoinSucceeded();
    }

    /**
     * getDescription returns the localized competition description.
     */
    public class GameViewState extends BaseObservable {
        public ObservableField<String> participantsCount = new ObservableField<>();
        public ObservableField<String> countdownText = new ObservableField<>();
        public ObservableField<String> tipText = new ObservableField<>();

        @Bindable
        public String getDescription() {
            return Utils.getPreferenceValue(competition.getDescription());
        }

        @Bindable
        public String getPriceText() {
            // The pattern groups digits by three and shows no decimals, so a price of 1234567
            // shows as $1,234,567.
            DecimalFormat formatter = new DecimalFormat("#,###,###");
            return "$" + formatter.format(competition.getPrice());
        }

        @Bindable
        public String getLifeButtonTitle() {
            return Utils.getPreferenceValue("COMMON_LOBBY_LIFE_BUTTON_TITLE");
        }

        @Bindable
        public String getStartingInDescription() {
            return Utils.getPreferenceValue("COMMON_STARTING_IN_DESCRIPTION");
        }

        @Bindable
        public String getLifeButtonDescription() {
            return Utils.getPreferenceValue("COMMON_LIFE_BUTTON_DESCRIPTION");
        }

        @Bindable
        public String getJokerCountText() {
            // Reads the first stored profile on every call, so the stored profile list must not be
            // empty.
            return PrizeApplication.getInstance().getPreferences().getUserProfiles().get(0).getJoker() + "";
        }

        @Bindable
        public String getNextQuestionDescription() {
            return Utils.getPreferenceValue("GAME_SCREENS_NEXT_QUESTION_DESCRIPTION");
        }

        @Bindable
        public String getBuyLifeButtonTitle() {
            return Utils.getPreferenceValue("COMMON_BUY_LIFE_BUTTON");
        }

        @Bindable
        public String getContinueLabel() {
            return Utils.getPreferenceValue("COMMON_CONTINUE_LABEL");
        }

        @Bindable
        public String getBackInGameDescription() {
            return Utils.getPreferenceValue("COMMON_BACK_IN_THE_GAME_DESCRIPTION");
        }

        /**
         * Notifies a fixed set of binding ids; other bindings keep their last values until
         * something notifies them.
         */
        private void refreshAll() {
            notifyPropertyChanged(BR.jokerButtonText);
            notifyPropertyChanged(BR.nextQuestionText);
            notifyPropertyChanged(BR.lifeButtonDesc);
            notifyPropertyChanged(BR.lifeButton);
            notifyPropertyChanged(BR.startingIn);
            notifyPropertyChanged(BR.competitionName);
            notifyPropertyChanged(BR.usedJokerCommonDesc);
            notifyPropertyChanged(BR.usedJokerCommonLabel);
        }
    }

    /**
     * Holds one decoded status payload. parseGameInfo fills it by hand from org.json objects,
     * while the answer state and joker handlers fill it through Gson using the serialized names.
     */
    class GameStatus {
        @SerializedName("remainingTimeInMiliseconds")
        private long remainingTimeInMiliseconds;
        @SerializedName("joinState")
        private boolean joinState;
        @SerializedName("watcher")
        private boolean watcher;
        @SerializedName("participantsCount")
        private String participantsCount;
        @SerializedName("answerState")
        private boolean answerState;
        @SerializedName("useJokerState")
        private boolean useJokerState;


    }

    /**
     * Room id and token sent with the join event; the annotations name the JSON keys for Gson.
     */
    class JoinPayload {
        @SerializedName("roomId")
        long roomId;
        @SerializedName("token")
        String token;

        JoinPayload(long roomId, String token) {
            this.roomId = roomId;
            this.token = token;
        }
    }
}
