/*
 * Builds the upload folder path as infoc under the app's private files directory; the folder
 * itself is not created here.
 */
package infoc.data;

import android.app.Application;

import java.io.File;

/**
 * Where the .ich files wait for upload.
 */
public class ReportConfig {
    public final File dir;

    public ReportConfig(Application application) {
        dir = new File(application.getFilesDir(), "infoc");
    }
}
