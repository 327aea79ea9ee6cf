/*
 * Contract for an optional ad back end: initAd is called first with the activity and containers,
 * then it loads and shows reward, interaction and banner ads until destroyAd.
 */
package app.ad;

import android.app.Activity;
import android.view.ViewGroup;

import com.cmcm.cmgame.gamedata.bean.GameInfo;

public interface GameAdProvider {

    void initAd(Activity activity, GameInfo gameInfo, ViewGroup bannerContainer, ViewGroup interactionContainer);

    boolean isRewardReady();
    boolean showRewardAd(AdRewardCallback callback);
    void loadRewardAd();

    void loadInteractionAd();
    boolean showInteractionAd();
    void hideBannerAd();
    void showBannerAd();

    void destroyAd();
}
