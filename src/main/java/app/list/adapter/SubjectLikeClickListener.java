/*
 * Handles a tap on a subject's like icon. It passes the item at the stored position, together with
 * that holder's like icon and like count views, to the adapter's likeListener so the callback can
 * update them directly. Exceptions are printed and dropped.
 */
package app.list.adapter;

import android.view.View;

public class SubjectLikeClickListener implements View.OnClickListener {

    public final SubjectListAdapter owner;
    public final int position;
    public final SubjectListAdapter.SubjectViewHolder holder;

    public SubjectLikeClickListener(SubjectListAdapter owner, int position, SubjectListAdapter.SubjectViewHolder holder) {
        this.owner = owner;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        try {
            this.owner.likeListener.callItem(this.owner.items.get(this.position), this.holder.likeIcon, this.holder.likeCount);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
