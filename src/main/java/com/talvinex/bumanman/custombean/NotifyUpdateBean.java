/*
 * Pairs a step count with an updateStep flag. Both start at zero or false and are set
 * independently, so one can change without the other.
 */
package com.talvinex.bumanman.custombean;

public class NotifyUpdateBean {

    public int currentStep;
    public boolean updateStep;

    public int getCurrentStep() {
        return currentStep;
    }

    public boolean isUpdateStep() {
        return updateStep;
    }

    public void setCurrentStep(int currentStep) {
        this.currentStep = currentStep;
    }

    public void setUpdateStep(boolean updateStep) {
        this.updateStep = updateStep;
    }


}
