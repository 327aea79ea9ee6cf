// Stand-in for the app's backend (api.app-backend.example), not served: the loopback server's in-memory state and settings.
package backend;

import com.google.gson.Gson;
import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Clock;
import java.time.LocalDate;
import java.util.*;

public class Store {
    /** Settings: the server's clock, ads on (harmony 0, video claims), splash ad, app_update state "0"/"1"/"2", business pop-up page, shortcut name ("" none). */
    public Clock clock = Clock.systemDefaultZone();
    public boolean ads = true, spread = true;
    public String update = System.getProperty("backend.update", "0"), business = "", shortcut = "";
    public String base;
    final List<User> users = new ArrayList<>();
    final Map<String, User> tokens = new HashMap<>(), wechat = new HashMap<>();
    final Set<String> revoked = new HashSet<>(), settled = new HashSet<>();
    final Map<String, Ticket> tickets = new HashMap<>();
    final Map<String, Set<User>> signups = new HashMap<>();
    public final Map<Integer, Integer> stats = new HashMap<>();
    final Forum.Data forum;
    private int seq = 100000;

    Store() throws IOException {
        try (Reader r = Files.newBufferedReader(Paths.get(System.getProperty("backend.forum", "stubs/backend/forum.json")), StandardCharsets.UTF_8)) {
            forum = new Gson().fromJson(r, Forum.Data.class);
        }
    }

    static class User {
        String id, token, did, wx, name, avatar, age = "", height = "", weight = "", step = "", heart = "", blood = "";
        int state = 1, streak, gender;
        long gold;
        boolean newbie, joined;
        LocalDate lastSign;
        Ticket remind;
        final Ticket[] bubbles = new Ticket[4];
        final Map<LocalDate, Day> days = new HashMap<>();
        final int[] wins = new int[2], fails = new int[2];
        final String[] note = new String[2];
    }

    static class Day {
        int steps, stepGold;
        Ticket stepTicket;
        final Map<Integer, Ticket> tasks = new HashMap<>();
        final Map<Integer, Integer> count = new HashMap<>();
    }

    static class Ticket {
        String id, kind;
        User user;
        Day day;
        int amount;
        long at;
        boolean claimed, video, shown;
    }

    static class Fail extends RuntimeException {
        final int code;
        Fail(int code, String msg) { super(msg); this.code = code; }
    }

    static Fail err(int code, String text) { return new Fail(code, "ERROR ！ 错误信息：" + text + ", 错误码：" + code); }

    static int num(String s, int def) {
        try { return Integer.parseInt(s.trim()); } catch (Exception e) { return def; }
    }

    static String yuan(long gold) { return String.format(Locale.US, "%.2f", gold / 10000.0); }

    static String goldInfo(User u) { return u.gold + "≈" + yuan(u.gold) + "元"; }

    long now() { return clock.millis() / 1000; }

    LocalDate today() { return LocalDate.now(clock); }

    Day day(User u, LocalDate d) { return u.days.computeIfAbsent(d, k -> new Day()); }

    String page(String name) { return base + "/page/" + name; }

    String img(String name) { return base + "/img/" + name + ".png"; }

    User user(String token) { return tokens.get(token); }

    User newUser(String did) {
        User u = new User();
        u.id = "" + ++seq;
        u.did = did;
        u.name = "游客" + u.id;
        u.avatar = img("avatar");
        users.add(u);
        newToken(u);
        for (int i = 0; i < 4; i++) u.bubbles[i] = bubble(u, i, 0);
        return u;
    }

    /** Issues a fresh token; the old one is revoked (index then answers "-500" to it). */
    void newToken(User u) {
        if (u.token != null) {
            tokens.remove(u.token);
            revoked.add(u.token);
        }
        u.token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(u.token, u);
    }

    Ticket bubble(User u, int i, long wait) {
        Ticket t = ticket(u, new int[]{20, 25, 40, 60}[i], "bubble");
        t.at = now() + wait;
        t.video = i == 3;
        return t;
    }

    Ticket ticket(User u, int amount, String kind) {
        Ticket t = new Ticket();
        t.id = "g" + ++seq;
        t.user = u;
        t.amount = amount;
        t.kind = kind;
        tickets.put(t.id, t);
        return t;
    }

    /** A new user's token, for a signed-in start; today's count of a counted task (10, 11) over all users. */
    public synchronized String newToken() { return newUser("").token; }

    public synchronized int taskCount(int id) { int n = 0; for (User u : users) n += day(u, today()).count.getOrDefault(id, 0); return n; }

    Set<User> signups(int type, LocalDate d) { return signups.computeIfAbsent(type + "/" + d, k -> new LinkedHashSet<>()); }
}
