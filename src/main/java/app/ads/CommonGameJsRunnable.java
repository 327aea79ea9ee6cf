/*
 * Wraps one JavaScript bridge call as a Runnable: run forwards the stored index to
 * CommonWebviewActivity.handleJsCallback with the bridge's activity, so the call can be queued and
 * run later.
 */
package app.ads;

import com.cmcm.cmgame.activity.CommonWebviewActivity;

public class CommonGameJsRunnable implements Runnable {
    public final CommonWebviewActivity.CommonGameJs js;
    public final int index;

    public CommonGameJsRunnable(CommonWebviewActivity.CommonGameJs js, int index) {
        this.js = js;
        this.index = index;
    }

    @Override
    public void run() {
        CommonWebviewActivity.handleJsCallback(this.js.activity, this.index);
    }
}
