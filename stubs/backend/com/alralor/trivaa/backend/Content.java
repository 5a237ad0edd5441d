/*
 * Backend stand-in: the game server's content, made up plainly: the static keys (UI texts) in en
 * and tr, the question file of the live and trial games, the FAQ, the countries and the pages.
 */
package com.alralor.trivaa.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

public final class Content {
    static final String[] LANGUAGES = {"en", "tr"};

    /** The keys the app's screens read (Utils.getPreferenceValue, the bindings) and the keys the backend answers with. */
    private static final String KEYS = "ACCOUNT_ACTIVITIES_NAVIGATION_TITLE ACCOUNT_ACTIVITIES_REASON_LABEL APP_NAME"
            + " CASH_OUT_IBAN_DESCRIPTION CASH_OUT_MESSAGE_DESCRIPTION CASH_OUT_NOT_ENOUGH_MONEY_MESSAGE_DESCRIPTION"
            + " CASH_OUT_PAYPAL_DESCRIPTION COMMON_ALL_TIME_LABEL COMMON_AUDIENCE_LABEL COMMON_BACK_IN_THE_GAME_DESCRIPTION"
            + " COMMON_BUY_LIFE_BUTTON COMMON_CANCELED_STATUS_DESCRIPTION COMMON_CANCEL_BUTTON COMMON_CLOSE_BUTTON"
            + " COMMON_COMPLETED_STATUS_DESCRIPTION COMMON_CONGRATULATIONS_LABEL COMMON_CONNECTION_DOWN_DESCRIPTION"
            + " COMMON_CONNECTION_DOWN_TITLE COMMON_CONTINUE_BUTTON COMMON_CONTINUE_LABEL COMMON_CONTINUE_WATCHING_BUTTON"
            + " COMMON_CORRECT_LABEL COMMON_DAYS_LABEL COMMON_END_GAME_DESCRIPTION COMMON_END_GAME_TITLE"
            + " COMMON_ENTRY_FEE_DESCRIPTION COMMON_EVERYONE_ELEMINATED_TITLE COMMON_GAME_HAS_ENDED_LABEL"
            + " COMMON_GAME_HAS_STARTED_MESSAGE_DESCRIPTION COMMON_GAME_SCHEDULE_LABEL COMMON_GAME_START_LABEL"
            + " COMMON_GET_MORE_LIVES_BUTTON COMMON_HURRY_LABEL COMMON_JOIN_BUTTON_DESCRIPTION COMMON_LATE_LABEL"
            + " COMMON_LEADERBOARD_LABEL COMMON_LIFE_BUTTON_DESCRIPTION COMMON_LIFE_BUTTON_WARNING_DESCRIPTION"
            + " COMMON_LOBBY_LIFE_BUTTON_TITLE COMMON_MARKET_LABEL COMMON_MESSAGE_PLACEHOLDER_TEXT COMMON_MONEY_LABEL"
            + " COMMON_NEXT_GAME_BUTTON_DESCRIPTION COMMON_NO_ANSWER_ELEMINATED_LABEL COMMON_NO_ANSWER_LABEL COMMON_OK_BUTTON"
            + " COMMON_PAYPAL_PLACEHOLDER_DESCRIPTION COMMON_PENDING_STATUS_DESCRIPTION COMMON_PLAY_AGAIN_BUTTON"
            + " COMMON_PRIZE_DESCRIPTION COMMON_PRIZE_ROLLS_DESCRIPTION COMMON_QUIT_BUTTON COMMON_QUIT_GAME_MESSAGE_DESCRIPTION"
            + " COMMON_REFERRAL_CODE_LABEL COMMON_REFUNDED_STATUS_DESCRIPTION COMMON_REMAINING_TIME_LABEL COMMON_RESTORE_BUTTON"
            + " COMMON_SAVE_BUTTON COMMON_SEND_BUTTON COMMON_SHARE_BUTTON COMMON_STARTING_IN_DESCRIPTION COMMON_STATUS_LABEL"
            + " COMMON_TIMES_UP_LABEL COMMON_TIME_IS_UP_BUTTON_DESCRIPTION COMMON_TIME_IS_UP_BUTTON_TITLE COMMON_TIME_OUT_LABEL"
            + " COMMON_TRIAL_GAME_BUTTON COMMON_TRY_AGAIN_ALERT_MESSAGE_DESCRIPTION COMMON_UPDATE_BUTTON COMMON_USE_BUTTON"
            + " COMMON_USE_LIFE_BUTTON COMMON_USE_LIVES_BUTTON COMMON_VERIFICATION_BUTTON COMMON_WAITING_RESULTS_DESCRIPTION"
            + " COMMON_WATCH_LABEL COMMON_WEEK_LABEL COMMON_WINNERS_GET_LABEL COMMON_WON_LABEL"
            + " COMMON_WRONG_ANSWER_BUTTON_DESCRIPTION COMMON_WRONG_ANSWER_BUTTON_TITLE COMMON_WRONG_ELEMINATED_LABEL"
            + " CONTACT_US_CREATE_SUPPORT_BUTTON CONTACT_US_EMAIL_PLACEHOLDER_TEXT CONTACT_US_MAIL_ADRESS_ALERT_MESSAGE_DESCRIPTION"
            + " CONTACT_US_MESSAGE_CHARACTER_COUNT_ALERT_MESSAGE_DESCRIPTION"
            + " CONTACT_US_NAME_SURNAME_CHARACTER_COUNT_ALERT_MESSAGE_DESCRIPTION CONTACT_US_NAME_SURNAME_PLACEHOLDER_TEXT"
            + " CONTACT_US_NAVIGATION_TITLE CONTACT_US_NO_SUPPORT_DESCRIPTION_LABEL COUNTRY_NAVIGATION_TITLE DAILY_PRO"
            + " ENTRY_SCREEN_NOT_STARTED_DESCRIPTION ENTRY_SCREEN_NOT_STARTED_TITLE FORCE_UPDATE_MESSAGE_DESCRIPTION"
            + " GAME_SCHEDULE_NAVIGATION_TITLE GAME_SCREENS_NEXT_QUESTION_DESCRIPTION GAME_SCREENS_X_PLAYER_WON_DESCRIPTION"
            + " HISTORY_NAVIGATION_TITLE HOW_TO_PLAY_DESCRIPTION_1.1 HOW_TO_PLAY_DESCRIPTION_2.1 HOW_TO_PLAY_DESCRIPTION_2.2"
            + " HOW_TO_PLAY_DESCRIPTION_4.1 HOW_TO_PLAY_DESCRIPTION_5.1 HOW_TO_PLAY_DESCRIPTION_5.2 HOW_TO_PLAY_DESCRIPTION_6.1"
            + " HOW_TO_PLAY_DESCRIPTION_6.2 HOW_TO_PLAY_DESCRIPTION_7.1 HOW_TO_PLAY_DESCRIPTION_8.1 HOW_TO_PLAY_NAVIGATION_TITLE"
            + " HOW_TO_PLAY_TITLE_1 HOW_TO_PLAY_TITLE_2 HOW_TO_PLAY_TITLE_4 HOW_TO_PLAY_TITLE_5 HOW_TO_PLAY_TITLE_6"
            + " HOW_TO_PLAY_TITLE_7 HOW_TO_PLAY_TITLE_8 HOW_TO_PLAY_TITLE_9 INTRO_1_DESCRIPTION INTRO_1_TITLE"
            + " INTRO_2_DESCRIPTION INTRO_2_TITLE INTRO_3_DESCRIPTION INTRO_3_TITLE LANDING_PAGE_NO_THANKS_BUTTON"
            + " LANGUAGE_CHANGE_BUTTON LANGUAGE_CHANGE_DESCRIPTION LANGUAGE_CHANGE_ENGLISH_LABEL LANGUAGE_CHANGE_TITLE"
            + " LANGUAGE_CHANGE_TURKISH_LABEL LANGUAGE_NAVIGATION_TITLE LATE_NOTIFICATION LEADERBOARD_NAVIGATION_TITLE"
            + " LOGOUT_MESSAGE_DESCRIPTION MAIN_PAGE_OTHERS_SCREEN_BUTTON MAIN_PAGE_SET_REMINDER_BUTTON"
            + " MAIN_PAGE_SET_REMINDER_DESCRIPTION MAIN_PAGE_SHARE_FRIENDS_BUTTON MARKET_BE_PREMIUM_RENEWAL_DATE"
            + " MARKET_BE_PREMIUM_SUBTITLE MARKET_BE_PREMIUM_TITLE MARKET_BUY_LIFE_BUTTON MARKET_BUY_LIVES_BUTTON"
            + " MARKET_NAVIGATION_TITLE MONTHLY_PRO OTHERS_SCREEN_CONTACT_US_BUTTON OTHERS_SCREEN_FAQ_LABEL"
            + " OTHERS_SCREEN_HISTORY_BUTTON OTHERS_SCREEN_HOW_TO_PLAY_LABEL OTHERS_SCREEN_LOGIN_BUTTON"
            + " OTHERS_SCREEN_LOGOUT_BUTTON OTHERS_SCREEN_PREMIUM_ACCOUNT_LABEL OTHERS_SCREEN_PREMIUM_ACCOUNT_STATUS_LABEL"
            + " OTHERS_SCREEN_PREMIUM_MANAGE_SUBSCRIPTIONS_BUTTON OTHERS_SCREEN_PRIVACY_BUTTON OTHERS_SCREEN_PROFILE_BUTTON"
            + " OTHERS_SCREEN_RATE_US_BUTTON OTHERS_SCREEN_REPEAT_INTRO_BUTTON OTHERS_SCREEN_SOUND_LABEL"
            + " OTHERS_SCREEN_STANDART_ACCOUNT_LABEL OTHERS_SCREEN_TERMS_OF_SERVICE_BUTTON OTHERS_SCREEN_WALLET_BUTTON"
            + " OTP_VERIFICATION_DESCRIPTION OTP_VERIFICATION_SUB_TITLE OTP_VERIFICATION_TITLE OTP_VERIFICATION_WRONG_CODE_ALERT"
            + " PROFILE_COUNTRY_LABEL PROFILE_NICKNAME_TAKEN_ALERT PROFILE_VISITOR_NICKNAME_DESCRIPTION RATE_US_DESCRIPTION"
            + " RATE_US_QUESTION_DESCRIPTION RATING_SCREEN_MESSAGE_DESCRIPTION RATING_SCREEN_MESSAGE_TITLE"
            + " REFERRAL_NAME_ENTER_PLACEHOLDER REFERRAL_SHARE_ANDROID_DESCRIPTION REFERRAL_SOCIAL_MEDIA_SHARE_IMAGE_TITLE"
            + " SHARE_BUTTON_MESSAGE_DESCRIPTION SHARE_SCREEN_DESCRIPTION SHARE_SCREEN_TITLE SOFT_UPDATE_MESSAGE_DESCRIPTION"
            + " TIP_DESCRIPTION_1 TIP_DESCRIPTION_2 TIP_DESCRIPTION_3 TIP_DESCRIPTION_4 TIP_DESCRIPTION_5 TIP_DESCRIPTION_6"
            + " TIP_DESCRIPTION_7 TIP_DESCRIPTION_8 TIP_DESCRIPTION_9 TIP_DESCRIPTION_10 WALLET_ACCOUNT_ACTIVITIES_BUTTON"
            + " WALLET_CASH_OUT_BUTTON WALLET_CASH_OUT_DESCRIPTION WALLET_DONT_HAVE_ACCOUNT_ACTIVITIES_DESCRIPTION"
            + " WALLET_NAVIGATION_TITLE WEEKLY_PRO WIRECARD_BANK_ACCOUNT_INFO_BUTTON WIRECARD_BIRTHDATE_ALERT"
            + " WIRECARD_BIRTHDATE_LABEL WIRECARD_IBAN_ALERT WIRECARD_IBAN_LABEL WIRECARD_NAME_ALERT WIRECARD_NAME_LABEL"
            + " WIRECARD_SURNAME_ALERT WIRECARD_SURNAME_LABEL WIRECARD_TCKN_LABEL WIRECARD_TCKN_NOT_VALID_ALERT";

