package com.alralor.trivaa.helper;

/**
 * Event keys posted on the EventBus (errorCodeNNNN is NNNN) and activity request codes.
 */
public class EventCodes {
    public static final int PROFILE_REQUEST_CODE = 1004;
    public static final int SHOW_LOADING = 1005;
    public static final int HIDE_LOADING = 1006;
    public static final int CONNECTION_LOST = 1007;
    public static final int CONNECTION_RESTORED = 1008;
    public static final int MUTE_SOUND = 1010;
    public static final int LEAVE_GAME = 1011;
    public static final int UNMUTE_SOUND = 1014;
    public static final int OTP_FAILED = 1015;

    // Leaving the game ends the session.
    public static final int LEAVE_GAME = LEAVE_GAME;
    // Request code of the phone login (AccountKit) started by ProfileRequiredActivity.
    public static final int PROFILE_REQUEST_CODE = PROFILE_REQUEST_CODE;
    // Request code of the phone login started for the payment profile.
    public static final int PAYMENT_REQUEST_CODE = 1014;
}
