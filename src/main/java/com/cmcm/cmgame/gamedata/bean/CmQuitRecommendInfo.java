/*
 * Lists quit recommendations as items carrying only a game id. The list can be replaced wholesale,
 * and fromRemote is only written here.
 */
package com.cmcm.cmgame.gamedata.bean;

import java.util.List;

/**
 * Games recommended in the quit dialog.
 */
public class CmQuitRecommendInfo {
    private boolean fromRemote;
    private List<QuitRecommendItemBean> quitGameList;

    public void setFromRemote(boolean fromRemote) {
        this.fromRemote = fromRemote;
    }

    public List<QuitRecommendItemBean> getQuitGameList() {
        return quitGameList;
    }

    public void setQuitGameList(List<QuitRecommendItemBean> quitGameList) {
        this.quitGameList = quitGameList;
    }

    /**
     * Items are read-only, so their ids come only from parsed input.
     */
    public static class QuitRecommendItemBean {
        private String gameId;

        public String getGameId() {
            return gameId;
        }
    }
}
