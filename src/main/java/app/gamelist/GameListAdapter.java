/*
 * Renders a grouped game grid in a RecyclerView from a flat list of nodes, where each node's type
 * picks a title row, a game cell or an ad slot. gameNodes is the displayed list. sortGameList
 * rebuilds it from a copy of classifier with recently played games moved, skips the update when
 * the order matches previousNodes, inserts ad nodes through refreshGameListAd, then dispatches a
 * DiffUtil result. Binding a game cell derives its row, column and section title from its place in
 * gameNodes, and GameViewHolder reports these on exposure and click.
 */
package app.gamelist;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import game.ads.GameLauncher;
import game.ads.ExpressAdBinder;
import game.ads.FeedAdBinder;
import game.ads.FeedAdViewHolder;
import game.ads.GameListExpressAdManager;
import game.ads.GameListFeedAdManager;
import app.gamelist.adapter.ExposableViewHolder;
import app.http.SdkState;
import app.http.StoreRegistry;
import util.logging.Logger;
import app.report.MainReport;

import com.talvinex.bumanman.R;
import com.cmcm.cmgame.bean.PlayGameBean;
import com.cmcm.cmgame.gamedata.bean.GameClassifyNode;
import com.cmcm.cmgame.gamedata.bean.GameInfo;
import com.cmcm.cmgame.report.GameReport;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class GameListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final String TAG = "gamesdk_gameAdapter";

    /**
     * Bundle key read by the payload bind; its int value is 1 when the game should show the
     * last-played tip.
     */
    private static final String KEY_LAST_PLAY_STATE = "key_show_last_play_game";

    /**
     * View type codes shared by getItemViewType, onCreateViewHolder and the bind switch; they are
     * compared with GameClassifyNode.getType().
     */
    static class GameListFormat {
        static final int GAME_LIST_TITLE = 1;
        static final int ITEM_GAME = 2;
        static final int ITEM_GAME_AD = 3;
    }

    /**
     * Title text size passed to the title paint; -1 means unset and leaves the layout's size.
     */
    public float textSize = -1;

    /**
     * Title text color; -1 means unset. Because opaque white is also -1 as an int, that color is
     * treated as unset too.
     */
    public int textColor = -1;

    /**
     * Source of the node order; sortGameList works on a copy and swaps it in only after a changed
     * order is applied. It must be set before sortGameList runs with recent games present.
     */
    public GameClassifyStore classifier = null;

    /**
     * Nodes currently shown, including inserted ad nodes; every position-based method indexes into
     * it, so it must change only together with a dispatched update.
     */
    public List<GameClassifyNode> gameNodes = Collections.synchronizedList(new ArrayList<>());

    /**
     * Nodes taken from getAllNodes() of the last applied classifier; sortGameList compares UUID
     * order against it, and refreshGameListAd reads section titles from it.
     */
    public List<GameClassifyNode> previousNodes = new ArrayList<>();

    @Override
    public int getItemCount() {
        return gameNodes.size();
    }

    /**
     * Partial rebind: when payloads are present, only the last-played tip of a game cell is
     * updated from the first payload Bundle, and other node types ignore the payload. With no
     * payloads it falls back to the full bind.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        //判断局部刷新条件
        if (payloads.size() > 0) {
            GameClassifyNode node = gameNodes.get(position);
            if (node.getType() == GameListFormat.ITEM_GAME) {
                GameViewHolder gameHolder = (GameViewHolder) holder;
                Bundle extraData = (Bundle) payloads.get(0);
                for (String key : extraData.keySet()) {
                    if (KEY_LAST_PLAY_STATE.equals(key)) {
                        // The value is unboxed as an int, so a payload must store an Integer under
                        // this key; 1 marks last played, anything else clears it.
                        boolean isLastPlayGame = (int) extraData.get(KEY_LAST_PLAY_STATE) == 1;
                        node.setLastPlayed(isLastPlayGame);
                        // The tip is hidden first so a cell recycled from a last-played game does
                        // not keep its tip.
                        gameHolder.tipsView.setVisibility(View.GONE);
                        if (node.getGameInfo() != null && node.isLastPlayed()) {
                            gameHolder.tipsView.setImageResource(R.drawable.cmgame_sdk_game_last_play_tip);
                            gameHolder.tipsView.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }
        } else {
            onBindViewHolder(holder, position);
        }
    }

    /**
     * Full bind chosen by the node type; the holder class must match the type, which
     * onCreateViewHolder ensures through getItemViewType.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        final GameClassifyNode node = gameNodes.get(position);
        int viewType = node.getType();

        switch (viewType) {
            case GameListFormat.GAME_LIST_TITLE: {
                TitleViewHolder titleHolder = (TitleViewHolder) holder;
                GameClassifyNode titleNode = gameNodes.get(position);

                float textSize = this.textSize;
                int textColor = this.textColor;
                //设置titile样式
                if (textSize != -1)
                    titleHolder.titleView.getPaint().setTextSize(textSize);
                if (textColor != -1)
                    titleHolder.titleView.setTextColor(textColor);

                titleHolder.titleView.setText(titleNode.getTitle());

                break;
            }

            case GameListFormat.ITEM_GAME: {

                GameViewHolder gameHolder = (GameViewHolder) holder;
                gameHolder.bindGame(gameNodes.get(position));

                // Counts the non-title nodes, ads included, that come before this node in the
                // whole list, and remembers the title of the nearest title node above it as its
                // theme. The count is not reset at each title.
                int linearIndex = 0;
                String themeName = "";
                for (GameClassifyNode item : gameNodes) {
                    if (item.getType() == GameListFormat.GAME_LIST_TITLE) {
                        themeName = item.getTitle();
                        continue;
                    }
                    // Compared by identity, so the walk stops at this exact node.
                    if (item == node) { //item 是游戏
                        break;
                    }
                    linearIndex += 1;
                }
                // Turns the count into a 1-based position in a three-wide grid: for example, 7
                // earlier nodes gives 7-3-3=1, so row 3 and column 2.
                gameHolder.rowIndex = 1;
                while (linearIndex >= 3) {
                    linearIndex -= 3;
                    gameHolder.rowIndex += 1;
                }
                gameHolder.columnIndex = 1 + linearIndex;
                GameViewHolder.setStoredTheme(gameHolder, themeName);

                break;
            }

            // A slot with neither a feed id nor an express id on its holder is collapsed.
            // Otherwise the express manager is used whenever an express ad id is configured, else
            // the feed manager, matching the choice made when ads are loaded in refreshGameListAd.
            case GameListFormat.ITEM_GAME_AD: {
                FeedAdViewHolder feedAdViewHolder = (FeedAdViewHolder) holder;
                if (TextUtils.isEmpty(feedAdViewHolder.feedId) && TextUtils.isEmpty(feedAdViewHolder.expressFeedId)) {
                    Logger.instance.error("gamesdk_listAd",
                            "loadAndShowAd error codeId is empty");
                    feedAdViewHolder.collapseContent();
                } else if (!TextUtils.isEmpty(AdIdConfig.getGameListExpressAdId())) {
                    GameListExpressAdManager.getInstance().showAd(position, new ExpressAdBinder(feedAdViewHolder, position));
                } else {
                    GameListFeedAdManager.getInstance().showAd(position, new FeedAdBinder(feedAdViewHolder, position));
                }

                break;
            }
        }
    }

    /**
     * Reorders the list to reflect recently played games and applies it with animations. It does
     * nothing when there are no recent games, when the copy is null, when the reordered list is
     * empty or null, or when its UUID order equals previousNodes.
     */
    public final void sortGameList() {
        Logger.instance.info(TAG, "startSortGameList");
        List<PlayGameBean> lastPlayGames = CmGameUtils.getRecentPlayGames();
        if (lastPlayGames.size() > 0) {
            // Works on a copy so classifier and the shown list stay unchanged if the method
            // returns early.
            GameClassifyStore sortedClassifier = classifier.copy();
            if (sortedClassifier == null) {
                return;
            }

            List<GameClassifyNode> sortedNodes = sortedClassifier.moveLastPlayed(lastPlayGames);
            if (sortedNodes != null && !sortedNodes.isEmpty()) {
                //判断游戏排序列表是否一样，一样则不刷新数据
                boolean bSameList = false;
                // Lists of equal size are compared position by position by UUID; different sizes
                // count as changed.
                List<GameClassifyNode> preNodes = previousNodes;
                if (preNodes != null && sortedNodes.size() == preNodes.size()) {
                    bSameList = true;
                    for (int i = 0; i < sortedNodes.size(); i++) {
                        // An exception at one index is printed and that index is skipped, leaving
                        // the result as it stood.
                        try {
                            String id1 = sortedNodes.get(i).getUuid();
                            String id2 = preNodes.get(i).getUuid();
                            if (!TextUtils.equals(id1, id2)) {
                                bSameList = false;
                                break;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                // An unchanged order keeps the current ads and list, so no ad reload or
                // notification happens.
                if (bSameList) {
                    return;
                }

                // 游戏列表插入广告
                GameListExpressAdManager.getInstance().destroyAd();
                GameListFeedAdManager.getInstance().destroyAd();
                // Old ads are destroyed just above; ad nodes are then inserted into sortedNodes
                // before diffing, so the diff and the new list both include them.
                refreshGameListAd(sortedNodes);

                // The diff is computed against gameNodes before it is cleared, with move detection
                // on so reordered games animate as moves.
                DiffUtil.DiffResult cb = DiffUtil.calculateDiff(new GameClassifyDiffCallback(gameNodes, sortedNodes), true);

                // Contents are replaced in place, so the synchronized wrapper and its reference
                // stay the same.
                gameNodes.clear();
                gameNodes.addAll(sortedNodes);

                // Refreshed only after refreshGameListAd has read the old titles, and from
                // getAllNodes() of the new copy rather than from sortedNodes.
                previousNodes.clear();
                previousNodes.addAll(sortedClassifier.getAllNodes());

                // Replaced last, so the next call copies the reordered state.
                classifier = sortedClassifier;

                // 按差异结果依次分发删除、插入、移动和变更
                cb.dispatchUpdatesTo(this);
            }
        }

    }

    /**
     * The node type doubles as the view type, so it must be one of the GameListFormat codes to get
     * a matching holder.
     */
    @Override
    public int getItemViewType(int position) {
        return gameNodes.get(position).getType();
    }

    /**
     * Any type other than game or ad, titles included, gets a title holder.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;

        if (viewType == GameListFormat.ITEM_GAME) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.cmgame_sdk_item_game_classify_grid, parent, false);
            holder = new GameViewHolder(itemView);
        } else if (viewType == GameListFormat.ITEM_GAME_AD) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.cmgame_sdk_feed_ad_item, parent, false);
            holder = new FeedAdViewHolder(itemView);
        } else {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.cmgame_sdk_item_title_game_grid, parent, false);
            holder = new TitleViewHolder(itemView);
        }

        return holder;
    }

    /**
     * Schedules a RefreshRunnable for this adapter on the main thread 400 ms later; each call
     * creates a new Handler and schedules another run.
     */
    public void postRefresh() {
        new Handler(Looper.getMainLooper()).postDelayed(new RefreshRunnable(this), 400);
    }

    /**
     * Inserts ad nodes into sortedNodes in place and asks one ad manager to load that many ads. Up
     * to two slots go after the hot and new sections. More slots go into the more section after
     * every interval rows of three. It returns early, inserting nothing, when the switch is off,
     * both ad ids are empty, or the first of the three sections found is neither hot nor new.
     */
    public final void refreshGameListAd(List<GameClassifyNode> sortedNodes) {
        Boolean gameListAdSwitch = CmGameUtils.getAdConfigValue("", "game_list_ad_switch", true,
                boolean.class);
        if (!gameListAdSwitch) {
            Logger.instance.debug(TAG, "refreshGameListAd gameListAdSwitch is false");
            return;
        }
        if (TextUtils.isEmpty(AdIdConfig.getGameListFeedAdId()) && TextUtils.isEmpty(AdIdConfig.getGameListExpressAdId())) {
            Logger.instance.debug(TAG, "refreshGameListAd gameListFeedId all is empty");
            return;
        }

        // Maps each of the three section titles to the category id of its title node in
        // previousNodes, which still holds the last applied list when called from sortGameList; a
        // title keeps being looked up until a non-empty id is found.
        Map<String, String> tabTitles = new HashMap<>();
        for (GameClassifyNode node : previousNodes) {
            if (node.getType() == GameListFormat.GAME_LIST_TITLE
                    && "热门推荐".equals(node.getTitle())) {
                if (TextUtils.isEmpty(tabTitles.get("热门推荐"))) {
                    tabTitles.put("热门推荐", node.getCategoryId());
                }
            } else if (node.getType() == GameListFormat.GAME_LIST_TITLE
                    && "最近上新".equals(node.getTitle())) {
                if (TextUtils.isEmpty(tabTitles.get("最近上新"))) {
                    tabTitles.put("最近上新", node.getCategoryId());
                }
            } else if (node.getType() == GameListFormat.GAME_LIST_TITLE
                    && "更多好玩".equals(node.getTitle())) {
                if (TextUtils.isEmpty(tabTitles.get("更多好玩"))) {
                    tabTitles.put("更多好玩", node.getCategoryId());
                }
            }
        }
        int hotGameCount = 0;
        int newGameCount = 0;
        int moreGameCount = 0;
        String firstTabTitle = "";
        String secondTabTitle = "";

        // Counts nodes per section by category id, which includes each section's title node when
        // it shares that id. It also records which section appears first and which different one
        // appears second.
        for (GameClassifyNode node : sortedNodes) {
            if (TextUtils.equals(tabTitles.get("热门推荐"), node.getCategoryId())) {
                hotGameCount++;
                if (TextUtils.isEmpty(firstTabTitle)) {
                    firstTabTitle = "热门推荐";
                } else {
                    if (!"热门推荐".equals(firstTabTitle) && TextUtils.isEmpty(secondTabTitle)) {
                        secondTabTitle = "热门推荐";
                    }
                }
            } else if (TextUtils.equals(tabTitles.get("最近上新"), node.getCategoryId())) {
                newGameCount++;
                if (TextUtils.isEmpty(firstTabTitle)) {
                    firstTabTitle = "最近上新";
                } else {
                    if (!"最近上新".equals(firstTabTitle) && TextUtils.isEmpty(secondTabTitle)) {
                        secondTabTitle = "最近上新";
                    }
                }
            } else if (TextUtils.equals(tabTitles.get("更多好玩"), node.getCategoryId())) {
                moreGameCount++;
                if (TextUtils.isEmpty(firstTabTitle)) {
                    firstTabTitle = "更多好玩";
                } else {
                    if (!"更多好玩".equals(firstTabTitle) && TextUtils.isEmpty(secondTabTitle)) {
                        secondTabTitle = "更多好玩";
                    }
                }
            }
        }
        // Ads are placed only when hot or new is the first section; this return also skips the
        // more-section ads below.
        if (!"热门推荐".equals(firstTabTitle) && !"最近上新".equals(firstTabTitle)) {
            Logger.instance.debug(TAG, "refreshGameListAd firstTabTitle: " + firstTabTitle);
            return;
        }
        AppConfig.GameListAdConfig adConfig = GameLauncher.AdConfigConstants.gameListAdConfig;
        boolean hotGameListAdShow = adConfig.hotGameListAdShow;
        boolean newGameListAdShow = adConfig.newGameListAdShow;
        int hotGameListAdIndex;
        int newGameListAdIndex;
        // Slot indices assume the first section starts at position 0. With new first, 7 new nodes
        // and 10 hot nodes, and both enabled, the new slot is 7, right after the new section. The
        // hot slot is 7+10+1=18, the extra one making room for the ad inserted before it. A slot
        // of 0 means no ad.
        if ("最近上新".equals(firstTabTitle)) {
            if (newGameListAdShow && newGameCount > 0) {
                newGameListAdIndex = newGameCount;
            } else {
                newGameListAdIndex = 0;
            }
            if ("热门推荐".equals(secondTabTitle) && hotGameListAdShow && hotGameCount > 0) {
                hotGameListAdIndex = newGameCount + hotGameCount;
                if (newGameListAdShow) {
                    hotGameListAdIndex++;
                }
            } else {
                hotGameListAdIndex = 0;
            }
        } else {
            // Same rule with hot first: the hot slot ends the hot section, and the new slot
            // follows both sections, shifted by one when the hot ad is enabled.
            hotGameListAdIndex = hotGameListAdShow && hotGameCount > 0 ? hotGameCount : 0;
            if ("最近上新".equals(secondTabTitle) && newGameListAdShow) {
                newGameListAdIndex = hotGameCount + newGameCount;
                if (hotGameListAdShow) {
                    newGameListAdIndex++;
                }
            } else {
                newGameListAdIndex = 0;
            }
        }

        // Inserting the lower index first keeps the higher one valid, since the higher index
        // already counts the earlier ad.
        int loadFirst;
        int loadSecond;
        if (hotGameListAdIndex < newGameListAdIndex) {
            loadFirst = hotGameListAdIndex;
            loadSecond = newGameListAdIndex;
        } else {
            loadFirst = newGameListAdIndex;
            loadSecond = hotGameListAdIndex;
        }
        Logger.instance.debug(TAG,
                "refreshGameListAd firstTabTitle: " + firstTabTitle + " hotGameListAdIndex: "
                        + hotGameListAdIndex + " newGameListAdIndex: " + newGameListAdIndex
                        + " moreGameCount: " + moreGameCount);
        int adSize = 0;
        // 添加第1个广告位
        if (loadFirst > 0) {
            // Each ad node gets a fresh random UUID, so no two ad nodes share one.
            GameClassifyNode node = new GameClassifyNode();
            node.setType(GameListFormat.ITEM_GAME_AD);
            node.setUuid(UUID.randomUUID().toString());
            // An index at or past the end appends, avoiding the exception List.add throws for an
            // index beyond the size.
            if (loadFirst < sortedNodes.size()) {
                sortedNodes.add(loadFirst, node);
            } else {
                sortedNodes.add(node);
            }
            adSize++;
        }

        // 添加第2个广告位
        if (loadSecond > 0 && loadSecond != loadFirst) {
            // Equal slots would stack two ads, so the second is added only when it differs from
            // the first.
            GameClassifyNode node = new GameClassifyNode();
            node.setType(GameListFormat.ITEM_GAME_AD);
            node.setUuid(UUID.randomUUID().toString());
            adSize++;
            if (loadSecond < sortedNodes.size()) {
                sortedNodes.add(loadSecond, node);
            } else {
                sortedNodes.add(node);
            }
        }

        // 添加更多好玩广告位
        if (GameLauncher.AdConfigConstants.gameListAdConfig.moreGameListAdShow) {
            // Interval in rows between more-section ads: the remote value, or the local config
            // value when the remote one is 0.
            int moreGameAdInterval = CmGameUtils.getAdConfigValue("", "more_game_list_ad_internal",
                    0, int.class);
            if (moreGameAdInterval == 0) {
                Logger.instance.debug(TAG, "refreshGameListAd net moreGameAdInterval is 0");
                moreGameAdInterval = GameLauncher.AdConfigConstants.gameListAdConfig.moreGameListAdInternal;
            }
            // With no usable interval or no more-section nodes it returns here, before the ad load
            // at the end, even when hot or new slots were inserted above.
            if (moreGameAdInterval <= 0 || moreGameCount <= 0) {
                Logger.instance
                        .debug(TAG, "refreshGameListAd moreGameAdInterval: " + moreGameAdInterval
                                + " moreGameCount: " + moreGameCount);
                return;
            }
            // One is dropped for the section's title node, and the rest are rounded up to rows of
            // three: 20 nodes gives 19, which is 6 full rows plus 1 partial, so 7 rows.
            moreGameCount--;
            int moreGameAdSize = 0;
            moreGameAdSize = moreGameCount / 3;
            if (moreGameCount % 3 > 0) {
                moreGameAdSize = moreGameAdSize + 1;
            }
            // Number of nodes before the more section: the hot and new nodes plus any ad inserted
            // above.
            int hotGameListCount = 0;
            if (hotGameCount > 0) {
                hotGameListCount += hotGameCount;
            }
            if (newGameCount > 0) {
                hotGameListCount += newGameCount;
            }
            if (loadFirst > 0) {
                hotGameListCount++;
            }
            if (loadSecond > 0 && loadSecond != loadFirst) {
                hotGameListCount++;
            }
            // Places rows divided by interval ads, rounded down: 7 rows every 2 gives 3 ads. Slot
            // i skips the title (1), the earlier nodes, i+1 blocks of interval rows of three
            // cells, and the i ads already placed. With 19 earlier nodes and interval 2, the slots
            // are 26, 33 and 40.
            for (int i = 0; i < moreGameAdSize / moreGameAdInterval; i++) {
                GameClassifyNode node = new GameClassifyNode();
                node.setType(GameListFormat.ITEM_GAME_AD);
                node.setUuid(UUID.randomUUID().toString());
                int loadMore = 1 + hotGameListCount + (i + 1) * moreGameAdInterval * 3 + i;
                if (loadMore < sortedNodes.size()) {
                    sortedNodes.add(loadMore, node);
                } else {
                    sortedNodes.add(node);
                }
                adSize++;
            }
        }
        // adSize counts every ad node inserted in this call.
        if (adSize <= 0) {
            Logger.instance.info("gamesdk_adHelper",
                    "preLoadGameListFeedAd adSize: " + adSize);
            return;
        }
        // The same express-or-feed choice is made when binding, so the manager that loads is the
        // one that shows.
        if (!TextUtils.isEmpty(AdIdConfig.getGameListExpressAdId())) {
            GameListExpressAdManager expressAdManager = GameListExpressAdManager.getInstance();
            expressAdManager.needLoadCount = adSize;
            expressAdManager.loadAd();
        } else {
            GameListFeedAdManager feedAdManager = GameListFeedAdManager.getInstance();
            feedAdManager.needLoadCount = adSize;
            feedAdManager.loadAd();
        }
    }

    /**
     * Game cell holder; the row, column, theme and last-played state set during binding are
     * reported through the ExposableViewHolder getters and reportClick.
     */
    static class GameViewHolder extends ExposableViewHolder {

        public ImageView gameIconView;
        public TextView gameNameView;
        public TextView onlineNumView;
        public ImageView tipsView;

        /**
         * Title of the section above the cell, set from onBindViewHolder.
         */
        public String themeName = "";

        /**
         * 1-based grid position set during binding; 0 until the first bind.
         */
        public int rowIndex = 0;
        public int columnIndex = 0;

        public boolean lastPlayed = false;

        public GameViewHolder(@NonNull View itemView) {
            super(itemView);
            gameIconView = itemView.findViewById(R.id.cmgame_sdk_gameIconIv);
            gameNameView = itemView.findViewById(R.id.cmgame_sdk_gameNameTv);
            onlineNumView = itemView.findViewById(R.id.cmgame_sdk_onlineNumTv);
            tipsView = itemView.findViewById(R.id.cmgame_sdk_tipsView);
        }

        public static String getStoredTheme(GameViewHolder holder) {
            return holder.themeName;
        }

        public static String setStoredTheme(GameViewHolder holder, String themeName) {
            holder.themeName = themeName;
            return themeName;
        }

        /**
         * Fills the cell from the node and resets the tip first, since holders are recycled.
         */
        public void bindGame(final GameClassifyNode node) {
            gameInfo = node.getGameInfo();
            this.lastPlayed = node.isLastPlayed();
            tipsView.setVisibility(View.GONE);
            // Type 0 shows a placeholder image, hides the online count and removes the click
            // listener, then returns before scheduling the exposure callback.
            if (node.getType() == 0) {
                onlineNumView.setVisibility(View.GONE);
                gameIconView.setImageResource(R.drawable.cmgame_sdk_stay_tuned);
                this.itemView.setOnClickListener(null);
                return;
            }

            if (node.getGameInfo() != null) {
                final GameInfo gameInfo = node.getGameInfo();
                SdkState.imageLoader.loadImage(gameIconView.getContext(), gameInfo.getIconUrl(), gameIconView, R.drawable.cmgame_sdk_default_loading_game);
                gameNameView.setText(gameInfo.getName());
                // The online count is a stored per-game number, defaulting to
                // CmGameUtils.randomInRange(10000, 20000), plus randomBelow(50); the sum is
                // written back under the game id and shown.
                int beginOnline = CmGameUtils.getPrefInt(gameInfo.getGameId(), CmGameUtils.randomInRange
                        (10000, 20000));
                int increase = CmGameUtils.randomBelow(50);
                int time = beginOnline + increase;
                StoreRegistry.defaultStore.putInt2(gameInfo.getGameId(), time);
                onlineNumView.setText(String.format(onlineNumView.getResources().getString(R.string.cmgame_sdk_format_online_num), time));
                onlineNumView.setVisibility(View.VISIBLE);

                // The adapter position is captured at bind time, so if the cell moves without
                // rebinding, the listener keeps the old position.
                this.itemView.setOnClickListener(new GameClickListener(this, getAdapterPosition(), gameInfo));

                if (node.isLastPlayed()) {
                    tipsView.setImageResource(R.drawable.cmgame_sdk_game_last_play_tip);
                    tipsView.setVisibility(View.VISIBLE);
                }

            }
            // Posted to the item view, so the exposure callback runs after this bind returns.
            this.itemView.post(new ExposeRunnable(this));
        }

        /**
         * The reporting getters expose this holder's fields: getListStyle gives the row and
         * getListState the column.
         */
        @Override
        public int getListStyle() {
            return this.rowIndex;
        }

        @Override
        public String getThemeName() {
            return this.themeName;
        }

        @Override
        public int getListState() {
            return this.columnIndex;
        }

        /**
         * 1 for a last-played game and 2 otherwise, the same codes reportClick sends.
         */
        @Override
        public int getGameState() {
            return this.lastPlayed ? 1 : 2;
        }

        @Override
        public int getMainStyle() {
            return 3;
        }

        @Override
        public int getPage() {
            return 1;
        }

        @Override
        public int getThemeStyle() {
            return 0;
        }

        @Override
        public String getSourceName() {
            return "v2";
        }

        @Override
        public boolean isReportEnabled() {
            return true;
        }

        /**
         * Sends a MainReport click with action 2 and the cell's row, column and game type, then a
         * GameReport under hp_list. Last-played clicks use state 1 and leave out theme name, theme
         * style and page; others use state 2 and include them. Row and column are cast to short.
         */
        public static void reportClick(GameViewHolder h) {
            if (h.lastPlayed) {
                MainReport report = new MainReport();
                String gameName = h.gameInfo.getName();
                int rowIndex = h.rowIndex;
                int columnIndex = h.columnIndex;
                String gameType = MainReport.joinList(h.gameInfo.getTypeTagList());
                report.setAction(2);
                report.setGameState(1);
                report.values.put("main_style", String.valueOf(3));
                report.putString("gamename", gameName);
                report.setX((short) rowIndex);
                report.setY((short) columnIndex);
                report.putString("game_type", gameType);
                report.send();
            } else {
                MainReport report = new MainReport();
                String gameName = h.gameInfo.getName();
                int rowIndex = h.rowIndex;
                int columnIndex = h.columnIndex;
                String gameType = MainReport.joinList(h.gameInfo.getTypeTagList());
                String themeName = h.getThemeName();
                report.setAction(2);
                report.setGameState(2);
                report.values.put("main_style", String.valueOf(3));
                report.putString("gamename", gameName);
                report.setX((short) rowIndex);
                report.setY((short) columnIndex);
                report.putString("game_type", gameType);
                report.putString("theme_name", themeName);
                report.values.put("theme_style", String.valueOf(0));
                report.values.put("page", String.valueOf(1));
                report.send();
            }
            // Sent for both kinds of click with the same row, column and theme.
            GameReport.Holder.instance.report(h.gameInfo.getGameId(),
                    h.gameInfo.getTypeTagList(),
                    "hp_list",
                    h.getThemeName(),
                    h.getSourceName(),
                    h.rowIndex,
                    h.columnIndex
            );
        }
    }

    /**
     * Inner holder for section titles; holds only the title text view.
     */
    class TitleViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;

        public TitleViewHolder(@NonNull View itemView) {
            super(itemView);

            titleView = itemView.findViewById(R.id.cmgame_sdk_tvTitle);
        }
    }
}
