/*
 * Each call builds and sends one error event with the time in seconds, the network type, the url,
 * the error code and the message.
 */
package app.report;

import app.gamelist.CmGameUtils;
import app.http.SdkState;

public class BusinessH5ErrorReport extends BaseReport{

    public BusinessH5ErrorReport(){
        super("gamemoneysdk_sdk_business_h5game_errmsg");
    }

    /**
     *
     * @param url 地址
     * @param errCode 错误码
     * @param errmsg 错误信息
     */
    public static void report(String url, int errCode, String errmsg){
        BusinessH5ErrorReport report = new BusinessH5ErrorReport();
        report.putLong("uptime2", System.currentTimeMillis() / 1000L);
        // The cast to byte wraps values outside -128 to 127; for example 200 is stored as "-56".
        byte networkType = (byte) CmGameUtils.getNetworkType(SdkState.appContext);
        report.values.put("network", String.valueOf(networkType));
        // A null url or errmsg leaves its key out, since nothing was preset.
        report.putString("url",url);
        report.values.put("errcode", String.valueOf(errCode));
        report.putString("errmsg", errmsg);
        report.send();
    }


}
