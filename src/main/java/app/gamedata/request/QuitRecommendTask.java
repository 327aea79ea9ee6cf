/*
 * Downloads the quit-recommendation list from the URL given at construction and parses the JSON
 * array into QuitRecommendItemBean objects. The list is wrapped in a CmQuitRecommendInfo marked as
 * remote and published through AdConfigHolder. Then the raw response is cached to a file in the
 * cache directory, and every exception is caught and logged.
 */
package app.gamedata.request;

import app.data.AdConfigHolder;

import android.text.TextUtils;

import app.http.FileUtils;
import app.http.HttpUtil;
import app.http.NamedRunnable;
import app.http.PathUtil;
import app.http.SdkState;

import com.cmcm.cmgame.gamedata.bean.CmQuitRecommendInfo;
import com.google.gson.Gson;

import java.io.File;
import java.util.List;
import java.util.Map;

import util.logging.Logger;

public final class QuitRecommendTask implements NamedRunnable {

    private final String url;

    public QuitRecommendTask(String url) {
        this.url = url;
    }

    @Override
    public void run() {
        try {
            // 请求并解析数据
            String string = HttpUtil.postJson(url, (Map) null, (String) null);
            Logger.instance.info("gamesdk_GameData", "getQuitRecommendInfoData got response:" + string.length());
            // An empty response leaves the held info and the cached file untouched.
            if (TextUtils.isEmpty(string)) {
                return;
            }

            Gson gson = new Gson();
            List<CmQuitRecommendInfo.QuitRecommendItemBean> beanList =
                    gson.fromJson(string, new QuitRecommendTypeToken().getType());
            CmQuitRecommendInfo info = new CmQuitRecommendInfo();
            info.setFromRemote(true);
            info.setQuitGameList(beanList);
            AdConfigHolder.setQuitRecommendInfo(info);

            // The file is written after publishing, so a write failure does not undo the in-memory
            // update.
            File cacheDir = FileUtils.getCacheDir(SdkState.appContext);
            if (cacheDir != null) {
                FileUtils.writeFile(
                        PathUtil.ensureTrailingSeparator(cacheDir.getPath()) + "cmgamenet_quit_recommend_info.json",
                        string);
            }
        } catch (Exception e) {
            Logger.instance.errorWithCause("gamesdk_GameData", "GetQuitRecommendInfoData error", e);
        }
    }

    @Override
    public String getTaskName() {
        return "getQuitRecommendInfoData";
    }
}
