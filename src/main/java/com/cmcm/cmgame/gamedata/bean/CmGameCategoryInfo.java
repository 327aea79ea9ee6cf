/*
 * Read-only category entry whose games are referenced by name. Its goTo and backTo are carried as
 * given for the classify rows built from it, along with the display limit and the category id.
 */
package com.cmcm.cmgame.gamedata.bean;

import java.util.List;

/**
 * One category of a classify tab: its games by name, at most maxShowNumber of them shown.
 */
public class CmGameCategoryInfo {
    private String id;
    private String name;
    private int maxShowNumber;
    private List<String> gameNames;
    private String goTo;
    private String backTo;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getMaxShowNumber() {
        return maxShowNumber;
    }

    public List<String> getGameNames() {
        return gameNames;
    }

    public String getGoTo() {
        return goTo;
    }

    public String getBackTo() {
        return backTo;
    }
}
