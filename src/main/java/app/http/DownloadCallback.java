/*
 * Handles the end of the first-packet zip download for a FirstPacketLoader. On success it replaces
 * the loader's first-packet directory with the zip's contents, and on either outcome it sets the
 * loader's enabled flag to match. When the loader has both a web view host and a main handler, it
 * then posts a task to the main thread that loads the loader's current URL. The start time passed
 * to the constructor is used only to log the elapsed time.
 */
package app.http;

import net.zendezo.DownloadManager;
import app.gamelist.CmGameUtils;
import util.logging.Logger;

import java.io.File;

public class DownloadCallback implements DownloadManager.ProgressListener {
    private static final String TAG = "gamesdk_first_packet";
    public final FirstPacketLoader loader;
    public final long startTime;

    public DownloadCallback(FirstPacketLoader loader, long startTime) {
        this.loader = loader;
        this.startTime = startTime;
    }

    @Override
    public void onSuccess(File file) {
        // The old directory is removed first so that files from an earlier packet never mix with
        // the new contents.
        FileUtils.delete(FirstPacketLoader.getFirstDir(loader));
        // unzipFile wants its output directory to exist
        new File(FirstPacketLoader.getFirstDir(loader)).mkdirs();
        try {
            CmGameUtils.unzipFile(file.getAbsolutePath(), FirstPacketLoader.getFirstDir(loader));
            // if everything successes
            FirstPacketLoader.setEnabled(loader, true);
            // The zip is deleted only after a successful unzip; if unzipping throws, the file
            // stays on disk.
            FileUtils.delete(file);
            Logger.instance.debug(TAG, "download and unzip onSuccess: " +
                    "time=" + (System.currentTimeMillis() - startTime));
        } catch (Exception e) {
            // disable it
            FirstPacketLoader.setEnabled(loader, false);
            Logger.instance.error(TAG, e.getMessage());
        } finally {
            // Runs after both outcomes, so the page load is posted whether or not unzipping
            // succeeded, with the enabled flag already set by the branch above.
            if (FirstPacketLoader.getWebViewHost(loader) != null && FirstPacketLoader.getMainHandler(loader) != null) {
                FirstPacketLoader.getMainHandler(loader).post(new LoadUrlTask(DownloadCallback.this));
            }
        }
    }

    @Override
    public void onFailure(Exception e) {
        String content = "onDownloadFailed: " + FirstPacketLoader.getZipUrl(loader) + " not found";
        Logger.instance.error(TAG, content);
        // download faied, disable zip
        FirstPacketLoader.setEnabled(loader, false);
        if (FirstPacketLoader.getWebViewHost(loader) != null && FirstPacketLoader.getMainHandler(loader) != null) {
            // Posts the same host call that LoadUrlTask makes; only the enabled flag set just
            // before differs.
            FirstPacketLoader.getMainHandler(loader).post(new LoadFallbackTask(this));
        }
    }

    /**
     * Progress updates are ignored; only the final outcome is acted on.
     */
    @Override
    public void onProgress(int progress) {
    }
}
