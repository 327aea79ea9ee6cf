/*
 * Routes diagnostic text either to logcat or to the remote reporter. While enabled is true,
 * messages go only to logcat and logStrict may throw. While it is false, recordError and
 * logException turn errors into report records sent through the InfocManager reporter, and the
 * shared static errorCount and lastError limit how many are sent.
 */
package infoc.log;

import android.content.ContentValues;
import android.os.Process;
import android.util.Log;

import infoc.InfocConfig;
import infoc.core.InfocManager;
import infoc.model.ReportRecord;
import infoc.model.ReportState;

import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;

public final class ReportLog {
    public static boolean enabled = false;
    public static int errorCount = 0;
    public static String lastError = "";

    public static void logDebug(String msg) {
        if (enabled) {
            Log.d("infoc_log", msg);
        }
    }

    public static void logError(String msg) {
        if (enabled) {
            Log.e("infoc_log", msg + "   PID:" + Process.myPid() + " TID:" + Process.myTid());
        }
    }

    /**
     * Throws only when both enabled and InfocConfig.strictMode are set; with enabled false it does
     * nothing at all.
     */
    public static void logStrict(String msg) {
        if (enabled) {
            if (InfocConfig.strictMode) {
                throw new RuntimeException(msg);
            } else {
                Log.e("infoc_log", msg);
            }
        }
    }

    /**
     * When disabled, at most 11 reports go out per process (errorCount 0 through 10 pass the
     * check). A message equal, ignoring case, to the last reported one is skipped, and nothing is
     * sent while the config state is CLOSED.
     */
    public static void recordError(String errorMessage) {
        if (enabled) {
            Log.e("infoc_log", errorMessage);
        } else {
            if (InfocConfig.getState() == ReportState.CLOSED
                    || errorCount > 10
                    || errorMessage.equalsIgnoreCase(lastError)) {
                return;
            }
            lastError = errorMessage;
            ContentValues values = new ContentValues();
            values.put("err_code", 0);
            values.put("msg", errorMessage);
            ReportRecord recordEntity = new ReportRecord();
            recordEntity.type = 6;
            recordEntity.eventId = "85";
            recordEntity.values = values;
            InfocManager.getInstance().reporter.report(recordEntity);
            errorCount++;
        }

    }

    /**
     * The full stack trace becomes one string, so it passes through the same throttling as any
     * other recordError message.
     */
    public static void logException(Exception e) {
        StringWriter sw = new StringWriter();
        PrintWriter pw = new PrintWriter(sw);
        e.printStackTrace(pw);
        recordError(sw.toString());
        pw.close();
        try {
            sw.close();
        } catch (IOException e1) {
            e1.printStackTrace();
        }
    }
}
