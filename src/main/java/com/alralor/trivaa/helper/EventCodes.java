/*
 * Integer constants shared by EventBus posters and subscribers and by activity result handling.
 * Values can repeat across the two groups.
 */
package com.alralor.trivaa.helper;

/**
 * Event keys posted on the EventBus and activity request codes.
 */
public class EventCodes {
    public static final int SHOW_LOADING = 1005;
    public static final int HIDE_LOADING = 1006;
    // A lost network or socket connection, and the socket's next join.
    public static final int CONNECTION_LOST = 1007;
    public static final int CONNECTION_RESTORED = 1008;
    // The app leaves the foreground or a game shows its results, and the sound comes back.
    public static final int MUTE_SOUND = 1010;
    public static final int UNMUTE_SOUND = 1014;
    // The player leaves the game from its results.
    public static final int LEAVE_GAME = 1011;
    // A failed OTP check of the payment profile; the event's object is the message's key.
    public static final int OTP_FAILED = 1015;

    // Request code of the phone login (AccountKit) started by ProfileRequiredActivity.
    public static final int PROFILE_REQUEST_CODE = 1004;
    // Request code of the phone login started for the payment profile.
    public static final int PAYMENT_REQUEST_CODE = 1014;
}
