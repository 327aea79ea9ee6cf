/*
 * Wraps one lucky-draw JavaScript bridge call as a Runnable that passes the stored index to
 * LuckyDrawActivity.handleJsCallback with the bridge's activity.
 */
package app.ads;

import com.cmcm.cmgame.activity.LuckyDrawActivity;

public class LuckyDrawJsRunnable implements Runnable {
    public final LuckyDrawActivity.LuckyDrawJs js;
    public final int index;

    public LuckyDrawJsRunnable(LuckyDrawActivity.LuckyDrawJs js, int index) {
        this.js = js;
        this.index = index;
    }

    @Override
    public void run() {
        LuckyDrawActivity.handleJsCallback(this.js.activity, this.index);
    }
}
