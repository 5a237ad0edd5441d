/*
 * Backend stand-in: the game's server, which can't be had: its REST API as a small in-process HTTP
 * server on a free local port, and the live game's socket.io server (GameServer). It speaks the
 * app's wire format (WireCrypto) and answers from the request and its own small state: devices,
 * profiles, competitions, the question file (Content), tickets, payments. start() points the app at
 * it through the system properties "trivaa.api.url" (ApiClient) and "trivaa.socket.url"
 * (GameSocketController).
 */
package com.alralor.trivaa.backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicLong;

public class Backend {
    /** The key of register and init: characters 16 to 47 of the value the native library returns. */
    public static final String START_KEY = System.getProperty("trivaa.as", "").length() >= 48
            ? System.getProperty("trivaa.as").substring(16, 48) : "";
    /** The key of the socket's join and join state: characters 16 to 47 of the other native value. */
    public static final String JOIN_KEY = System.getProperty("trivaa.ss", "").length() >= 48
            ? System.getProperty("trivaa.ss").substring(16, 48) : "";
    /** Date of the static keys: init sends them all while the app's date differs. */
    static final String LANG_FILE_DATE = "2024-01-01 00:00:00";
    static final long DAY = 86_400_000L;
    /** The media of init's lists, each announced and served as this long. */
    static final int MEDIA_MILLIS = 2000;
    private static final String[] MEDIA = {"loby", "lobyBackground", "click", "question", "correct", "wrong", "noAnswer",
            "heart", "timer", "timeIsUp", "intro", "lastQuestion", "winners", "noWinners", "useLife", "applause", "confetti"};

    /** A player: a device's visitor profile or a phone number's profile, with what it owns. */
    public static class Account {
        /** The UserProfile the app reads. */
        public final JsonObject profile = new JsonObject();
        public final List<JsonObject> history = new CopyOnWriteArrayList<>(), payments = new CopyOnWriteArrayList<>();
        /** The UserInfo of the payment profile, null until one is saved. */
        public JsonObject paymentProfile;
        public float won, weekly;
    }

    /** A device as register and init leave it. */
    public static class Device {
        public String id, secret, apiToken, pushToken, adjustAdid, feedback, language = "en", timeZone = "UTC", premiumUntil = "";
        public int isPremium, rate;
        public Account account;
        public final List<JsonObject> tickets = new CopyOnWriteArrayList<>(), logs = new CopyOnWriteArrayList<>();
    }

    /** A series of games; id and startMillis move on to the next game once one is over. */
    public static class Competition {
        public final String description;
        public final int price, coinFee;
        final long period;
        public volatile long id, startMillis;

        Competition(long id, String description, int price, int coinFee, long startMillis, long period) {
            this.id = id;
            this.description = description;
            this.price = price;
            this.coinFee = coinFee;
            this.startMillis = startMillis;
            this.period = period;
        }
    }

    /** Game timings (settable, e.g. short in tests): the intro and final question videos, answering, results, joker window, pause, finish video. */
    public volatile long introMillis = 3000, answerMillis = 10000, resultMillis = 1000, jokerMillis = 3000, nextMillis = 2000, finishMillis = 2000;
    /** Questions per live and trial game; lobby opening and game length in seconds; coins per right answer and for a win. */
    public volatile int gameQuestions = 3, trialQuestions = 6, lobbySeconds = 600, completionSeconds = 600, coinAward = 10, winnerCoins = 100;
    /** The code the IBAN OTP takes; the least money a cash-out takes. */
    public volatile String otp = "123456";
    public volatile double minCashout = 10;

    /** Meta values that override the defaults of the init answer (e.g. "force_update"). */
    public final JsonObject metaSettings = new JsonObject();
    /** Every call handled, as "METHOD path". */
    public final List<String> calls = new CopyOnWriteArrayList<>();
    public final Map<String, Device> devices = new ConcurrentHashMap<>();
    /** Advertising id to the link code of the ad click recorded for it (the ad conversion service's answer). */
    public final Map<String, String> adClicks = new ConcurrentHashMap<>();
    /**
     * A test's own reply for a path, answered instead of the usual one: {"plain": text} as is (any
     * path), {"drop": true} closes the connection unanswered, anything else as an api answer.
     */
    public final Map<String, JsonObject> replies = new ConcurrentHashMap<>();
    /** Phone number to the profile the login answers. */
    public final Map<String, Account> phones = new ConcurrentHashMap<>();
    public final List<Account> accounts = new CopyOnWriteArrayList<>();
    /** The current games (daily, weekly, monthly); the main page adds each one's next game. */
    public final List<Competition> competitions = new CopyOnWriteArrayList<>();
    private final Map<String, byte[]> images = new ConcurrentHashMap<>();
    private final AtomicLong ids = new AtomicLong(1000);
    private final Gson gson = new Gson();
    private HttpServer server;
    private GameServer games;

