/*
 * Process-wide singleton whose public fields callers fill and read directly; nothing here checks
 * them or resets them between events.
 */
package infoc.core;

import android.content.ContentValues;

/**
 * The common record put before every event: its kfmt name, packet id and values.
 */
public class ReportRequestBuilder {
    public static final ReportRequestBuilder instance = new ReportRequestBuilder();
    public String eventName;
    public ContentValues commonValues;
    public int packetId;
    public boolean immediate;

    public static ReportRequestBuilder getInstance() {
        return instance;
    }
}
