/*
 * Carries only its event name; callers add values through BaseReport before sending.
 */
package app.report;

public class WujinReport extends BaseReport {

    public WujinReport() {
        super("gamemoneysdk_sdk_game_h5_wujin");
    }
}
