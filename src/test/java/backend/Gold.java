package backend;

/** Tests read and set a stand-in user's balance by token. */
public class Gold {
    public static long get(BackendServer b, String token) { return b.store.user(token).gold; }

    public static void set(BackendServer b, String token, long gold) { b.store.user(token).gold = gold; }
}
