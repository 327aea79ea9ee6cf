/*
 * Drives a CountDownView from a Chronometer: each tick lowers the view's remaining seconds by one
 * and refreshes its text, and reaching zero stops the view and signals completion.
 */
package app.image.glide;

import android.widget.Chronometer;

import com.talvinex.bumanman.custom.CountDownView;

public class CountDownTickListener implements Chronometer.OnChronometerTickListener {

    public final CountDownView view;

    public CountDownTickListener(CountDownView view) {
        this.view = view;
    }

    @Override
    public void onChronometerTick(Chronometer chronometer) {
        // Exactly zero stops the view and fires completion. Any negative count is clamped back to
        // zero without firing, so the count never goes below zero on screen.
        if (CountDownView.getRemainingSeconds(view) <= 0) {
            if (CountDownView.getRemainingSeconds(view) == 0) {
                view.stop();
                CountDownView.notifyTimeComplete(view);
            }
            CountDownView.assignRemainingSeconds(view, 0);
            CountDownView.refreshText(view);
            return;
        }
        CountDownView.decrementRemainingSeconds(view);
        CountDownView.refreshText(view);
    }
}
