/*
 * Builds a JSON report for one game, made of a "common" block holding the account token, uid,
 * Android device id and app id, plus the game id and the game's own data. The report is handed to
 * HttpUtil.postAsync for GAMEDATA_REPORT_URL, and ReportGameDataCallback receives the HTTP result.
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

public final class ReportGameDataTask implements NamedRunnable {
    private final String gameId;
    private final String gameData;

    public ReportGameDataTask(String gameId, String gameData) {
        this.gameId = gameId;
        this.gameData = gameData;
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
            body.put("game_id", gameId);
            // gameData must be the text of a JSON object; anything else throws a JSONException
            // here, which is caught below, so nothing is sent.
            body.put("game_data", new JSONObject(gameData));

            HttpUtil.postAsync(GameUrls.GAMEDATA_REPORT_URL,
                    null, RequestBody.create(HttpUtil.JSON_TYPE, body.toString()),
                    new ReportGameDataCallback());

        } catch (Exception e) {
            Logger.instance.errorWithCause("gamesdk_GameData", "reportTotalPlayTime error", e);
        }
    }

    @Override
    public String getTaskName() {
        return "reportTotalPlayTime";
    }
}
