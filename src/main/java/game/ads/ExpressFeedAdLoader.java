/*
 * Loads and shows one template (express) feed ad for a single code ID inside a container the
 * caller supplies. loadAd builds the slot and native loader lazily, requests one ad and stores the
 * result in mTTAds, replacing any earlier batch. showAd takes the first stored ad, attaches a
 * reused item view to the parent and renders the ad into its container. Each successful render
 * starts a new background load, so one ad stays queued for the next show. loadAndShowAd covers the
 * empty-cache case: it records the target view first and lets the load callback call showAd.
 */
package game.ads;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import app.gamelist.AdIdConfig;
import app.gamelist.CmGameUtils;
import app.http.SdkState;
import util.logging.Logger;
import app.report.AdActionReport;
import app.report.BusinessH5ErrorReport;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.talvinex.bumanman.R;

import java.util.ArrayList;
import java.util.List;

public class ExpressFeedAdLoader {

  public String mCodeId;
  public TTAdNative mTTAdNative;
  public AdSlot mAdSlot;
  /**
   * Holds at most the last batch the SDK returned; showAd consumes entries from the front.
   */
  public List<TTNativeExpressAd> mTTAds = new ArrayList<>();
  public String mSourceTag;
  public String mSourceExtra;
  public ViewGroup mParentView;
  public View mViewRoot;
  public FrameLayout mAdContainer;

  public ExpressFeedAdLoader(String codeId) {
    mCodeId = codeId;
  }

  /**
   * The parent and report tags are stored before loading because the load callback reads them from
   * these fields when it calls showAd.
   */
  public void loadAndShowAd(ViewGroup parentView, String sourceTag, String sourceExtra) {
    Logger.instance.debug("gamesdk_ttExpressFeedAd", "loadAndShowAd mCodeId:" + mCodeId);
    mParentView = parentView;
    mSourceTag = sourceTag;
    mSourceExtra = sourceExtra;
    loadAd(true);
  }

  /**
   * Returns false and hides the parent when nothing is cached, after starting a background load
   * for next time. Returns true once rendering has started, before the render result is known.
   */
  public boolean showAd(ViewGroup parentView, String sourceTag, String sourceExtra) {
    mParentView = parentView;
    mSourceTag = sourceTag;
    mSourceExtra = sourceExtra;

    if (mTTAds.isEmpty()) {
      Logger.instance.info("gamesdk_ttExpressFeedAd",
              "showAd error ad is empty and mCodeId: " + mCodeId);
      mParentView.setVisibility(View.GONE);

      loadAd(false);
      return false;
    }

    // The item view is inflated once and reused; FeedAdController.dismissAd nulls it, so the next
    // show inflates a fresh one.
    if (mViewRoot == null) {
      mViewRoot = LayoutInflater
              .from(mParentView.getContext())
              .inflate(R.layout.cmgame_sdk_feed_ad_item, null, false);

      View bottomLine = mViewRoot.findViewById(R.id.cmgame_sdk_ad_bottom_line);
      bottomLine.setVisibility(View.GONE);

      mAdContainer = mViewRoot.findViewById(R.id.cmgame_sdk_ad_container);
    }

    try {
      // remove(0) consumes the ad, so each cached ad is shown at most once.
      TTNativeExpressAd ad = mTTAds.remove(0);

      mViewRoot.setVisibility(View.VISIBLE);
      // Removing before adding keeps addView from throwing when the root is already a child of
      // this parent; if it is not a child, the removal does nothing.
      mParentView.removeView(mViewRoot);
      mParentView.addView(mViewRoot);
      mParentView.setVisibility(View.VISIBLE);

      ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
        @Override
        public void onAdClicked(View view, int type) {
          Logger.instance.debug("gamesdk_ttExpressFeedAd", "onAdClicked and mCodeId: " + mCodeId);
          reportAdEvent((byte) 2);
          SdkState.stop();
        }

        @Override
        public void onAdShow(View view, int type) {
          Logger.instance.debug("gamesdk_ttExpressFeedAd", "onAdShow and mCodeId: " + mCodeId);
          reportAdEvent((byte) 1);
          SdkState.stop();
        }

        @Override
        public void onRenderFail(View view, String msg, int code) {
        }

        @Override
        public void onRenderSuccess(View view, float v1, float v2) {
          Logger.instance.debug("gamesdk_ttExpressFeedAd", "onRenderSuccess and mCodeId: " + mCodeId);
          // The rendered view replaces whatever the container held, and the load that follows
          // refills the cache for the next showAd.
          mAdContainer.removeAllViews();
          mAdContainer.addView(view);
          loadAd(false);
        }
      });
      ad.render();

