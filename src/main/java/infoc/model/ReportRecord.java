/*
 * Plain holder for one event: a type, an event id and its column values.
 */
package infoc.model;

import android.content.ContentValues;

public class ReportRecord {
    public int type;
    public String eventId;
    public ContentValues values;
}
