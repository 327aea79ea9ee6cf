/*
 * Animates one spinner ring frame by frame, with two phases selected by the spinner's running
 * flag. While running, each frame is handed to SpinnerDrawable.applyRunningFrame. Otherwise the
 * ring's end trim, start trim and rotation grow from saved start values, and the whole drawable
 * turns. SpinnerAnimationListener resets those start values and the starting angle on each repeat.
 */
package ui.refresh.spinner;

import android.view.animation.Animation;
import android.view.animation.Transformation;

public class SpinnerAnimation extends Animation {

  public final SpinnerDrawable.SpinnerRing ring;
  public final SpinnerDrawable spinner;

  public SpinnerAnimation(SpinnerDrawable spinner, SpinnerDrawable.SpinnerRing ring) {
    this.spinner = spinner;
    this.ring = ring;
  }

  @Override
  public void applyTransformation(float interpolatedTime, Transformation t) {
    if (spinner.running) {
      SpinnerDrawable.applyRunningFrame(spinner, interpolatedTime, ring);
    } else {
      // Stroke width over circumference, passed through toRadians; for example, a width of 2.5 on
      // a radius of 8.75 gives 0.0455 before conversion.
      final float stopping_minimumArcAngle
          = (float) Math.toRadians(ring.strokeWidth / (2.0 * Math.PI * ring.ringRadius));
      final float stopping_startingTrim = ring.endTrimStart;
      final float stopping_startingRotation = ring.rotationStart;
      final float stopping_startingStartTrim = ring.startTrimStart;

      // The end trim's growth is shortened by that minimum, and the start trim grows by the full
      // 0.8, so the two ends close in on each other.
      float endTrim = stopping_startingTrim +
          ((0.8f - stopping_minimumArcAngle)
              * SpinnerDrawable.END_CURVE.getInterpolation(interpolatedTime));

      float startTrim = stopping_startingStartTrim
          + (0.8f * SpinnerDrawable.START_CURVE.getInterpolation(interpolatedTime));

      // Keeps the arc from spanning a full circle
      if (Math.abs(endTrim - startTrim) >= 1f) {
        // For example, a start trim of 0.9 and an end trim of 1.95 are 1.05 apart, so the end trim
        // becomes 1.4.
        endTrim = startTrim + 0.5f;
      }

      final float rotation = stopping_startingRotation + (0.25f * interpolatedTime);

      // Each ring field is followed by an invalidate so the new value is redrawn.
      ring.endTrim = endTrim;
      ring.invalidate();
      ring.startTrim = startTrim;
      ring.invalidate();
      ring.rotation = rotation;
      ring.invalidate();

      // Rotates the whole spinner, one of five positions over two full turns
      float startAngle = SpinnerDrawable.getStartingAngle(spinner);
      // The starting angle takes the values 0 to 4, which map to 0, 144, 288, 432 or 576 degrees;
      // adding up to 144 per cycle makes each cycle end where the next one starts.
      final float startingRotation = startAngle / 5.0f * 720.0f;

      spinner.rotation = startingRotation + (144.0f * interpolatedTime);
      spinner.invalidateSelf();

      // Stops once the view is detached
      if (SpinnerDrawable.getView(spinner).getParent() == null) {
        spinner.stop();
      }
    }
  }
}
