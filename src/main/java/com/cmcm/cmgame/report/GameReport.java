/*
 * Adds a game click to the shared BatchReporter batch and debounces its upload. Each report
 * cancels the pending flush and schedules it again 3 seconds later. A burst of clicks therefore
 * goes out as one batch, 3 seconds after the last click.
 */
package com.cmcm.cmgame.report;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Click on a game in a list, sent with the next batch report.
 */
public class GameReport {
    public static class Holder {
        public static final GameReport instance = new GameReport();
    }

    /**
     * Where a game was started from: source page, tab, category and grid position.
     */
    public static class Params implements Serializable {
        public final String source;
        public final String tab;
        public final String category;
        public final int row;
        public final int column;

        public Params(String source, String tab, String category, int row, int column) {
            this.source = source;
            this.tab = tab;
            this.category = category;
            this.row = row;
            this.column = column;
        }
    }

    public void report(String gameId, ArrayList<String> tags, String source, String tab, String category, int row, int column) {
        BatchReporter reporter = BatchReporter.InstanceHolder.INSTANCE;
        // Removing first keeps only one flush pending; without it each click would add its own
        // upload.
        reporter.handler.removeCallbacks(reporter.flushTask);
        // events is null after each flush, so the first click of a batch creates the array.
        if (reporter.events == null) {
            reporter.events = new org.json.JSONArray();
        }
        reporter.events.put(reporter.buildEvent("click", gameId, tags, source, tab, category, row, column));
        // Example: clicks at 0 s and 2 s send both events together at 5 s.
        reporter.handler.postDelayed(reporter.flushTask, 3000L);
    }
}
