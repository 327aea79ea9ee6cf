/*
 * Holds a single int serviceStep, zero until setServiceStep assigns it, with no range checks.
 */
package com.talvinex.bumanman.custombean;

public class SendServiceStepToMain {

    public int serviceStep;

    public int getServiceStep() {
        return serviceStep;
    }

    public void setServiceStep(int serviceStep) {
        this.serviceStep = serviceStep;
    }

}
