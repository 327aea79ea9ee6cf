/*
 * Counts down the auto-close period of an interaction ad: each tick rewrites the owner's tip text
 * with the seconds left, and the finish callback hides the owner's ad view and container and
 * detaches the ad view.
 */
package app.ads;

import android.os.CountDownTimer;
import android.view.View;

import app.http.SdkState;
import util.logging.Logger;
import com.talvinex.bumanman.R;

public class AdCountDownTimer extends CountDownTimer {
    public final InteractionAdView owner;

    public AdCountDownTimer(InteractionAdView adView, long millisInFuture, long tickInterval) {
        super(millisInFuture, tickInterval);
    	this.owner = adView;
    }
    
    @Override
    public void onFinish() {
        Logger.instance.debug("gamesdk_ttNativeAd", "startCountDown onFinish");

        this.owner.adView.setVisibility(View.GONE);
        this.owner.container.setVisibility(View.GONE);

        this.owner.container.removeView(this.owner.adView);
    }

    @Override
    public void onTick(long remainingMillis) {
        // Integer division rounds the seconds down and the text adds one, so the label rounds up:
        // 4600 ms left gives 4, shown as 5, and 300 ms left gives 0, shown as 1.
        int secondsLeft = (int)(remainingMillis / 1000L);
        this.owner.autoCloseTipView.setText(SdkState.appContext.getString(
                R.string.cmgame_sdk_business_interstitial_countdown_pattern2, Integer.valueOf(secondsLeft + 1)));
    }
}
