/*
 * Key-value preference contract for strings, ints, longs and booleans: each typed getter takes a
 * default value to return, and each type has a matching put*2 setter.
 */
package app.http;

/**
 * @desc: the pref store interface
 */
public interface PrefStore {
    String getString(String key, String defValue);
    void putString2(String key, String value);

    int getInt(String key, int defValue);
    void putInt2(String key, int value);

    long getLong(String key, long defValue);
    void putLong2(String key, long value);

    boolean getBoolean(String key, boolean defValue);
    void putBoolean2(String key, boolean value);
}
