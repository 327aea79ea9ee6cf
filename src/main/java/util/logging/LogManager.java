/*
 * Sends one log line to logcat, to a file, or both, as the two flags ask. The method is
 * synchronized, so lines from several threads reach the file whole and in order. The file is
 * gamesdk_log.txt in the external storage root, reopened in append mode for each line.
 */
package util.logging;

import android.os.Environment;
import android.util.Log;

import java.io.FileWriter;

/**
 * Writes SDK log lines to logcat and/or the file gamesdk_log.txt next to the logsetting file.
 */
public class LogManager {
    /**
     * Stays false until another class sets it; while it is false no file writes happen.
     */
    public static boolean storageMounted;

    /**
     * Decides which levels and tags reach the file.
     */
    public interface LogFilter {
        enum Level {
            DEBUG, INFO, ERROR, CORE
        }
    }

    public static synchronized void print(LogFilter.Level level, String tag, String msg, boolean console, boolean file) {
        if (console) {
            // CORE and INFO both go to logcat as INFO.
            Log.println(level == LogFilter.Level.DEBUG ? Log.DEBUG : level == LogFilter.Level.ERROR ? Log.ERROR : Log.INFO, tag, msg);
        }
        if (file && storageMounted) {
            try {
                FileWriter writer = new FileWriter(Environment.getExternalStorageDirectory().getAbsolutePath() + "/gamesdk_log.txt", true);
                writer.write(System.currentTimeMillis() + " " + level + "/" + tag + ": " + msg + "\n");
                writer.close();
            } catch (Exception e) {
                // A failed file write is logged to logcat, not thrown.
                Log.e("gamesdk_log", "write log file failed", e);
            }
        }
    }
}
