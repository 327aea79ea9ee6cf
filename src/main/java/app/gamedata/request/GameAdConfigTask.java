/*
 * Fetches the remote ad configuration from the URL given at construction and parses it with Gson
 * into a CmGameAdConfig. The config is marked as remote and published through AdConfigHolder, and
 * then the raw response text is written to a file in the cache directory. Any exception from the
 * request, the parsing or the file write is caught and logged, so a failed run leaves whatever
 * config was held before.
 */
package app.gamedata.request;

import app.data.AdConfigHolder;

import android.text.TextUtils;

import app.http.FileUtils;
import app.http.HttpUtil;
import app.http.NamedRunnable;
import app.http.PathUtil;
import app.http.SdkState;

import com.cmcm.cmgame.gamedata.bean.CmGameAdConfig;
import com.google.gson.Gson;

import java.io.File;
import java.util.Map;

import util.logging.Logger;

public final class GameAdConfigTask implements NamedRunnable {

    private final String url;

    public GameAdConfigTask(String url) {
        this.url = url;
    }

    @Override
    public void run() {
        try {
            // 请求并解析数据，配置信息内含广告配置项
            String string = HttpUtil.postJson(url, (Map) null, (String) null);
            Logger.instance.info("gamesdk_GameData", "getGameAdConfigData got response:" + string.length());
            // An empty response ends the task before parsing, so neither the held config nor the
            // cached file is replaced.
            if (TextUtils.isEmpty(string)) {
                return;
            }

            Gson gson = new Gson();
            CmGameAdConfig adConfig = gson.fromJson(string, CmGameAdConfig.class);
            adConfig.setFromRemote(true);
            // Publishing happens before the cache write, so a failure writing the file still
            // leaves the new config in use.
            AdConfigHolder.setAdConfig(adConfig);

            File cacheDir = FileUtils.getCacheDir(SdkState.appContext);
            // With no cache directory the config is kept in memory only.
            if (cacheDir != null) {
                FileUtils.writeFile(
                        PathUtil.ensureTrailingSeparator(cacheDir.getPath()) + "cmgamenet_ad_config.json",
                        string);
            }
        } catch (Exception e) {
            Logger.instance.errorWithCause("gamesdk_GameData", "GetGameAdConfigData error", e);
        }
    }

    @Override
    public String getTaskName() {
        return "getGameAdConfigData";
    }
}
