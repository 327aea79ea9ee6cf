/*
 * Forwards a tap on a subject's footer to the adapter's selectListener, passing the item at the
 * stored position. Any exception is printed and swallowed, so a failed tap has no visible effect.
 */
package app.list.adapter;

import android.view.View;

public class SubjectFooterClickListener implements View.OnClickListener {

    public final SubjectListAdapter owner;
    public final int position;

    public SubjectFooterClickListener(SubjectListAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        try {
            this.owner.selectListener.callItem(this.owner.items.get(this.position));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
