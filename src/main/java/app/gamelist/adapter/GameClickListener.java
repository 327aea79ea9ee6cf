/*
 * Passes a click on a recommended game to the start listener of the recommend view held by the
 * callback, along with the game id. The callback must be a GameClickTarget or the cast throws; the
 * view holder argument is not stored.
 */
package app.gamelist.adapter;

import android.view.View;

import game.ads.GameClickTarget;

import com.cmcm.cmgame.QuitRecommendListView;

public class GameClickListener implements View.OnClickListener {

    public final GameListAdapter.ItemClickCallback listener;
    public final String gameId;

    public GameClickListener(GameListAdapter.GameViewHolder viewHolder, GameListAdapter.ItemClickCallback listener, String gameId) {
        this.listener = listener;
        this.gameId = gameId;
    }

    @Override
    public void onClick(View v) {
        if (listener != null) {
            String gameId = this.gameId;
            GameClickTarget target = (GameClickTarget) listener;
            if (QuitRecommendListView.getStartListener(target.recommendView) != null) {
                QuitRecommendListView.getStartListener(target.recommendView).onGameStart(gameId);
            }
        }
    }
}
