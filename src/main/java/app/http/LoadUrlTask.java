/*
 * Runnable posted to the main thread after an unzip attempt; it makes the same host call as
 * LoadFallbackTask, loading the loader's current URL.
 */
package app.http;

public class LoadUrlTask implements Runnable {
    public final DownloadCallback owner;

    public LoadUrlTask(DownloadCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        FirstPacketLoader.getWebViewHost(owner.loader)
                .loadUrl(FirstPacketLoader.getCurrentUrl(owner.loader));
    }
}
