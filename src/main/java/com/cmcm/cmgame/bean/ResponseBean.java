/*
 * Exposes the token call's success flag and its per-channel token map through getters only.
 */
package com.cmcm.cmgame.bean;

import java.util.Map;

/**
 * Answer of getToken: data maps a channel id to its game token.
 */
public class ResponseBean {
    private boolean success;
    private Map<String, GameTokenBean> data;

    public boolean isSuccess() {
        return success;
    }

    public Map<String, GameTokenBean> getData() {
        return data;
    }
}
