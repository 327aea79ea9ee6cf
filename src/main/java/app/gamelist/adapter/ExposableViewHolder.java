/*
 * Sends a one-time exposure report for a list item holding a GameInfo, once at least 80% of its
 * area is on screen. Each constructed holder registers itself with the shared ExposureTracker
 * through an adapter, so a later notifyExposure call reaches reportExposure on every registered
 * holder. reportExposure checks the game, the needReport flag and visibility, sends an immediate
 * MainReport, queues a "view" event on the BatchReporter, and then clears needReport. Subclasses
 * supply the list, theme, page and source values through the abstract getters.
 */
package app.gamelist.adapter;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewParent;

import androidx.recyclerview.widget.RecyclerView;

import app.gamelist2.ExposureTracker;
import app.report.MainReport;

import com.cmcm.cmgame.gamedata.bean.GameInfo;
import com.cmcm.cmgame.report.BatchReporter;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 带曝光上报的列表项，可见面积不少于80%时上报一次曝光
 */
public abstract class ExposableViewHolder extends RecyclerView.ViewHolder {

    /**
     * Must be set before exposure is notified; while it is null, reportExposure returns without
     * reporting.
     */
    public GameInfo gameInfo;
    /**
     * Cleared only after a successful report, so an item that is off screen when notified is tried
     * again on the next notification.
     */
    public boolean needReport = true;

    public ExposableViewHolder(View itemView) {
        super(itemView);
        // The tracker keeps this listener until clearListeners is called, so the holder stays
        // reachable from the singleton until then.
        ExposureTracker.InstanceHolder.INSTANCE.addListener(new ExposureListenerAdapter(this));
    }

    public void reportExposure() {
        if (gameInfo == null) return;
        if (!needReport) return;
        boolean visibility = isItemVisibility();
        if (visibility) {
            MainReport report = new MainReport();
            String name = gameInfo.getName();
            int i1 = getListStyle();
            int i2 = getListState();
            String typeList = MainReport.joinList(gameInfo.getTypeTagList());
            String themeName = getThemeName();
            int themeStyle = getThemeStyle();
            int gameState = getGameState();
            int mainStyle = getMainStyle();
            int page = getPage();

            // Action 6 is sent with list style and list state as x and y, both cast to short.
            report.setAction(6);
            report.putString("gamename", name);
            report.setX((short) i1);
            report.setY((short) i2);
            report.putString("game_type", typeList);
            report.putString("theme_name", themeName);
            // These four values are written straight into values as strings instead of going
            // through putString.
            report.values.put("theme_style", String.valueOf(themeStyle));
            report.values.put("game_state", String.valueOf(gameState));
            report.values.put("main_style", String.valueOf(mainStyle));
            report.values.put("page", String.valueOf(page));

            report.send();
            queueViewEvent();
            needReport = false;
        }
    }

    /***
     * 将列表曝光事件加入批量上报，3秒后统一发送
     */
    private void queueViewEvent() {
        // The subclass's isReportEnabled gates only the batched event; the immediate MainReport
        // above is always sent.
        if (isReportEnabled()) {
            BatchReporter reporter = BatchReporter.InstanceHolder.INSTANCE;
            String gameId = gameInfo.getGameId();
            ArrayList<String> typeTagList = gameInfo.getTypeTagList();
            String themeName = getThemeName();
            String sourceName = getSourceName();
            int listStyle = getListStyle();
            int listState = getListState();
            // Removing the pending flush before posting a new one delays it: the batch goes out
            // 3000 ms after the last queued event. For example, events at 0 ms and 1000 ms flush
            // together at 4000 ms.
            reporter.handler.removeCallbacks(reporter.flushTask);
            JSONObject event = reporter.buildEvent(
                    "view",
                    gameId,
                    typeTagList,
                    "hp_list",
                    themeName,
                    sourceName,
                    listStyle,
                    listState
            );
            // The array is created lazily when no batch is pending.
            if (reporter.events == null) {
                reporter.events = new JSONArray();
            }
            reporter.events.put(event);
            reporter.handler.postDelayed(reporter.flushTask, 3000L);
        }
    }

    public abstract boolean isReportEnabled();

    public abstract int getPage();

    public abstract int getGameState();

    public abstract int getListState();

    public abstract int getListStyle();

    public abstract int getMainStyle();

    public abstract String getThemeName();

    public abstract String getSourceName();

    public abstract int getThemeStyle();

    private boolean isItemVisibility() {
        // visibility
        View view = this.itemView;
        if (view == null || view.getVisibility() != View.VISIBLE) {
            return false;
        }
        ViewParent viewParent = view.getParent();
        if (viewParent == null) {
            return false;
        }
        // parent visibility，向上最多检查5层
        View parent = view;
        // Checks up to five ancestors and stops climbing at the first parent that is not a View.
        // Any hidden ancestor within those levels makes the item count as not visible.
        for (int i = 0; i < 5; i++) {
            if (parent != null && parent.getParent() instanceof View) {
                parent = (View) parent.getParent();
                if (parent != null && parent.getVisibility() != View.VISIBLE) {
                    return false;
                }
            }
        }

        // visibility percent
        boolean result = false;
        Rect r = new Rect();
        // getGlobalVisibleRect returns false when the view is clipped entirely. For a 200x100 view
        // with 200x80 visible, 16000 >= 16000, so it reports; with 200x79 visible it does not.
        if (view.getGlobalVisibleRect(r)) {
            int i = r.width();
            double visibilityWidth = i * r.height();
            i = view.getWidth();
            double allVisibility = i * view.getHeight();
            result = visibilityWidth >= allVisibility * 0.8f;
        }
        return result;
    }
}
