/*
 * Copies a URL's content into a named file under the public Downloads directory on a new thread.
 * It then reports success through the callback on the main thread.
 */
package com.talvinex.bumanman.util;

import android.content.Context;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

/**
 * Downloads a file into the public Downloads folder on a worker thread and calls
 * IsHavePermission.result() on the main thread when it has finished successfully.
 */
public class DownloadUtil {
    private IsHavePermission isHavePermission;

    public interface IsHavePermission {
        void result();
    }

    public DownloadUtil(Context context) {
    }

    public void setIsHavePermission(IsHavePermission isHavePermission) {
        this.isHavePermission = isHavePermission;
    }

    public void download(final String url, String fileName) {
        final File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), fileName);
        new Thread(() -> {
            // Creates the Downloads directory if it is missing.
            file.getParentFile().mkdirs();
            // Both streams close when the block ends, and an existing file of the same name is
            // overwritten.
            try (InputStream in = new URL(url).openStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buf = new byte[8192];
                // Copies up to 8192 bytes per read until the stream reports its end.
                for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
            } catch (Exception e) {
                e.printStackTrace();
                // On any error the callback is not called.
                return;
            }
            new Handler(Looper.getMainLooper()).post(() -> {
                // The listener is read when this runs, so one set after download() started is
                // still used.
                if (isHavePermission != null) isHavePermission.result();
            });
        }).start();
    }
}
