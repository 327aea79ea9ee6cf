/*
 * Base of the event reports. Subclasses collect string key/value pairs in a ContentValues under a
 * fixed event name. send() then passes them all to InfocConfig.reportValues, or logText() passes a
 * single message, and either path sets sent.
 */
package app.report;

import android.content.ContentValues;
import android.text.TextUtils;

import infoc.InfocConfig;

public class BaseReport {

    /**
     * Set to true by both send() and logText(), and never cleared here.
     */
    public boolean sent;
    public final String eventName;

    public ContentValues values;

    public BaseReport(String eventName) {
        values = new ContentValues();
        this.eventName = eventName;
    }

    public final void logText(String msg) {
        sent = true;
        InfocConfig.reportText(this.eventName, msg, true);
    }

    public void putLong(String key, long value) {
        values.put(key, String.valueOf(value));
    }

    /**
     * A null value keeps any earlier value for the key; '&' is replaced, so "a&b" is stored as
     * "a_b".
     */
    public void putString(String key, String value) {
        if (value == null) {
            return;
        }
        if (!TextUtils.isEmpty(value)) {
            value = value.replace("&", "_");
        }
        values.put(key, value);
    }

    /**
     * 发送日志
     */
    public final void send() {
        if (!TextUtils.isEmpty(this.eventName)) {
            values.size();
        }
        sent = true;
        // The same ContentValues object is passed, with sent already set to true before the call.
        InfocConfig.reportValues(eventName, values, true);
    }
}
