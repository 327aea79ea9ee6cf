/*
 * Carries one int, glodNum, starting at zero, with a getter and setter.
 */
package com.talvinex.bumanman.custombean;

public class SendGlodNumToMain {
    public int glodNum;

    public int getGlodNum() {
        return glodNum;
    }

    public void setGlodNum(int glodNum) {
        this.glodNum=glodNum;
    }
}
