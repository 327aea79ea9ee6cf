/*
 * Holds one shared batch of click events as a JSON array, plus a delayed task that sends it.
 * Callers add events and reschedule flushTask on the main-thread handler. When the task runs, the
 * batch is wrapped in a ReportData and handed to ReportUploader, and a fresh batch begins.
 */
package com.cmcm.cmgame.report;

import android.os.Handler;
import android.os.Looper;

import app.report.ReportUploader;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * Collects list events on the main thread; flushTask sends them as one multi_report.
 */
public class BatchReporter {
    public static class InstanceHolder {
        public static final BatchReporter INSTANCE = new BatchReporter();
    }

    public Handler handler = new Handler(Looper.getMainLooper());
    public JSONArray events;
    public Runnable flushTask = new Runnable() {
        @Override
        public void run() {
            ReportData data = new ReportData();
            data.items = events;
            // Clearing the field lets the next event start a new array while this one is uploaded.
            events = null;
            // run() is called directly, on the thread that runs flushTask, not on a new thread.
            new ReportUploader(data).run();
        }
    };

    public JSONObject buildEvent(String action, String gameId, ArrayList<String> tags, String source, String tab, String category, int row, int column) {
        JSONObject event = new JSONObject();
        try {
            // Null tags become an empty array, and time is in whole seconds, so 1500 ms gives 1.
            event.put("action", action).put("game_id", gameId).put("tags", new JSONArray(tags == null ? new ArrayList<String>() : tags))
                    .put("source", source).put("tab", tab).put("category", category).put("row", row).put("column", column)
                    .put("time", System.currentTimeMillis() / 1000);
        } catch (JSONException e) {
            // On a JSON error the event is returned with the fields put so far.
            e.printStackTrace();
        }
        return event;
    }
}
