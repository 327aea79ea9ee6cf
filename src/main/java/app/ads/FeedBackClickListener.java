/*
 * Detects a burst of quick clicks on a view. Each click is timed against the previous one: fast
 * clicks raise a counter and a slow click resets it.
 */
package app.ads;

import android.os.SystemClock;
import android.view.View;

import com.cmcm.cmgame.activity.FeedBackWebActivity;

public class FeedBackClickListener implements View.OnClickListener {
    public final FeedBackWebActivity activity;

    public FeedBackClickListener(FeedBackWebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        long uptime = SystemClock.uptimeMillis();
        long elapsed = uptime - FeedBackWebActivity.getLastClickTime(this.activity);

        FeedBackWebActivity.setLastClickTime(this.activity, uptime);

        // Count quick successive clicks; the fifth one triggers the action
        if (elapsed < FeedBackWebActivity.getClickInterval(this.activity)) {
            FeedBackWebActivity.increaseClickCount(this.activity);
            // The click that starts a burst resets the count to 0, so it takes five more fast
            // clicks, six in all, to reach 5. The equality test means only the click that reaches
            // 5 fires.
            if (5 == FeedBackWebActivity.getClickCount(this.activity)) {
                FeedBackWebActivity.onClickCountReached(this.activity);
            }
        } else {
            FeedBackWebActivity.setClickCount(this.activity, 0);
        }
    }
}
