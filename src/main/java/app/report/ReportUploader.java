/*
 * A Runnable that posts a ReportData batch asynchronously as JSON {"common": ..., "items": ...}.
 * The target is the multi_report path appended to SdkState.channelId. The batch's items are
 * cleared once the request is queued.
 */
package app.report;

import app.http.HttpUtil;
import app.http.SdkState;

import com.cmcm.cmgame.report.ReportData;

import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class ReportUploader implements Runnable {

    public final ReportData report;

    public ReportUploader(ReportData report) {
        this.report = report;
    }

    @Override
    public void run() {
        ReportData report = this.report;
        // Nothing is sent when items is null or empty.
        if (report.items == null || report.items.length() == 0) {
            return;
        }
        JSONObject reportJson = new JSONObject();
        JSONObject commonJson = report.getCommon();
        try {
            reportJson.put("common", commonJson);
            reportJson.put("items", report.items);
        } catch (JSONException e) {
            // A JSONException is only printed, and the possibly partial object is still posted.
            e.printStackTrace();
        }

        String url = SdkState.channelId + "/di/xyx_sdk/multi_report";
        // With a null callback, success and failure of the upload are both ignored.
        HttpUtil
                .postAsync(url, null,
                        RequestBody.create(HttpUtil.JSON_TYPE, reportJson.toString()),
                        null);
        // Cleared right after queueing rather than on success, so a later run does not resend
        // these items.
        report.items = null;
    }
}