    private static Backend shared;

    /**
     * The one backend of this process. The app keeps its ApiClient for the whole process, so tests
     * share one backend (and set metaSettings and timings back when they change them).
     */
    public static synchronized Backend shared() throws IOException {
        if (shared == null) shared = start();
        return shared;
    }

    /** Starts the REST server and the socket server, and points the app at them ("trivaa.api.url", "trivaa.socket.url"). */
    public static Backend start() throws IOException {
        Backend backend = new Backend();
        long now = System.currentTimeMillis();
        backend.competitions.add(new Competition(100_001, "DAILY_PRO", 1000, 0, now + 120_000, DAY));
        backend.competitions.add(new Competition(200_001, "WEEKLY_PRO", 10_000, 100, now + DAY, 7 * DAY));
        backend.competitions.add(new Competition(300_001, "MONTHLY_PRO", 100_000, 500, now + 7 * DAY, 30 * DAY));
        backend.server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        backend.server.createContext("/", backend::handle);
        backend.server.setExecutor(Executors.newCachedThreadPool());
        backend.server.start();
        backend.games = new GameServer(backend);
        System.setProperty("trivaa.api.url", backend.url());
        // The ad conversion service that AppStartupManager asks for a deferred link (conversion()).
        System.setProperty("trivaa.google.url", backend.url() + "pagead/conversion/app/1.0");
        System.setProperty("trivaa.socket.url", "http://127.0.0.1:" + backend.games.port);
        return backend;
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
        games.stop();
    }

