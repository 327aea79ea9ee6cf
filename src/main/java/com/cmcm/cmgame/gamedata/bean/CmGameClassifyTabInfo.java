/*
 * One tab of the classify answer: its categories in order, plus a flag asking for recently played
 * games to come first.
 */
package com.cmcm.cmgame.gamedata.bean;

import java.util.List;

public class CmGameClassifyTabInfo {
    private boolean sortLastPlay;
    private List<CmGameCategoryInfo> categories;

    public boolean isSortLastPlay() {
        return sortLastPlay;
    }

    public List<CmGameCategoryInfo> getCategories() {
        return categories;
    }
}
