/*
 * Callback for StepCounter: gets the count computeSteps returns per reading, or is told no step
 * sensor exists.
 */
package app.steps.counter;

public interface StepListener {
    void onStepChange(long step);

    void onDevicesNotUseStepCounter();
}
