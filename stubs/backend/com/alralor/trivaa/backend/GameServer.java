/*
 * Backend stand-in: the live game's socket.io server (netty-socketio, socket.io 2 protocol) on a
 * free local port. api/competition/join gives a player a room token; the socket's "join" brings it
 * into the room, and from the game's start time a script plays the whole game to the room: intro,
 * questions, answers, results computed from the answers received, lives, winners. Every event
 * carries {"data": <encrypted>}: the server's data is the bare JSON (WireCrypto.sealRaw) keyed with
 * the room secret (the join state with Backend.JOIN_KEY); the client's data is framed (openRaw).
 */
package com.alralor.trivaa.backend;

import com.corundumstudio.socketio.Configuration;
import com.corundumstudio.socketio.SocketIOClient;
import com.corundumstudio.socketio.SocketIOServer;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.net.ServerSocket;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

final class GameServer {
    private static final SecureRandom RANDOM = new SecureRandom();

    /** One player of one game, found by its room token. */
    static final class Player {
        final Backend.Account account;
        final Game game;
        final boolean watcher;
        boolean alive = true, jokerUsed;
        int correct, outAt;
        Long answer;

        Player(Backend.Account account, Game game, boolean watcher) {
            this.account = account;
            this.game = game;
            this.watcher = watcher;
        }
    }

    /** The game of one competition: its room, secret, players and where the script is. */
    static final class Game {
        final Backend.Competition competition;
        final long id;
        final String secret = random(32);
        final Map<String, Player> players = new ConcurrentHashMap<>();
        int number, question;
        boolean answering, jokerOpen, started, finished;
        java.util.concurrent.Future<?> script;

        Game(Backend.Competition competition, long id) {
            this.competition = competition;
            this.id = id;
        }
    }

    private final Backend backend;
    private final SocketIOServer server;
    final int port;
    private final Map<Long, Game> games = new ConcurrentHashMap<>();
    private final Map<UUID, Player> sessions = new ConcurrentHashMap<>();
    private final ExecutorService scripts = Executors.newCachedThreadPool(r -> {
        Thread thread = new Thread(r, "game-script");
        thread.setDaemon(true);
        return thread;
    });

    GameServer(Backend backend) throws IOException {
        this.backend = backend;
        try (ServerSocket free = new ServerSocket(0)) {
            port = free.getLocalPort();
        }
        Configuration config = new Configuration();
        config.setHostname("127.0.0.1");
        config.setPort(port);
        server = new SocketIOServer(config);
        server.addEventListener("join", Map.class, (client, data, ack) -> join(client, data));
        server.addEventListener("answer", Map.class, (client, data, ack) -> answer(client, data));
        server.addEventListener("use joker", Object.class, (client, data, ack) -> useJoker(client));
        server.addDisconnectListener(client -> sessions.remove(client.getSessionId()));
        server.start();
    }

    void stop() {
        server.stop();
        scripts.shutdownNow();
    }

    /** Ends every game so far, as a new one is scheduled: its script stops and its players are sent away (a rejoin finds no game). */
    void endGames() {
        for (Game game : games.values()) {
            game.script.cancel(true);
            for (SocketIOClient client : server.getRoomOperations(room(game)).getClients()) client.disconnect();
        }
        games.clear();
    }

        boolean running(long id) {
        Game game = games.get(id);
        return game != null && game.started && !game.finished;
    }

