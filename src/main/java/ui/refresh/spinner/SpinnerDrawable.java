/*
 * Drawable that paints one arc whose ends and turn are kept in the inner ring. SpinnerAnimation
 * and its listener are built with this drawable and its ring, and applyRunningFrame moves the ring
 * for one frame. start() snapshots the ring's current trims and rotation as the starting point,
 * then runs a 666 ms cycle that repeats forever with linear timing. stop() clears the animation
 * and zeroes that state. The trims and ring.rotation are fractions of a full turn, while rotation
 * turns the whole canvas in degrees.
 */
package ui.refresh.spinner;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

/**
 * A turning arc that grows and shrinks, stepping through its colours, drawn while its view
 * animates it.
 */
public class SpinnerDrawable extends Drawable {
    public static final Interpolator START_CURVE = new DecelerateInterpolator();
    public static final Interpolator END_CURVE = new AccelerateInterpolator();

    public final SpinnerRing ring = new SpinnerRing();
    public final View view;
    public final Animation animation;
    public boolean running;
    public float rotation;
    public float startingAngle;

    public SpinnerDrawable(View view) {
        this.view = view;
        animation = new SpinnerAnimation(this, ring);
        animation.setRepeatCount(Animation.INFINITE);
        animation.setInterpolator(new LinearInterpolator());
        animation.setAnimationListener(new SpinnerAnimationListener(this, ring));
    }

    public void start() {
        // The reset comes first so that a restart begins at time zero instead of mid-cycle.
        animation.reset();
        ring.startTrimStart = ring.startTrim;
        ring.endTrimStart = ring.endTrim;
        ring.rotationStart = ring.rotation;
        running = true;
        animation.setDuration(666L);
        view.startAnimation(animation);
    }

    public void stop() {
        view.clearAnimation();
        rotation = 0f;
        ring.startTrim = ring.endTrim = ring.rotation = 0f;
        running = false;
        // Invalidate at once, since no animation frame will redraw after clearAnimation.
        invalidateSelf();
    }

    /**
     * First cycle after start: the arc closes towards its end while turning.
     */
    public static void applyRunningFrame(SpinnerDrawable spinner, float interpolatedTime, SpinnerRing ring) {
        // Example: startTrimStart 0, endTrimStart 0.8 and interpolatedTime 0.5 give startTrim 0.4,
        // while rotation grows by 0.125 of a turn. At time 1 the start meets endTrimStart and the
        // ring has turned a quarter.
        ring.startTrim = ring.startTrimStart + (ring.endTrimStart - ring.startTrimStart) * interpolatedTime;
        ring.rotation = ring.rotationStart + 0.25f * interpolatedTime;
        ring.invalidate();
    }

    public static float getStartingAngle(SpinnerDrawable spinner) {
        return spinner.startingAngle;
    }

    public static void setStartingAngle(SpinnerDrawable spinner, float angle) {
        spinner.startingAngle = angle;
    }

    public static View getView(SpinnerDrawable spinner) {
        return spinner.view;
    }

    @Override
    public void draw(Canvas canvas) {
        // Half the stroke plus one pixel keeps the round-capped stroke inside the bounds. For
        // example, 100 by 100 bounds with width 5 give inset 3.5 and radius 46.5.
        float inset = ring.strokeWidth / 2 + 1;
        RectF box = new RectF(getBounds());
        float cx = box.centerX(), cy = box.centerY();
        float r = ring.ringRadius > 0 ? (float) ring.ringRadius : Math.min(box.width(), box.height()) / 2 - inset;
        // colorIndex must stay within the three colors, or this throws.
        ring.paint.setColor(ring.colors[ring.colorIndex]);
        ring.paint.setStrokeWidth(ring.strokeWidth);
        canvas.save();
        canvas.rotate(rotation, cx, cy);
        // Fractions become degrees: startTrim 0.1 with ring.rotation 0.25 starts at 126. With
        // endTrim 0.35 the sweep is 90; it never drops below 1, so an empty arc still shows a dot.
        float start = (ring.startTrim + ring.rotation) * 360f;
        canvas.drawArc(new RectF(cx - r, cy - r, cx + r, cy + r), start, Math.max((ring.endTrim - ring.startTrim) * 360f, 1f), false, ring.paint);
        canvas.restore();
    }

    @Override
    public void setAlpha(int alpha) {
        ring.paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        ring.paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    public class SpinnerRing {
        public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        public final Drawable.Callback callback = new SpinnerDrawableCallback(SpinnerDrawable.this);
        public float strokeWidth = 5f;
        public double ringRadius;
        public float startTrim, endTrim, rotation;
        public float startTrimStart, endTrimStart, rotationStart;
        public int colorIndex;
        public int[] colors = {0xFF2196F3, 0xFFF44336, 0xFF4CAF50};
        public boolean showArrow;

        SpinnerRing() {
            // STROKE draws only the line of the arc, and ROUND gives its ends rounded caps.
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeCap(Paint.Cap.ROUND);
        }

        public void invalidate() {
            callback.invalidateDrawable(null);
        }

        public void setShowArrow(boolean show) {
            showArrow = show;
            invalidate();
        }
    }
}
