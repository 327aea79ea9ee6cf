/*
 * Holds a target and a goldId as Strings, null until set, and an isPlayOver flag that starts
 * false. The three are set independently, with no checks between them.
 */
package com.talvinex.bumanman.custombean;

public class VideoSendDataToGetCoin {
    public String target;
    public String goldId;
    public boolean isPlayOver;

    public String getGoldId() {
        return goldId;
    }

    public String getTarget() {
        return target;
    }

    public boolean isPlayOver() {
        return isPlayOver;
    }

    public void setGoldId(String goldId) {
        this.goldId = goldId;
    }

    public void setPlayOver(boolean playOver) {
        isPlayOver = playOver;
    }

    public void setTarget(String target) {
        this.target = target;
    }
}
