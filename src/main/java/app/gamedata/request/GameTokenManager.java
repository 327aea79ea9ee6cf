/*
 * Keeps a game token saved in preferences up to date. getGameToken returns the saved token while
 * the last successful fetch is less than an hour old; otherwise it starts a GameTokenTask, which
 * reports back through lastTokenTime and retryGameToken.
 */
package app.gamedata.request;

import account.AccountManager;

import android.text.TextUtils;

import app.gamelist.CmGameUtils;

import util.logging.Logger;

import java.util.concurrent.TimeUnit;

public class GameTokenManager {
    /**
     * Retries used since the last reset; it is static so all GameTokenTask failures draw on one
     * budget.
     */
    public static int retryCount;
    /**
     * Wall-clock milliseconds of the last successful fetch, set by GameTokenTask; zero means no
     * fetch has succeeded in this process.
     */
    public static long lastTokenTime;

    public static String getGameToken() {
        if(TextUtils.isEmpty(AccountManager.instance.getToken())){
            // With no account token the account is initialized and null is returned, so the caller
            // has to ask again later.
            AccountManager.instance.initAccount();
            return null;
        }
        String gameToken = CmGameUtils.getPrefString("cmcp", null);
        long expireTime = CmGameUtils.getPrefLong("cmcp-expire-time", 0L);
        long curTime = System.currentTimeMillis();
        long curTimeSecond = curTime / 1000;
        Logger.instance.debug("gamesdk_token", "getGameToken isLogin: " + AccountManager.instance.isLogin() + " hasGameToken: " + !TextUtils.isEmpty(gameToken) + " expireTime: " + expireTime + " curTimeSecs: " + curTimeSecond);
        if (!TextUtils.isEmpty(gameToken)) {
            long currentTime = System.currentTimeMillis();
            long offset = currentTime - lastTokenTime;
            //每小时刷新一次游戏Token
            if (lastTokenTime != 0 && offset <= TimeUnit.HOURS.toMillis(1)) {
                return gameToken;
            }
        }
        requestGameToken();
        // The saved token, possibly null, is returned at once while the request runs, so callers
        // see a new token only on a later call.
        return gameToken;
    }

    public static void retryGameToken() {
        // Calls made with retryCount at 0, 1 and 2 each start a request; the fourth call resets
        // the count to zero without requesting.
        if (retryCount < 3) {
            retryCount++;
            requestGameToken();
        } else {
            retryCount = 0;
        }
    }

    public static void requestGameToken() {
        String savedGameToken = CmGameUtils.getPrefString("cmcp", "");
        long expireTime = CmGameUtils.getPrefLong("cmcp-expire-time", -1L);
        long curTimeSecs = System.currentTimeMillis() / 1000;
        String cpToken = AccountManager.instance.getToken();
        // 过期时间比当前晚 30 天以上（2592000 秒）时视为临时游戏 Token
        boolean isTempGameToken = expireTime - 2592000L > curTimeSecs;
        if (TextUtils.isEmpty(cpToken)) {
            Logger.instance.debug("gamesdk_token", "requestH5GameToken token is null and isTempGameToken: " + isTempGameToken
                    + " hasSavedGameToken: " + !TextUtils.isEmpty(savedGameToken));
            return;
        }
        CmGameUtils.runWithTimeout(new GameTokenTask(cpToken, isTempGameToken));
    }
}
