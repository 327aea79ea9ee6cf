/*
 * Builds and reorders a categorized game list for display. init indexes games by name, then
 * creates a header node (type 1) for each named category and game nodes (type 2) from each
 * category's name list, grouping them in categoryNodes and ordering categories by first appearance
 * in categoryOrder. getAllNodes flattens this into each category's header followed by its games.
 * moveLastPlayed, when the tab enables it, moves recently played games to the category named by
 * their go-to, pushes overflow toward a back-to category, and edits the lists in place;
 * getGamesByTitle builds on it. copy produces an independent store through a JSON round trip.
 */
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

public class GameClassifyStore {
    /**
     * Game nodes per category id in insertion order; moveLastPlayed edits these lists in place.
     */
    public Map<String, List<GameClassifyNode>> categoryNodes = new HashMap<>();
    /**
     * Per-category display cap taken from the category info; moveLastPlayed trims a list that
     * grows past it.
     */
    public Map<String, Integer> categoryMaxShow = new HashMap<>();
    /**
     * One header per category id; a later category with the same id replaces the earlier header.
     */
    public Map<String, GameClassifyNode> headerNodes = new HashMap<>();
    /**
     * Category ids in the order first seen, which fixes the order getAllNodes emits categories in.
     */
    public List<String> categoryOrder = new ArrayList<>();
    /**
     * Lookup from game name to game; when two games share a name the later one wins.
     */
    public Map<String, GameInfo> gameInfoByName = new HashMap<>();
    /**
     * Copied from the tab info by init; moveLastPlayed does nothing unless it is true.
     */
    public boolean sortLastPlay = false;

    public GameClassifyStore() {
    }