    /** Ends the games so far and moves the first (daily) competition to a new game that starts in the given time; returns it. */
    public Competition scheduleGame(long inMillis) {
        games.endGames();
        Competition competition = competitions.get(0);
        competition.id++;
        competition.startMillis = System.currentTimeMillis() + inMillis;
        return competition;
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring(1);
        String query = exchange.getRequestURI().getQuery();
        String code = query != null && query.startsWith("code=") ? query.substring(5) : "en";
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        String auth = exchange.getRequestHeaders().getFirst("Authorization");
        Device device = null;
        for (Device d : devices.values()) {
            if (auth != null && auth.equals("Bearer " + d.apiToken)) device = d;
        }
        int status = 200;
        byte[] answer;
        JsonObject override = replies.get(path);
        if (override != null && override.has("drop")) {
            exchange.close();
            return;
        }
        try {
            if (override != null && override.has("plain")) {
                answer = bytes(override.get("plain").getAsString());
            } else if (path.startsWith("pages/")) {
                answer = bytes(Content.page(path.substring(6), code));
            } else if (path.startsWith("media/") && java.util.Arrays.asList(MEDIA).contains(path.substring(6).replace(".wav", ""))) {
                answer = media(path.substring(6));
            } else if (path.equals("pagead/conversion/app/1.0")) {
                answer = bytes(conversion(query));
            } else if (path.startsWith("images/profile/") && images.containsKey(path.substring(15))) {
                answer = images.get(path.substring(15));
            } else if (path.equals("api/register")) {
                answer = bytes(register(JsonParser.parseString(WireCrypto.openWrapped(body, START_KEY)).getAsJsonObject()));
            } else if (path.equals("api/init")) {
                answer = bytes(WireCrypto.sealWrapped(init(JsonParser.parseString(WireCrypto.openWrapped(body, START_KEY)).getAsJsonObject()).toString(), START_KEY));
            } else if (device == null || !path.startsWith("api/")) {
                // Media and images it does not have, or a call without a known api token.
                status = device == null && path.startsWith("api/") ? 401 : 404;
                answer = new byte[0];
            } else {
                // Encrypted bodies, or the plain JSON of the custom URLs (Utils.getDeviceTokenUrl/getTaskClickUrl).
                JsonObject request = body.isEmpty() ? new JsonObject() : JsonParser.parseString(
                        body.startsWith("{") ? body : WireCrypto.openWrapped(body, device.secret)).getAsJsonObject();
                JsonObject reply = override != null ? override.deepCopy() : answer(path, code, request, device);
                exchange.getResponseHeaders().set("Premium-State", String.valueOf(device.isPremium));
                if (reply == null) {
                    status = 404;
                    answer = new byte[0];
                } else if (reply.has("error")) {
                    status = reply.remove("status").getAsInt();
                    answer = bytes(WireCrypto.sealWrapped(reply.toString(), device.secret));
                } else if (reply.has("plain")) {
                    answer = bytes(reply.get("plain").getAsString());
                } else {
                    answer = bytes(WireCrypto.sealWrapped(reply.toString(), device.secret));
                }
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            status = 500;
            answer = new byte[0];
        }
        // Logged once handled, so a call in the log has had its effect on the state.
        calls.add(exchange.getRequestMethod() + " " + path);
        exchange.sendResponseHeaders(status, answer.length == 0 ? -1 : answer.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(answer);
        }
    }

    /** The answer of an authorized call: encrypted JSON, {"error", "status"}, {"plain": text} sent as is, or null. */
    protected JsonObject answer(String path, String code, JsonObject request, Device device) {
        Account account = device.account;
        JsonObject reply = new JsonObject();
        switch (path) {
            case "api/statickeys":
                device.language = "tr".equals(code) ? "tr" : "en";
                return gson.toJsonTree(Content.staticKeys(device.language)).getAsJsonObject();
            case "api/getdeeplink":
                return deepLink(request);
            case "api/devices/makepremium":
                grantPremium(device, 7);
                reply.addProperty("success", true);
                return reply;
            case "api/devices/hidepremiumgift":
            case "api/devices/declinegiftpayment":
                reply.addProperty("success", true);
                return reply;
            case "api/devices/saveadjusttoken":
                device.adjustAdid = string(request, "adjust_adid");
                return plain("{}");
            case "api/devices/savepushtoken":
            case "api/devices/devicetoken":
                device.pushToken = string(request, "push_token");
                return plain("{}");
            case "api/devices/taskclick":
                return plain("{}");
            case "api/devices/saverate":
                device.rate = request.get("rate").getAsInt();
                return plain("{}");
            case "api/rateUsFeedback":
                device.feedback = string(request, "feedback");
                return plain("{}");
            case "api/purchases":
                reply.addProperty("is_buy", redeem(device, request, "inapp_products"));
                return reply;
            case "api/subscriptions":
                reply.addProperty("is_premium", redeem(device, request, "products"));
                return reply;
            case "api/profile/login":
                String token = string(request, "access_token");
                if (token == null || !token.matches("token-\\d+")) return error(401, "COMMON_TRY_AGAIN_ALERT_MESSAGE_DESCRIPTION");
                device.account = phones.computeIfAbsent(token.substring(6), phone -> newAccount(false, account.profile.get("country_code").getAsString()));
                return profiles(device);
            case "api/profile/logout":
                device.account = newAccount(true, account.profile.get("country_code").getAsString());
                return profiles(device);
            case "api/profile":
                return request.size() == 0 ? profiles(device) : updateProfile(device, request);
            case "api/countries":
                JsonArray countries = new JsonArray();
                for (String country : Content.COUNTRIES.keySet()) countries.add(country(country));
                reply.add("countries", countries);
                return reply;
            case "api/faq":
                return Content.faq(device.language);
            case "api/supports":
                JsonObject ticket = new JsonObject();
                ticket.addProperty("id", ids.incrementAndGet());
                ticket.addProperty("name", string(request, "name"));
                ticket.addProperty("is_open", 1);
                ticket.addProperty("created_at", now());
                ticket.addProperty("is_expired", false);
                ticket.addProperty("is_client_read", 0);
                ticket.add("messages", new JsonArray());
                message(ticket, string(request, "message"), 1);
                message(ticket, "tr".equals(device.language) ? "Mesajınızı aldık, teşekkürler." : "Thanks, we got your message.", 0);
                device.tickets.add(0, ticket);
                return plain("{}");
            case "api/supports/my":
                reply.add("data", gson.toJsonTree(device.tickets));
                return reply;
            case "api/supports/addmessage":
                ticket = ticket(device, request.get("support_id").getAsLong());
                if (ticket == null) return error(404, "COMMON_TRY_AGAIN_ALERT_MESSAGE_DESCRIPTION");
                message(ticket, string(request, "message"), 1);
                reply.add("data", ticket);
                return reply;
            case "api/competitions":
                return mainPage(device);
            case "api/competition/upcoming":
                JsonArray upcoming = new JsonArray();
                for (Competition c : competitions) upcoming.add(competition(c, 0, device));
                for (Competition c : competitions) upcoming.add(competition(c, 1, device));
                reply.add("premium", upcoming);
                return reply;
            case "api/competition/join":
                return join(device, request.get("competition_id").getAsLong());
            case "api/competition/trailgame":
                JsonObject trial = Content.trialGame(device.language);
                while (trial.getAsJsonArray("list").size() > trialQuestions) trial.getAsJsonArray("list").remove(trialQuestions);
                return trial;
            case "api/competition/leaders":
                return leaders(device, request);
            case "api/competition/log":
                // logs: {hash, data:[...]} keyed with (device id + session token)[0:32], framed, unpadded.
                device.logs.add(JsonParser.parseString(WireCrypto.openRaw(string(request, "logs"), (device.id + device.secret).substring(0, 32))).getAsJsonObject());
                return reply;
            case "api/profile/competition_history":
                reply.add("premium", gson.toJsonTree(account.history));
                return reply;
            case "api/wallet/payment_history":
                reply.add("list", gson.toJsonTree(account.payments));
                return reply;
            case "api/wallet/send_payment_history":
                reply.addProperty("success", cashOut(account, string(request, "payment_type"), string(request, "payment")));
                return reply;
            case "api/getpaymentprofile":
                reply.addProperty("is_updatable_profile", account.paymentProfile == null ? 1 : 0);
                reply.addProperty("is_updatable_IBAN", 1);
                reply.add("data", account.paymentProfile == null ? new JsonObject() : account.paymentProfile);
                return reply;
            case "api/createpaymentprofile":
                if (!String.valueOf(string(request, "tckn")).matches("\\d{11}")) return error(400, "WIRECARD_TCKN_NOT_VALID_ALERT");
                if (String.valueOf(string(request, "iban")).length() < 26) return error(400, "WIRECARD_IBAN_ALERT");
                request.remove("access_token");
                request.remove("get_terms_link");
                account.paymentProfile = request;
                reply.addProperty("success", true);
                reply.addProperty("link", url() + "pages/wirecard");
                return reply;
            case "api/createwirecardprofile":
                if (account.paymentProfile == null) return error(402, "WIRECARD_NAME_ALERT");
                reply.addProperty("success", true);
                return reply;
            case "api/sendotpiban":
                if (!otp.equals(string(request, "otp"))) return error(403, "OTP_VERIFICATION_WRONG_CODE_ALERT");
                reply.addProperty("success", true);
                return reply;
            case "api/sendpaymentiban":
                float money = account.profile.get("money").getAsFloat();
                reply.addProperty("has_profile", account.paymentProfile == null ? 0 : 1);
                reply.addProperty("cashout_with_iban_enable", 1);
                reply.addProperty("currncy_rate", "30.00");
                reply.addProperty("money", String.format(Locale.ROOT, "%.2f", money));
                reply.addProperty("money_in_currency", String.format(Locale.ROOT, "%.2f", money * 30));
                return reply;
            case "api/submitpaymentiban":
                if (account.paymentProfile == null || !cashOut(account, "IBAN", string(account.paymentProfile, "iban")))
                    return error(402, "CASH_OUT_NOT_ENOUGH_MONEY_MESSAGE_DESCRIPTION");
                reply.addProperty("success", true);
                return reply;
            default:
                if (path.startsWith("api/supports/show/")) {
                    ticket = ticket(device, Long.parseLong(path.substring(18)));
                    if (ticket == null) return error(404, "COMMON_TRY_AGAIN_ALERT_MESSAGE_DESCRIPTION");
                    ticket.addProperty("is_client_read", 1);
                    reply.add("data", ticket);
                    return reply;
                }
                return null;
        }
    }

    private String register(JsonObject request) {
        Device device = new Device();
        device.id = string(request, "device_id");
        device.secret = string(request, "secret");
        device.apiToken = UUID.randomUUID().toString().replace("-", "");
        device.language = "tr".equals(string(request, "language_code")) ? "tr" : "en";
        String country = string(request, "country_code");
        device.account = newAccount(true, country != null && Content.COUNTRIES.containsKey(country.toUpperCase(Locale.ROOT)) ? country.toUpperCase(Locale.ROOT) : "TR");
        devices.put(device.id, device);
        return "{}";
    }

    private JsonObject init(JsonObject request) {
        Device device = devices.get(string(request, "device_id"));
        if (device == null) {
            register(request);
            device = devices.get(string(request, "device_id"));
        }
        device.secret = string(request, "secret");
        if (string(request, "time_zone") != null) device.timeZone = string(request, "time_zone");
        JsonObject response = new JsonObject();
        JsonObject meta = meta(device);
        if (!LANG_FILE_DATE.equals(string(request, "lang_file_updated_date"))) {
            meta.add("updated_static_keys", gson.toJsonTree(Content.staticKeys(device.language)));
        }
        response.add("meta", meta);
        JsonObject data = new JsonObject();
        data.addProperty("is_premium", device.isPremium);
        response.add("data", data);
        response.add("profile", profiles(device).get("data"));
        return response;
    }

    protected JsonObject meta(Device device) {
        JsonObject meta = new JsonObject();
        meta.addProperty("api_token", device.apiToken);
        meta.addProperty("force_update", false);
        meta.addProperty("soft_update", false);
        meta.addProperty("show_rating_button", true);
        meta.addProperty("update_link", url() + "store");
        meta.addProperty("timestamp", System.currentTimeMillis() / 1000);
        meta.addProperty("interstitial_ad_provider", "admob");
        meta.addProperty("native_ad_provider", "admob");
        meta.addProperty("ad_interval", 0);
        meta.addProperty("adless_time_before_game", 60);
        meta.addProperty("client_ip", "127.0.0.1");
        // Attribution by Adjust without waiting for it: no deferred link lookups at Facebook or Google.
        meta.addProperty("adjust_enabled", true);
        meta.addProperty("adjust_syncronization_enabled", false);
        meta.addProperty("min_cashout_limit", minCashout);
        meta.addProperty("otp_close_button_delay", 3);
        meta.addProperty("show_otp_popup", true);
        meta.addProperty("wirecard_enable", true);
        meta.addProperty("show_referral_input", true);
        meta.addProperty("show_landing_page", true);
        meta.addProperty("show_landing_page_at_startup_for_deeplink", true);
        meta.addProperty("premium_gift_days", 7);
        meta.addProperty("current_subscription_expiration_date", device.premiumUntil);
        meta.addProperty("clean_cache_date", "2016-01-04 14:53:19");
        meta.addProperty("lang_file_updated_date", LANG_FILE_DATE);
        meta.addProperty("base_profile_image_url", url() + "images/profile/");
        meta.addProperty("base_country_flag_url", url() + "images/flags/");
        meta.addProperty("base_slider_image_url", url() + "images/slider/");
        JsonArray languages = new JsonArray();
        languages.add(language("en", "English"));
        languages.add(language("tr", "Türkçe"));
        meta.add("languages", languages);
        meta.add("user_language", language(device.language, device.language.equals("tr") ? "Türkçe" : "English"));
        JsonObject lotties = new JsonObject(), sounds = new JsonObject();
        for (String key : MEDIA) {
            for (JsonObject list : new JsonObject[]{lotties, sounds}) {
                JsonObject item = new JsonObject();
                item.addProperty("url", url() + "media/" + key + (list == sounds ? ".wav" : ""));
                item.addProperty("duration", MEDIA_MILLIS);
                list.add(key, item);
            }
        }
        meta.add("lotties", lotties);
        meta.add("sounds", sounds);
        meta.addProperty("google_dev_token", "dev-token");
        meta.addProperty("google_link_id", "link-id");
        meta.add("inapp_products", products("LIFE_", 1, 0.99, 3, 2.49, 5, 3.99));
        meta.add("products", products("PREMIUM_", 30, 4.99, 365, 39.99, 7, 1.99));
        for (Map.Entry<String, JsonElement> e : metaSettings.entrySet()) {
            meta.add(e.getKey(), e.getValue());
        }
        return meta;
    }

    /** Products of one kind from (size, price) pairs: lives, or premium days. */
    private static JsonArray products(String alias, Object... sizesAndPrices) {
        JsonArray products = new JsonArray();
        for (int i = 0; i < sizesAndPrices.length; i += 2) {
            int size = (Integer) sizesAndPrices[i];
            String price = String.format(Locale.ROOT, "$%.2f", (Double) sizesAndPrices[i + 1]);
            JsonObject product = new JsonObject();
            product.addProperty("id", products.size() + (alias.startsWith("LIFE") ? 1 : 11));
            product.addProperty("alias", alias + (alias.startsWith("LIFE") ? size : size == 30 ? "MONTHLY" : size == 7 ? "WEEKLY" : "YEARLY"));
            product.addProperty("code", product.get("alias").getAsString().toLowerCase(Locale.ROOT));
            product.addProperty("price", (Double) sizesAndPrices[i + 1]);
            product.addProperty("size", size);
            product.addProperty("prices", price);
            product.addProperty("price_with_currency", price);
            product.addProperty("is_active", 1);
            product.addProperty("order", i / 2);
            products.add(product);
        }
        return products;
    }

    private JsonObject language(String code, String name) {
        JsonObject language = new JsonObject();
        language.addProperty("code", code);
        language.addProperty("name", name);
        language.addProperty("flag", code + ".png");
        return language;
    }

    private static JsonObject country(String code) {
        JsonObject country = new JsonObject();
        country.addProperty("code", code);
        country.addProperty("name", Content.COUNTRIES.get(code));
        country.addProperty("flag", code.toLowerCase(Locale.ROOT) + ".png");
        return country;
    }

    /** A visitor profile (visitor_id set, no nickname) or a signed-in one, with one life. */
    private Account newAccount(boolean visitor, String country) {
        Account account = new Account();
        long id = ids.incrementAndGet();
        JsonObject p = account.profile;
        p.addProperty("id", id);
        p.addProperty("visitor_id", visitor ? id : 0);
        p.addProperty("nickname", visitor ? "" : "Player" + id);
        p.addProperty("country_code", country);
        p.addProperty("country_name", Content.COUNTRIES.get(country));
        p.addProperty("country_flag", country.toLowerCase(Locale.ROOT) + ".png");
        p.addProperty("coin", 0);
        p.addProperty("money", 0);
        p.addProperty("joker", 1);
        p.addProperty("is_validated", visitor ? 0 : 1);
        p.addProperty("show_payment_option", !visitor);
        accounts.add(account);
        return account;
    }

    private JsonObject profiles(Device device) {
        // A premium player's lives renew each midnight of the device's time zone.
        if (device.isPremium == 1) {
            device.account.profile.addProperty("joker_renewable", 1);
            device.account.profile.addProperty("joker_renew_date", LocalDate.now(TimeZone.getTimeZone(device.timeZone).toZoneId()).plusDays(1) + " 00:00:00");
        } else {
            device.account.profile.remove("joker_renewable");
            device.account.profile.remove("joker_renew_date");
        }
        JsonObject reply = new JsonObject();
        JsonArray data = new JsonArray();
        data.add(device.account.profile);
        reply.add("data", data);
        return reply;
    }

    /** UpdateProfile: the fields sent; a nickname another player has is refused. */
    private JsonObject updateProfile(Device device, JsonObject request) {
        JsonObject p = device.account.profile;
        String nickname = string(request, "nickname");
        if (nickname != null && !nickname.isEmpty()) {
            for (Account other : accounts) {
                if (other != device.account && nickname.equalsIgnoreCase(other.profile.get("nickname").getAsString())) {
                    return error(409, "PROFILE_NICKNAME_TAKEN_ALERT");
                }
            }
            p.addProperty("nickname", nickname);
        }
        if (string(request, "referral_nickname") != null) p.addProperty("referral_nickname", string(request, "referral_nickname"));
        String country = string(request, "country_code");
        if (country != null && Content.COUNTRIES.containsKey(country)) {
            p.addProperty("country_code", country);
            p.addProperty("country_name", Content.COUNTRIES.get(country));
            p.addProperty("country_flag", country.toLowerCase(Locale.ROOT) + ".png");
        }
        if (string(request, "profile_image") != null) {
            String name = p.get("id").getAsString() + "-" + ids.incrementAndGet() + ".jpg";
            images.put(name, Base64.getMimeDecoder().decode(string(request, "profile_image")));
            for (String size : new String[]{"small", "medium", "large", "original"}) p.addProperty("profile_image_" + size, name);
        }
        return profiles(device);
    }

    /** Receipt: Base64 of the JSON array of the purchases; grants the lives or the premium days of the products bought. */
    private boolean redeem(Device device, JsonObject receipt, String kind) {
        JsonArray purchases = JsonParser.parseString(new String(Base64.getDecoder().decode(string(receipt, "receipt_code")), StandardCharsets.UTF_8)).getAsJsonArray();
        boolean granted = false;
        for (JsonElement purchase : purchases) {
            for (JsonElement product : meta(device).getAsJsonArray(kind)) {
                if (!product.getAsJsonObject().get("code").getAsString().equals(string(purchase.getAsJsonObject(), "productId"))) continue;
                int size = product.getAsJsonObject().get("size").getAsInt();
                if (kind.equals("products")) {
                    grantPremium(device, size);
                } else {
                    JsonObject p = device.account.profile;
                    p.addProperty("joker", p.get("joker").getAsInt() + size);
                }
                granted = true;
            }
        }
        return granted;
    }

    private void grantPremium(Device device, int days) {
        device.isPremium = 1;
        device.premiumUntil = LocalDate.now().plusDays(days).toString();
    }

    /** Pays out all the money when it reaches the least cash-out; the payment is pending. */
    private boolean cashOut(Account account, String type, String payment) {
        float money = account.profile.get("money").getAsFloat();
        if (money < minCashout || money <= 0) return false;
        JsonObject entry = new JsonObject();
        entry.addProperty("id", ids.incrementAndGet());
        entry.addProperty("description", "IBAN".equals(type) ? "CASH_OUT_IBAN_DESCRIPTION" : "CASH_OUT_PAYPAL_DESCRIPTION");
        entry.addProperty("status_id", "COMMON_PENDING_STATUS_DESCRIPTION");
        entry.addProperty("payment_type", type);
        entry.addProperty("price", money);
        entry.addProperty("updated_at", now());
        entry.addProperty("payment", payment);
        account.payments.add(0, entry);
        account.profile.addProperty("money", 0);
        return true;
    }

    private JsonObject ticket(Device device, long id) {
        for (JsonObject ticket : device.tickets) {
            if (ticket.get("id").getAsLong() == id) return ticket;
        }
        return null;
    }

    private void message(JsonObject ticket, String text, int fromUser) {
        JsonObject message = new JsonObject();
        message.addProperty("id", ids.incrementAndGet());
        message.addProperty("message", text);
        message.addProperty("is_user_message", fromUser);
        message.addProperty("created_at", now());
        ticket.getAsJsonArray("messages").add(message);
    }

    /** MainPage: the current games and the next ones, in the device's time zone. A game long over moves on to its next one. */
    private JsonObject mainPage(Device device) {
        JsonObject sets = new JsonObject();
        sets.add("current", new JsonArray());
        sets.add("next", new JsonArray());
        for (Competition c : competitions) {
            if (System.currentTimeMillis() > c.startMillis + completionSeconds * 1000L && !games.running(c.id)) {
                c.id++;
                c.startMillis += c.period;
            }
            sets.getAsJsonArray("current").add(competition(c, 0, device));
            sets.getAsJsonArray("next").add(competition(c, 1, device));
        }
        JsonObject page = new JsonObject();
        page.add("competitions", sets);
        page.addProperty("minimumCompletionTimeForCompetitions", completionSeconds);
        page.addProperty("timestamp", System.currentTimeMillis() / 1000);
        return page;
    }

    /** A Competition of the series: the current game (later 0) or the one after it (later 1). */
    private JsonObject competition(Competition c, int later, Device device) {
        long start = c.startMillis + later * c.period;
        SimpleDateFormat date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT);
        SimpleDateFormat readable = new SimpleDateFormat("dd.MM.yyyy \n HH:mm", Locale.ROOT);
        date.setTimeZone(TimeZone.getTimeZone(device.timeZone));
        readable.setTimeZone(TimeZone.getTimeZone(device.timeZone));
        JsonObject json = new JsonObject();
        json.addProperty("id", c.id + later);
        json.addProperty("description", c.description);
        json.addProperty("price", c.price);
        json.addProperty("coin_fee", c.coinFee);
        json.addProperty("start_date_time", date.format(new Date(start)));
        json.addProperty("readable_start_date_time", readable.format(new Date(start)));
        json.addProperty("promotion_date_time", date.format(new Date(start - lobbySeconds * 1000L)));
        json.addProperty("remaining_promotion_date_time_in_seconds", (start - lobbySeconds * 1000L - System.currentTimeMillis()) / 1000);
        json.addProperty("remaining_start_date_time_in_seconds", (start - System.currentTimeMillis()) / 1000);
        return json;
    }

