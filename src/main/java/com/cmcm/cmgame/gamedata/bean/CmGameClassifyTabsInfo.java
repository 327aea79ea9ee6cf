/*
 * Top-level classify answer: the list of tabs and an orderVersion number carried alongside them.
 */
package com.cmcm.cmgame.gamedata.bean;

import java.util.List;

/**
 * Answer of get_style3_tabs.
 */
public class CmGameClassifyTabsInfo {
    private int orderVersion;
    private List<CmGameClassifyTabInfo> tabs;

    public int getOrderVersion() {
        return orderVersion;
    }

    public List<CmGameClassifyTabInfo> getTabs() {
        return tabs;
    }
}
