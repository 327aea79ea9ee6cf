/*
 * Singleton that hands single records to InfocConfig.reportValues and uploads the stored report
 * directory in the background. post() takes ReportManager's executor and queues one batch over
 * InfocConfig.reportConfig.dir. systemReceiver calls post() for every broadcast it gets, whatever
 * its action. Batches hold ReportManager's lock, so several triggers in a row are handled one
 * after another.
 */
package infoc.core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;

import infoc.InfocConfig;
import infoc.model.ReportRecord;
import infoc.report.ReportManager;

/**
 * Uploads the stored reports, and again whenever connectivity or the locale changes.
 */
public class InfocManager {
    public static final InfocManager instance = new InfocManager();
    public Context context;
    public Handler handler;
    public boolean autoPostEnabled = true;
    public final InfocManager reporter = this;
    public final BroadcastReceiver systemReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            post();
        }
    };

    public static InfocManager getInstance() {
        return instance;
    }

    public void report(ReportRecord record) {
        InfocConfig.reportValues(record.eventId, record.values, false);
    }

    public void post() {
        final ReportManager manager = ReportManager.getInstance();
        // With no executor or no reportConfig yet, the call returns without queuing anything, and
        // nothing retries it later.
        if (manager.executor != null && InfocConfig.reportConfig != null) {
            manager.executor.execute(new Runnable() {
                @Override
                public void run() {
                    synchronized (manager.lock) {
                        ReportManager.reportBatch(manager, InfocConfig.reportConfig.dir, null);
                    }
                }
            });
        }
    }
}
