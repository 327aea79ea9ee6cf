/*
 * Holds the same target, goldId and isPlayOver values as a plain bean, plus a from string. All
 * strings start null and the flag starts false, and each setter writes only its own field.
 */
package com.talvinex.bumanman.custombean;

public class VideoSendFromWalk {
    public String from;
    public String target;
    public String goldId;
    public boolean isPlayOver;

    public String getFrom() {
        return from;
    }

    public String getTarget() {
        return target;
    }

    public String getGoldId() {
        return goldId;
    }

    public boolean isPlayOver() {
        return isPlayOver;
    }

    public void setFrom(String from) {
        this.from = from;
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
