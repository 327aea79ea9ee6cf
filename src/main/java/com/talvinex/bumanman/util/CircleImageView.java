/*
 * Draws a fixed avatar drawable, cut to a circle, over whatever the image view itself renders.
 * init decodes the drawable once and wraps it in a clamped BitmapShader. onDraw scales that shader
 * so the bitmap's width matches the head_diameter dimension, then paints a circle of that diameter
 * at the view's top-left corner.
 */
package com.talvinex.bumanman.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.talvinex.bumanman.R;

public class CircleImageView extends AppCompatImageView {

    public Context mContext;
    public Bitmap mBitmap;
    public Paint mPaint;
    public BitmapShader mBitmapShader;

    public CircleImageView(Context context) {
        super(context, null, 0);
        mContext = context;
        init();
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        mContext = context;
        init();
    }

    public CircleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        init();
    }

    private void init() {
        // The circle's picture comes from this resource, not from any image set on the view, so
        // changing the view's image does not change the circle.
        mBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.user_rank_head_sculpture);
        mPaint = new Paint();
        // CLAMP stretches the edge pixels if the scaled bitmap does not fill the whole circle.
        mBitmapShader = new BitmapShader(mBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mBitmap == null || mBitmapShader == null) {
            return;
        }
        Matrix matrix = new Matrix();
        float mHeadDiameter = mContext.getResources().getDimensionPixelOffset(R.dimen.head_diameter);
        // For example, a diameter of 120 px and a bitmap 240 px wide give a scale of 0.5, applied
        // to both axes so the aspect ratio is kept.
        float scale = mHeadDiameter / mBitmap.getWidth();
        matrix.setScale(scale, scale);
        mBitmapShader.setLocalMatrix(matrix);
        mPaint.setShader(mBitmapShader);
        float circleRadius = mHeadDiameter / 2;
        // The centre coordinates and the radius all equal half the diameter, so the circle touches
        // the top and left edges whatever the view's own size.
        canvas.drawCircle(circleRadius, circleRadius, circleRadius,mPaint);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
