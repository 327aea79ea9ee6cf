/*
 * Click handler that makes the given XListView start loading more items.
 */
package app.xlist.listeners;

import android.view.View;

import com.talvinex.bumanman.xlistview.XListView;

public class LoadMoreClickListener implements View.OnClickListener {

    public final XListView listView;

    public LoadMoreClickListener(XListView listView) {
        this.listView = listView;
    }

    @Override
    public void onClick(View view) {
        XListView.startLoadMore(listView);
    }
}
