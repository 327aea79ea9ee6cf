/*
 * Handles a click on one HealthyListAdapter row by passing the item at its stored position to the
 * adapter's listener. On any exception, including an unset listener, it prints the trace and shows
 * a short failure message.
 */
package app.list.adapter;

import android.view.View;

import infoc.log.AppUtils;

public class HealthyItemClickListener implements View.OnClickListener {

    public final HealthyListAdapter owner;
    public final int position;

    public HealthyItemClickListener(HealthyListAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        try {
            this.owner.listener.callItem(this.owner.items.get(position));
        } catch (Exception e) {
            e.printStackTrace();
            AppUtils.showMessage(owner.context, "操作失败，请稍后重试。");
        }
    }
}