    /** JoinResponse for a game whose lobby is open (a watcher once it has started), or an error. */
    private JsonObject join(Device device, long id) {
        for (Competition c : competitions) {
            if (c.id == id) {
                if (c.startMillis - System.currentTimeMillis() > lobbySeconds * 1000L) return error(403, "ENTRY_SCREEN_NOT_STARTED_DESCRIPTION");
                if (System.currentTimeMillis() > c.startMillis + completionSeconds * 1000L) return error(403, "COMMON_GAME_HAS_ENDED_LABEL");
                return games.join(c, device.account);
            }
            if (c.id + 1 == id) return error(403, "ENTRY_SCREEN_NOT_STARTED_DESCRIPTION");
        }
        return error(404, "COMMON_TRY_AGAIN_ALERT_MESSAGE_DESCRIPTION");
    }

    /** LeaderBoard: players who have played, by money won this week ("weekly") or in all ("totally"). */
    private JsonObject leaders(Device device, JsonObject request) {
        boolean weekly = "weekly".equals(string(request, "period"));
        List<Account> ranked = new ArrayList<>();
        for (Account account : accounts) {
            if (!account.history.isEmpty() || account == device.account) ranked.add(account);
        }
        ranked.sort((a, b) -> Float.compare(weekly ? b.weekly : b.won, weekly ? a.weekly : a.won));
        JsonArray list = new JsonArray();
        for (Account account : ranked) {
            JsonObject rank = new JsonObject();
            rank.addProperty("current_position", list.size() + 1);
            rank.addProperty("current_profile", account == device.account ? 1 : 0);
            rank.addProperty("award", weekly ? account.weekly : account.won);
            rank.addProperty("nickname", nickname(account));
            rank.addProperty("country_flag", string(account.profile, "country_flag"));
            rank.addProperty("picture", string(account.profile, "profile_image_small"));
            list.add(rank);
        }
        request.add("list", list);
        return request;
    }

