/*
 * Static holders for the fetched ad config, quit-recommendation list and classify tabs; each stays
 * null until something assigns it, and Style3TabsTask writes classifyTabsInfo directly rather than
 * through a setter.
 */
package app.data;

import com.cmcm.cmgame.gamedata.bean.CmGameAdConfig;
import com.cmcm.cmgame.gamedata.bean.CmGameClassifyTabsInfo;
import com.cmcm.cmgame.gamedata.bean.CmQuitRecommendInfo;

/**
 * The configs fetched from the SDK servers.
 */
public class AdConfigHolder {
    public static CmGameAdConfig adConfig;
    public static CmQuitRecommendInfo quitRecommendInfo;
    public static CmGameClassifyTabsInfo classifyTabsInfo;

    public static void setAdConfig(CmGameAdConfig config) {
        adConfig = config;
    }

    public static void setQuitRecommendInfo(CmQuitRecommendInfo info) {
        quitRecommendInfo = info;
    }
}
