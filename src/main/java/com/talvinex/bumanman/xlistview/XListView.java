/*
 * Touch moves near the top stretch the header, and moves near the bottom raise the footer's bottom
 * margin. Both are damped by 1.8. On release, a header past its full height starts a refresh, and
 * a footer past 50 px starts a load. One Scroller then animates whichever view scrollBackFooter
 * names back to its resting size in computeScroll. After a callback fires, the owner must call
 * stopRefresh or stopLoadMore, or no new refresh or load can start.
 */
package com.talvinex.bumanman.xlistview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.AbsListView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.Scroller;

import com.talvinex.bumanman.R;

import app.xlist.listeners.HeaderHeightListener;
import app.xlist.listeners.LoadMoreClickListener;

/**
 * ListView with pull-down refresh (XListViewHeader) and pull-up or tap load-more (XListViewFooter).
 * Header and footer states: 0 normal, 1 ready (release to start), 2 loading.
 */
public class XListView extends ListView implements AbsListView.OnScrollListener {
    /**
     * Footer bottom margin in px that arms a load on release.
     */
    private static final int PULL_LOAD_MORE_DELTA = 50;
    private final Scroller scroller;
    /**
     * -1 means no gesture is being tracked.
     */
    private float lastY = -1;
    /**
     * Chooses which view computeScroll drives: true for the footer margin, false for the header
     * height.
     */
    private boolean scrollBackFooter;
    private XListViewListener listener;
    private final XListViewHeader header;
    private final View headerContent;
    /**
     * Stays 0 until HeaderHeightListener measures it after layout. Until then, any pull at all
     * arms a refresh.
     */
    private int headerHeight;
    private boolean enablePullRefresh = true, refreshing;
    private final XListViewFooter footer;
    private boolean enablePullLoad, pullLoading, footerAdded;
    /**
     * Updated from onScroll and used to tell when the last row, the footer, is visible.
     */
    private int totalItemCount;

    public interface XListViewListener {
        void onRefresh();

        void onLoadMore();
    }

