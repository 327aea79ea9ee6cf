/*
 * Handles a tap on a LinkListAdapter row by passing the link at its stored position to the
 * adapter's listener, with no exception handling of its own.
 */
package app.list.adapter;

import android.view.View;

public class LinkClickListener implements View.OnClickListener {

    public final LinkListAdapter owner;
    public final int position;

    public LinkClickListener(LinkListAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        this.owner.listener.callClickItem(this.owner.links.get(position));
    }
}
