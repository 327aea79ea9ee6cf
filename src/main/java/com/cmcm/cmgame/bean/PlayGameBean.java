/*
 * Wraps only a game id, which is set at construction and has no setter afterwards.
 */
package com.cmcm.cmgame.bean;

/**
 * One entry of the recently played list (pref LASTPLAY_GAMELIST).
 */
public class PlayGameBean {
    private String gameId;

    public PlayGameBean(String gameId) {
        this.gameId = gameId;
    }

    public String getGameId() {
        return gameId;
    }
}
