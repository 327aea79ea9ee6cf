/*
 * A plain data holder with public, mutable fields and no behavior of its own.
 */
package com.cmcm.cmgame.gamedata.bean;

/**
 * Title style of the classify list; -1 keeps the layout's style.
 */
public class GameUISettingInfo {
    public float categoryTitleSize = -1;
    public int categoryTitleColor = -1;
}
