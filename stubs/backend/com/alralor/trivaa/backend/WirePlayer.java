/*
 * Test helper beside the backend stand-in: another player straight on the wire, without the app.
 * It registers its own device, joins a competition over REST and plays over the socket, answering
 * every question right.
 */
package com.alralor.trivaa.backend;

import com.alralor.trivaa.connection.Crypto;
import com.alralor.trivaa.model.JoinResponse;
import com.alralor.trivaa.model.QuestionModel;
import com.google.gson.Gson;

import org.json.JSONObject;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import io.socket.client.IO;
import io.socket.client.Socket;

public final class WirePlayer {
    private WirePlayer() {
    }

    /** Joins the competition and connects; onJoined runs when the join state arrives. The caller disconnects the socket. */
    public static Socket join(Backend backend, long competitionId, Runnable onJoined) throws Exception {
        String device = "second-" + System.nanoTime(), secret = "0123456789abcdef0123456789abcdef";
        post(backend, "api/register", WireCrypto.sealWrapped("{\"device_id\":\"" + device + "\",\"secret\":\"" + secret + "\"}", Backend.START_KEY), null);
        String answer = post(backend, "api/competition/join", WireCrypto.sealWrapped("{\"competition_id\":" + competitionId + "}", secret), backend.devices.get(device).apiToken);
        JoinResponse join = new Gson().fromJson(WireCrypto.openWrapped(answer, secret), JoinResponse.class);
        IO.Options options = new IO.Options();
        options.transports = new String[]{"websocket"};
        options.forceNew = true;
        Socket socket = IO.socket(System.getProperty("trivaa.socket.url"), options);
        Map<String, Object> room = new HashMap<>();
        room.put("roomId", join.getRoomId());
        room.put("token", join.getToken());
        socket.on("connect", args -> emit(socket, "join", room, Backend.JOIN_KEY));
        socket.on("join state", args -> onJoined.run());
        socket.on("question received", args -> {
            QuestionModel question = new Gson().fromJson(Crypto.decryptRaw(((JSONObject) args[0]).optString("data"), join.getSecret()), QuestionModel.class);
            long right = question.getAnswers().get(Content.correctIndex(question.getQuestionNumber() - 1)).get(0).getAnswerId();
            emit(socket, "answer", Collections.singletonMap("answerId", right), join.getSecret());
        });
        socket.connect();
        return socket;
    }

    private static void emit(Socket socket, String event, Object data, String key) {
        try {
            socket.emit(event, new JSONObject().put("data", Crypto.encryptRaw(data, key)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static String post(Backend backend, String path, String body, String token) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(backend.url() + path).openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        if (token != null) connection.setRequestProperty("Authorization", "Bearer " + token);
        try (OutputStream out = connection.getOutputStream()) {
            out.write(body.getBytes(StandardCharsets.UTF_8));
        }
        return new String(connection.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    }
}
