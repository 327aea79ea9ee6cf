/*
 * Loads and shows one self-rendered feed ad for a single code ID, filling the image, title,
 * description and logo of an inflated layout. loadAd lazily builds the slot and native loader,
 * requests one ad and replaces the cached list with the result. showAd consumes the first cached
 * ad, binds it to a reused view tree placed in the caller's parent and registers the image as the
 * click area. A successful show immediately starts a background load, so the cache refills for the
 * next call. loadAndShowAd handles the empty-cache case by saving the target first and letting the
 * load callback show the ad.
 */
package game.ads;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import app.gamelist.CmGameUtils;
import app.http.SdkState;
import util.logging.Logger;
import app.report.AdActionReport;
import app.report.BusinessH5ErrorReport;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.talvinex.bumanman.R;

import java.util.ArrayList;
import java.util.List;

public class FeedAdLoader {

  public String mCodeId;
  public TTAdNative mTTAdNative;
  public AdSlot mAdSlot;
  /**
   * Holds at most the last batch delivered; showAd consumes entries from the front.
   */
  public List<TTFeedAd> mTTAds = new ArrayList<>();
  public String mSourceTag;
  public String mSourceExtra;
  public ViewGroup mParentView;
  public View mRootView;
  public ViewGroup mFlowLayout;
  public FrameLayout mAdContainer;
  public ImageView mFlowAdImage;
  public TextView mTitle;
  public TextView mDesc;
  public ImageView mAdLogo;

  public FeedAdLoader(String codeId) {
    mCodeId = codeId;
  }

  /**
   * The parent and tags are stored before loading because the load callback passes these fields to
   * showAd.
   */
  public void loadAndShowAd(ViewGroup parentView, String sourceTag, String sourceExtra) {
    Logger.instance.debug("gamesdk_ttFeedAd", "loadAndShowAd mCodeId:" + mCodeId);
    mParentView = parentView;
    mSourceTag = sourceTag;
    mSourceExtra = sourceExtra;
    loadAd(true);
  }

  /**
   * Returns false and hides the parent when nothing is cached, after starting a load for the next
   * call; otherwise returns true once the ad is bound.
   */
  public boolean showAd(ViewGroup parentView, String sourceTag, String sourceExtra) {
    mParentView = parentView;
    mSourceTag = sourceTag;
    mSourceExtra = sourceExtra;

    if (mTTAds.isEmpty()) {
      Logger.instance.info("gamesdk_ttFeedAd",
          "showAd error ad is empty and mCodeId: " + mCodeId);
      mParentView.setVisibility(View.GONE);

      loadAd(false);
      return false;
    }

    // Views are inflated and looked up only when mRootView is null, which happens on the first
    // call and on the first call after FeedAdController.dismissAd.
    if (mRootView == null) {
      mRootView = LayoutInflater
          .from(mParentView.getContext())
          .inflate(R.layout.cmgame_sdk_feed_ad_item, null, false);

      View bottomLine = mRootView.findViewById(R.id.cmgame_sdk_ad_bottom_line);
      bottomLine.setVisibility(View.GONE);

      mFlowLayout = mRootView.findViewById(R.id.cmgame_sdk_content_layout);
      mAdContainer = mRootView.findViewById(R.id.cmgame_sdk_ad_container);

      View infoLayout = LayoutInflater
          .from(mParentView.getContext())
          .inflate(R.layout.cmgame_sdk_native_feed_ad_layout, null, false);

      mFlowAdImage = infoLayout.findViewById(R.id.cmgame_sdk_flow_ad_image);
      mAdLogo = infoLayout.findViewById(R.id.cmgame_sdk_ad_logo);
      mTitle = infoLayout.findViewById(R.id.cmgame_sdk_ad_title);
      mDesc = infoLayout.findViewById(R.id.cmgame_sdk_ad_desc);

      // The info layout stays inside the item's container for every later show, so only the bound
      // data changes between ads.
      mAdContainer.addView(infoLayout);
    }

    try {
      // Removing the ad from the list means each cached ad is bound at most once.
      TTFeedAd ad = mTTAds.remove(0);

      //绑定广告图片
      if (ad != null && ad.getImageList() != null && !ad.getImageList().isEmpty() && !TextUtils
          .isEmpty(ad.getImageList().get(0).getImageUrl())) {
        CmGameUtils.loadImage(SdkState.appContext, ad.getImageList().get(0).getImageUrl(), mFlowAdImage);
      }
      // A null entry passes the image check but throws here, and the catch below then hides the
      // parent and returns false.
      mDesc.setText(ad.getDescription());
      mTitle.setText(ad.getTitle());
      mAdLogo.setImageBitmap(ad.getAdLogo());

      List<View> clickViews = new ArrayList<>();
      clickViews.add(mFlowAdImage);
      mRootView.setVisibility(View.VISIBLE);

      // Detaching first keeps addView from failing when the root view is already inside this
      // parent.
      mParentView.removeView(mRootView);
      mParentView.addView(mRootView);
      mParentView.setVisibility(View.VISIBLE);

      // 可以被点击的view
      ad.registerViewForInteraction(mFlowLayout, clickViews, clickViews, new TTNativeAd.AdInteractionListener() {

        @Override
        public void onAdClicked(View view, TTNativeAd ad) {
          Logger.instance.debug("gamesdk_ttFeedAd", "onAdClicked and mCodeId: " + mCodeId);
          reportAdEvent((byte) 2);
          SdkState.stop();
        }

        @Override
        public void onAdCreativeClick(View view, TTNativeAd ad) {
          Logger.instance.debug("gamesdk_ttFeedAd", "onAdCreativeClick and mCodeId: " + mCodeId);
          reportAdEvent((byte) 2);
          SdkState.stop();
        }

        @Override
        public void onAdShow(TTNativeAd ad) {
          Logger.instance.debug("gamesdk_ttFeedAd", "onAdShow and mCodeId: " + mCodeId);
          reportAdEvent((byte) 1);
          SdkState.stop();
        }
      });

      Logger.instance.debug("gamesdk_ttFeedAd",
          "showAd and"
              + " type: " + ad.getInteractionType()
              + " title: " + ad.getTitle()
              + " desc: " + ad.getDescription()
              + " url: " + (ad.getImageList() != null && !ad.getImageList().isEmpty()
              ? ad.getImageList().get(0).getImageUrl() : null));

      // The cache refills right away so the next showAd has an ad; this load does not show
      // anything by itself.
      loadAd(false);
      return true;
    } catch (Exception e) {
      e.printStackTrace();
      mParentView.setVisibility(View.GONE);
      Logger.instance.error("gamesdk_ttFeedAd",
          "showAd error and mCodeId: " + mCodeId + " message: " + e.getMessage());
      return false;
    }
  }

