package app.gamelist;

import com.cmcm.cmgame.gamedata.bean.CmQuitRecommendInfo;

import java.util.List;

/**
 * 退出推荐列表的 type 类
 */
public final class QuitRecommendListType extends com.google.gson.reflect.TypeToken<List<CmQuitRecommendInfo.QuitRecommendItemBean>> {
}
