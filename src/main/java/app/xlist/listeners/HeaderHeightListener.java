/*
 * Measures the XListView header once layout has run. It copies the header content's height into
 * the list view, then unregisters itself so later layout passes don't repeat the work.
 */
package app.xlist.listeners;

import android.view.ViewTreeObserver;

import com.talvinex.bumanman.xlistview.XListView;

public class HeaderHeightListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public final XListView listView;

    public HeaderHeightListener(XListView listView) {
        this.listView = listView;
    }

    @Override
    public void onGlobalLayout() {
        XListView.setHeaderViewHeight(listView, XListView.getHeaderViewContent(listView).getHeight());
        listView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
    }
}
