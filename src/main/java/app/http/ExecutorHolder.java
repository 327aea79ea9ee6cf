/*
 * Creates one shared pool of three core threads that stay alive while idle.
 */
package app.http;

import java.util.concurrent.ScheduledThreadPoolExecutor;

public class ExecutorHolder {
    public static final ScheduledThreadPoolExecutor executor;

    static {
        executor = new ErrorLoggingExecutor(3);
        executor.allowCoreThreadTimeOut(false);
    }
}
