/*
 * Carries only its event name; callers add values through BaseReport before sending.
 */
package app.report;

public class GameTimeReport extends BaseReport {

    public GameTimeReport() {
        super("gamemoneysdk_sdk_gametime");
    }
}
