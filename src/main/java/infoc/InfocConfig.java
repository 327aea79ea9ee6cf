/*
 * loadConfig fills the kfmt item map. Once reportConfig is set, reportValues looks up the event's
 * kfmt line and the common record's line. It serialises both, writes them as one file in
 * reportConfig.dir, and triggers InfocManager.post when asked.
 */
package infoc;

import android.content.ContentValues;

import app.gamelist.CmGameUtils;

import infoc.core.InfocManager;
import infoc.core.ReportRequestBuilder;
import infoc.data.DatFileItem;
import infoc.data.ReportConfig;
import infoc.log.ReportLog;
import infoc.model.ReportState;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Map;

/**
 * Infoc settings and the entry for events: each event is written to an .ich file (the common
 * record, then its own) laid out by its kfmt line, and the files are uploaded in batches.
 */
public class InfocConfig {
    /**
     * Global settings shared by the whole reporter.
     */
    public static String baseUrl;
    public static String serverAddress;
    public static boolean debugMode;
    public static boolean strictMode;
    /**
     * A null value means reporting is closed. getState derives its result from this.
     */
    public static ReportConfig reportConfig;
    public static int maxDays = 7;
    public static int maxRetries = 10;
    /**
     * Maps event name to its kfmt definition. A later line with the same name replaces the earlier
     * one.
     */
    public static final Map<String, DatFileItem> items = new HashMap<>();

    /**
     * Switches the infoc console log.
     */
    public static void setEnabled(boolean enabled) {
        ReportLog.enabled = enabled;
    }

    public static ReportState getState() {
        return reportConfig == null ? ReportState.CLOSED : ReportState.OPEN;
    }

    /**
     * Reads kfmt: one "name:packetId field:type ..." line per event.
     */
    public static void loadConfig(InputStream in) {
        try {
            BufferedReader reader = new BufferedReader(new InputStreamReader(in, "UTF-8"));
            String line;
            while ((line = reader.readLine()) != null) {
                line = line.trim();
                // Blank lines and lines without a colon are skipped.
                if (line.contains(":")) {
                    DatFileItem item = new DatFileItem();
                    item.definition = line;
                    // The name is the text before the first colon. For example, "click:12 x:int"
                    // gives the name "click".
                    item.name = line.substring(0, line.indexOf(':'));
                    items.put(item.name, item);
                }
            }
            reader.close();
        } catch (Exception e) {
            // Lines read before a failure stay in the map.
            ReportLog.logException(e);
        }
    }

    public static void reportText(String eventName, String msg, boolean immediate) {
        ContentValues values = new ContentValues();
        values.put("msg", msg);
        reportValues(eventName, values, immediate);
    }

    /**
     * synchronized serialises file writes from different threads.
     */
    public static synchronized void reportValues(String eventName, ContentValues values, boolean immediate) {
        DatFileItem item = items.get(eventName);
        // Events are dropped, with only a strict-mode log, until reportConfig is set and the event
        // has a kfmt line.
        if (getState() == ReportState.CLOSED || item == null) {
            ReportLog.logStrict("infoc not ready or no kfmt line for " + eventName);
            return;
        }
        ReportRequestBuilder builder = ReportRequestBuilder.getInstance();
        // The common record is laid out by the kfmt line of builder.eventName.
        byte[] common = CmGameUtils.serializeData(items.get(builder.eventName), builder.commonValues);
        byte[] data = CmGameUtils.serializeData(item, values);
        // If either record fails to serialise, nothing is written.
        if (common == null || data == null) {
            return;
        }
        try {
            reportConfig.dir.mkdirs();
            FileOutputStream out = new FileOutputStream(new File(reportConfig.dir,
                    eventName + "_" + System.currentTimeMillis() + "_0.ich"));
            out.write(common);
            out.write(data);
            out.close();
        } catch (Exception e) {
            ReportLog.logException(e);
        }
        // Without either flag, the file waits for a later post, such as when an activity stops.
        if (immediate || builder.immediate) {
            InfocManager.getInstance().post();
        }
    }
}
