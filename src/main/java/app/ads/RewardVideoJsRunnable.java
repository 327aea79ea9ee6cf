/*
 * Wraps a reward-video request from the JavaScript bridge as a Runnable that calls
 * requestRewardVideo on the activity reached through the interface's RewardVideoJs.
 */
package app.ads;

import com.cmcm.cmgame.activity.RewardVideoJs;

public class RewardVideoJsRunnable implements Runnable {
    public final RewardVideoJs.RewardVideoJsInterface rewardJsInterface;

    public RewardVideoJsRunnable(RewardVideoJs.RewardVideoJsInterface rewardJsInterface) {
        this.rewardJsInterface = rewardJsInterface;
    }

    @Override
    public void run() {
        this.rewardJsInterface.rewardVideoJs.activity.requestRewardVideo();
    }
}
