/*
 * Picks between the template feed loader and the plain feed loader for the game-exit ad and keeps
 * one instance of each. Both loadAd and showAd first check the game_end_feed_ad_switch config
 * value. They then prefer the express loader whenever an express ad ID is configured and fall back
 * to the feed loader otherwise. Once a loader exists, its showAd is used; until then one is
 * created and loads before showing. dismissAd detaches whatever either loader has put on screen
 * and clears its view references, so the next show builds new views.
 */
package game.ads;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import app.gamelist.AdIdConfig;
import app.gamelist.CmGameUtils;
import util.logging.Logger;

/**
 * 退出界面信息流广告管理器
 */
public class FeedAdController {
  /**
   * Created lazily by getInstance using double-checked locking.
   */
  public static FeedAdController INSTANCE;

  public ExpressFeedAdLoader expressAdLoader;
  public FeedAdLoader feedAdLoader;

  public static FeedAdController getInstance() {
    if (INSTANCE == null) {
      synchronized (FeedAdController.class) {
        if (INSTANCE == null) {
          INSTANCE = new FeedAdController();
        }
      }
    }
    return INSTANCE;
  }

  public void dismissAd() {
    // Only a loader that has shown a view, meaning its root view is set, needs tearing down.
    if (expressAdLoader != null && expressAdLoader.mViewRoot != null) {
      Logger.instance.debug("gamesdk_ttExpressFeedAd", "dismissAd");
      expressAdLoader.mViewRoot.setVisibility(View.GONE);
      expressAdLoader.mParentView.setVisibility(View.GONE);
      expressAdLoader.mParentView.removeView(expressAdLoader.mViewRoot);
      expressAdLoader.mAdContainer.removeAllViews();
      // Nulling the view fields makes the loader inflate a fresh layout, bound to the next parent,
      // on its next showAd.
      expressAdLoader.mAdContainer = null;
      expressAdLoader.mParentView = null;
      expressAdLoader.mViewRoot = null;
    }

    if (feedAdLoader != null && feedAdLoader.mRootView != null) {
      Logger.instance.debug("gamesdk_ttFeedAd", "dismissAd");
      feedAdLoader.mRootView.setVisibility(View.GONE);
      feedAdLoader.mParentView.setVisibility(View.GONE);
      feedAdLoader.mParentView.removeView(feedAdLoader.mRootView);
      feedAdLoader.mAdContainer.removeAllViews();
      feedAdLoader.mFlowLayout = null;
      feedAdLoader.mAdContainer = null;
      feedAdLoader.mFlowAdImage = null;
      feedAdLoader.mAdLogo = null;
      feedAdLoader.mTitle = null;
      feedAdLoader.mDesc = null;
      feedAdLoader.mParentView = null;
      feedAdLoader.mRootView = null;
    }
  }

  public void loadAd() {
    final boolean gameEndAdSwitch = CmGameUtils.getAdConfigValue("", "game_end_feed_ad_switch", true, boolean.class);
    if (!gameEndAdSwitch) {
      Logger.instance.info("gamesdk_ttFeedAdM", "loadAd switch is off");
      return;
    }

    // Preloads without showing so that a later showAd finds a cached ad. The express ID wins, and
    // the feed ID is used only when no express ID is configured.
    String adCode = AdIdConfig.getGameEndExpressAdId();
    if (!TextUtils.isEmpty(adCode)) {
      if (expressAdLoader == null) {
        expressAdLoader = new ExpressFeedAdLoader(adCode);
      }
      expressAdLoader.loadAd(false);
      return;
    }

    adCode = AdIdConfig.getGameEndFeedAdId();
    if (!TextUtils.isEmpty(adCode)) {
      if (feedAdLoader == null) {
        feedAdLoader = new FeedAdLoader(adCode);
      }
      feedAdLoader.loadAd(false);
    }
  }

  public boolean showAd(ViewGroup parentView, String sourceTag, String sourceExtra) {
    final boolean gameEndAdSwitch = CmGameUtils.getAdConfigValue("", "game_end_feed_ad_switch", true, boolean.class);
    if (!gameEndAdSwitch) {
      Logger.instance.info("gamesdk_ttFeedAdM", "showAd switch is off");
      return false;
    }


    // An existing express loader is used even if its ID has since become empty, and its result
    // becomes the return value.
    if (expressAdLoader != null) {
      return expressAdLoader.showAd(parentView, sourceTag, sourceExtra);
    }

    if (!TextUtils.isEmpty(AdIdConfig.getGameEndExpressAdId())) {
      expressAdLoader = new ExpressFeedAdLoader(AdIdConfig.getGameEndExpressAdId());
      // Returns true straight away, although the ad appears only if the asynchronous load
      // succeeds.
      expressAdLoader.loadAndShowAd(parentView, sourceTag, sourceExtra);
      return true;
    }

    if (feedAdLoader != null) {
      return feedAdLoader.showAd(parentView, sourceTag, sourceExtra);
    }

    if (!TextUtils.isEmpty(AdIdConfig.getGameEndFeedAdId())) {
      feedAdLoader = new FeedAdLoader(AdIdConfig.getGameEndFeedAdId());
      feedAdLoader.loadAndShowAd(parentView, sourceTag, sourceExtra);
      return true;
    }

    // False when neither ad ID is configured.
    return false;
  }

}