    /** The landing page variants: the default one and the gift deep link codes it knows. */
    static final String[] LANDING_VARIANTS = {"DEFAULT", "SPRING"};

    /** Texts with a placeholder the app fills in, and a few plain ones; the rest are the key's words. */
    private static final String[][] EN = {
            {"APP_NAME", "Trivia"}, {"DAILY_PRO", "Daily game"}, {"WEEKLY_PRO", "Weekly game"}, {"MONTHLY_PRO", "Monthly game"},
            {"COMMON_USE_LIFE_BUTTON", "Use {lives} life"}, {"COMMON_USE_LIVES_BUTTON", "Use {lives} lives"},
            {"COMMON_END_GAME_TITLE", "You answered {x}"}, {"COMMON_PRIZE_ROLLS_DESCRIPTION", "{x} rolls over to the next game"},
            {"GAME_SCREENS_X_PLAYER_WON_DESCRIPTION", "{x} players won"}, {"WALLET_CASH_OUT_DESCRIPTION", "Cash out from {x}"},
            {"CASH_OUT_NOT_ENOUGH_MONEY_MESSAGE_DESCRIPTION", "You can cash out from {cashout}"},
            {"HOW_TO_PLAY_DESCRIPTION_8.1", "Cash out from {cashout}"}, {"TIP_DESCRIPTION_1", "Cash out from {cashout}"},
            {"OTHERS_SCREEN_PREMIUM_ACCOUNT_STATUS_LABEL", "Premium until {x}"}, {"MARKET_BE_PREMIUM_RENEWAL_DATE", "Lives renew in"},
            {"RATE_US_QUESTION_DESCRIPTION", "Rate us and get {x} premium days"}, {"RATE_US_DESCRIPTION", "{x} premium days for your stars"},
            {"LANGUAGE_CHANGE_ENGLISH_LABEL", "English"}, {"LANGUAGE_CHANGE_TURKISH_LABEL", "Türkçe"},
            {"PROFILE_VISITOR_NICKNAME_DESCRIPTION", "Visitor "}};