  public void loadAd(boolean needShow) {
    Logger.instance.debug("gamesdk_ttFeedAd", "loadAd mCodeId:" + mCodeId);
    if (mAdSlot == null) {
      // The slot is built once per loader, and later loads reuse it, including its request size of
      // one ad.
      mAdSlot = new AdSlot.Builder()
          .setCodeId(mCodeId)                           //广告位id
          .setSupportDeepLink(true)
          .setImageAcceptedSize(600, 150)
          .setRewardName("金币")   //奖励的名称
          .setRewardAmount(3)      //奖励的数量
          .setAdCount(1)                              //请求广告数量
          .setUserID("user123")                    //用户id
          .build();
    }
    if (mTTAdNative == null) {
      try {
        // A failed creation is reported and the method returns with mTTAdNative still null, so the
        // next loadAd tries again.
        mTTAdNative = TTAdSdk.getAdManager().createAdNative(SdkState.appContext);
      } catch (Exception e) {
        e.printStackTrace();
        String message = e.getMessage();
        BusinessH5ErrorReport.report("createAdNative-游戏退出信息流", 0, message);
      }
      if (mTTAdNative == null) {
        return;
      }
    }

    mTTAdNative.loadFeedAd(mAdSlot, new TTAdNative.FeedAdListener() {
      @Override
      public void onError(int code, String message) {
        Logger.instance.debug("gamesdk_ttFeedAd", "loadAd onError" +
            " code: " + code + " message: " + message);
        // Failures are only reported, with no retry scheduled; the next showAd on an empty cache
        // triggers another load.
        reportAdEvent((byte) 21);

        BusinessH5ErrorReport.report("onError-游戏退出信息流", code, message);
      }

      @Override
      public void onFeedAdLoad(List<TTFeedAd> ads) {
        // An empty batch leaves the cache as it was.
        if (ads.isEmpty()) {
          return;
        }

        for (TTNativeAd ad : ads) {
          Logger.instance.debug("gamesdk_ttFeedAd",
              "loadAd onNativeAdLoad"
                  + " imageMode: " + ad.getImageMode()
                  + " title:" + ad.getTitle()
                  + " desc: " + ad.getDescription());
        }

        // Replacing rather than appending keeps only the latest batch in the cache.
        mTTAds.clear();
        mTTAds.addAll(ads);

        if (needShow) {
          // Within this class, needShow is true only when the load came from loadAndShowAd.
          showAd(mParentView, mSourceTag, mSourceExtra);
        }
      }
    });
  }

  /**
   * Reports use this loader's code ID and the source tag from the most recent show call.
   */
  public final void reportAdEvent(byte event) {
    AdActionReport report = new AdActionReport();
    report.report("", mCodeId, "", event,
        "游戏退出信息流", mSourceTag, "信息流",
        "今日头条");
  }
}
