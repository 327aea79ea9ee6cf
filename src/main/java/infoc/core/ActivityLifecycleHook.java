/*
 * Activity lifecycle callbacks that trigger an infoc upload each time any activity stops. Every
 * other callback is empty.
 */
package infoc.core;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Uploads the stored reports when an activity goes to the background.
 */
public class ActivityLifecycleHook implements Application.ActivityLifecycleCallbacks {
    @Override
    public void onActivityStopped(Activity activity) {
        // Each stop of any activity calls post, so several activities stopping in a row post
        // several times.
        InfocManager.getInstance().post();
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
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
