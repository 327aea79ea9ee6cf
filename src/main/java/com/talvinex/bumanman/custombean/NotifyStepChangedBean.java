/*
 * Carries three step counts, currentStep, history and walkingSteps, each zero until set.
 */
package com.talvinex.bumanman.custombean;

public class NotifyStepChangedBean {

    public int currentStep;
    public int history;
    public int walkingSteps;

    /**
     * getCureentStep and setCureentStep read and write the currentStep field.
     */
    public int getCureentStep() {
        return currentStep;
    }

    public int getHistory() {
        return history;
    }

    public int getWalkingSteps() {
        return walkingSteps;
    }

    public void setCureentStep(int cureentStep) {
        this.currentStep = cureentStep;
    }

    public void setHistory(int history) {
        this.history = history;
    }

    public void setWalkingSteps(int walkingSteps) {
        this.walkingSteps = walkingSteps;
    }
}
