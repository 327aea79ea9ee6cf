/*
 * Posted by computeSteps, with overLimit true, when a reading falls below the baseline.
 */
package app.steps.counter;

public class OverLimitEvent {
    // 超支
    public boolean overLimit;
}
