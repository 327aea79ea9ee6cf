/*
 * Result callback tied to one .ich file whose name ends in a fail count. A success deletes the
 * file and a failure raises the count; neither checks whether the file operation worked.
 */
package infoc.report;

import infoc.callback.ResultCallback;

import java.io.File;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Deletes a sent .ich file; a failed one is renamed with its fail count one higher.
 */
public class FileCallback implements ResultCallback {
    public final ReportManager manager;
    public final File file;

    public FileCallback(ReportManager manager, File file) {
        this.manager = manager;
        this.file = file;
    }

    @Override
    public void onSuccess() {
        file.delete();
    }

    @Override
    public void onFailure(byte[] unsent) {
        // Example: a_7_2.ich gives group 1 a_7_ and group 2 2, and becomes a_7_3.ich. A name
        // without both numbered parts is left alone, and a count past int range makes parseInt
        // throw.
        Matcher m = Pattern.compile("(.*_\\d+_)(\\d+)\\.ich").matcher(file.getName());
        if (m.matches()) {
            file.renameTo(new File(file.getParentFile(), m.group(1) + (Integer.parseInt(m.group(2)) + 1) + ".ich"));
        }
    }
}