    private static final String[][] TR = {
            {"APP_NAME", "Trivia"}, {"DAILY_PRO", "Günlük oyun"}, {"WEEKLY_PRO", "Haftalık oyun"}, {"MONTHLY_PRO", "Aylık oyun"},
            {"COMMON_USE_LIFE_BUTTON", "{lives} can kullan"}, {"COMMON_USE_LIVES_BUTTON", "{lives} can kullan"},
            {"COMMON_END_GAME_TITLE", "{x} cevapladın"}, {"COMMON_PRIZE_ROLLS_DESCRIPTION", "{x} sonraki oyuna devreder"},
            {"GAME_SCREENS_X_PLAYER_WON_DESCRIPTION", "{x} oyuncu kazandı"}, {"WALLET_CASH_OUT_DESCRIPTION", "{x} üzeri çekilebilir"},
            {"CASH_OUT_NOT_ENOUGH_MONEY_MESSAGE_DESCRIPTION", "{cashout} üzeri çekilebilir"},
            {"HOW_TO_PLAY_DESCRIPTION_8.1", "{cashout} üzeri çekilebilir"}, {"TIP_DESCRIPTION_1", "{cashout} üzeri çekilebilir"},
            {"OTHERS_SCREEN_PREMIUM_ACCOUNT_STATUS_LABEL", "{x} tarihine kadar premium"}, {"MARKET_BE_PREMIUM_RENEWAL_DATE", "Canların yenilenmesine kalan"},
            {"RATE_US_QUESTION_DESCRIPTION", "Bizi değerlendir, {x} gün premium kazan"}, {"RATE_US_DESCRIPTION", "Yıldızların için {x} gün premium"},
            {"LANGUAGE_CHANGE_ENGLISH_LABEL", "English"}, {"LANGUAGE_CHANGE_TURKISH_LABEL", "Türkçe"},
            {"PROFILE_VISITOR_NICKNAME_DESCRIPTION", "Misafir "}, {"COMMON_OK_BUTTON", "Tamam"}, {"COMMON_CANCEL_BUTTON", "İptal"},
            {"COMMON_CLOSE_BUTTON", "Kapat"}, {"COMMON_SAVE_BUTTON", "Kaydet"}, {"COMMON_SEND_BUTTON", "Gönder"},
            {"COMMON_MARKET_LABEL", "Mağaza"}, {"COMMON_LEADERBOARD_LABEL", "Liderler"}, {"COMMON_GAME_SCHEDULE_LABEL", "Oyun takvimi"},
            {"COMMON_JOIN_BUTTON_DESCRIPTION", "Katıl"}, {"COMMON_TRIAL_GAME_BUTTON", "Deneme oyunu"},
            {"COMMON_REMAINING_TIME_LABEL", "Kalan süre"}, {"COMMON_PRIZE_DESCRIPTION", "ödül"}, {"COMMON_ENTRY_FEE_DESCRIPTION", "Giriş ücreti"},
            {"COMMON_GET_MORE_LIVES_BUTTON", "Daha fazla can"}, {"MAIN_PAGE_OTHERS_SCREEN_BUTTON", "Diğer"},
            {"MAIN_PAGE_SHARE_FRIENDS_BUTTON", "Arkadaşlarınla paylaş"}, {"COMMON_TRY_AGAIN_ALERT_MESSAGE_DESCRIPTION", "Tekrar deneyin"},
            {"LANGUAGE_NAVIGATION_TITLE", "Dil"}, {"COUNTRY_NAVIGATION_TITLE", "Ülke"}, {"OTHERS_SCREEN_FAQ_LABEL", "SSS"},
            {"COMMON_CORRECT_LABEL", "Doğru"}, {"COMMON_WON_LABEL", "Kazandın"}, {"COMMON_GAME_START_LABEL", "Oyun başlıyor"}};

