package app.gamelist;

import android.text.TextUtils;

import com.google.gson.Gson;

import com.cmcm.cmgame.bean.PlayGameBean;
import com.cmcm.cmgame.gamedata.bean.CmGameCategoryInfo;
import com.cmcm.cmgame.gamedata.bean.CmGameClassifyTabInfo;
import com.cmcm.cmgame.gamedata.bean.GameClassifyNode;
import com.cmcm.cmgame.gamedata.bean.GameInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import util.logging.Logger;

/**
 * Game nodes grouped by category id, one header per category, the category display order, and the
 * per-category show limits.
 */
public class GameClassifyStore {
    public Map<String, List<GameClassifyNode>> categoryNodes = new HashMap<>();
    public Map<String, Integer> categoryMaxShow = new HashMap<>();
    public Map<String, GameClassifyNode> headerNodes = new HashMap<>();
    public List<String> categoryOrder = new ArrayList<>();
    public Map<String, GameInfo> gameInfoByName = new HashMap<>();
    public boolean sortLastPlay = false;

    public GameClassifyStore() {
    }

    /**
     * The first node of a category creates its list and adds the category to the order. Later
     * nodes are appended. If the key maps to null, the node is dropped.
     */
    public final void addNode(GameClassifyNode gameClassifyNode) {
        if (this.categoryNodes.containsKey(gameClassifyNode.getCategoryId())) {
            List nodes = this.categoryNodes.get(gameClassifyNode.getCategoryId());
            if (nodes != null) {
                nodes.add(gameClassifyNode);
                this.categoryNodes.put(gameClassifyNode.getCategoryId(), nodes);
                return;
            }
            return;
        }
        ArrayList arrayList = new ArrayList();
        arrayList.add(gameClassifyNode);
        this.categoryNodes.put(gameClassifyNode.getCategoryId(), arrayList);
        addCategoryId(gameClassifyNode);
    }

    /**
     * Keeps categoryOrder free of duplicates, in first-seen order.
     */
    public final void addCategoryId(GameClassifyNode gameClassifyNode) {
        if (!this.categoryOrder.contains(gameClassifyNode.getCategoryId())) {
            this.categoryOrder.add(gameClassifyNode.getCategoryId());
        }
    }

    public final void logMessage(String str) {
        if (!TextUtils.isEmpty(str)) {
            Logger.instance.info("gamesdk_SupperGameSet", str);
        }
    }

    /**
     * Flattens by category order: the header first if there is one, then its games. For example,
     * order [a, b] with header A, games a1, a2 and b1 gives [A, a1, a2, b1].
     */
    public List<GameClassifyNode> getAllNodes() {
        ArrayList arrayList = new ArrayList();

        for (final String str : categoryOrder) {
            GameClassifyNode gameClassifyNode = headerNodes.get(str);
            if (gameClassifyNode != null) {
                arrayList.add(gameClassifyNode);
            }
            final List<GameClassifyNode> list = categoryNodes.get(str);
            if (list != null) {
                arrayList.addAll(list);
            }
        }
        return arrayList;
    }

