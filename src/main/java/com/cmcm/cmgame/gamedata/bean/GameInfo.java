/*
 * Read-only game entry. H5GameActivity passes it as JSON in an intent extra, shows its name and
 * icon on the loading screen, and loads gameUrl into the web view.
 */
package com.cmcm.cmgame.gamedata.bean;

import java.util.ArrayList;

/**
 * One game of the game list; gameUrl is the H5 page the game runs in.
 */
public class GameInfo {
    private String gameId;
    private String name;
    private String iconUrl;
    /**
     * A second icon address alongside iconUrl; the loading screen in H5GameActivity uses iconUrl.
     */
    private String iconUrlSquare;
    private String gameUrl;
    private ArrayList<String> typeTagList;
    /**
     * Null unless set from parsed input, so readers should check it before reading the ad ids.
     */
    private H5Extend h5Extend;

    public String getGameId() {
        return gameId;
    }

    public String getName() {
        return name;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getIconUrlSquare() {
        return iconUrlSquare;
    }

    public String getGameUrl() {
        return gameUrl;
    }

    public ArrayList<String> getTypeTagList() {
        return typeTagList;
    }

    public H5Extend getH5Extend() {
        return h5Extend;
    }

    /**
     * Per-game ad ids.
     */
    public static class H5Extend {
        private String rewardVideoID;
        private String fullVideoID;
        private String expressInteractionID;

        public String getRewardVideoID() {
            return rewardVideoID;
        }

        public String getFullVideoID() {
            return fullVideoID;
        }

        public String getExpressInteractionID() {
            return expressInteractionID;
        }
    }
}
