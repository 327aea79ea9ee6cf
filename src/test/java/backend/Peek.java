/*
 * Each helper finds the user by token in b.store and reads or writes its fields directly, without
 * going through the server's request handling; day data comes from store.day for store.today().
 */
package backend;

/** Tests read and set a stand-in user's state by token. */
public class Peek {
    public static long gold(BackendServer b, String token) { return b.store.user(token).gold; }

    public static void gold(BackendServer b, String token, long gold) { b.store.user(token).gold = gold; }

    /** Today's steps the server holds. */
    public static int steps(BackendServer b, String token) { return b.store.day(b.store.user(token), b.store.today()).steps; }

    /** How often task id was reported today. */
    public static int task(BackendServer b, String token, int id) {
        // getOrDefault makes a task never reported today count as 0.
        return b.store.day(b.store.user(token), b.store.today()).count.getOrDefault(id, 0);
    }
}
