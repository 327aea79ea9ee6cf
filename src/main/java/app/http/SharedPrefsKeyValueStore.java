/*
 * Stores values in the app-private SharedPreferences file cmgame_sdk, each under its key with its
 * Android type.
 */
package app.http;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPrefsKeyValueStore implements PrefStore {
    public SharedPreferences prefs;

    public SharedPrefsKeyValueStore(Context context) {
        prefs = context.getSharedPreferences("cmgame_sdk", Context.MODE_PRIVATE);
    }

    @Override
    public void putBoolean2(String key, boolean value) {
        // apply updates the in-memory values at once and writes to disk in the background. A read
        // right after a put therefore sees the new value, but a process crash before the write may
        // lose it.
        prefs.edit().putBoolean(key, value).apply();
    }

    @Override
    public boolean getBoolean(String key, boolean defaultValue) {
        // Reading a key that was stored under another type throws ClassCastException instead of
        // returning the default.
        return prefs.getBoolean(key, defaultValue);
    }

    @Override
    public void putLong2(String key, long value) {
        prefs.edit().putLong(key, value).apply();
    }

    @Override
    public long getLong(String key, long defaultValue) {
        return prefs.getLong(key, defaultValue);
    }

    @Override
    public void putInt2(String key, int value) {
        prefs.edit().putInt(key, value).apply();
    }

    @Override
    public int getInt(String key, int defaultValue) {
        return prefs.getInt(key, defaultValue);
    }

    @Override
    public void putString2(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }

    @Override
    public String getString(String key, String defaultValue) {
        return prefs.getString(key, defaultValue);
    }
}
