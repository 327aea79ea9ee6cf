/*
 * Mutable row model for the classify list, in which one class serves every kind of row. The type
 * picks the kind, and the other fields are plain values set one by one through unchecked setters.
 * A row therefore carries only what its builder filled in, and the rest stay null or false.
 */
package com.cmcm.cmgame.gamedata.bean;

/**
 * One row of the classify list: type 1 title, 2 game, 3 ad, 0 "stay tuned".
 */
public class GameClassifyNode {
    /**
     * Uses the codes listed above; any other int is stored unchanged.
     */
    private int type;
    private String title;
    private String categoryId;
    private String uuid;
    private GameInfo gameInfo;
    private String goTo;
    private String backTo;
    private boolean lastPlayed;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public GameInfo getGameInfo() {
        return gameInfo;
    }

    public void setGameInfo(GameInfo gameInfo) {
        this.gameInfo = gameInfo;
    }

    public String getGoTo() {
        return goTo;
    }

    public void setGoTo(String goTo) {
        this.goTo = goTo;
    }

    public String getBackTo() {
        return backTo;
    }

    public void setBackTo(String backTo) {
        this.backTo = backTo;
    }

    public boolean isLastPlayed() {
        return lastPlayed;
    }

    public void setLastPlayed(boolean lastPlayed) {
        this.lastPlayed = lastPlayed;
    }
}
