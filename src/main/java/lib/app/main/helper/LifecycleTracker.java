/*
 * Lifecycle callbacks that count started activities; only the start and stop events are used.
 * appState is static, while the count belongs to this instance.
 */
package lib.app.main.helper;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Counts started activities to tell when the app comes back from the background.
 */
public class LifecycleTracker implements Application.ActivityLifecycleCallbacks {
    /** 1 = the starting activity brings the app back from the background, 0 otherwise. */
    public static int appState = 0;
    private int started = 0;
    private boolean wasInBackground = false;

    @Override
    public void onActivityStarted(Activity activity) {
        // Example: the first launch takes started from 0 to 1 with wasInBackground false, so
        // appState is 0. Once every activity has stopped and one starts again, appState is 1.
        // Moving between activities keeps it 0, since the new one starts before the old one stops.
        appState = started++ == 0 && wasInBackground ? 1 : 0;
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // wasInBackground is never cleared, so every later start from a count of zero gives 1.
        if (--started == 0) wasInBackground = true;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
