/*
 * Runnable posted by the progress listener that calls onProgressChanged on the listener's
 * activity.
 */
package app.ads;

public class H5GameProgressPostRunnable implements Runnable {
    public final H5GameProgressUpdateListener listener;

    public H5GameProgressPostRunnable(H5GameProgressUpdateListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.activity.onProgressChanged();
    }
}
