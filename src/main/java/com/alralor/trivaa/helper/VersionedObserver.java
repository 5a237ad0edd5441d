/*
 * Pairs a lifecycle Observer with an int version; both fields are package-visible, and version can
 * be changed after construction.
 */
package com.alralor.trivaa.helper;

import androidx.lifecycle.Observer;

public class VersionedObserver<T> {

    final Observer<T> observer;
    int version;

    public VersionedObserver(Observer<T> observer, int version) {
        this.observer = observer;
        this.version = version;
    }
}
