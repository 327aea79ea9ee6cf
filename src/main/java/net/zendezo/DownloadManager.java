/*
 * Lazily creates one shared manager around an OkHttp client with a 10 second connect and 20 second
 * read timeout, and starts asynchronous GET downloads. download enqueues the call and returns at
 * once; DownloadCallback later asks ensureDirectory for the target directory and writes the file
 * there.
 */
package net.zendezo;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

public class DownloadManager {
    public static DownloadManager instance;

    public final OkHttpClient client;

    public interface ProgressListener {
        void onSuccess(File file);

        void onFailure(Exception e);

        void onProgress(int progress);
    }

    public static DownloadManager getInstance() {
        if (instance == null) {
            instance = new DownloadManager();
        }
        return instance;
    }

    public DownloadManager() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.connectTimeout(10L, TimeUnit.SECONDS);
        builder.readTimeout(20L, TimeUnit.SECONDS);
        this.client = builder.build();
        // the flag is read but not used
        if (this.client.retryOnConnectionFailure()) {

        }
    }

    /**
     * Arguments are the URL to fetch, the path the callback passes to ensureDirectory, and the
     * file name; Request.Builder.url throws IllegalArgumentException for a malformed URL.
     */
    public void download(String str, String str2, String str3, ProgressListener progressListener) {
        Request.Builder builder = new Request.Builder();
        builder.url(str);
        Request request = builder.build();
        Call realCall = this.client.newCall(request);
        realCall.enqueue(new DownloadCallback(this, progressListener, str2, str3));
    }

    public final String ensureDirectory(String str) {
        File file = new File(str);
        // If mkdirs fails, an empty file is created at that path instead, and an IOException from
        // that propagates unchecked; the absolute path is returned either way.
        if (!file.exists()) {
            if (!file.mkdirs()) {
                try {
                    file.createNewFile();
                } catch (IOException e) {
                    throw rethrow(e);
                }
            }
        }
        return file.getAbsolutePath();
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original exception is thrown unchanged; the
        // RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}
