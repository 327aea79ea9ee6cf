/*
 * Draws a line chart in which each sample moves the line a fixed step up or down from the previous
 * one, so only the direction of change shows. addSample stores a y value in pathPoints, drops the
 * oldest point once the points would span more than the screen width, and requests a redraw.
 * onDraw joins the points from left to right, pointSpacing pixels apart.
 */
package com.talvinex.bumanman.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import java.util.LinkedList;

public class HeartRateChart extends View {
    public Paint paint;
    public LinkedList<Float> pathPoints;
    public int lineColor;
    public float lastValue;
    public long viewWidth;
    public float strokeWidth;
    public float pointSpacing = 10;
    public float offset;

    public HeartRateChart(Context context) {
        super(context);
        lineColor = 0xFF00C77E;
        strokeWidth = 8F;
        pointSpacing = 10;//点之间的间隔
        offset = 0;//点默认偏移高度
        initPaint();
    }

    public HeartRateChart(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        lineColor = 0xFF00C77E;
        strokeWidth = 8F;
        pointSpacing = 10;
        offset = 0;
        initPaint();
    }

    public final void initPaint() {
        this.pathPoints = (new LinkedList<Float>());
        // The screen width, not the view's measured width, caps how many points are kept.
        viewWidth = this.getContext().getResources().getDisplayMetrics().widthPixels;
        this.paint = (new Paint());
        this.paint.setAntiAlias(true);
        this.paint.setStyle(Paint.Style.STROKE);
        this.paint.setColor(lineColor);
        this.paint.setStrokeWidth(strokeWidth);
        CornerPathEffect cornerPathEffect = new CornerPathEffect(60);
        this.paint.setPathEffect(cornerPathEffect);
    }

    // Moves the line up or down by 20 depending on how the value changed
    public void addSample(float index, int reconnent) {
        // On the first sample lastValue equals index, so neither branch below fires and the first
        // point sits at reconnent.
        if (pathPoints.size() == 0) {
            lastValue = index;
            offset = reconnent;//offset赋初值
        }
        if (index > lastValue) {
            offset += 20;
        } else if (index < lastValue) {
            offset -= 20;
        }
        lastValue = index;
        Float indexValue = (float) offset;
        this.pathPoints.add(indexValue);
        // With spacing 10 and a 1080-pixel screen, adding the 109th point gives 1090 > 1080, so
        // the oldest point is dropped and 108 remain.
        if (this.pathPoints.size() * pointSpacing > viewWidth) {
            pathPoints.removeFirst();
        }
        invalidate();
    }

    public void clear() {
        pathPoints.clear();
        // The next addSample sees an empty list and resets both lastValue and offset anyway.
        offset = 0;
    }

    public LinkedList<Float> getLinkedPathList() {
        return this.pathPoints;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (pathPoints.isEmpty())
            return;
        Path path = new Path();
        int j = 0;
        for (Float f1 : pathPoints) {
            if (j == 0)
                path.moveTo(pointSpacing * j, f1);
            path.lineTo(pointSpacing * j, f1);
            j++;
        }
        canvas.drawPath(path, paint);
    }
}
