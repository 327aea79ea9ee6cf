/*
 * Gson type token for a list of quit-recommend items, used by QuitRecommendTask so that
 * deserialization keeps the element type.
 */
package app.gamedata.request;

import com.cmcm.cmgame.gamedata.bean.CmQuitRecommendInfo;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class QuitRecommendTypeToken extends TypeToken<List<CmQuitRecommendInfo.QuitRecommendItemBean>> {
}