    public XListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new Scroller(context, new DecelerateInterpolator());
        // The super call is used so this view is its own scroll listener.
        super.setOnScrollListener(this);
        header = new XListViewHeader(context);
        headerContent = header.findViewById(R.id.xlistview_header_content);
        addHeaderView(header);
        footer = new XListViewFooter(context);
        // The header height is only known after layout, so it is measured from a global layout
        // listener.
        getViewTreeObserver().addOnGlobalLayoutListener(new HeaderHeightListener(this));
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        // The footer goes last, after any footers of the caller.
        if (!footerAdded) {
            footerAdded = true;
            // The footer is added once even if setAdapter is called again.
            addFooterView(footer);
        }
        super.setAdapter(adapter);
    }

    public void setPullRefreshEnable(boolean enable) {
        enablePullRefresh = enable;
        // INVISIBLE keeps the layout space. The header still stretches on pull, but no refresh
        // starts while disabled.
        header.contentLayout.setVisibility(enable ? VISIBLE : INVISIBLE);
    }

    public void setPullLoadEnable(boolean enable) {
        enablePullLoad = enable;
        if (enable) {
            // Enabling clears any load in progress and shows the footer in state 0.
            pullLoading = false;
            footer.show();
            footer.setState(0);
            footer.setOnClickListener(new LoadMoreClickListener(this));
        } else {
            footer.hide();
            footer.setOnClickListener(null);
        }
    }

    public void stopRefresh() {
        if (refreshing) {
            refreshing = false;
            // The header collapses only after the owner ends the refresh.
            resetHeaderHeight();
        }
    }

    public void stopLoadMore() {
        if (pullLoading) {
            pullLoading = false;
            footer.setState(0);
        }
    }

    public void setXListViewListener(XListViewListener listener) {
        this.listener = listener;
    }

    private void updateHeaderHeight(float delta) {
        // delta may be negative, so pushing up shrinks the header again.
        header.setVisiableHeight((int) delta + header.getVisiableHeight());
        // While refreshing, the header state stays at 2 (loading) however far it is pulled.
        if (enablePullRefresh && !refreshing) header.setState(header.getVisiableHeight() > headerHeight ? 1 : 0);
        // Keeps the list pinned at row 0 so the growing header stays on screen.
        setSelection(0);
    }

    private void resetHeaderHeight() {
        int height = header.getVisiableHeight();
        // There is nothing to animate when the header is closed, or when it is refreshing but not
        // stretched past its full height.
        if (height == 0 || (refreshing && height <= headerHeight)) return;
        // While refreshing, the header shrinks back only to its full height so the loading state
        // stays visible. Otherwise it closes to 0.
        int finalHeight = refreshing ? headerHeight : 0;
        scrollBackFooter = false;
        // Example: height 300, headerHeight 120, refreshing gives an animation from 300 to 120
        // over 400 ms.
        scroller.startScroll(0, height, 0, finalHeight - height, 400);
        invalidate();
    }

    private void updateFooterHeight(float delta) {
        int height = footer.getBottomMargin() + (int) delta;
        // The state is left alone while loading. Otherwise it becomes ready above 50 px.
        if (enablePullLoad && !pullLoading) footer.setState(height > PULL_LOAD_MORE_DELTA ? 1 : 0);
        footer.setBottomMargin(height);
    }

    private void resetFooterHeight() {
        int bottomMargin = footer.getBottomMargin();
        if (bottomMargin > 0) {
            scrollBackFooter = true;
            // Animates the margin from bottomMargin down to 0.
            scroller.startScroll(0, bottomMargin, 0, -bottomMargin, 400);
            invalidate();
        }
    }

    private void startLoadMore() {
        // This guard stops a second load from starting before stopLoadMore is called.
        if (!enablePullLoad || pullLoading) return;
        pullLoading = true;
        footer.setState(2);
        if (listener != null) listener.onLoadMore();
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // The first event seen may not be ACTION_DOWN, for example when a parent intercepted it,
        // so lastY is set here.
        if (lastY == -1) lastY = ev.getRawY();
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastY = ev.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                float deltaY = ev.getRawY() - lastY;
                lastY = ev.getRawY();
                // The header is stretched at row 0 when pulling down, or when it is already open
                // and is being pushed back.
                if (getFirstVisiblePosition() == 0 && (header.getVisiableHeight() > 0 || deltaY > 0)) {
                    // The damping means a 90 px finger move changes the header by 50 px.
                    updateHeaderHeight(deltaY / 1.8f);
                } else if (getLastVisiblePosition() == totalItemCount - 1 && (footer.getBottomMargin() > 0 || deltaY < 0)) {
                    // An upward move gives a negative deltaY, so it is negated to grow the margin.
                    updateFooterHeight(-deltaY / 1.8f);
                }
                break;
            // Any other action, including UP and CANCEL, ends the gesture.
            default:
                lastY = -1;
                if (getFirstVisiblePosition() == 0) {
                    // Releasing the header past its full height starts a single refresh. The
                    // refreshing flag blocks repeats.
                    if (enablePullRefresh && !refreshing && header.getVisiableHeight() > headerHeight) {
                        refreshing = true;
                        header.setState(2);
                        if (listener != null) listener.onRefresh();
                    }
                    resetHeaderHeight();
                } else if (getLastVisiblePosition() == totalItemCount - 1) {
                    // Example: a margin of 60 is over 50, so a load starts, and then the margin
                    // animates back to 0.
                    if (footer.getBottomMargin() > PULL_LOAD_MORE_DELTA) startLoadMore();
                    resetFooterHeight();
                }
        }
        return super.onTouchEvent(ev);
    }

    @Override
    public void computeScroll() {
        // This returns true while animating. postInvalidate schedules the next frame, which calls
        // computeScroll again.
        if (scroller.computeScrollOffset()) {
            if (scrollBackFooter) {
                footer.setBottomMargin(scroller.getCurrY());
            } else {
                header.setVisiableHeight(scroller.getCurrY());
            }
            postInvalidate();
        }
        super.computeScroll();
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // The item count includes the header and footer rows.
        this.totalItemCount = totalItemCount;
    }

    /** Full height of the header content, the pull distance that arms a refresh. */
    public static void setHeaderViewHeight(XListView listView, int height) {
        listView.headerHeight = height;
    }

    /** The fixed-height content (id xlistview_header_content) of the header layout. */
    public static View getHeaderViewContent(XListView listView) {
        return listView.headerContent;
    }

    /**
     * Static entry so that LoadMoreClickListener can trigger a footer tap load.
     */
    public static void startLoadMore(XListView listView) {
        listView.startLoadMore();
    }
}
