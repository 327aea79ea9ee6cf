/*
 * Shared fixture for the Walk tests. reset() runs before and after each test to clear the default
 * EventBus, turn ButterKnife clicks back on, empty MainActivity's static view lists and delete the
 * counter's /sdcard directories. main() then sets the preferences and permissions a returning user
 * has and builds MainActivity, and counter() feeds totals to the sensor main(true) registered.
 * counter() only works after a main(true) or loaded() call.
 */
package com.talvinex.bumanman;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import butterknife.internal.DebouncingOnClickListener;
import com.talvinex.bumanman.ui.MainActivity;
import infoc.log.AppUtils;
import java.io.File;
import java.lang.reflect.Field;
import org.greenrobot.eventbus.EventBus;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

/**
 * MainActivity as a returning user reaches it from the splash (privacy accepted, permissions granted), on a phone with
 * or without a step counter. The step counter keeps its files at fixed paths under /sdcard, which on the test machine is the host's /sdcard:
 * reset() removes them, with what earlier tests left in the app's and libraries' static state.
 */
final class WalkEnv {
    static final String[] DIRS = {"bcachedata", "pcache_data", "scachedata", "tcache_data", "bumanman"};
    /**
     * Set by main(true) and read by counter(); it keeps the last test's sensor until main(true)
     * replaces it.
     */
    static Sensor sensor;

    private WalkEnv() { }

    static void reset() {
        try {
            Field bus = EventBus.class.getDeclaredField("defaultInstance");
            bus.setAccessible(true);
            // Clearing the static instance makes the next EventBus.getDefault() build a new bus,
            // so subscribers an earlier test's activities registered get no events.
            bus.set(null, null);
            // ButterKnife takes one click per main-looper turn; a turn lost with the last test's looper keeps clicks off.
            Field clicks = DebouncingOnClickListener.class.getDeclaredField("enabled");
            clicks.setAccessible(true);
            clicks.set(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        MainActivity.viewArrayList.clear();
        MainActivity.countViewArrayList.clear();
        MainActivity.myViewArrayList.clear();
        MainActivity.slpViewArrayList.clear();
        for (String d : DIRS) delete(new File("/sdcard", d));
        // Removes /sdcard only when the deletions left it empty, since File.delete does not remove
        // a non-empty directory.
        new File("/sdcard").delete();
    }

    private static void delete(File f) {
        // listFiles returns null for a plain file or a missing path, so recursion stops there and
        // delete() does nothing harmful on absent directories.
        File[] children = f.listFiles();
        if (children != null) for (File c : children) delete(c);
        f.delete();
    }

    static Application app() { return RuntimeEnvironment.getApplication(); }

    static ActivityController<MainActivity> main(boolean stepCounter) {
        // A throwaway MainActivity supplies the permissions field, so the grant follows whatever
        // list the activity asks for.
        shadowOf(app()).grantPermissions(new MainActivity().permissions);
        AppUtils.putBoolean(app(), "user", "isConfirmPrivacy", true);
        AppUtils.putString(app(), "user", "getBusiness", "1");
        // The same SensorManager shadow is used by counter(), which sends to whatever listeners
        // the activity registered for this sensor.
        if (stepCounter) shadowOf((SensorManager) app().getSystemService(Context.SENSOR_SERVICE)).addSensor(sensor = ShadowSensor.newInstance(Sensor.TYPE_STEP_COUNTER));
        // setup() runs create through resume and makes the activity visible before it is returned.
        return Robolectric.buildActivity(MainActivity.class, new Intent(app(), MainActivity.class).putExtra("target", 2)).setup();
    }

    /** main(true) once the Walk tab has its first index answer. */
    static ActivityController<MainActivity> loaded() {
        ActivityController<MainActivity> main = main(true);
        // Times out after 15 seconds if the backend never answers the index request.
        TestEnv.waitFor(() -> main.get().walkFragment.indexResData != null);
        return main;
    }

    /** The step counter reports its running total. */
    static void counter(int total) {
        shadowOf((SensorManager) app().getSystemService(Context.SENSOR_SERVICE)).sendSensorEventToListeners(
                SensorEventBuilder.newBuilder().setSensor(sensor).setValues(new float[]{total}).setTimestamp(1).build());
    }
}
