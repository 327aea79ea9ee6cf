/*
 * File filter that accepts every file, so directory listings keep all entries.
 */
package app.http;

import java.io.File;
import java.io.FileFilter;

public final class AcceptAllFileFilter implements FileFilter {
    @Override
    public boolean accept(File file) {
        return true;
    }
}
