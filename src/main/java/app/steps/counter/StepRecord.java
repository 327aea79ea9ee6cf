/*
 * Event from computeSteps: added steps, a tag, and the raw sensor total.
 */
package app.steps.counter;

public class StepRecord {
    public long steps;
    public String tag;
    public long timestamp;
}
