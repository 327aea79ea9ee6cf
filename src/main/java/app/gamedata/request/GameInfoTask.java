/*
 * Downloads the game list by posting to GAME_INFO_URL and caches the raw response as
 * cmgamenetinfo.json in the app cache directory. The response is parsed only to check that it
 * holds a game list; the file keeps the text exactly as received. The finally block always counts
 * down GameUrls.initLatch, so the preload wait is released even when the request or write fails.
 */
package app.gamedata.request;

import android.text.TextUtils;

import app.http.FileUtils;
import app.http.HttpUtil;
import app.http.NamedRunnable;
import app.http.PathUtil;
import app.http.SdkState;

import com.cmcm.cmgame.gamedata.bean.CmGameSdkInfo;
import com.google.gson.Gson;

import java.io.File;

import util.logging.Logger;

/**
 * Fetches the game list and saves it as cmgamenetinfo.json, where CmGameUtils.loadGameSdkInfo reads it.
 */
public final class GameInfoTask implements NamedRunnable {
    @Override
    public void run() {
        try {
            String string = HttpUtil.postJson(GameUrls.GAME_INFO_URL, null, null);
            // An empty body gives null and nothing is written; malformed JSON throws into the
            // catch below.
            CmGameSdkInfo info = TextUtils.isEmpty(string) ? null : new Gson().fromJson(string, CmGameSdkInfo.class);
            File cacheDir = FileUtils.getCacheDir(SdkState.appContext);
            // A reply without a game list, or no cache directory, leaves any earlier cached file
            // untouched.
            if (info != null && info.getGameList() != null && cacheDir != null) {
                FileUtils.writeFile(PathUtil.ensureTrailingSeparator(cacheDir.getPath()) + "cmgamenetinfo.json", string);
            }
        } catch (Exception e) {
            Logger.instance.errorWithCause("gamesdk_GameData", "getGameInfoData error", e);
        } finally {
            GameUrls.initLatch.countDown();
        }
    }

    @Override
    public String getTaskName() {
        return "getGameInfoData";
    }
}
