/*
 * Receives the result of an OkHttp download and streams the body to a file, passing results to the
 * listener. A transport failure or a code other than 200 goes to onFailure; a 200 body is copied
 * in 4096-byte chunks into fileName under the directory the manager prepares for url, with a
 * percentage after each chunk and onSuccess once the stream ends. Listener calls are made through
 * the app.http.DownloadCallback type on OkHttp's callback thread.
 */
package net.zendezo;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

import util.logging.Logger;
import util.text.StringUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class DownloadCallback implements Callback {
    public final DownloadManager downloader;
    public final String fileName;
    public final DownloadManager.ProgressListener listener;
    public final String url;

    public DownloadCallback(DownloadManager downloader, DownloadManager.ProgressListener progressListener, String str, String str2) {
        this.downloader = downloader;
        this.listener = progressListener;
        this.url = str;
        this.fileName = str2;
    }

    @Override
    // okhttp3.Callback
    public void onFailure(Call call, IOException iOException) {
        // With a null listener the failure passes without notice.
        DownloadManager.ProgressListener progressListener = this.listener;
        if (progressListener != null) {
            ((app.http.DownloadCallback) progressListener).onFailure(iOException);
        }
    }

    @Override
    // okhttp3.Callback
    public void onResponse(Call call, Response response) {
        // Only exactly 200 counts as success; the response is closed before the listener hears its
        // message.
        if (response.code() != 200) {
            StringBuilder message = StringUtils.newBuilder("onResponse: code= ");
            message.append(response.code());
            Logger.instance.error("gamesdk_DownloadUtil", message.toString());
            response.close();
            DownloadManager.ProgressListener progressListener = this.listener;
            if (progressListener != null) {
                ((app.http.DownloadCallback) progressListener).onFailure(new Exception(response.message()));
                return;
            }
            return;
        }
        ResponseBody responseBody = response.body();
        if (responseBody == null) {
            Logger.instance.error("gamesdk_DownloadUtil", "response.body is null");
            return;
        }
        byte[] bArr = new byte[4096];
        // The manager creates the directory if it is missing before the file is opened.
        String ensureDirectory = this.downloader.ensureDirectory(this.url);
        InputStream inputStream = null;
        FileOutputStream fileOutputStream = null;
        try {
            inputStream = responseBody.source().inputStream();
            long contentLength = response.body().contentLength();
            File file = new File(ensureDirectory, this.fileName);
            fileOutputStream = new FileOutputStream(file);
            long j = 0;
            while (true) {
                int read = inputStream.read(bArr);
                if (read == -1) {
                    // Flushes before onSuccess; the stream is closed only afterwards, in the
                    // finally block.
                    fileOutputStream.flush();
                    if (this.listener != null) {
                        ((app.http.DownloadCallback) this.listener).onSuccess(file);
                    }
                    break;
                }
                fileOutputStream.write(bArr, 0, read);
                j += (long) read;
                // Example: 2048 of 8192 bytes read gives 25.
                int i = (int) ((((float) j) * 1.0f) / ((float) contentLength) * 100.0f);
                if (this.listener != null) {
                    ((app.http.DownloadCallback) this.listener).onProgress(i);
                }
            }
        } catch (Exception e) {
            // Any exception while reading, writing or in the listener's own callbacks lands here,
            // and a partly written file is left on disk.
            if (this.listener != null) {
                ((app.http.DownloadCallback) this.listener).onFailure(e);
            }
        } finally {
            try {
                if (inputStream != null) {
                    inputStream.close();
                }
                if (fileOutputStream != null) {
                    fileOutputStream.close();
                }
            } catch (IOException e2) {
                // failures while closing are ignored
            }
        }
    }
}