    static String nickname(Account account) {
        String nickname = account.profile.get("nickname").getAsString();
        return nickname.isEmpty() ? "Visitor " + account.profile.get("visitor_id").getAsLong() : nickname;
    }

    /** {"deepLink": uri or code}, {"google_ad_events"} (the first event's campaign_name) or Adjust's forms; the code is the link's last part. */
    private JsonObject deepLink(JsonObject request) {
        String link = string(request, "deepLink");
        JsonArray events = request.has("google_ad_events") ? JsonParser.parseString(string(request, "google_ad_events")).getAsJsonArray() : new JsonArray();
        if (link == null && events.size() > 0) link = string(events.get(0).getAsJsonObject(), "campaign_name");
        JsonObject reply = new JsonObject();
        reply.addProperty("success", link != null);
        if (link != null) {
            JsonObject message = new JsonObject();
            message.addProperty("deeplink", link.substring(link.lastIndexOf('/') + 1));
            message.addProperty("premium_gift_days", 7);
            message.addProperty("close_delay_button", 0);
            reply.add("message", message);
            reply.addProperty("expire_date", LocalDate.now().plusDays(7).toString());
        }
        return reply;
    }

    /** The ad conversion service: a click recorded for the request's advertising id ("rdid") as its first_open event, else no events. */
    private String conversion(String query) {
        JsonArray events = new JsonArray();
        for (String pair : query == null ? new String[0] : query.split("&")) {
            String code = pair.startsWith("rdid=") ? adClicks.get(pair.substring(5)) : null;
            if (code != null) {
                JsonObject event = new JsonObject();
                event.addProperty("interaction_type", "click");
                event.addProperty("campaign_name", code);
                events.add(event);
            }
        }
        JsonObject reply = new JsonObject();
        reply.add("ad_events", events);
        reply.addProperty("attributed", events.size() > 0);
        return reply.toString();
    }

