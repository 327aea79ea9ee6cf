/*
 * Runs a named task on the shared executor while this thread waits for it, then logs either
 * success or a timeout once timeoutMillis passes.
 */
package app.http;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import util.logging.Logger;

/**
 * 将runnable放入线程池执行，并且线程池中线程超时无响应，在timeoutMillis后记录超时日志
 *
 */
public final class TimeoutThread extends Thread {
    private static final String TAG = "gamesdk_ThreadPool";

    public final NamedRunnable target;
    public final long timeoutMillis;

    public TimeoutThread(NamedRunnable target, long timeoutMillis) {
        this.target = target;
        this.timeoutMillis = timeoutMillis;
    }

    @Override
    public void run() {

        // The FutureTask reaches this thread's target through RunnableCallable, so the task body
        // runs on a pool thread, not on this one.
        FutureTask<Object> futureTask = new FutureTask<>(new RunnableCallable(this));

        ExecutorHolder.executor.execute(futureTask);

        try {
            futureTask.get(timeoutMillis, TimeUnit.MILLISECONDS);
            Logger.getInstance().debug(TAG, target.getTaskName() + " run success");
        } catch (InterruptedException e) {
            // do nothing
        } catch (ExecutionException e) {
            e.getCause();
        } catch (TimeoutException e) {
            // A timeout only logs. The task is not cancelled and keeps its pool thread until it
            // finishes.
            Logger.getInstance().error(TAG, target.getTaskName() + " timeout");
        }

    }
}
