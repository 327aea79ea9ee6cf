package app.report;

/**
 * Token error event. A null msg is skipped by putString, so that event carries no msg key.
 */
public class TokenErrorReport extends BaseReport {

    public TokenErrorReport() {
        super("gamemoneysdk_token_err");
    }

    /**
     * @param scene   场景
     * @param errcode 错误码
     * @param msg     错误信息
     */
    public void report(int scene, int errcode, String msg) {
        values.put("scene", String.valueOf(scene));
        values.put("errcode", String.valueOf(errcode));
        putString("msg", msg);
        send();
    }
}
