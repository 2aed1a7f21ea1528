/*
 * Wraps one private SharedPreferences file for reading and writing whole numbers. Every
 * getInstance call builds a new wrapper over the same named file, so all instances see the same
 * values. The tone methods only pass through to getData and saveData.
 */
package com.Sytetix.Studio.dontjoin;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's stored values, kept in its SharedPreferences: the PIN under "password" (0 means no PIN)
 * and the alert tone's index 0 to 6 under "tone" (Tone1 until one is picked).
 */
public class YourPreference {
    private final SharedPreferences preferences;

    private YourPreference(Context context) {
        preferences = context.getSharedPreferences("YourPreference", Context.MODE_PRIVATE);
    }

    public static YourPreference getInstance(Context context) {
        return new YourPreference(context);
    }

    public int getData(String key) {
        // A key that was never saved reads as 0.
        return preferences.getInt(key, 0);
    }

    public void saveData(String key, int value) {
        // apply writes to disk in the background, but later reads from this file see the new value
        // at once.
        preferences.edit().putInt(key, value).apply();
    }

    public int get_tone(String key) {
        return getData(key);
    }

    public void save_tone(String key, int value) {
        saveData(key, value);
    }
}
