/*
 * WebView load event. The constructor presets op 0, empty error, name and url fields, the current
 * network type and x5 0. The static report and reportDetailed each build a fresh instance,
 * overwrite the fields they take, and send.
 */
package app.report;

import app.gamelist.CmGameUtils;
import app.http.SdkState;

/**
 * 数据上报-WebView加载数据
 */
public class WebLoadReport extends BaseReport {

    public WebLoadReport() {
        super("gamemoneysdk_load_web_view");
        setOp(0);
        putString("error_code", "");
        // The cast to byte wraps values outside -128 to 127; for example 200 is stored as "-56".
        byte networkType = (byte) CmGameUtils.getNetworkType(SdkState.appContext);
        values.put("network", String.valueOf(networkType));
        setX5(false);
        putString("game_name", "");
        putString("url", "");
        putString("error_detail", "");
    }

    /**
     * 操作
     */
    public final WebLoadReport setOp(int op) {
        values.put("op", String.valueOf(op));
        return this;
    }

    /**
     * x5 标记，true 记为 1，false 记为 0
     */
    public final WebLoadReport setX5(boolean x5) {
        // true is stored as "1", false as "0".
        values.put("x5", String.valueOf(x5 ? 1 : 0));
        return this;
    }

    /**
     * @param op            操作
     * @param gameName      游戏名
     * @param url           游戏URL
     * @param initSucceeded x5 标记
     */
    public static void report(int op, String gameName, String url, boolean initSucceeded) {
        // error_code and error_detail keep their "" defaults in this variant.
        WebLoadReport report = new WebLoadReport();
        report.values.put("op", String.valueOf(op));
        report.putString("game_name", gameName);
        report.putString("url", url);

        // Same encoding as setX5: true gives "1", false gives "0".
        report.values.put("x5", String.valueOf(initSucceeded ? 1 : 0));
        report.send();
    }

    /**
     * @param op            操作
     * @param gameName      游戏名
     * @param url           游戏URL
     * @param errorDetail   错误描述
     * @param errorCode     错误码
     * @param initSucceeded x5 标记
     */
    public static void reportDetailed(int op, String gameName, String url, String errorDetail, String errorCode, boolean initSucceeded) {
        WebLoadReport report = new WebLoadReport();
        report.values.put("op", String.valueOf(op));
        report.putString("game_name", gameName);
        report.putString("url", url);

        // A null errorDetail or errorCode keeps the "" default from the constructor.
        report.putString("error_detail", errorDetail);
        report.putString("error_code", errorCode);
        report.values.put("x5", String.valueOf(initSucceeded ? 1 : 0));
        report.send();
    }
}
