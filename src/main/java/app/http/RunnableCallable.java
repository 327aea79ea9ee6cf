/*
 * Adapts a TimeoutThread's target to Callable so it can run inside a FutureTask. A null target is
 * skipped, and the result is always the string success.
 */
package app.http;

import java.util.concurrent.Callable;

/**
 * 内部类，用于执行NamedRunnable
 *
 */
public class RunnableCallable implements Callable {

    public final TimeoutThread runnable;

    public RunnableCallable(TimeoutThread runnable) {
        this.runnable = runnable;
    }

    @Override
    public Object call() {
        if (runnable.target != null) {
            runnable.target.run();
        }
        return "success";
    }
}
