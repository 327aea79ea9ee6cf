/*
 * Supplies the GameClassifyStore type to Gson through TypeToken's captured type parameter.
 */
package app.gamelist;

import com.google.gson.reflect.TypeToken;

public class GameClassifyTypeToken extends TypeToken<GameClassifyStore> {
    public GameClassifyTypeToken(GameClassifyStore store) {

    }
}
