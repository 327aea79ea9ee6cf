/*
 * Loads the interaction ad right away unless a positive delay in milliseconds is configured, in
 * which case message 1002 is scheduled on the activity's handler instead.
 */
package app.ads;

import com.cmcm.cmgame.activity.H5GameActivity;

import app.gamelist.CmGameUtils;
import util.text.StringUtils;
import util.logging.Logger;

public class InteractionAdLoadRunnable implements Runnable {

    public final H5GameActivity activity;

    public InteractionAdLoadRunnable(H5GameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        int delayTime =
                CmGameUtils.getAdConfigValue("", "game_interaction_ad_delay_ms", 0, int.class);
        // Example: 1500 sends 1002 after 1500 ms, while the default 0 or any negative value loads
        // immediately.
        if (delayTime > 0) {
            Logger.instance.info("gamesdk_h5gamepage",
                    StringUtils.concat("setInteractionPosId delayLoadGameInteractionAd: ", delayTime));
            H5GameActivity.getHandler(activity).sendEmptyMessageDelayed(1002, delayTime);
        } else {
            H5GameActivity.loadInteractionAd(activity);
        }
    }
}
