/*
 * Draws a ring whose arc length is the current value over a maximum read from layout attributes.
 * Values are set at once with setValue or animated over one second with setIncreaseValue. Either
 * call cancels a running animation, so only one source writes value.
 */
package com.talvinex.bumanman.util;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.talvinex.bumanman.R;

/**
 * Ring progress: a grey track and a green arc from the top, value / circleMax of the full circle
 * (layout attribute circleMax, default 100). The number itself is shown by the screen's own text.
 */
public class CircleProgress extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private final float max;
    private float value;
    private ValueAnimator animator;

    public CircleProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CircleProgress);
        max = a.getFloat(R.styleable.CircleProgress_circleMax, 100);
        a.recycle();
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        // The stroke is 8 dp, for example 24 px at density 3.
        paint.setStrokeWidth(8 * getResources().getDisplayMetrics().density);
    }

    public void setValue(int value) {
        // Without the cancel, a running animation would overwrite the value just set.
        if (animator != null) animator.cancel();
        this.value = value;
        invalidate();
    }

    /** Animates the arc from one value to another. */
    public void setIncreaseValue(float from, float to) {
        if (animator != null) animator.cancel();
        animator = ValueAnimator.ofFloat(from, to).setDuration(1000);
        animator.addUpdateListener(animation -> {
            value = (float) animation.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Insetting by half the stroke keeps the ring inside the padded bounds instead of clipping
        // it.
        float half = paint.getStrokeWidth() / 2;
        oval.set(getPaddingLeft() + half, getPaddingTop() + half, getWidth() - getPaddingRight() - half, getHeight() - getPaddingBottom() - half);
        paint.setColor(Color.parseColor("#E6E6E6"));
        canvas.drawArc(oval, 0, 360, false, paint);
        paint.setColor(Color.parseColor("#00C77E"));
        // The arc starts at the top (-90 degrees) and runs clockwise, and value is capped at max.
        // With max 100, a value of 25 sweeps 90 degrees and 150 draws the full ring.
        canvas.drawArc(oval, -90, 360 * Math.min(value, max) / max, false, paint);
    }
}
