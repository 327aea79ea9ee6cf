/*
 * On each repeat, saves the ring's current trims and rotation as the next cycle's start values and
 * advances the color. It then either leaves the running phase, switching to a 1333 ms duration
 * with no arrow, or steps the starting angle through five positions.
 */
package ui.refresh.spinner;

import android.view.animation.Animation;

public class SpinnerAnimationListener implements Animation.AnimationListener {

  public final SpinnerDrawable.SpinnerRing ring;
  public final SpinnerDrawable spinner;

  public SpinnerAnimationListener(SpinnerDrawable spinner, SpinnerDrawable.SpinnerRing ring) {
    this.spinner = spinner;
    this.ring = ring;
  }

  @Override
  public void onAnimationStart(Animation animation) {
    SpinnerDrawable.setStartingAngle(spinner, 0f);
  }

  @Override
  public void onAnimationRepeat(Animation animation) {
    ring.startTrimStart = ring.startTrim;
    ring.endTrimStart = ring.endTrim;
    ring.rotationStart = ring.rotation;
    // Wraps around, so index 2 of three colors goes back to 0.
    ring.colorIndex = (ring.colorIndex + 1) % ring.colors.length;
    // Collapses the arc, so the next cycle starts from a point.
    ring.startTrim = ring.endTrim;
    ring.invalidate();

    if (spinner.running) {
      spinner.running = false;
      animation.setDuration(1333L);
      ring.setShowArrow(false);
    } else {
      final float startAngle = SpinnerDrawable.getStartingAngle(spinner);
      // For example, position 4 becomes (4 + 1) % 5 = 0.
      SpinnerDrawable.setStartingAngle(spinner,
          (startAngle + 1f) % 5f);
    }
  }

  @Override
  public void onAnimationEnd(Animation animation) {
  }
}
