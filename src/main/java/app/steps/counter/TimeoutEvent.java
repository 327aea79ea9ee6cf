package app.steps.counter;

/**
 * Posted by StepSensorListener when the reset-time signature fails and that stored time is past.
 */
public class TimeoutEvent {
    // 过期
    public TimeoutEvent() {
    }
}
