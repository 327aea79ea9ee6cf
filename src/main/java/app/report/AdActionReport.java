/*
 * Builds the ad-action event. The constructor fills every key with a default: empty strings, zero
 * action, position and errcode, version 1, the time in seconds, posid "app_h5" and the current
 * network type. Setters, which return this for chaining, or report() then overwrite these fields.
 * report() sets all varying fields at once, reads the network type again and sends.
 */
package app.report;

import app.gamelist.CmGameUtils;
import app.http.SdkState;

public class AdActionReport extends BaseReport {

    public AdActionReport() {
        super("gamemoneysdk_sdk_ad_action");
        // Stored in seconds: 12,345 ms becomes 12.
        putLong("uptime2", System.currentTimeMillis() / 1000L);
        setNetwork();
        // report() never changes posid, so it stays "app_h5".
        putString("posid", "app_h5");
        setRawId("");
        setAdTitle("");
        setApName("");
        values.put("position", String.valueOf(0));
        values.put("version", String.valueOf(1));
        // The byte widens to setAction's int parameter and is stored as "0".
        setAction((byte) 0);
        values.put("errcode", String.valueOf(0));
        setPageType("");
        setPageName("");
        setAdStyle("");
        setAdChannel("");
        putString("sdk_ver", "");
    }

    /**
     * 网络类型
     */
    public AdActionReport setNetwork() {
        // Read at call time; report() reads it again, so a change between construction and sending
        // is captured.
        int networkType = CmGameUtils.getNetworkType(SdkState.appContext);
        values.put("network", String.valueOf(networkType));
        return this;
    }

    /**
     * @param rawId 位置 id
     */
    public AdActionReport setRawId(String rawId) {
        putString("rawid", rawId);
        return this;
    }

    /**
     * @param adtitle 广告标题
     */
    public AdActionReport setAdTitle(String adtitle) {
        putString("adtitle", adtitle);
        return this;
    }

    /**
     * @param apname app名字
     */
    public AdActionReport setApName(String apname) {
        putString("apname", apname);
        return this;
    }

    /**
     * @param action 广告动作
     */
    public AdActionReport setAction(int action) {
        // Stored as decimal text; a byte argument widens first, so (byte) -1 is stored as "-1".
        values.put("action", String.valueOf(action));
        return this;
    }

    /**
     * @param pagetype 广告展现页面类型
     */
    public AdActionReport setPageType(String pagetype) {
        putString("pagetype", pagetype);
        return this;
    }

    /**
     * @param pagename 展现的页面名
     */
    public AdActionReport setPageName(String pagename) {
        putString("pagename", pagename);
        return this;
    }

    /**
     * @param adstyle 广告格式
     */
    public AdActionReport setAdStyle(String adstyle) {
        putString("adstyle", adstyle);
        return this;
    }

    /**
     * @param adchannel 广告渠道
     */
    public AdActionReport setAdChannel(String adchannel) {
        putString("adchannel", adchannel);
        return this;
    }

    /**
     * @param apName    app名字
     * @param rawId     位置 id
     * @param adTitle   广告标题
     * @param action    广告动作
     * @param pageType  广告展现页面类型
     * @param pageName  展现的页面名
     * @param adStype   广告格式
     * @param adChannel 广告渠道
     */
    public void report(String apName, String rawId, String adTitle, byte action, String pageType, String pageName, String adStype, String adChannel) {
        // Null string arguments leave the constructor's defaults in place because putString
        // ignores null, and '&' in them becomes '_'. The action byte is stored as text; for
        // example (byte) 3 gives "3".
        int networkType = CmGameUtils.getNetworkType(SdkState.appContext);
        values.put("network", String.valueOf(networkType));
        putString("apname", apName);
        putString("rawid", rawId);
        putString("adtitle", adTitle);
        values.put("action", String.valueOf(action));
        putString("pagetype", pageType);
        putString("pagename", pageName);
        putString("adstyle", adStype);
        putString("adchannel", adChannel);
        send();
    }
}
