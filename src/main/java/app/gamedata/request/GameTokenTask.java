/*
 * Requests a game token for the "cmcp" channel by posting the app id, the account token and the
 * channel list as JSON, then parses the reply as a ResponseBean. On success the token and its
 * expiry go into the default store and GameTokenManager.lastTokenTime is updated, which opens the
 * one-hour reuse window in getGameToken. An empty result, a failed response or an exception each
 * file a TokenErrorReport and call GameTokenManager.retryGameToken, which may start another task
 * of this class.
 */
package app.gamedata.request;

import app.gamelist.CmGameUtils;
import app.http.HttpUtil;
import app.http.NamedRunnable;
import app.http.SdkState;
import app.http.StoreRegistry;
import app.report.TokenErrorReport;

import com.cmcm.cmgame.bean.GameTokenBean;
import com.cmcm.cmgame.bean.ResponseBean;
import com.cmcm.cmgame.bean.TokenGetBean;

import game.ads.GameLauncher;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import util.logging.Logger;

public final class GameTokenTask implements NamedRunnable {
    /**
     * Account token sent as the request's credential.
     */
    private final String token;
    /**
     * Flag computed by GameTokenManager; in this class it only appears in the debug log.
     */
    private final boolean isTempGameToken;

    public GameTokenTask(String token, boolean isTempGameToken) {
        this.token = token;
        this.isTempGameToken = isTempGameToken;
    }

    @Override
    public void run() {
        String url = SdkState.server("https://pay.example/v1/thirdgame/getToken");
        TokenGetBean bean = new TokenGetBean();
        bean.setApp_id(GameLauncher.AdConfigConstants.APP_ID);
        bean.setToken(this.token);
        List<String> channelIds = new ArrayList<>();
        channelIds.add("cmcp");
        bean.setChannel_id(channelIds);
        // The body is serialized before the try block, so an exception thrown here is not caught
        // by this task.
        String params = CmGameUtils.toJson(bean);

        try {
            // 请求参数内含登录 token，不写入日志
            Logger.instance.debug("gamesdk_token", "getTokenUrl: " + url);
            String response = HttpUtil.postJson(url, null, params);

            ResponseBean responseBean = (ResponseBean) CmGameUtils.parseJsonToken(new GameInfoResponseType(), response);
            if (responseBean != null && responseBean.isSuccess()) {
                Map<String, GameTokenBean> data = responseBean.getData();
                // The token is read under the same "cmcp" key that was sent in channel_id; a
                // missing data map is treated like a missing entry.
                GameTokenBean gameTokenBean = data != null ? data.get("cmcp") : null;
                if (gameTokenBean != null) {
                    long expire_time = gameTokenBean.getExpire_time();
                    Logger.instance.debug("gamesdk_token", "saveGameTokenToLocal isTempGameToken: " + this.isTempGameToken +
                            " expire_time: " + expire_time);
                    // These keys match the ones GameTokenManager reads, so getGameToken picks up
                    // the new token.
                    StoreRegistry.defaultStore.putString2("cmcp", gameTokenBean.getGame_token());
                    StoreRegistry.defaultStore.putLong2("cmcp-expire-time", gameTokenBean.getExpire_time());
                    // This is set only after both values are stored.
                    GameTokenManager.lastTokenTime = System.currentTimeMillis();
                } else {
                    Logger.instance.debug("gamesdk_token", "initGameAccountInfo fail response: " + response);
                    // The second code tells the failures apart: 2 for a successful response with
                    // no token, 1 for a failed response, and 3 for an exception.
                    new TokenErrorReport().report(3, 2, "请求到的数据为空");
                    GameTokenManager.retryGameToken();
                }
            } else {
                Logger.instance.debug("gamesdk_token", "initGameAccountInfo fail2 response: " + response);
                GameTokenManager.retryGameToken();
                new TokenErrorReport().report(3, 1, "请求失败");
            }
        } catch (Exception e) {
            e.printStackTrace();
            Logger.instance.debug("gamesdk_token", "initGameAccountInfo fail3 e: " + e.getMessage());
            GameTokenManager.retryGameToken();
            new TokenErrorReport().report(3, 3, "请求异常");
        }
    }

    @Override
    public String getTaskName() {
        return "initGameAccountInfo";
    }
}
