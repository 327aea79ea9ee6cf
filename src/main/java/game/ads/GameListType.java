/*
 * Gson TypeToken for deserialising a List<PlayGameBean>.
 */
package game.ads;

import com.cmcm.cmgame.bean.PlayGameBean;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class GameListType extends TypeToken<List<PlayGameBean>> {
}
