/*
 * Carries one int, stepOff, which starts at zero, with a getter and setter.
 */
package com.talvinex.bumanman.custombean;

public class NotifiMainRefreshStep {
    public int stepOff;

    public int getStepOff() {
        return stepOff;
    }

    public void setStepOff(int stepOff) {
        this.stepOff = stepOff;
    }

}
