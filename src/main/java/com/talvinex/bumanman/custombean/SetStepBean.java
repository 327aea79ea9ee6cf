/*
 * Carries one int, setStep, read by getSetStep and written by setSetStep.
 */
package com.talvinex.bumanman.custombean;

public class SetStepBean {

    public int setStep;

    public int getSetStep() {
        return setStep;
    }

    public void setSetStep(int setStep) {
        this.setStep = setStep;
    }

}