    /**
     * An empty title returns null, not an empty list.
     */
    public List<GameInfo> getGamesByTitle(String str) {
        String str3 = null;
        if (TextUtils.isEmpty(str)) {
            return null;
        }
        List<PlayGameBean> recentPlayGames = CmGameUtils.getRecentPlayGames();
        List<GameInfo> list = new ArrayList<>();
        if (recentPlayGames == null || recentPlayGames.size() == 0) {
            // With no recent plays, this collects every game node whose title equals str. Game
            // nodes carry their category name as their title, and the map order is unspecified.
            for (Map.Entry<String, List<GameClassifyNode>> entry : categoryNodes.entrySet()) {
                for (GameClassifyNode gameClassifyNode : entry.getValue()) {
                    if (!(gameClassifyNode == null || str == null || !str.equals(gameClassifyNode.getTitle()))) {
                        list.add(gameClassifyNode.getGameInfo());
                    }
                }
            }
        } else {
            // This call reorders the stored lists as a side effect. When last-play sorting is off
            // it returns null, so the result is empty.
            List<GameClassifyNode> moveLastPlayed = moveLastPlayed(recentPlayGames);
            if (moveLastPlayed == null || moveLastPlayed.size() <= 0) {
                return list;
            }
            Iterator<GameClassifyNode> it = moveLastPlayed.iterator();
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                GameClassifyNode next = it.next();
                // In the flattened list only header nodes lack a GameInfo, so the first header
                // with this title supplies the category id.
                if (next.getGameInfo() == null && str.equals(next.getTitle())) {
                    str3 = next.getCategoryId();
                    break;
                }
            }
            if (!TextUtils.isEmpty(str3)) {
                for (GameClassifyNode gameClassifyNode2 : moveLastPlayed) {
                    if (gameClassifyNode2.getGameInfo() != null && str3.equals(gameClassifyNode2.getCategoryId())) {
                        list.add(gameClassifyNode2.getGameInfo());
                    }
                }
            }
        }
        return list;
    }

    public GameClassifyStore init(List<GameInfo> list, CmGameClassifyTabInfo cmGameClassifyTabInfo) {
        gameInfoByName.clear();
        for (GameInfo gameInfo : list) {
            // Games with empty names are skipped. For duplicate names, the last one wins.
            if (!TextUtils.isEmpty(gameInfo.getName())) {
                gameInfoByName.put(gameInfo.getName(), gameInfo);
            }
        }
        sortLastPlay = cmGameClassifyTabInfo.isSortLastPlay();
        // With no categories, every game goes into one "normal" category that has no header and no
        // show limit.
        if (cmGameClassifyTabInfo.getCategories() == null || cmGameClassifyTabInfo.getCategories().size() == 0) {
            for (GameInfo gameInfo2 : list) {
                GameClassifyNode gameClassifyNode = new GameClassifyNode();
                gameClassifyNode.setGameInfo(gameInfo2);
                gameClassifyNode.setType(2);
                gameClassifyNode.setCategoryId("normal");
                gameClassifyNode.setUuid(UUID.randomUUID().toString());
                addNode(gameClassifyNode);
            }
            return this;
        }
        if (cmGameClassifyTabInfo.getCategories() != null) {
            for (CmGameCategoryInfo cmGameCategoryInfo : cmGameClassifyTabInfo.getCategories()) {
                if (!TextUtils.isEmpty(cmGameCategoryInfo.getName())) {
                    GameClassifyNode gameClassifyNode2 = new GameClassifyNode();
                    gameClassifyNode2.setTitle(cmGameCategoryInfo.getName());
                    gameClassifyNode2.setType(1);
                    gameClassifyNode2.setCategoryId(cmGameCategoryInfo.getId());
                    gameClassifyNode2.setUuid(UUID.randomUUID().toString());
                    // A repeated category id replaces its header but keeps the category's original
                    // position in the order.
                    if (headerNodes.containsKey(gameClassifyNode2.getCategoryId())) {
                        GameClassifyNode gameClassifyNode3 = headerNodes.get(gameClassifyNode2.getCategoryId());
                        if (gameClassifyNode3 != null) {
                            headerNodes.put(gameClassifyNode2.getCategoryId(), gameClassifyNode2);
                        }
                    } else {
                        headerNodes.put(gameClassifyNode2.getCategoryId(), gameClassifyNode2);
                        addCategoryId(gameClassifyNode2);
                    }
                    String id = cmGameCategoryInfo.getId();
                    int maxShowNumber = cmGameCategoryInfo.getMaxShowNumber();
                    // A show limit is recorded only for a non-empty id.
                    if (!TextUtils.isEmpty(id)) {
                        categoryMaxShow.put(id, maxShowNumber);
                    }
                }
                // Games are added even when the category name is empty, just without a header.
                // Names not found are skipped and do not count toward the limit.
                if (cmGameCategoryInfo.getGameNames() != null) {
                    int size = cmGameCategoryInfo.getGameNames().size();
                    int maxShowNumber2 = cmGameCategoryInfo.getMaxShowNumber();
                    int i = 0;
                    for (int i2 = 0; i2 < size; i2++) {
                        String str = cmGameCategoryInfo.getGameNames().get(i2);
                        GameInfo gameInfo3 = gameInfoByName.get(str);
                        if (gameInfo3 != null) {
                            GameClassifyNode gameClassifyNode4 = new GameClassifyNode();
                            gameClassifyNode4.setGameInfo(gameInfo3);
                            gameClassifyNode4.setType(2);
                            gameClassifyNode4.setGoTo(cmGameCategoryInfo.getGoTo());
                            gameClassifyNode4.setBackTo(cmGameCategoryInfo.getBackTo());
                            gameClassifyNode4.setCategoryId(cmGameCategoryInfo.getId());
                            gameClassifyNode4.setTitle(cmGameCategoryInfo.getName());
                            gameClassifyNode4.setUuid(UUID.randomUUID().toString());
                            addNode(gameClassifyNode4);
                            i++;
                            // The check comes after the increment, so a limit of 0 or less still
                            // adds the first match. With a limit of 2 and names [x, missing, y,
                            // z], x and y are added.
                            if (i >= maxShowNumber2) {
                                break;
                            }
                        }
                    }
                }
            }
        }
        return this;
    }

    /**
     * With sorting off, this logs and returns null without changing anything. Otherwise, for each
     * recent game in list order, it collects each game id once, taking the matching node that has
     * a go-to category.
     */
    public List<GameClassifyNode> moveLastPlayed(List<PlayGameBean> list) {
        if (!sortLastPlay) {
            logMessage("\u5f53\u524dtab\u6700\u8fd1\u5e38\u73a9\u529f\u80fd\u672a\u5f00\u542f\uff01");
            return null;
        }
        ArrayList<GameClassifyNode> arrayList = new ArrayList<>();
        for (PlayGameBean playGameBean : list) {
            Iterator<String> it = categoryOrder.iterator();
            while (it.hasNext()) {
                List<GameClassifyNode> list2 = categoryNodes.get(it.next());
                if (list2 != null) {
                    for (GameClassifyNode gameClassifyNode : list2) {
                        if (TextUtils.isEmpty(gameClassifyNode.getGoTo())) {
                            logMessage(gameClassifyNode.getGameInfo().getName() + " of go_to is null");
                        } else {
                            // The flag is reset on every node with a go-to on each pass, and only
                            // nodes that get moved end up true.
                            gameClassifyNode.setLastPlayed(false);
                            GameInfo gameInfo = gameClassifyNode.getGameInfo();
                            if (gameInfo != null && TextUtils.equals(playGameBean.getGameId(), gameInfo.getGameId())) {
                                logMessage(gameClassifyNode.getGameInfo().getName() + " of go_to last paly");
                                boolean z = false;
                                Iterator<GameClassifyNode> it2 = arrayList.iterator();
                                while (true) {
                                    if (it2.hasNext()) {
                                        if (TextUtils.equals(gameClassifyNode.getGameInfo().getGameId(), it2.next().getGameInfo().getGameId())) {
                                            z = true;
                                            break;
                                        }
                                    } else {
                                        break;
                                    }
                                }
                                if (!z) {
                                    arrayList.add(gameClassifyNode);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Each collected node leaves its category and is inserted at index 0 of its go-to
        // category. The node collected last ends up first.
        if (arrayList.size() > 0) {
            for (GameClassifyNode gameClassifyNode2 : arrayList) {
                List<GameClassifyNode> list3 = categoryNodes.get(gameClassifyNode2.getCategoryId());
                List<GameClassifyNode> list4 = categoryNodes.get(gameClassifyNode2.getGoTo());
                if (list3 != null && list4 != null) {
                    logMessage(gameClassifyNode2.getGameInfo().getName() + " move before size is " + list3.size() + " category:" + gameClassifyNode2.getCategoryId());
                    list3.remove(gameClassifyNode2);
                    logMessage(gameClassifyNode2.getGameInfo().getName() + " move after size is " + list3.size());
                }
                if (list4 != null) {
                    gameClassifyNode2.setCategoryId(gameClassifyNode2.getGoTo());
                    gameClassifyNode2.setLastPlayed(true);
                    logMessage(gameClassifyNode2.getGameInfo().getName() + " add before size is " + list4.size() + " cayegory:" + gameClassifyNode2.getGoTo());
                    list4.add(0, gameClassifyNode2);
                    logMessage(gameClassifyNode2.getGameInfo().getName() + " add after size is " + list4.size());
                    // The limit checked is the go-to category's limit. For example, a limit of 6
                    // with 7 nodes after the insert pushes out the last node.
                    Integer num = categoryMaxShow.get(gameClassifyNode2.getCategoryId());
                    if (num != null && num < list4.size()) {
                        GameClassifyNode remove = list4.remove(list4.size() - 1);
                        // The pushed-out node goes to the end of its back-to category if that list
                        // exists and is under its limit, or if it has no limit. Otherwise it is
                        // dropped.
                        if (!TextUtils.isEmpty(remove.getBackTo())) {
                            List<GameClassifyNode> list5 = categoryNodes.get(remove.getBackTo());
                            if (list5 != null) {
                                remove.setCategoryId(remove.getBackTo());
                                Integer num2 = categoryMaxShow.get(remove.getBackTo());
                                if (num2 != null) {
                                    if (list5.size() < num2.intValue()) {
                                        remove.setCategoryId(remove.getBackTo());
                                        list5.add(remove);
                                    } else {
                                        logMessage(remove.getGameInfo().getName() + " will loss");
                                    }
                                } else {
                                    remove.setCategoryId(remove.getBackTo());
                                    list5.add(remove);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Returns the flattened view after the moves.
        return getAllNodes();
    }

    public GameClassifyStore copy() {
        Gson gson = new Gson();
        // A new store is built through Gson using the type from GameClassifyTypeToken.
        return (GameClassifyStore) gson.fromJson(gson.toJson(this), new GameClassifyTypeToken(this).getType());
    }
}
