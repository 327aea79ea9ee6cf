/*
 * Wraps the full game list returned by the game info request.
 */
package com.cmcm.cmgame.gamedata.bean;

import java.util.List;

/**
 * Answer of get_game_info.
 */
public class CmGameSdkInfo {
    private List<GameInfo> gameList;

    public List<GameInfo> getGameList() {
        return gameList;
    }
}