    /**
     * Appends to the category's list; an unseen category gets a new list and its id is appended to
     * categoryOrder. If the map holds the id with a null list, the node is dropped.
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

    public final void addCategoryId(GameClassifyNode gameClassifyNode) {
        // The contains check keeps each id once, at the place it was first added.
        if (!this.categoryOrder.contains(gameClassifyNode.getCategoryId())) {
            this.categoryOrder.add(gameClassifyNode.getCategoryId());
        }
    }

    public final void logMessage(String str) {
        // Null or empty messages are not logged.
        if (!TextUtils.isEmpty(str)) {
            Logger.instance.info("gamesdk_SupperGameSet", str);
        }
    }

    /**
     * Example: order [a, b], header A with games a1 and a2, header B with no games, gives [A, a1,
     * a2, B]; a category with no header contributes only its games.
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

    public List<GameInfo> getGamesByTitle(String title) {
        String categoryId = null;
        // A null or empty title returns null, while the other paths return a list, possibly empty.
        if (TextUtils.isEmpty(title)) {
            return null;
        }
        List<PlayGameBean> recentPlayGames = CmGameUtils.getRecentPlayGames();
        List<GameInfo> list = new ArrayList<>();
        if (recentPlayGames == null || recentPlayGames.size() == 0) {
            // With no recent plays, this collects every game node with the given title. Game
            // nodes carry their category name as their title, and the map order is unspecified.
            for (Map.Entry<String, List<GameClassifyNode>> entry : categoryNodes.entrySet()) {
                for (GameClassifyNode gameClassifyNode : entry.getValue()) {
                    if (!(gameClassifyNode == null || title == null || !title.equals(gameClassifyNode.getTitle()))) {
                        list.add(gameClassifyNode.getGameInfo());
                    }
                }
            }
        } else {
            // moveLastPlayed also rearranges the store; it returns null when the tab has the
            // feature off, which yields an empty list here.
            List<GameClassifyNode> moveLastPlayed = moveLastPlayed(recentPlayGames);
            if (moveLastPlayed == null || moveLastPlayed.size() <= 0) {
                return list;
            }
            // Looks for the first header (a node without game info) whose title matches and takes
            // its category id.
            Iterator<GameClassifyNode> it = moveLastPlayed.iterator();
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                GameClassifyNode next = it.next();
                if (next.getGameInfo() == null && title.equals(next.getTitle())) {
                    categoryId = next.getCategoryId();
                    break;
                }
            }
            // Collects that category's games from the reordered flat list, so they come back in
            // display order with moved games first; when no header matched, the list stays empty.
            if (!TextUtils.isEmpty(categoryId)) {
                for (GameClassifyNode gameNode : moveLastPlayed) {
                    if (gameNode.getGameInfo() != null && categoryId.equals(gameNode.getCategoryId())) {
                        list.add(gameNode.getGameInfo());
                    }
                }
            }
        }
        return list;
    }

    /**
     * Only gameInfoByName is cleared here; categoryNodes, headers, caps and categoryOrder keep
     * anything an earlier call added, so nodes from repeated calls accumulate.
     */
    public GameClassifyStore init(List<GameInfo> list, CmGameClassifyTabInfo cmGameClassifyTabInfo) {
        gameInfoByName.clear();
        for (GameInfo gameInfo : list) {
            // Games with an empty name stay out of the index, so no category can list them; only
            // the no-category path below includes them.
            if (!TextUtils.isEmpty(gameInfo.getName())) {
                gameInfoByName.put(gameInfo.getName(), gameInfo);
            }
        }
        sortLastPlay = cmGameClassifyTabInfo.isSortLastPlay();
        // Without categories every game becomes a game node in a single "normal" category, in list
        // order, with no header and no title.
        if (cmGameClassifyTabInfo.getCategories() == null || cmGameClassifyTabInfo.getCategories().size() == 0) {
            for (GameInfo gameInfo : list) {
                GameClassifyNode gameClassifyNode = new GameClassifyNode();
                gameClassifyNode.setGameInfo(gameInfo);
                gameClassifyNode.setType(2);
                gameClassifyNode.setCategoryId("normal");
                gameClassifyNode.setUuid(UUID.randomUUID().toString());
                addNode(gameClassifyNode);
            }
            return this;
        }
        if (cmGameClassifyTabInfo.getCategories() != null) {
            for (CmGameCategoryInfo cmGameCategoryInfo : cmGameClassifyTabInfo.getCategories()) {
                // Header and cap are set only for named categories; a nameless category still gets
                // game nodes below, and addNode registers its id in categoryOrder.
                if (!TextUtils.isEmpty(cmGameCategoryInfo.getName())) {
                    GameClassifyNode header = new GameClassifyNode();
                    header.setTitle(cmGameCategoryInfo.getName());
                    header.setType(1);
                    header.setCategoryId(cmGameCategoryInfo.getId());
                    header.setUuid(UUID.randomUUID().toString());
                    // A repeated id swaps in the new header while the category keeps its first
                    // position in categoryOrder.
                    if (headerNodes.containsKey(header.getCategoryId())) {
                        GameClassifyNode existingHeader = headerNodes.get(header.getCategoryId());
                        if (existingHeader != null) {
                            headerNodes.put(header.getCategoryId(), header);
                        }
                    } else {
                        headerNodes.put(header.getCategoryId(), header);
                        addCategoryId(header);
                    }
                    String id = cmGameCategoryInfo.getId();
                    int maxShowNumber = cmGameCategoryInfo.getMaxShowNumber();
                    if (!TextUtils.isEmpty(id)) {
                        categoryMaxShow.put(id, maxShowNumber);
                    }
                }
                if (cmGameCategoryInfo.getGameNames() != null) {
                    int size = cmGameCategoryInfo.getGameNames().size();
                    int maxShowNumber = cmGameCategoryInfo.getMaxShowNumber();
                    int added = 0;
                    // Names without a matching game are skipped and the loop stops once
                    // maxShowNumber games are added: names [x, missing, y, z] with cap 2 add x and
                    // y. Since the check follows the add, a cap of 0 or less still adds the first
                    // found game.
                    for (int nameIndex = 0; nameIndex < size; nameIndex++) {
                        String gameName = cmGameCategoryInfo.getGameNames().get(nameIndex);
                        GameInfo namedGame = gameInfoByName.get(gameName);
                        if (namedGame != null) {
                            GameClassifyNode gameNode = new GameClassifyNode();
                            gameNode.setGameInfo(namedGame);
                            gameNode.setType(2);
                            gameNode.setGoTo(cmGameCategoryInfo.getGoTo());
                            gameNode.setBackTo(cmGameCategoryInfo.getBackTo());
                            gameNode.setCategoryId(cmGameCategoryInfo.getId());
                            // Game nodes carry the category name as their title, which the
                            // no-recent branch of getGamesByTitle matches on.
                            gameNode.setTitle(cmGameCategoryInfo.getName());
                            gameNode.setUuid(UUID.randomUUID().toString());
                            addNode(gameNode);
                            added++;
                            if (added >= maxShowNumber) {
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
     * Returns null and changes nothing while sortLastPlay is false; otherwise collects, moves, and
     * returns the flattened result.
     */
    public List<GameClassifyNode> moveLastPlayed(List<PlayGameBean> recentGames) {
        if (!sortLastPlay) {
            logMessage("\u5f53\u524dtab\u6700\u8fd1\u5e38\u73a9\u529f\u80fd\u672a\u5f00\u542f\uff01");
            return null;
        }
        ArrayList<GameClassifyNode> collected = new ArrayList<>();
        // Order of collection follows the recent list, then categoryOrder; each game id is
        // collected once, from its first matching node.
        for (PlayGameBean playGameBean : recentGames) {
            Iterator<String> it = categoryOrder.iterator();
            while (it.hasNext()) {
                List<GameClassifyNode> nodes = categoryNodes.get(it.next());
                if (nodes != null) {
                    for (GameClassifyNode gameClassifyNode : nodes) {
                        // Nodes without a go-to are never moved and keep whatever last-played flag
                        // they had.
                        if (TextUtils.isEmpty(gameClassifyNode.getGoTo())) {
                            logMessage(gameClassifyNode.getGameInfo().getName() + " of go_to is null");
                        } else {
                            // Clears the flag on every node with a go-to, so after phase two only
                            // the moved nodes are marked.
                            gameClassifyNode.setLastPlayed(false);
                            GameInfo gameInfo = gameClassifyNode.getGameInfo();
                            if (gameInfo != null && TextUtils.equals(playGameBean.getGameId(), gameInfo.getGameId())) {
                                logMessage(gameClassifyNode.getGameInfo().getName() + " of go_to last paly");
                                boolean alreadyCollected = false;
                                Iterator<GameClassifyNode> it2 = collected.iterator();
                                while (true) {
                                    if (it2.hasNext()) {
                                        if (TextUtils.equals(gameClassifyNode.getGameInfo().getGameId(), it2.next().getGameInfo().getGameId())) {
                                            alreadyCollected = true;
                                            break;
                                        }
                                    } else {
                                        break;
                                    }
                                }
                                if (!alreadyCollected) {
                                    collected.add(gameClassifyNode);
                                }
                            }
                        }
                    }
                }
            }
        }
        if (collected.size() > 0) {
            for (GameClassifyNode moved : collected) {
                // The node leaves its current list only when the target list exists; with no
                // target list it stays where it is.
                List<GameClassifyNode> fromNodes = categoryNodes.get(moved.getCategoryId());
                List<GameClassifyNode> toNodes = categoryNodes.get(moved.getGoTo());
                if (fromNodes != null && toNodes != null) {
                    logMessage(moved.getGameInfo().getName() + " move before size is " + fromNodes.size() + " category:" + moved.getCategoryId());
                    fromNodes.remove(moved);
                    logMessage(moved.getGameInfo().getName() + " move after size is " + fromNodes.size());
                }
                if (toNodes != null) {
                    // Moved nodes go to the front of the target and take its id, so the cap lookup
                    // below uses the target category.
                    moved.setCategoryId(moved.getGoTo());
                    moved.setLastPlayed(true);
                    logMessage(moved.getGameInfo().getName() + " add before size is " + toNodes.size() + " cayegory:" + moved.getGoTo());
                    toNodes.add(0, moved);
                    logMessage(moved.getGameInfo().getName() + " add after size is " + toNodes.size());
                    // Example: cap 4 and a target holding 4 nodes; the insert makes 5, so the last
                    // node is pushed out.
                    Integer maxShow = categoryMaxShow.get(moved.getCategoryId());
                    if (maxShow != null && maxShow < toNodes.size()) {
                        GameClassifyNode pushedOut = toNodes.remove(toNodes.size() - 1);
                        // The pushed node joins its back-to list only when that list exists and is
                        // below its cap, or has no cap; in every other case it ends up in no list.
                        if (!TextUtils.isEmpty(pushedOut.getBackTo())) {
                            List<GameClassifyNode> backNodes = categoryNodes.get(pushedOut.getBackTo());
                            if (backNodes != null) {
                                pushedOut.setCategoryId(pushedOut.getBackTo());
                                Integer backMaxShow = categoryMaxShow.get(pushedOut.getBackTo());
                                if (backMaxShow != null) {
                                    if (backNodes.size() < backMaxShow) {
                                        pushedOut.setCategoryId(pushedOut.getBackTo());
                                        backNodes.add(pushedOut);
                                    } else {
                                        logMessage(pushedOut.getGameInfo().getName() + " will loss");
                                    }
                                } else {
                                    pushedOut.setCategoryId(pushedOut.getBackTo());
                                    backNodes.add(pushedOut);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Returns the flattened list of the store after the moves.
        return getAllNodes();
    }

    /**
     * Serializes every field to JSON and reads it back, so the new store shares no lists, maps or
     * node objects with this one.
     */
    public GameClassifyStore copy() {
        Gson gson = new Gson();
        return (GameClassifyStore) gson.fromJson(gson.toJson(this), new GameClassifyTypeToken(this).getType());
    }
}
