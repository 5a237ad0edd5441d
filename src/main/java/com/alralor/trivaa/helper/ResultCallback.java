/*
 * Generic one-method callback that delivers a single result of type T.
 */
package com.alralor.trivaa.helper;

public interface ResultCallback<T> {
    void onResult(T result);
}
