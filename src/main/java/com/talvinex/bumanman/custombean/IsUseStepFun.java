/*
 * Wraps one isUseStep flag, false until setUseStep changes it.
 */
package com.talvinex.bumanman.custombean;

public class IsUseStepFun {
    public boolean isUseStep;

    public boolean isUseStep() {
        return isUseStep;
    }

    public void setUseStep(boolean useStep) {
        isUseStep = useStep;
    }

}
