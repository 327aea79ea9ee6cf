package app.gamelist;

import com.cmcm.cmgame.gamedata.bean.CmQuitRecommendInfo;

import java.util.List;

/**
 * 退出推荐游戏列表的泛型类型
 */
public final class QuitRecommendListToken extends com.google.gson.reflect.TypeToken<List<CmQuitRecommendInfo.QuitRecommendItemBean>> {
}