    /** JoinResponse of api/competition/join (an error once the game is over); a player who joins again gets the same token. */
    JsonObject join(Backend.Competition competition, Backend.Account account) {
        long id = competition.id;
        Game game = games.computeIfAbsent(id, key -> {
            Game created = new Game(competition, key);
            created.script = scripts.submit(() -> play(created));
            return created;
        });
        String token = null;
        Player player = null;
        synchronized (game) {
            if (game.finished) return Backend.error(403, "COMMON_GAME_HAS_ENDED_LABEL");
            for (Map.Entry<String, Player> e : game.players.entrySet()) {
                if (e.getValue().account == account) {
                    token = e.getKey();
                    player = e.getValue();
                }
            }
            if (player == null) {
                token = random(40);
                player = new Player(account, game, game.started || System.currentTimeMillis() >= competition.startMillis);
                game.players.put(token, player);
            }
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("competitionId", id);
        reply.addProperty("canJoin", true);
        reply.addProperty("roomId", id);
        reply.addProperty("secret", game.secret);
        reply.addProperty("token", token);
        reply.addProperty("joined", true);
        reply.addProperty("showLanding", false);
        reply.addProperty("watcher", player.watcher || !player.alive);
        return reply;
    }

    /** join {roomId, token} -> join state, to the room a room state with the new count. */
    private void join(SocketIOClient client, Map<?, ?> data) {
        JsonObject request = JsonParser.parseString(WireCrypto.openRaw((String) data.get("data"), Backend.JOIN_KEY)).getAsJsonObject();
        Game game = games.get(request.get("roomId").getAsLong());
        Player player = game == null ? null : game.players.get(request.get("token").getAsString());
        JsonObject state = new JsonObject();
        state.addProperty("joinState", player != null);
        if (player != null) {
            sessions.put(client.getSessionId(), player);
            client.joinRoom(room(game));
            state.addProperty("remainingTimeInMiliseconds", Math.max(0, game.competition.startMillis - System.currentTimeMillis()));
            state.addProperty("watcher", player.watcher || !player.alive);
            state.addProperty("participantsCount", game.players.size());
        }
        client.sendEvent("join state", envelope(state, Backend.JOIN_KEY));
        if (player != null) send(game, "room state", participants(game));
    }

    /** answer {answerId} -> answer state: true when a player still in the game answers the open question once. */
    private void answer(SocketIOClient client, Map<?, ?> data) {
        Player player = sessions.get(client.getSessionId());
        if (player == null) return;
        Game game = player.game;
        long answerId = JsonParser.parseString(WireCrypto.openRaw((String) data.get("data"), game.secret)).getAsJsonObject().get("answerId").getAsLong();
        boolean accepted;
        synchronized (game) {
            long first = Content.answerId(game.question, 0);
            accepted = game.answering && player.alive && !player.watcher && player.answer == null
                    && answerId >= first && answerId < first + 4;
            if (accepted) player.answer = answerId;
        }
        JsonObject state = new JsonObject();
        state.addProperty("answerState", accepted);
        client.sendEvent("answer state", envelope(state, game.secret));
    }

    /** use joker -> use joker state: one life a game, for a player out at this question (not the last), who has one. */
    private void useJoker(SocketIOClient client) {
        Player player = sessions.get(client.getSessionId());
        if (player == null) return;
        Game game = player.game;
        boolean used;
        synchronized (game) {
            JsonObject profile = player.account.profile;
            used = game.jokerOpen && !player.alive && !player.watcher && !player.jokerUsed
                    && player.outAt == game.number && profile.get("joker").getAsInt() > 0;
            if (used) {
                player.alive = true;
                player.jokerUsed = true;
                profile.addProperty("joker", profile.get("joker").getAsInt() - 1);
            }
        }
        JsonObject state = new JsonObject();
        state.addProperty("useJokerState", used);
        client.sendEvent("use joker state", envelope(state, game.secret));
    }

    /** The game's script, from its start time on, with the backend's timings. */
    private void play(Game game) {
        try {
            while (System.currentTimeMillis() < game.competition.startMillis) {
                Thread.sleep(Math.max(1, Math.min(100, game.competition.startMillis - System.currentTimeMillis())));
            }
            synchronized (game) {
                game.started = true;
            }
            send(game, "room state", participants(game));
            send(game, "play intro", new JsonObject());
            Thread.sleep(backend.introMillis);
            int count = Math.min(backend.gameQuestions, Content.QUESTIONS.length);
            for (int number = 1; number <= count; number++) {
                if (number == count) {
                    send(game, "play final question video", new JsonObject());
                    Thread.sleep(backend.introMillis);
                }
                synchronized (game) {
                    game.number = number;
                    game.question = number - 1;
                    for (Player player : game.players.values()) player.answer = null;
                    game.answering = true;
                }
                send(game, "question received", Content.question(number - 1, number, count, (int) Math.max(1, (backend.answerMillis + 999) / 1000)));
                Thread.sleep(backend.answerMillis);
                synchronized (game) {
                    game.answering = false;
                }
                send(game, "answering end", new JsonObject());
                Thread.sleep(backend.resultMillis);
                send(game, "question results received", results(game));
                if (number < count) {
                    synchronized (game) {
                        game.jokerOpen = true;
                    }
                    Thread.sleep(backend.jokerMillis);
                    synchronized (game) {
                        game.jokerOpen = false;
                    }
                    send(game, "joker using end", new JsonObject());
                }
                // A pause after every question's results, the last one's too, before what comes next.
                Thread.sleep(backend.nextMillis);
            }
            send(game, "play finish video", new JsonObject());
            Thread.sleep(backend.finishMillis);
            send(game, "competition results received", finish(game, count));
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        } finally {
            synchronized (game) {
                game.finished = true;
            }
        }
    }

    /** QuestionResult from the answers received; a player without the right answer is out. */
    private JsonObject results(Game game) {
        int right = Content.correctIndex(game.question);
        int[] counts = new int[4];
        int total = 0;
        synchronized (game) {
            for (Player player : game.players.values()) {
                if (player.watcher || !player.alive) continue;
                int index = player.answer == null ? -1 : (int) (player.answer - Content.answerId(game.question, 0));
                if (index >= 0) {
                    counts[index]++;
                    total++;
                }
                if (index == right) {
                    player.correct++;
                } else {
                    player.alive = false;
                    player.outAt = game.number;
                }
            }
        }
        JsonObject result = new JsonObject();
        result.addProperty("type", "normal");
        result.addProperty("correctAnswerIndex", right);
        result.addProperty("correctAnswerId", Content.answerId(game.question, right));
        result.addProperty("coinAward", backend.coinAward);
        result.addProperty("jokerFee", 1);
        result.addProperty("answerCountsTotal", total);
        JsonArray answerCounts = new JsonArray();
        for (int a = 0; a < 4; a++) {
            JsonObject count = new JsonObject();
            count.addProperty("answerId", Content.answerId(game.question, a));
            count.addProperty("answerCount", counts[a]);
            count.addProperty("answerPercent", String.format(Locale.ROOT, "%.1f", total == 0 ? 0f : 100f * counts[a] / total));
            answerCounts.add(count);
        }
        result.add("answerCounts", answerCounts);
        return result;
    }

    /** CompetitionResult: the players still in share the prize; everyone gets coins for right answers and a history entry. */
    private JsonObject finish(Game game, int count) {
        List<Player> winners = new ArrayList<>();
        for (Player player : game.players.values()) {
            if (!player.watcher && player.alive) winners.add(player);
        }
        float money = winners.isEmpty() ? 0 : (float) game.competition.price / winners.size();
        JsonArray list = new JsonArray();
        for (Player player : game.players.values()) {
            if (player.watcher) continue;
            boolean won = winners.contains(player);
            Backend.Account account = player.account;
            JsonObject profile = account.profile;
            int fromQuestions = player.correct * backend.coinAward;
            int bonus = won ? backend.winnerCoins : 0;
            profile.addProperty("coin", profile.get("coin").getAsFloat() + fromQuestions + bonus);
            profile.addProperty("money", profile.get("money").getAsFloat() + (won ? money : 0));
            account.won += won ? money : 0;
            account.weekly += won ? money : 0;
            JsonObject history = new JsonObject();
            history.addProperty("join_date_time", Backend.now());
            history.addProperty("correct_answers", player.correct);
            history.addProperty("total_questions", count);
            history.addProperty("award", won ? money : 0);
            history.addProperty("awardSign", 1);
            account.history.add(0, history);
            if (!won) continue;
            JsonObject winner = new JsonObject();
            winner.addProperty("nickname", Backend.nickname(account));
            winner.addProperty("profileImage", Backend.string(profile, "profile_image_small"));
            winner.addProperty("countryFlag", Backend.string(profile, "country_flag"));
            winner.addProperty("moneyAward", money);
            winner.addProperty("coinAward", bonus);
            winner.addProperty("coinAwardFromQuestions", fromQuestions);
            winner.addProperty("coinAwardTotal", bonus + fromQuestions);
            list.add(winner);
        }
        JsonObject result = new JsonObject();
        result.addProperty("coinAwardTotalPerParticipant", backend.winnerCoins + count * backend.coinAward);
        result.addProperty("coinAwardFromQuestionsPerParticipant", count * backend.coinAward);
        result.addProperty("moneyAwardPerParticipant", money);
        result.addProperty("coinAwardPerParticipant", backend.winnerCoins);
        result.addProperty("winnerParticipantsCount", winners.size());
        result.add("winners", list);
        return result;
    }

    private static JsonObject participants(Game game) {
        JsonObject state = new JsonObject();
        state.addProperty("participantsCount", game.players.size());
        return state;
    }

    private void send(Game game, String event, JsonObject data) {
        server.getRoomOperations(room(game)).sendEvent(event, envelope(data, game.secret));
    }

    private static Map<String, String> envelope(JsonObject data, String key) {
        return Collections.singletonMap("data", WireCrypto.sealRaw(data.toString(), key));
    }

    private static String room(Game game) {
        return "game-" + game.id;
    }

    private static String random(int length) {
        String chars = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < length; i++) s.append(chars.charAt(RANDOM.nextInt(chars.length())));
        return s.toString();
    }
}
