/*
 * Stores strings, booleans and Gson-serialized objects in a SecurePreferences file opened by init.
 * Every other method uses prefs, which stays null until init has run, so init must be called
 * first. Objects are saved as JSON strings through putString.
 */
package com.alralor.trivaa.helper;

import android.annotation.SuppressLint;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.alralor.trivaa.PrizeApplication;

import java.lang.reflect.Type;

public class PrefsStore {
    private SharedPreferences prefs;
    private Gson gson;

    protected void init(String fileNameAndMode) {
        prefs = new com.securepreferences.SecurePreferences(PrizeApplication.getInstance(), fileNameAndMode, "");
        gson = new Gson();
    }

    @SuppressLint("ApplySharedPref")
    void putString(String key, String value) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(key, value);
        editor.commit();
    }

    String getString(String key) {
        return prefs.getString(key, null);
    }

    void putBoolean(String key, boolean value) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean(key, value);
        editor.apply();
    }

    boolean getBoolean(String key) {
        return prefs.getBoolean(key, false);
    }

    void putObject(String key, Object object) {
        String json = gson.toJson(object);
        putString(key, json);
    }

    <T>T getObject(String key, Type type) {
        // Returns null when the key is missing, its value is empty, or reading or parsing throws;
        // type gives Gson the full generic type to build.
        T object;
        try {

            if(prefs.contains(key)) {
                String json = prefs.getString(key, "");
                if (!json.equals("")) {
                    object = gson.fromJson(json, type);
                    return object;
                }
            }

        }catch(Exception e) {
            return null;
        }

        return null;
    }
}
