/*
 * Scheduled thread pool that inspects each task in its afterExecute hook after the task runs.
 */
package app.http;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledThreadPoolExecutor;

/**
 * 帮助类，用于在线程池内也能捕获一些无法上报的崩溃
 *
 */
public final class ErrorLoggingExecutor extends ScheduledThreadPoolExecutor {
    public ErrorLoggingExecutor(int corePoolSize) {
        super(corePoolSize);
    }

    @Override
    public void afterExecute(Runnable r, Throwable t) {
        // Tasks passed through submit or schedule are wrapped in Futures that keep their exception
        // instead of throwing it, so t is null here, and get rethrows it as ExecutionException.
        if (t == null && r instanceof Future<?>) {
            try {
                ((Future<?>) r).get();
            } catch (ExecutionException e) {
                e.getCause();
            } catch (Exception e) {
                e.getCause();
            }
        }
    }
}