      Logger.instance.debug("gamesdk_ttExpressFeedAd",
              "showAd"
                      + " and type: " + ad.getInteractionType()
                      + " mCodeId: " + mCodeId);

      return true;
    } catch (Exception e) {
      e.printStackTrace();
      mParentView.setVisibility(View.GONE);
      Logger.instance.error("gamesdk_ttExpressFeedAd",
              "showAd error and mCodeId: " + mCodeId
                      +" message: " + e.getMessage());
      return false;
    }
  }

  public void loadAd(boolean needShow) {
    Logger.instance.debug("gamesdk_ttExpressFeedAd", "loadAd mCodeId:" + mCodeId);
    if (mAdSlot == null) {
      // The width is the screen width in dp minus 70, falling back to 290 when that is not
      // positive; a 360 dp screen also gives 290.
      float maxTypeWidth = CmGameUtils.getScreenWidthDp(SdkState.appContext) - 70;
      if (maxTypeWidth <= 0) {
        maxTypeWidth = 290;
      }
      float finalMaxTypeWidth = maxTypeWidth;
      // This runs only when the slot is first built; later loads reuse the same slot.
      AdIdConfig.prepareGameEndExpressSlot();
      mAdSlot = new AdSlot.Builder()
              .setCodeId(mCodeId)                           //广告位id
              .setSupportDeepLink(true)
              .setAdCount(1)                              //请求广告数量
              .setExpressViewAcceptedSize(finalMaxTypeWidth, 235)
              .setImageAcceptedSize(600, 150)
              .build();
    }
    if (mTTAdNative == null) {
      try {
        // A creation failure is reported and leaves mTTAdNative null, so this call returns and a
        // later loadAd tries again.
        mTTAdNative = TTAdSdk.getAdManager().createAdNative(SdkState.appContext);
      } catch (Exception e) {
        e.printStackTrace();
        String message = e.getMessage();
        BusinessH5ErrorReport.report("createAdNative-游戏退出模板信息流", 0, message);
      }
      if (mTTAdNative == null) {
        return;
      }
    }

    mTTAdNative.loadNativeExpressAd(mAdSlot, new TTAdNative.NativeExpressAdListener() {
      @Override
      public void onError(int code, String message) {
        Logger.instance.debug("gamesdk_ttExpressFeedAd", "loadAd onError" +
                " code: " + code +
                " message: " + message);
        // Load failures are reported but not retried here; the next showAd on an empty cache
        // starts another load.
        reportAdEvent((byte) 21);

        BusinessH5ErrorReport.report("onError-游戏退出模板信息流", code, message);
      }

      @Override
      public void onNativeExpressAdLoad(List<TTNativeExpressAd> ttNativeAds) {
        // An empty result leaves the current cache untouched.
        if (ttNativeAds.isEmpty()) {
          return;
        }

        for (TTNativeExpressAd ad : ttNativeAds) {
          Logger.instance.debug("gamesdk_ttExpressFeedAd",
                  "loadAd onNativeAdLoad"
                          + " imageMode: " + ad.getImageMode()
                          + " type:" + ad.getInteractionType());
        }

        // Clearing first means a fresh batch replaces any unused ad instead of adding to it.
        mTTAds.clear();
        mTTAds.addAll(ttNativeAds);

        // Within this class, needShow is true only on the loadAndShowAd path, so background
        // refills put nothing on screen.
        if (needShow) {
          showAd(mParentView, mSourceTag, mSourceExtra);
        }
      }
    });
  }

  /**
   * Every event goes out under this loader's code ID and the source tag saved by the most recent
   * show call.
   */
  public final void reportAdEvent(byte event) {
    AdActionReport report = new AdActionReport();
    report.report("", mCodeId, "", event,
            "游戏退出模板信息流", mSourceTag, "模板信息流",
            "今日头条");
  }
}
