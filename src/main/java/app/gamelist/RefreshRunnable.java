/*
 * Runnable that re-sorts the adapter's game list when run, so a re-sort can be posted for later.
 */
package app.gamelist;

public class RefreshRunnable implements Runnable {
    public final GameListAdapter adapter;

    public RefreshRunnable(GameListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void run() {
        adapter.sortGameList();
    }
}
