/*
 * Shared set-up for the Robolectric tests. backend() prepares app and framework state, starts a
 * BackendServer and points RequestNetData at it, while waitFor and runFor advance the paused main
 * looper in steps as real time passes, so replies arriving on other threads get delivered.
 * backend() must run before any activity is built, because removing the catchException message
 * only works while it is still queued.
 */
package com.talvinex.bumanman;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.Message;
import android.os.MessageQueue;
import android.provider.Settings;
import backend.BackendServer;
import com.talvinex.bumanman.utils.RequestNetData;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;
import org.robolectric.RuntimeEnvironment;

/** The backend stand-in on loopback for a test class, and a wait that runs the main looper meanwhile. */
public final class TestEnv {
    private TestEnv() { }

    public static BackendServer backend() {
        try {
            // A device has an ANDROID_ID, which RequestNetData sends as the device id.
            Settings.System.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.System.ANDROID_ID, "robolectric-device");
            // Frames come as the clock moves (16 ms apart), so the app's endless animations let the looper idle.
            org.robolectric.shadows.ShadowChoreographer.setPaused(true);
            // Runs before the server starts and before any looper turn, while the catchException
            // message may still be waiting in the queue.
            dropCatchAllLoop();
            BackendServer server = BackendServer.start(0);
            // Every request the app builds after this goes to the new server, so a test that
            // restarts the backend calls backend() again.
            RequestNetData.apiUrl = server.url();
            return server;
        } catch (java.io.IOException e) {
            // A failure to start becomes an AssertionError so callers need no throws clause.
            throw new AssertionError(e);
        }
    }

    /**
     * Robolectric runs the main looper from the test thread; the nested Looper.loop() that MyApplication.catchException
     * posts would take that thread for good, so the tests take it off the queue before it runs.
     */
    public static void dropCatchAllLoop() {
        try {
            Field head = MessageQueue.class.getDeclaredField("mMessages");
            Field next = Message.class.getDeclaredField("next");
            head.setAccessible(true);
            next.setAccessible(true);
            // Walks the queue's singly linked message list through its private fields, from the
            // head until next is null.
            for (Message m = (Message) head.get(Looper.getMainLooper().getQueue()); m != null; m = (Message) next.get(m)) {
                Runnable r = m.getCallback();
                // Matches a Runnable whose class is declared inside a method named catchException;
                // only the first match is removed, and nothing happens if none is queued.
                if (r != null && r.getClass().getEnclosingMethod() != null && r.getClass().getEnclosingMethod().getName().equals("catchException")) {
                    m.getTarget().removeCallbacks(r);
                    return;
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    public static void waitFor(BooleanSupplier done) {
        // Fails after 15 real seconds.
        if (!run(done, 15000)) throw new AssertionError("timed out");
    }

    /** Lets the app run for ms real milliseconds. */
    public static void runFor(long ms) {
        run(() -> false, ms);
    }

    private static boolean run(BooleanSupplier done, long ms) {
        // The deadline is wall-clock time, while each turn advances the looper's clock by 100 ms
        // and then sleeps 20 ms; so runFor(1000) takes at most about 50 turns and can move the
        // app's clock about 5 seconds. done is checked before each turn, so a condition already
        // true returns at once without running the looper.
        long end = System.currentTimeMillis() + ms;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) return false;
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        return true;
    }
}
