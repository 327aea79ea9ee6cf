/*
 * Forwards a tap on a subject's content to the adapter's clickListener, passing the item at the
 * stored position. Any exception, such as one from an unset listener, is only printed.
 */
package app.list.adapter;

import android.view.View;

public class SubjectClickListener implements View.OnClickListener {

    public final SubjectListAdapter owner;
    public final int position;
    
    public SubjectClickListener(SubjectListAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        try {
            this.owner.clickListener.callItem(this.owner.items.get(this.position));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
