/*
 * Collects keyed event records in memory and uploads them for the current competition. Each record
 * gets a running index and a UTC timestamp. sendLogs serializes the list to JSON, hashes that JSON
 * together with a reversed key slice using SHA-1, and encrypts the hash and records with a key
 * built from the device id and session token. Sent records are removed only after a successful
 * reply. The session payload, holding a UTC session id and the competition id, is built on the
 * first send and reused for every later send.
 */
package com.alralor.trivaa.helper;

import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;
import com.alralor.trivaa.PrizeApplication;
import com.alralor.trivaa.connection.ApiClient;
import com.alralor.trivaa.connection.Crypto;
import com.alralor.trivaa.model.LogApi;

import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EventLogger {

    private static EventLogger instance;

    /**
     * Shared by addLog and the upload callback; records stay here until a send that included them
     * succeeds.
     */
    private List<LogApi> logs = new ArrayList<>();
    /**
     * Built once, so its session id and competition id stay fixed for the life of the logger.
     */
    private SessionPayload pendingPayload;
    /**
     * Only ever incremented, so record indexes keep rising across sends.
     */
    private int logIndex;

    private EventLogger() {
    }

    public static synchronized EventLogger getInstance() {
        if (instance == null)
            instance = new EventLogger();
        return instance;
    }

    public void logKey(String key) {
        logKeyIfPending(key, false);
    }

    /**
     * With onlyPending true, the key is recorded only when unsent records already exist.
     */
    public void logKeyIfPending(String key, boolean onlyPending) {
        addLog(key, onlyPending, null);

    }

    public void logKeyWithValue(String key, JsonObject value) {
        addLog(key, false, value);
    }

    /**
     * The timestamp uses a UTC, US-locale pattern, so it does not depend on the device's zone or
     * language.
     */
    public void addLog(String key, boolean onlyPending, JsonObject value) {
        if (onlyPending && (logs == null || logs.isEmpty()))
            return;

        LogApi log = new LogApi();
        log.setValue(value);
        log.setIndex(logIndex);
        logIndex++;
        log.setKey(key);
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        simpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        log.setTimestamp(simpleDateFormat.format(new Date()));
        logs.add(log);
    }

    private void clearLogs(List<LogApi> sent) {
        logs.removeAll(sent);
    }

    /**
     * Returns early when nothing is queued. Any exception, including a missing join response or a
     * short key, is swallowed and nothing is sent.
     */
    public void sendLogs() {
        try {
            if (logs == null || logs.isEmpty())
                return;
            if (pendingPayload == null) {
                pendingPayload = new SessionPayload();
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMddHHmmss", Locale.US);
                simpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
                pendingPayload.sessionId = simpleDateFormat.format(new Date());

                pendingPayload.competitionId = PrizeApplication.getInstance().getPreferences().getJoinResponse().getCompetitionId();
            }

            pendingPayload.logs = buildEncryptedPayload();
            // Logs added while this upload is in flight stay for the next one.
            final List<LogApi> sent = new ArrayList<>(logs);

            Logger.log(pendingPayload.logs);

            ApiClient.getInstance().getService().logCompetition(Crypto.encryptDefault(pendingPayload)).enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    if (response.isSuccessful()) {
                        clearLogs(sent);
                    }
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {

                }
            });
        } catch (Exception ignored) {
        }
    }

    /**
     * The hash covers exactly the JSON that is logged. HTML escaping is turned off, so characters
     * such as < and = are hashed as they are.
     */
    private String buildEncryptedPayload() {
        String logString = new com.google.gson.GsonBuilder().disableHtmlEscaping().create().toJson(logs);
        Logger.log(logString);
        // The key is the first 32 characters of device id plus session token. A shorter result
        // throws, and sendLogs swallows the exception.
        String key = (PrizeApplication.getInstance().getPreferences().getDeviceId() + PrizeApplication.getSessionToken()).substring(0, 32);

        // The 32-character slice from index 16 to 48 of getAs() is reversed and appended before
        // hashing; only the hash is sent, not the slice.
        String serviceSecurity = PrizeApplication.getInstance().getPreferences().getAs().substring(16, 48);
        serviceSecurity = reverseString(serviceSecurity);

        String hash = sha1(logString + serviceSecurity);
        HashedLogPayload payload = new HashedLogPayload();
        payload.hash = hash;
        payload.data = logs;
        return Crypto.encryptWithKey(payload, key);
    }

    /**
     * Fills the array from the end toward the start; for example, "abc" becomes "cba".
     */
    private String reverseString(String key) {
        int length = key.length();
        char[] rev = new char[length];
        for (int i = 0; i < key.length(); i++) {
            rev[length - 1] = key.charAt(i);
            length--;
        }
        return new String(rev);
    }

    /**
     * Each byte becomes two lowercase hex digits. A negative byte prints as its unsigned value, so
     * -1 gives ff.
     */
    private String toHex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            sb.append(String.format(Locale.getDefault(), "%02x", b));
        }
        return sb.toString();
    }

    /**
     * Returns null if hashing fails, and the payload then carries a null hash.
     */
    private String sha1(String input) {
        MessageDigest mDigest = null;
        try {
            mDigest = MessageDigest.getInstance("SHA-1");
            byte[] result = mDigest.digest(input.getBytes("UTF-8"));
            return toHex(result);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }

    }

    /**
     * Serialized with snake_case names. Its logs field holds the encrypted string from
     * buildEncryptedPayload, not the records themselves.
     */
    class SessionPayload {
        @SerializedName("session_id")
        private String sessionId;
        @SerializedName("competition_id")
        private long competitionId;
        @SerializedName("logs")
        private String logs;
    }

    /**
     * This is the inner object that gets encrypted: the records plus their hash.
     */
    class HashedLogPayload {
        @SerializedName("hash")
        private String hash;
        @SerializedName("data")
        private List<LogApi> data;
    }
}
