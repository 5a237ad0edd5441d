package com.alralor.trivaa.helper;

/**
 * Listener with empty defaults; callers subclass it and override only what they need.
 */
public class NoOpLogger {
    public void logObject(Object object) {
    }

    public void logValue(Object value) {
    }

    public void logMessage(String message) {
    }

    public void logFlagged(boolean flag, String message) {
    }
}
