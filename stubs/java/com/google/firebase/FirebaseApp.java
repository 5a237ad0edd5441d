package com.google.firebase;

import android.content.Context;

/** Stand-in for Firebase's FirebaseApp: there is no Firebase project here, so it holds nothing. */
public class FirebaseApp {
    private static FirebaseApp instance;

    private FirebaseApp() {
    }

    /**
     * The context is ignored; the real call reads Firebase options from resources and returns null
     * when they are missing.
     */
    public static FirebaseApp initializeApp(Context context) {
        if (instance == null) {
            instance = new FirebaseApp();
        }
        return instance;
    }
}
