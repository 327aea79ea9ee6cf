/*
 * Turns the system close-dialogs broadcast into a home-key action for the game activity. The
 * receiver passes each intent to handleIntent, which acts only when the action is
 * ACTION_CLOSE_SYSTEM_DIALOGS and the reason extra is homekey.
 */
package app.http;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.ads.H5GameListener;
import com.cmcm.cmgame.activity.H5GameActivity;

public class HomeKeyMonitor {
    public Context context;
    public HomeKeyListener listener;
    public HomeKeyReceiver receiver;

    public HomeKeyMonitor(Context context) {
        this.context = context;
        receiver = new HomeKeyReceiver();
    }

    public interface HomeKeyListener {
    }

    public class HomeKeyReceiver extends BroadcastReceiver{
        @Override
        public void onReceive(Context context, Intent intent) {
            handleIntent(intent);
        }
    }

    public final void handleIntent(Intent intent) {
        if (intent == null) {
            return;
        }
        String action = intent.getAction();
        if (Intent.ACTION_CLOSE_SYSTEM_DIALOGS.equals(action)) {
            String reason = intent.getStringExtra("reason");
            if ("homekey".equals(reason)) {
                if (listener != null) {
                    // The listener must be an H5GameListener, or this cast throws
                    // ClassCastException. A null listener makes home-key presses do nothing.
                    H5GameActivity.handleHomeKey(((H5GameListener) listener).activity);
                }
            }
        }
    }


}
