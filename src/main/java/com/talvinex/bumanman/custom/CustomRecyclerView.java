package com.talvinex.bumanman.custom;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView that measures its height with a very large AT_MOST spec, so a
 * wrap_content height lays out all of its items.
 */
public class CustomRecyclerView extends RecyclerView {

    public CustomRecyclerView(Context context) {
        this(context, null, 0);
    }

    public CustomRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * The heightSpec argument is never read; every branch measures with heightSpecInternal
     * instead.
     */
    @Override
    public void onMeasure(int widthSpec, int heightSpec) {
        // Integer.MAX_VALUE >> 2 is 536870911, which fits in the 30 size bits of a MeasureSpec; a
        // larger size would spill into the mode bits.
        int heightSpecInternal = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        LayoutManager layoutManager = w;
        if (layoutManager == null) {
            c(widthSpec, heightSpecInternal);
        } else if (layoutManager.u()) {
            final int widthMode = MeasureSpec.getMode(widthSpec);
            final int heightMode = MeasureSpec.getMode(heightSpecInternal);
            w.a(l, pa, widthSpec, heightSpecInternal);
            // heightMode is always AT_MOST here, so this is always false and the block below runs
            // whenever v_2 is non-null.
            boolean measureSpecModeIsExactly = widthMode == MeasureSpec.EXACTLY && heightMode == MeasureSpec.EXACTLY;
            if (!measureSpecModeIsExactly && v_2 != null) {
                if (pa.e == 1) {
                    e();
                }
                w.b(widthSpec, heightSpecInternal);
                pa.j = true;
                f();
                w.d(widthSpec, heightSpecInternal);
                if (w.A()) {
                    // Measures again, using the first pass's measured width and height as EXACTLY
                    // specs.
                    w.b(MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.EXACTLY));
                    pa.j = true;
                    f();
                    w.d(widthSpec, heightSpecInternal);
                }
            }
        } else {
            if (B) {
                w.a(l, pa, widthSpec, heightSpecInternal);
                return;
            }
            if (J) {
                C();
                t();
                w();
                u();
                if (pa.l) {
                    pa.h = true;
                } else {
                    n.b();
                    pa.h = false;
                }
                J = false;
                c(false);
            } else if (pa.l) {
                // Keeps the previous measured size instead of measuring again.
                setMeasuredDimension(getMeasuredWidth(), getMeasuredHeight());
                return;
            }
            if (v_2 != null) {
                pa.f = v_2.a();
            } else {
                pa.f = 0;
            }
            C();
            w.a(l, pa, widthSpec, heightSpecInternal);
            c(false);
            pa.h = false;
        }
    }
}
