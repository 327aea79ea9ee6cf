/*
 * Lays out the quit dialog's recommendation list as a four-column grid by swapping the inherited
 * layout manager right after construction.
 */
package com.cmcm.cmgame;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * The quit dialog's recommended games as a grid of four a row.
 */
public class QuitRecommendView extends QuitRecommendListView {
    public QuitRecommendView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new GridLayoutManager(context, 4));
    }
}
