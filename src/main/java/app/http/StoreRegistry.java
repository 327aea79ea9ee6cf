/*
 * Holds the store used by default, a no-op store whose reads return defaults until some caller
 * replaces it.
 */
package app.http;

public class StoreRegistry {
    public static PrefStore defaultStore = new NoOpKeyValueStore();
}
