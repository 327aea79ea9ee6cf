/*
 * Runnable that also reports a task name, which TimeoutThread uses in its log messages.
 */
package app.http;

public interface NamedRunnable extends Runnable {
    String getTaskName();
}
