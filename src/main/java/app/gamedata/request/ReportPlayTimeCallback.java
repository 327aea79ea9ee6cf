/*
 * Result callback for the asynchronous play-time report posted by ReportPlayTimeTask; it only logs
 * the response on success or the error on failure, and retries nothing.
 */
package app.gamedata.request;

import app.http.HttpUtil;

import util.logging.Logger;

public class ReportPlayTimeCallback implements HttpUtil.ResultCallback {
    @Override
    public void onSuccess(String response) {
        Logger.instance.debug("gamesdk_GameData", "reportTotalPlayTime onSuccess: " + response);
    }

    @Override
    public void onFailure(Throwable e) {
        Logger.instance.errorWithCause("gamesdk_GameData", "reportTotalPlayTime onFailure: ", e);
    }
}
