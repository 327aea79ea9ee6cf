/*
 * Keeps calendar provider rows in memory, one list per table, named by the URI's first path
 * segment. Inserts give each row an increasing _id, queries return every row of a table, and
 * deletes remove the row whose id ends the URI. Tests read the tables directly to check what the
 * app wrote.
 */
package com.talvinex.bumanman;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/** The device's calendar provider (com.android.calendar) for tests: calendars, events and reminders as in-memory rows. */
public class CalendarStore extends ContentProvider {
    public final Map<String, List<ContentValues>> tables = new HashMap<>();
    /**
     * One counter serves all tables, so ids are unique across events and reminders; the first
     * insert gets 1.
     */
    private long seq;

    public List<ContentValues> table(String name) { return tables.computeIfAbsent(name, k -> new ArrayList<>()); }

    @Override public boolean onCreate() { return true; }

    @Override public Uri insert(Uri uri, ContentValues values) {
        // Copies the values so later changes by the caller do not reach the stored row.
        ContentValues row = new ContentValues(values);
        row.put("_id", ++seq);
        table(uri.getPathSegments().get(0)).add(row);
        return ContentUris.withAppendedId(uri.buildUpon().clearQuery().build(), seq);
    }

    @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
        List<ContentValues> rows = table(uri.getPathSegments().get(0));
        // Projection, selection and order are ignored. The columns are the union of all rows' keys
        // with _id first, and a row missing a column gets null.
        Set<String> cols = new LinkedHashSet<>();
        cols.add("_id");
        for (ContentValues r : rows) cols.addAll(r.keySet());
        MatrixCursor c = new MatrixCursor(cols.toArray(new String[0]));
        for (ContentValues r : rows) {
            MatrixCursor.RowBuilder b = c.newRow();
            for (String col : cols) b.add(r.get(col));
        }
        return c;
    }

    @Override public int delete(Uri uri, String selection, String[] args) {
        long id = ContentUris.parseId(uri);
        return table(uri.getPathSegments().get(0)).removeIf(r -> r.getAsLong("_id") == id) ? 1 : 0;
    }

    @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }

    @Override public String getType(Uri uri) { return null; }
}
