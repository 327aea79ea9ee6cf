/*
 * Runnable posted to the main thread after a failed download; it makes the loader's web view host
 * load the loader's current URL.
 */
package app.http;

public class LoadFallbackTask implements Runnable {
    public final DownloadCallback owner;

    public LoadFallbackTask(DownloadCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        FirstPacketLoader.getWebViewHost(owner.loader)
                .loadUrl(FirstPacketLoader.getCurrentUrl(owner.loader));
    }
}
