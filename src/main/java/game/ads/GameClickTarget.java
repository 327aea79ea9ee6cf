/*
 * Keeps the quit recommend view in a final field so the item click callback can forward clicks to
 * it.
 */
package game.ads;

import app.gamelist.adapter.GameListAdapter;

import com.cmcm.cmgame.QuitRecommendListView;

/**
 * Click callback of a quit recommend list: the click goes to the view's start listener.
 */
public class GameClickTarget implements GameListAdapter.ItemClickCallback {
    public final QuitRecommendListView recommendView;

    public GameClickTarget(QuitRecommendListView recommendView) {
        this.recommendView = recommendView;
    }
}
