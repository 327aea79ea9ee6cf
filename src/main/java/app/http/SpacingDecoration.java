/*
 * Adds spacing to items in a RecyclerView grid. Rows after the first get topSpacing above them,
 * and items outside the first column are shifted with left and right offsets of equal size and
 * opposite sign.
 */
package app.http;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class SpacingDecoration extends RecyclerView.ItemDecoration {
    public int topSpacing;
    public int spacing;
    public int spanCount;

    public SpacingDecoration(int topSpacing, int spacing, int spanCount) {
        this.topSpacing = topSpacing;
        this.spacing = spacing;
        this.spanCount = spanCount;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position >= spanCount) {
            outRect.top = topSpacing;
        }
        // Example: width 1000, spanCount 4 and spacing 20 give itemWidth 230. Column 0 stays put,
        // columns 1 and 2 shift 115, and column 3 shifts 230. A non-positive itemWidth skips the
        // shift but keeps the top spacing.
        int averageWidth = parent.getMeasuredWidth() / spanCount;
        int itemWidth = averageWidth - spacing;
        if (itemWidth <= 0) {
            return;
        }
        if (position % spanCount == 0) {
            // 第一列
        } else if ((position+1) % spanCount == 0) {
            // 最后一列
            outRect.right = -itemWidth;
            outRect.left = itemWidth;
        } else {
            // 中间一列
            outRect.right = -itemWidth/2;
            outRect.left = itemWidth/2;
        }

    }
}
