/*
 * Animator listener that copies each animated value into the activity's progress value and
 * progress bar, then posts a follow-up runnable to the bar's message queue.
 */
package app.ads;

import android.animation.ValueAnimator;

import com.cmcm.cmgame.activity.H5GameActivity;

public class H5GameProgressUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final H5GameActivity activity;

    public H5GameProgressUpdateListener(H5GameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The cast requires an int-valued animator; any other value type throws
        // ClassCastException.
        H5GameActivity.setProgressValue(this.activity, (Integer) animation.getAnimatedValue());
        H5GameActivity.getProgressBar(this.activity).setProgress(H5GameActivity.getProgressValue(this.activity));
        H5GameActivity.getProgressBar(this.activity).post(new H5GameProgressPostRunnable(this));
    }
}
