/*
 * Home-key listener that only stores the game activity and declares no methods itself.
 */
package app.ads;

import com.cmcm.cmgame.activity.H5GameActivity;

import app.http.HomeKeyMonitor;

public class H5GameListener implements HomeKeyMonitor.HomeKeyListener {

    public final H5GameActivity activity;

    public H5GameListener(H5GameActivity activity) {
        this.activity = activity;
    }


}