    /** Key to text for a language (en for any other code). */
    static Map<String, String> staticKeys(String language) {
        Map<String, String> keys = new LinkedHashMap<>();
        StringBuilder all = new StringBuilder(KEYS);
        for (String variant : LANDING_VARIANTS) {
            for (String part : new String[]{"TITLE", "SUBTITLE", "BUTTON1_TITLE", "BUTTON1_DESCRIPTION", "BUTTON2_TITLE",
                    "BUTTON2_DESCRIPTION", "BUTTON3_TITLE", "BUTTON3_DESCRIPTION"}) {
                all.append(" DL_LANDING_PAGE_ANDROID_B_").append(part).append('_').append(variant);
            }
        }
        for (String key : all.toString().split(" ")) {
            keys.put(key, words(key));
        }
        for (String[] entry : "tr".equals(language) ? TR : EN) {
            keys.put(entry[0], entry[1]);
        }
        for (String variant : LANDING_VARIANTS) {
            for (int n = 1; n <= 3; n++) keys.put("DL_LANDING_PAGE_ANDROID_B_BUTTON" + n + "_DESCRIPTION_" + variant, "tr".equals(language) ? "Sadece {x}" : "Only {x}");
        }
        return keys;
    }

    /** COMMON_OK_BUTTON -> "Ok", INTRO_1_TITLE -> "Intro 1 title". */
    private static String words(String key) {
        String text = key.replaceFirst("^(COMMON|MAIN_PAGE|OTHERS_SCREEN|GAME_SCREENS|DL_LANDING_PAGE_ANDROID_B)_", "")
                .replaceFirst("_(LABEL|BUTTON|TEXT)$", "").replace('_', ' ').toLowerCase(Locale.ROOT);
        return Character.toUpperCase(text.charAt(0)) + text.substring(1);
    }

