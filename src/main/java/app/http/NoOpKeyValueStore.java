/*
 * Key-value store that drops every write, and whose reads always return the default the caller
 * passes. Code that reads through it sees defaults only, whatever it stored before.
 */
package app.http;

public class NoOpKeyValueStore implements PrefStore {

    @Override
    public void putBoolean2(String key, boolean value) {
    }

    @Override
    public boolean getBoolean(String key, boolean defaultValue) {
        return defaultValue;
    }

    @Override
    public void putLong2(String key, long value) {
    }

    @Override
    public long getLong(String key, long defaultValue) {
        return defaultValue;
    }

    @Override
    public void putInt2(String key, int value) {
    }

    @Override
    public int getInt(String key, int defaultValue) {
        return defaultValue;
    }

    @Override
    public void putString2(String key, String value) {
    }

    @Override
    public String getString(String key, String defaultValue) {
        return defaultValue;
    }
}
