/*
 * Runnable that sends one byte array through ReportManager.postData and hands the callback on to
 * it; manager.serverUrl is read when run() executes, not when the task is built.
 */
package infoc.report;

import infoc.callback.ResultCallback;

public class UploadTask implements Runnable {
    public final ReportManager manager;
    public final byte[] data;
    public final ResultCallback callback;

    public UploadTask(ReportManager manager, byte[] data, ResultCallback callback) {
        this.manager = manager;
        this.data = data;
        this.callback = callback;
    }

    @Override
    public void run() {
        ReportManager.postData(manager.serverUrl, data, callback);
    }
}
