/*
 * The game-exit event's constructor presets action and type_name to 0 and gamename to "", so all
 * three keys exist; report() overwrites them and sends.
 */
package app.report;

public class GameExitReport extends BaseReport {

    public GameExitReport() {
        super("gamemoneysdk_game_exit");
        setAction((byte) 0);
        setTypeName((byte) 0);
        setGameName("");
    }


    /**
     * @param action   动作
     * @param typeName 游戏类型
     * @param gameName 游戏名称
     */
    public void report(byte action, byte typeName, String gameName) {
        // Byte values are stored as decimal text; for example (byte) 2 gives "2".
        values.put("action", String.valueOf(action));
        values.put("type_name", String.valueOf(typeName));
        // A null gameName keeps the "" default from the constructor.
        putString("gamename", gameName);
        send();
    }

    /**
     * @param action 动作
     */
    public final GameExitReport setAction(byte action) {
        values.put("action", String.valueOf(action));
        return this;
    }

    /**
     * @param typeName 游戏类型
     */
    public final GameExitReport setTypeName(byte typeName) {
        values.put("type_name", String.valueOf(typeName));
        return this;
    }

    /**
     * @param gameName 游戏名称
     */
    public final GameExitReport setGameName(String gameName) {
        putString("gamename", gameName);
        return this;
    }
}
