/*
 * Gson type token for ResponseBean, which GameTokenTask passes to CmGameUtils.parseJsonToken to
 * parse the token response.
 */
package app.gamedata.request;

import com.cmcm.cmgame.bean.ResponseBean;
import com.google.gson.reflect.TypeToken;

public class GameInfoResponseType extends TypeToken<ResponseBean> {
}