    /** The question file: {en question, tr question, 4 answers en, 4 answers tr, index of the right answer}. */
    static final String[][] QUESTIONS = {
            {"Which planet is known as the Red Planet?", "Kızıl Gezegen hangisidir?",
                    "Venus", "Mars", "Jupiter", "Saturn", "Venüs", "Mars", "Jüpiter", "Satürn", "1"},
            {"What is the capital of Turkey?", "Türkiye'nin başkenti neresidir?",
                    "Istanbul", "Izmir", "Ankara", "Bursa", "İstanbul", "İzmir", "Ankara", "Bursa", "2"},
            {"Which is the largest ocean?", "En büyük okyanus hangisidir?",
                    "Atlantic", "Indian", "Arctic", "Pacific", "Atlas", "Hint", "Arktik", "Pasifik", "3"},
            {"How many legs does a spider have?", "Örümceğin kaç bacağı vardır?",
                    "8", "6", "10", "12", "8", "6", "10", "12", "0"},
            {"How many days are in a leap year?", "Artık yıl kaç gündür?",
                    "365", "366", "364", "367", "365", "366", "364", "367", "1"},
            {"Which gas do plants take in from the air?", "Bitkiler havadan hangi gazı alır?",
                    "Oxygen", "Carbon dioxide", "Nitrogen", "Helium", "Oksijen", "Karbondioksit", "Azot", "Helyum", "1"}};

    /** Index (0 to 3) of the right answer of the file's question (0-based; the game's question n is n - 1). */
    public static int correctIndex(int question) {
        return Integer.parseInt(QUESTIONS[question][10]);
    }

