/*
 * Keeps the ad config as an untyped map for callers to pick apart, plus a fromRemote flag that is
 * only written through its setter.
 */
package com.cmcm.cmgame.gamedata.bean;

import java.util.Map;

/**
 * Ad config: adConfig maps "common" or an app id to its sections.
 */
public class CmGameAdConfig {
    private Map<String, Object> adConfig;
    private boolean fromRemote;

    public Map<String, Object> getAdConfig() {
        return adConfig;
    }

    public void setFromRemote(boolean fromRemote) {
        this.fromRemote = fromRemote;
    }
}
