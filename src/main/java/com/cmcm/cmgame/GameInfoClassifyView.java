/*
 * Shows the games of one classify tab in a three-column grid backed by GameListAdapter. showTab
 * builds a GameClassifyStore from the launcher's game list and the tab, copies its nodes into the
 * adapter and posts a refresh; becoming visible again posts another refresh. When scrolling stops,
 * the shared ExposureTracker is told to check exposure.
 */
package com.cmcm.cmgame;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.gamelist.GameClassifyStore;
import app.gamelist.GameListAdapter;
import app.gamelist2.ExposureTracker;

import com.cmcm.cmgame.gamedata.bean.CmGameClassifyTabInfo;
import com.cmcm.cmgame.gamedata.bean.GameInfo;
import com.cmcm.cmgame.gamedata.bean.GameUISettingInfo;

import java.util.List;

import game.ads.GameLauncher;

/**
 * The games of one classify tab, three a row under their category titles.
 */
public class GameInfoClassifyView extends RecyclerView {
    public final GameListAdapter adapter = new GameListAdapter();

    public GameInfoClassifyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        GridLayoutManager manager = new GridLayoutManager(context, 3);
        // titles and ads take a whole row
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // View type 2 takes one of the three columns and every other type spans all three;
                // seven type-2 items in a row fill two full rows and one cell.
                return adapter.getItemViewType(position) == 2 ? 1 : 3;
            }
        });
        setLayoutManager(manager);
        setAdapter(adapter);
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Exposure is checked only when scrolling settles, not on every scroll frame.
                if (newState == SCROLL_STATE_IDLE) {
                    ExposureTracker.InstanceHolder.INSTANCE.notifyExposure();
                }
            }
        });
    }

    public void setGameUISettingInfo(GameUISettingInfo info) {
        // A null settings object leaves the adapter's title size and colour as they were.
        if (info != null) {
            adapter.textSize = info.categoryTitleSize;
            adapter.textColor = info.categoryTitleColor;
        }
    }

    public void showTab(CmGameClassifyTabInfo tabInfo) {
        List<GameInfo> games = GameLauncher.getGameInfoList();
        // Without a loaded game list nothing is built and the view stays as it was.
        if (games == null) {
            return;
        }
        adapter.classifier = new GameClassifyStore().init(games, tabInfo);
        // Both lists are appended to, not cleared, so calling showTab again keeps the earlier
        // nodes ahead of the new ones.
        adapter.previousNodes.addAll(adapter.classifier.getAllNodes());
        adapter.gameNodes.addAll(adapter.classifier.getAllNodes());
        adapter.notifyDataSetChanged();
        adapter.postRefresh();
    }

    /**
     * Back from a game: the last played games move up.
     */
    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        // Runs only after showTab has built a classifier; before that there is nothing to reorder.
        if (visibility == VISIBLE && adapter.classifier != null) {
            adapter.postRefresh();
        }
    }
}
