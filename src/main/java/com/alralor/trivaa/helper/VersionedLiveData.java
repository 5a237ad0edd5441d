/*
 * Extends MutableLiveData by counting every setValue in version and passing a change to a
 * registered observer only while that observer's own version is below the count. Entries are kept
 * in observerVersions, keyed by the owner's class name. observe records the entry and then
 * subscribes a wrapper around its inner observer. removeObserver drops the entry, which stops
 * later deliveries through that owner's wrapper while the wrapper stays subscribed.
 */
package com.alralor.trivaa.helper;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.HashMap;
import java.util.Map;

public class VersionedLiveData<T> extends MutableLiveData<T> {


     private VersionedObserver<T> lastObserver;
     /**
      * Starts at 0 and is raised by every setValue, including clearValue, so setting null also
      * counts as a change.
      */
     private int version;
     private Map<String, VersionedObserver<T>> observerVersions = new HashMap<>();


     public void observe(@NonNull LifecycleOwner owner, @NonNull VersionedObserver<T> observer) {
         // Keyed by class name, so a second owner of the same class replaces the first entry and
         // both owners' wrappers then read it.
         observerVersions.put(owner.getClass().getName(), observer);
         observeVersioned(owner, observer.observer);
     }

    @MainThread
    public void observeVersioned(@NonNull final LifecycleOwner owner, final Observer<T> observer) {

        super.observe(owner, new Observer<T>() {

            @Override
            public void onChanged(@Nullable T t) {
                lastObserver = null;
                for (String key : observerVersions.keySet()) {
                    if (key.equals(owner.getClass().getName())) {
                        lastObserver = observerVersions.get(key);
                        break;
                    }
                }

                // A change is delivered only when the matched observer's version is below the
                // current version. If no key matches (the owner's entry was removed), nothing is
                // delivered.
                if (lastObserver != null && lastObserver.version < version) {
                    observer.onChanged(t);
                }
            }
        });
    }

    @Override
    @MainThread
    public void setValue(@Nullable T value) {
        version++;
        super.setValue(value);
    }

    @MainThread
    public void clearValue() {
         // Goes through setValue, so the version rises and observers below it receive null.
         setValue(null);
    }

    public int getVersion() {
        return  version;
    }

    public void removeObserver(@NonNull LifecycleOwner owner) {
         String ownerKey = owner.getClass().getName();
        for (String key : observerVersions.keySet()) {
            if (key.equals(ownerKey)) {
                // Removes the entry by its value through the map's values view.
                observerVersions.values().remove(observerVersions.get(ownerKey));
                break;
            }
        }

    }
}
