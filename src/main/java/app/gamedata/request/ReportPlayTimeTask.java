/*
 * Builds a play-time report with the same "common" block as ReportGameDataTask, plus the game id
 * and the play time. It is handed to HttpUtil.postAsync for GAMETIME_REPORT_URL, with
 * ReportPlayTimeCallback handling the result. Errors while building the body or starting the
 * request are caught and logged.
 */
package app.gamedata.request;

import account.AccountManager;

import app.http.DeviceUtils;
import app.http.HttpUtil;
import app.http.NamedRunnable;
import app.http.SdkState;

import okhttp3.RequestBody;

import org.json.JSONObject;

import util.logging.Logger;

public final class ReportPlayTimeTask implements NamedRunnable {
    private final String gameId;
    private final int gameTime;

    public ReportPlayTimeTask(String gameId, int gameTime) {
        this.gameId = gameId;
        this.gameTime = gameTime;
    }

    @Override
    public void run() {
        try {
            JSONObject body = new JSONObject();

            JSONObject commonBody = new JSONObject();
            commonBody.put("token", AccountManager.instance.getToken());
            commonBody.put("uid", String.valueOf(SdkState.getCurrentTime()));
            commonBody.put("device_id", DeviceUtils.getAndroidId(SdkState.appContext));
            commonBody.put("app_id", SdkState.appId);

            body.put("common", commonBody);
            // The keys here are "gameid" and "gametime", unlike "game_id" in the game-data report.
            body.put("gameid", gameId);
            body.put("gametime", gameTime);

            HttpUtil.postAsync(GameUrls.GAMETIME_REPORT_URL,
                    null, RequestBody.create(HttpUtil.JSON_TYPE, body.toString()),
                    new ReportPlayTimeCallback());

        } catch (Exception e) {
            Logger.instance.errorWithCause("gamesdk_GameData", "reportTotalPlayTime error", e);
        }
    }

    @Override
    public String getTaskName() {
        return "reportTotalPlayTime";
    }
}
