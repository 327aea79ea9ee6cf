/*
 * Holds process-wide SDK settings and state in public static fields that any caller can read or
 * change. Among the static entry points, server rewrites a server URL for a configured host,
 * getCurrentTime reads the current time from ServerTime, and getSdkVersion returns a fixed string.
 */
package app.http;

import android.app.Application;
import android.content.Context;

import app.gamedata.request.ServerTime;
import game.ads.AdListener;
import game.ads.ClickGuard;
import game.ads.DownloadListener;
import game.ads.GameEventListener;
import game.ads.GameListener;
import game.ads.SdkCallback;
import game.ads.SdkLogger;

/**
 * 游戏SDK集成入口
 */
public class SdkState {
    public static String appId;
    /**
     * 应用渠道号
     */
    public static String channelId;
    public static Application application;

    /**
     * 是否是打印Log模式
     */
    public static boolean debug;
    /**
     * sdk 初始化后且application 存在情况
     */
    public static boolean sdkInitialized;

    /**
     * Starts as an image loader that only logs an error, until a caller assigns a working one.
     */
    public static ClickGuard imageLoader = new UninitializedImageLoader();
    public static boolean paused = false;
    public static boolean closed = false;
    public static boolean enabled = true;
    public static String tag = "";
    public static boolean logEnabled = false;
    public static boolean networkEnabled = false;

    public static boolean locked = false;
    public static Context appContext;
    /**
     * 日志输出
     */
    public static boolean showLogs = true;

    /**
     * A server address as given, or with the setting "cmgame.servers" (runs and tests) the same path
     * on that host.
     */
    public static String server(String url) {
        String host = System.getProperty("cmgame.servers");
        // The regex replaces only the leading http or https scheme and host, so with the property
        // set to H, a URL with path /x/y becomes H/x/y. Other schemes pass through unchanged, and
        // without the property the URL is returned as is. The property is used as a replaceFirst
        // replacement, so a dollar sign or backslash in it is treated as a group reference or an
        // escape.
        return host == null ? url : url.replaceFirst("^https?://[^/]+", host);
    }

    public static void init() {
      
    }
    public static void pause() {
    }
    public static long getCurrentTime() {
        return ServerTime.Holder.instance.getCurrentTime();
    }

    public static void setLogger(SdkLogger log) {
    }

    public static void setAdListener(AdListener listener) {
    }

    public static void setGameListener(GameListener listener) {
    }

    public static void setDownloadListener(DownloadListener listener) {
    }

    public static void setCallback(SdkCallback callback) {
    }

    public static void setEventListener(GameEventListener eventListener) {
    }

    public static String getSdkVersion() {
        return "20200226160020";
    }
    public static void stop() {
    }
    public static void reset() {
    }
    public static void clearCache() {
    }
    public static void destroy() {
    }
    public static void release() {
    }
    public static void resume() {
    }
}
