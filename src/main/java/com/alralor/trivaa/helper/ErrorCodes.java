package com.alralor.trivaa.helper;

/**
 * Event keys posted on the EventBus (errorCodeNNNN is NNNN) and activity request codes.
 */
public class ErrorCodes {
    public static final int errorCode1004 = 1004;
    public static final int errorCode1005 = 1005;
    public static final int errorCode1006 = 1006;
    public static final int errorCode1007 = 1007;
    public static final int errorCode1008 = 1008;
    public static final int errorCode1010 = 1010;
    public static final int errorCode1011 = 1011;
    public static final int errorCode1014 = 1014;
    public static final int errorCode1015 = 1015;

    // Leaving the game ends the session.
    public static final int SESSION_ERROR = errorCode1011;
    // Request code of the phone login (AccountKit) started by ProfileRequiredActivity.
    public static final int PROFILE_REQUEST_CODE = errorCode1004;
    // Request code of the phone login started for the payment profile.
    public static final int PAYMENT_REQUEST_CODE = 1014;
}
