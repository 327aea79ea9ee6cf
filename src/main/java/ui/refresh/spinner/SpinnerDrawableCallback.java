/*
 * Relays invalidate and scheduling requests from a child drawable to the spinner, so that child
 * redraws become redraws of the spinner; the who argument is ignored.
 */
package ui.refresh.spinner;

import android.graphics.drawable.Drawable;

// Forwards drawable callbacks to the spinner.
public class SpinnerDrawableCallback implements Drawable.Callback {

  public final SpinnerDrawable spinner;

  public SpinnerDrawableCallback(SpinnerDrawable spinner) {
    this.spinner = spinner;
  }

  @Override public void invalidateDrawable(Drawable who) {
    spinner.invalidateSelf();
  }

  @Override public void scheduleDrawable(Drawable who, Runnable what, long when) {
    spinner.scheduleSelf(what, when);
  }

  @Override public void unscheduleDrawable(Drawable who, Runnable what) {
    spinner.unscheduleSelf(what);
  }
}