    /** A media file of init's lists: silence ("key.wav", 8 kHz 8-bit mono) or a placeholder animation, one solid circle. */
    private static byte[] media(String name) {
        if (name.endsWith(".wav")) {
            int samples = MEDIA_MILLIS * 8;
            java.nio.ByteBuffer wav = java.nio.ByteBuffer.allocate(44 + samples).order(java.nio.ByteOrder.LITTLE_ENDIAN);
            wav.put(bytes("RIFF")).putInt(36 + samples).put(bytes("WAVEfmt ")).putInt(16).putShort((short) 1).putShort((short) 1)
                    .putInt(8000).putInt(8000).putShort((short) 1).putShort((short) 8).put(bytes("data")).putInt(samples);
            while (wav.hasRemaining()) wav.put((byte) 0x80);
            return wav.array();
        }
        int frames = MEDIA_MILLIS * 30 / 1000;
        return bytes("{\"v\":\"5.5.7\",\"fr\":30,\"ip\":0,\"op\":" + frames + ",\"w\":200,\"h\":200,\"nm\":\"" + name + "\",\"ddd\":0,\"assets\":[],"
                + "\"layers\":[{\"ddd\":0,\"ind\":1,\"ty\":4,\"nm\":\"circle\",\"sr\":1,\"ks\":{\"o\":{\"a\":0,\"k\":100},\"r\":{\"a\":0,\"k\":0},"
                + "\"p\":{\"a\":0,\"k\":[100,100,0]},\"a\":{\"a\":0,\"k\":[0,0,0]},\"s\":{\"a\":0,\"k\":[100,100,100]}},\"ao\":0,"
                + "\"shapes\":[{\"ty\":\"el\",\"d\":1,\"s\":{\"a\":0,\"k\":[120,120]},\"p\":{\"a\":0,\"k\":[0,0]},\"nm\":\"ellipse\"},"
                + "{\"ty\":\"fl\",\"c\":{\"a\":0,\"k\":[0.2,0.6,1,1]},\"o\":{\"a\":0,\"k\":100},\"r\":1,\"nm\":\"fill\"}],"
                + "\"ip\":0,\"op\":" + frames + ",\"st\":0,\"bm\":0}]}");
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date());
    }

    private static byte[] bytes(String text) {
        return text.getBytes(StandardCharsets.UTF_8);
    }

    /** An error answer: {"error": key of the text to show}, sent encrypted with the status. */
    protected static JsonObject error(int status, String key) {
        JsonObject o = new JsonObject();
        o.addProperty("error", key);
        o.addProperty("status", status);
        return o;
    }

    protected static JsonObject plain(String text) {
        JsonObject o = new JsonObject();
        o.addProperty("plain", text);
        return o;
    }

    protected static String string(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : null;
    }
}