    static long questionId(int question) {
        return 101 + question;
    }

    static long answerId(int question, int answer) {
        return questionId(question) * 10 + answer + 1;
    }

    /** A QuestionModel of the live game: the question and its answers in every language. */
    static JsonObject question(int question, int number, int count, int seconds) {
        JsonObject model = new JsonObject();
        model.addProperty("questionId", questionId(question));
        model.addProperty("type", "normal");
        model.addProperty("questionsCount", count);
        model.addProperty("questionNumber", number);
        JsonArray texts = new JsonArray();
        JsonArray answers = new JsonArray();
        for (int a = 0; a < 4; a++) answers.add(new JsonArray());
        for (int l = 0; l < LANGUAGES.length; l++) {
            texts.add(text(l, QUESTIONS[question][l]));
            for (int a = 0; a < 4; a++) {
                JsonObject answer = text(l, QUESTIONS[question][2 + 4 * l + a]);
                answer.addProperty("answerId", answerId(question, a));
                answers.get(a).getAsJsonArray().add(answer);
            }
        }
        model.add("question", texts);
        model.add("answers", answers);
        model.addProperty("sent", String.valueOf(System.currentTimeMillis()));
        model.addProperty("totalTimeInSeconds", seconds);
        return model;
    }

    private static JsonObject text(int language, String description) {
        JsonObject text = new JsonObject();
        text.addProperty("languageId", language + 1);
        text.addProperty("languageCode", LANGUAGES[language]);
        text.addProperty("description", description);
        return text;
    }

    /** TrialGame: every question of the file in one language. */
    static JsonObject trialGame(String language) {
        int l = "tr".equals(language) ? 1 : 0;
        JsonArray list = new JsonArray();
        for (int q = 0; q < QUESTIONS.length; q++) {
            JsonObject question = new JsonObject();
            question.addProperty("question", QUESTIONS[q][l]);
            JsonArray answers = new JsonArray();
            for (int a = 0; a < 4; a++) {
                JsonObject answer = new JsonObject();
                answer.addProperty("description", QUESTIONS[q][2 + 4 * l + a]);
                answer.addProperty("is_correct", a == correctIndex(q) ? 1 : 0);
                answers.add(answer);
            }
            question.add("answers", answers);
            list.add(question);
        }
        JsonObject trial = new JsonObject();
        trial.addProperty("success", true);
        trial.add("list", list);
        return trial;
    }

    static JsonObject faq(String language) {
        String[][] entries = "tr".equals(language)
                ? new String[][]{{"Nasıl oynanır?", "Her soruyu süre bitmeden cevapla."}, {"Can nedir?", "Yanlış cevaptan sonra oyunda kalmanı sağlar."},
                {"Ne zaman para çekebilirim?", "{cashout} üzeri çekilebilir."}}
                : new String[][]{{"How do I play?", "Answer each question before the time is up."}, {"What is a life?", "A life keeps you in the game after a wrong answer."},
                {"When can I cash out?", "You can cash out from {cashout}."}};
        JsonArray list = new JsonArray();
        for (String[] entry : entries) {
            JsonObject faq = new JsonObject();
            faq.addProperty("title", entry[0]);
            faq.addProperty("description", entry[1]);
            list.add(faq);
        }
        JsonObject reply = new JsonObject();
        reply.add("list", list);
        return reply;
    }

    /** Country code to name. */
    static final Map<String, String> COUNTRIES = new LinkedHashMap<>();

    static {
        COUNTRIES.put("TR", "Türkiye");
        COUNTRIES.put("US", "United States");
        COUNTRIES.put("GB", "United Kingdom");
        COUNTRIES.put("DE", "Deutschland");
        COUNTRIES.put("FR", "France");
    }

    static String page(String name, String language) {
        boolean tr = "tr".equals(language);
        String title = name.startsWith("privacy") ? (tr ? "Gizlilik politikası" : "Privacy policy") : (tr ? "Kullanım koşulları" : "Terms of service");
        return "<html><body><h1>" + title + "</h1><p>" + (tr ? "Bu sayfa örnek bir metindir." : "This page is a sample text.") + "</p><p><a href=\"https://quizapp.example/contact\">quizapp.example/contact</a></p></body></html>";
    }
}
