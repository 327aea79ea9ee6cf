/*
 * Runnable that calls reportExposure on the holder it was built with, so a report can be posted to
 * run later.
 */
package app.gamelist;

public class ExposeRunnable implements Runnable {
    public final GameListAdapter.GameViewHolder holder;

    public ExposeRunnable(GameListAdapter.GameViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        holder.reportExposure();
    }
}
