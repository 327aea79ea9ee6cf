/*
 * Lays out the quit dialog's recommended games in one horizontal row. setShowData hands the
 * adapter the game ids and redraws, and the adapter's clickCallback is a GameClickTarget holding
 * this view, which can reach startListener through the static getStartListener.
 */
package com.cmcm.cmgame;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.gamelist.adapter.GameListAdapter;

import java.util.List;

import game.ads.GameClickTarget;
import game.ads.GameStartListener;

/**
 * Games recommended in the quit dialog, in one row; a click goes to the start listener.
 */
public class QuitRecommendListView extends RecyclerView {
    public final GameListAdapter adapter = new GameListAdapter();
    public GameStartListener startListener;

    public QuitRecommendListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context, HORIZONTAL, false));
        adapter.clickCallback = new GameClickTarget(this);
        setAdapter(adapter);
    }

    public void setShowData(List<String> gameIds) {
        adapter.gameIds = gameIds;
        adapter.notifyDataSetChanged();
    }

    public void setGameStartListener(GameStartListener listener) {
        startListener = listener;
    }

    /**
     * Returns null until setGameStartListener has been called on that view.
     */
    public static GameStartListener getStartListener(QuitRecommendListView view) {
        return view.startListener;
    }
}
