/*
 * Two one-method listener interfaces, one for strings and one generic.
 */
package com.alralor.trivaa.helper;

/**
 * Single-value callbacks.
 */
public class Callbacks {
    public interface StringCallback {
        void onValue(String value);
    }

    public interface GenericCallback<T> {
        void onValue(T value);
    }
}
