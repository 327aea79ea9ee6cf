/*
 * Runnable that reports one play record's seconds to GameUrls, then updates the reporter's
 * static-accessor state.
 */
package game.ads;

import app.gamedata.request.GameUrls;
import util.logging.Logger;

/**
 * Sends a play record once: moves its seconds from the running count into the base and clears the pending report.
 */
public class ReportTask implements Runnable {
    public final PlayTimeReporter reporter;
    public final PlayTimeReporter.PlayRecord record;

    public ReportTask(PlayTimeReporter reporter, PlayTimeReporter.PlayRecord record) {
        this.reporter = reporter;
        this.record = record;
    }

    @Override
    public void run() {
        Logger.instance.info("gamesdk_playstat", "report " + PlayTimeReporter.getGameName(reporter) + " " + record.seconds + "s");
        // The report is sent before the reporter state changes.
        GameUrls.reportPlayTime(record.gameId, record.seconds);
        // Example: base 120 s plus a 30 s record gives a base of 150 s.
        PlayTimeReporter.setBaseSeconds(reporter, PlayTimeReporter.getBaseSeconds(reporter) + record.seconds);
        PlayTimeReporter.setPlayedMillis(reporter, 0L);
        // Clearing the pending report lets the reporter schedule a new one.
        PlayTimeReporter.setPendingReport(reporter, null);
    }
}
