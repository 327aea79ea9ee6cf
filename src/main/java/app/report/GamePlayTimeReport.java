/*
 * Carries only its event name; callers add values through BaseReport before sending.
 */
package app.report;

public class GamePlayTimeReport extends BaseReport {

    public GamePlayTimeReport() {
        super("gamemoneysdk_gameplaytime");
    }
}
