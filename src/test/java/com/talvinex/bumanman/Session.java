/*
 * Per-test holder for opened screens, plus static helpers. A test keeps one Session as a field,
 * opens screens through it and calls close() in tearDown; started, toast and pref check through
 * Robolectric shadows and the "user" preference file what the app did. startMain grants the app's
 * permissions and records privacy consent before it opens MainActivity, then waits until a guest
 * token has been saved.
 */
package com.talvinex.bumanman;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import com.talvinex.bumanman.ui.MainActivity;
import butterknife.internal.DebouncingOnClickListener;
import infoc.log.AppUtils;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** The screens a test opens, closed again after it so none still answers the next test's events. */
final class Session {
    /**
     * Controllers in the order their screens were opened.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    /**
     * ButterKnife's click debouncing re-enables clicks from a main-looper post; a test that ends before that post runs
     * (Robolectric then drops the queue) would leave every later click ignored.
     */
    Session() {
        try {
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            // The flag is static, so it is set with a null receiver.
            enabled.set(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    <T extends Activity> T open(Class<T> cls, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(cls, intent).setup();
        opened.add(c);
        return c.get();
    }

    void close() {
        // Destroys every screen in the order it was opened; each Session belongs to one test
        // instance.
        for (ActivityController<?> c : opened) c.pause().stop().destroy();
    }

    /** A returning user (privacy accepted, permissions granted) opens the app; Walk's index stores the guest token. */
    MainActivity startMain() {
        Application app = RuntimeEnvironment.getApplication();
        // A MainActivity instance is built only to read its permissions field, so every permission
        // it asks for is granted up front.
        shadowOf(app).grantPermissions(new MainActivity().permissions);
        AppUtils.putBoolean(app, "user", "isConfirmPrivacy", true);
        MainActivity main = open(MainActivity.class, new Intent().putExtra("target", 2));
        // Later steps read the token, so the method returns only after the app has saved one.
        TestEnv.waitFor(() -> !AppUtils.getString(main, "user", "token").isEmpty());
        return main;
    }

    /** The next screen the app started, which must be cls. */
    static Intent started(Class<? extends Activity> cls) {
        Application app = RuntimeEnvironment.getApplication();
        // Running the main looper for 100 ms first lets click handlers that post their work finish
        // starting a screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        TestEnv.waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        // Consumes the intent, so two started() calls expect two separate starts.
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(cls.getName(), next.getComponent().getClassName());
        return next;
    }

    static void toast(String text) {
        // Passes once a toast with exactly this text has been shown.
        TestEnv.waitFor(() -> ShadowToast.showedToast(text));
    }

    static String pref(String key) {
        // Reads a string from the "user" preference file, the file where the app keeps keys such
        // as "token" and "isUseWalk".
        return AppUtils.getString(RuntimeEnvironment.getApplication(), "user", key);
    }
}
