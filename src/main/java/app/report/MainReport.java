/*
 * The main-screen event's constructor presets every key: empty strings, zeros, the SDK version,
 * and config_ver from the classify-tabs order version or "0". Setters return this for chaining.
 * report() overwrites the game name, type, action, coordinates and main_style, blanks sdk_ver, and
 * sends. joinList is a separate comma-join helper.
 */
package app.report;

import game.ads.GameLauncher;
import util.logging.Logger;

import com.cmcm.cmgame.gamedata.bean.CmGameClassifyTabsInfo;

import java.util.List;

import app.data.AdConfigHolder;

public class MainReport extends BaseReport {

    public MainReport() {
        super("gamemoneysdk_sdk_game_main");
        putString("gamename", "");
        putString("tab", "");
        setAction(0);
        setX((short) 0);
        setY((short) 0);
        putString("game_type", "");
        // A null version leaves sdk_ver absent, because putString ignores null.
        setSdkVer(GameLauncher.getSdkVersion());
        putString("type_name", "");
        putString("theme_name", "");
        setThemeStyle(0);
        setGameState(0);
        setPage(0);
        setMainStyle(0);
        putString("banner", "");
        // When AdConfigHolder has no tabs info, config_ver falls back to "0".
        CmGameClassifyTabsInfo cmGameClassifyTabsInfo = AdConfigHolder.classifyTabsInfo;
        if (cmGameClassifyTabsInfo != null) {
            // For example, order version 7 is stored as "7".
            setConfigVer(Integer.toString(cmGameClassifyTabsInfo.getOrderVersion()));
        } else {
            setConfigVer("0");
        }
    }

    public MainReport setConfigVer(String orderVersion) {
        putString("config_ver", orderVersion);
        return this;
    }

    public MainReport setMainStyle(int mainStyle) {
        values.put("main_style", String.valueOf(mainStyle));
        return this;
    }

    public MainReport setPage(int page) {
        values.put("page", String.valueOf(page));
        return this;
    }

    public final MainReport setAction(int action) {
        values.put("action", String.valueOf(action));
        return this;
    }

    public final MainReport setGameState(int gameState) {
        values.put("game_state", String.valueOf(gameState));
        return this;
    }

    public final MainReport setThemeStyle(int themeStyle) {
        values.put("theme_style", String.valueOf(themeStyle));
        return this;
    }

    /**
     * Short coordinates are stored as decimal text; for example -5 gives "-5".
     */
    public final MainReport setX(short x) {
        values.put("x", String.valueOf(x));
        return this;
    }

    public final MainReport setY(short y) {
        values.put("y", String.valueOf(y));
        return this;
    }

    public MainReport setSdkVer(String sdkVer) {
        putString("sdk_ver", sdkVer);
        return this;
    }

    /**
     * cmgameMainTab is written to main_style, not to page.
     */
    public void report(String gameName, String gameType, int action, short x, short y,
                       int cmgameMainTab) {
        // Logged before any value is set, so the message appears even if sending fails.
        String reportMessage =
                "gameName=" + gameName + ", x=" + x + ", y=" + y;
        Logger.instance
                .debug("gamemoneysdk_game_main", reportMessage);
        // Any Exception raised while filling or sending is swallowed, so report() throws no
        // Exception to its caller.
        try {
            putString("gamename", gameName);
            values.put("action", String.valueOf(action));
            values.put("x", String.valueOf(x));
            values.put("y", String.valueOf(y));
            // The empty string is stored because putString skips only null, so this overwrites the
            // version set in the constructor.
            putString("sdk_ver", "");
            putString("game_type", gameType);
            values.put("main_style", String.valueOf(cmgameMainTab));
            send();
        } catch (Exception e) {
        }
    }

    /**
     * 拼列表，help方法
     */
    public static String joinList(List<String> names) {
        // A null or empty list gives "".
        if (names == null || names.size() == 0) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        for (String name : names) {
            // The comma is added only when text already exists, so ["a","b"] gives "a,b" and
            // ["","b"] gives "b". A null element is appended as "null".
            if (builder.length() != 0) {
                builder.append(",");
            }
            builder.append(name);
        }
        return builder.toString();
    }

}
