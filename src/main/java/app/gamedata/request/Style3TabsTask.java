/*
 * Posts to STYLE3_TABS_URL and parses the reply into AdConfigHolder.classifyTabsInfo, then counts
 * down GameUrls.initLatch in finally so the preload wait ends whether or not the fetch worked.
 */
package app.gamedata.request;

import android.text.TextUtils;

import app.data.AdConfigHolder;
import app.http.HttpUtil;
import app.http.NamedRunnable;

import com.cmcm.cmgame.gamedata.bean.CmGameClassifyTabsInfo;
import com.google.gson.Gson;

import util.logging.Logger;

/**
 * Fetches the classify tabs into AdConfigHolder.classifyTabsInfo.
 */
public final class Style3TabsTask implements NamedRunnable {
    @Override
    public void run() {
        try {
            String string = HttpUtil.postJson(GameUrls.STYLE3_TABS_URL, null, null);
            // An empty reply keeps whatever classifyTabsInfo already held; a request or parse
            // error only goes to the log.
            if (!TextUtils.isEmpty(string)) {
                AdConfigHolder.classifyTabsInfo = new Gson().fromJson(string, CmGameClassifyTabsInfo.class);
            }
        } catch (Exception e) {
            Logger.instance.errorWithCause("gamesdk_GameData", "getStyle3Tabs error", e);
        } finally {
            GameUrls.initLatch.countDown();
        }
    }

    @Override
    public String getTaskName() {
        return "getStyle3Tabs";
    }
}
