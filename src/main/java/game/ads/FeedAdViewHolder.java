/*
 * Binds either a template (express) ad or a self-rendered feed ad into one game-list row, keeping
 * the row collapsed to zero size until an ad is shown. The list managers reach it through
 * ExpressAdBinder and FeedAdBinder. Express ads expand the row only when rendering succeeds, while
 * feed ads expand as soon as their views are filled. A dislike choice, made in DislikeDialog or in
 * the SDK's own flow, clears the container, reports the reason and collapses the row again. Click
 * and show callbacks report events under the row's express or feed code ID, both read when the
 * holder is created.
 */
package game.ads;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.gamelist.AdIdConfig;
import app.gamelist.CmGameUtils;
import app.http.SdkState;
import util.logging.Logger;
import app.report.AdActionReport;

import com.bytedance.sdk.openadsdk.FilterWord;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.talvinex.bumanman.R;

import java.util.ArrayList;
import java.util.List;

public class FeedAdViewHolder extends RecyclerView.ViewHolder {

  public ViewGroup contentLayout;
  public FrameLayout adContainer;
  public View adView;
  public ImageView adImage;
  public TextView titleView;
  public TextView descView;
  public ImageView adLogo;
  /**
   * Both IDs are read from AdIdConfig once, in the constructor, and are used only for logs and
   * reports.
   */
  public String feedId;
  public String expressFeedId;

  public FeedAdViewHolder(View itemView) {
    super(itemView);

    feedId = AdIdConfig.getGameListFeedAdId();
    expressFeedId = AdIdConfig.getGameListExpressAdId();
    contentLayout = this.itemView.findViewById(R.id.cmgame_sdk_content_layout);
    adContainer = this.itemView.findViewById(R.id.cmgame_sdk_ad_container);

    // Rows start collapsed so an empty ad slot takes no space in the list until an ad binds.
    collapseContent();
  }

  public final void collapseContent() {
    // setLayoutParams is called after editing the params so the new zero size is applied; only
    // expandContent restores the full-width, wrap-content size.
    ViewGroup.LayoutParams params = contentLayout.getLayoutParams();
    params.width = 0;
    params.height = 0;
    contentLayout.setVisibility(View.GONE);
    contentLayout.setLayoutParams(params);
  }

  public final void expandContent() {
    ViewGroup.LayoutParams params = contentLayout.getLayoutParams();
    params.width = ViewGroup.LayoutParams.MATCH_PARENT;
    params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
    contentLayout.setVisibility(View.VISIBLE);
    contentLayout.setLayoutParams(params);
  }

  public final void bindExpressAd(TTNativeExpressAd ad, final int position) {
    // A null ad collapses the row instead of leaving an earlier ad visible.
    if (ad == null) {
      Logger.instance.info("gamesdk_listAd",
              "bindExpressFeedAd error ad is empty and mExpressFeedId: " + expressFeedId);
      collapseContent();
      return;
    }

    try {
      ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
        @Override
        public void onAdClicked(View view, int type) {
          if (CmGameUtils.isWriteLogEnabled()) {
            Logger.instance.debug("gamesdk_listAd",
                    "bindExpressFeedAd onAdClicked"
                            + " and position: " + position
                            + " mExpressFeedId: " + expressFeedId
            );
          }
          // Express click and show events carry an empty extra; only a dislike adds the chosen
          // reason.
          reportExpressNoExtra(FeedAdViewHolder.this, (byte) 2);
          SdkState.stop();
        }

        @Override
        public void onAdShow(View view, int type) {
          if (CmGameUtils.isWriteLogEnabled()) {
            Logger.instance.debug("gamesdk_listAd",
                    "bindExpressFeedAd onAdShow"
                            + " and position: " + position
                            + " mExpressFeedId: " + expressFeedId
            );
          }
          reportExpressNoExtra(FeedAdViewHolder.this, (byte) 1);
          SdkState.stop();
        }

        @Override
        public void onRenderFail(View view, String msg, int code) {

        }

        @Override
        public void onRenderSuccess(View view, float v1, float v2) {
          if (CmGameUtils.isWriteLogEnabled()) {
            Logger.instance.debug("gamesdk_listAd",
                    "bindExpressFeedAd onRenderSuccess"
                            + " and position: " + position
                            + " mExpressFeedId: " + expressFeedId
            );
          }
          // The rendered view replaces any earlier ad in this recycled row, and the row expands
          // only here, so a failed render leaves it collapsed.
          adContainer.removeAllViews();
          adContainer.addView(view);
          adContainer.setVisibility(View.VISIBLE);
          expandContent();
        }
      });
      //dislike设置
      bindDislike(ad, true);
      // The outcome of rendering is handled by the listener set above, not by this call.
      ad.render();
      if (CmGameUtils.isWriteLogEnabled()) {
        Logger.instance.debug("gamesdk_listAd",
                "bindExpressFeedAd"
                        + " and position: " + position
                        + " type: " + ad.getInteractionType()
                        + " mExpressFeedId: " + expressFeedId);
      }
    } catch (Exception e) {
      e.printStackTrace();
      // On failure the container is hidden, but the row's size stays as it was.
      adContainer.setVisibility(View.GONE);
      Logger.instance.error("gamesdk_listAd",
              "bindExpressFeedAd error and mExpressFeedId: " + expressFeedId
                      +" message: " + e.getMessage());
    }
  }

  /**
   * With customStyle true, the holder's own DislikeDialog is attached if the ad has filter words.
   * With false, the SDK's dislike flow is used, which needs the row's context to be an Activity.
   * This class only passes true.
   */
  public final void bindDislike(TTNativeExpressAd ad, boolean customStyle) {

    if (customStyle) {
      //使用自定义的dislike弹窗
      List<FilterWord> words = ad.getFilterWords();
      // With no filter words, nothing is attached and the method returns.
      if (words == null || words.isEmpty()) {
        return;
      }

      final DislikeDialog dislikeDialog = new DislikeDialog(contentLayout.getContext(), words);
      // The dialog's click handler casts this callback back to HolderDislikeCallback to reach this
      // holder.
      dislikeDialog.callback = new HolderDislikeCallback();
      ad.setDislikeDialog(dislikeDialog);
    } else {
      // This cast throws if the row was inflated with a context that is not an Activity.
      Activity activity = (Activity) contentLayout.getContext();
      ad.setDislikeCallback(activity, new TTAdDislike.DislikeInteractionCallback() {
        @Override
        public void onSelected(int position, String value) {
          //用户选择不喜欢原因后，移除广告展示
          if (adContainer != null) {
            adContainer.removeAllViews();
          }
          // These are the same steps as in the custom dialog: clear the container, report event 10
          // with the chosen reason, and collapse the row.
          reportExpressEvent((byte) 10, value);
          collapseContent();
        }

        @Override
        public void onCancel() {
          //用户取消
        }
      });
    }
  }

  public void bindFeedAd(TTFeedAd ad, final int position) {
    if (ad == null) {
      Logger.instance.info("gamesdk_listAd",
              "bindNativeFeedAd error ad is empty and mFeedId: " + feedId);
      collapseContent();
      return;
    }

    // The feed layout is inflated once per holder and reused when the row is recycled for another
    // ad.
    if (adView == null) {
      adView = LayoutInflater
              .from(adContainer.getContext())
              .inflate(R.layout.cmgame_sdk_native_feed_ad_layout, null);
      adImage = adView.findViewById(R.id.cmgame_sdk_flow_ad_image);
      adLogo = adView.findViewById(R.id.cmgame_sdk_ad_logo);
      descView = adView.findViewById(R.id.cmgame_sdk_ad_desc);
      titleView = adView.findViewById(R.id.cmgame_sdk_ad_title);
    }

    try {
      //绑定广告图片
      if (ad.getImageList() != null && !ad.getImageList().isEmpty() && !TextUtils.isEmpty(ad.getImageList().get(0).getImageUrl())) {
        CmGameUtils.loadImage(SdkState.appContext, ad.getImageList().get(0).getImageUrl(), adImage);
      }
      descView.setText(ad.getDescription());
      titleView.setText(ad.getTitle());
      adLogo.setImageBitmap(ad.getAdLogo());

      List<View> clickViews = new ArrayList<>();
      clickViews.add(adImage);
      // Clearing first drops any express view or earlier layout. Because this also detaches
      // adView, re-adding it to the same container does not fail.
      adContainer.removeAllViews();
      adContainer.addView(adView);

      // 可以被点击的view
      ad.registerViewForInteraction(contentLayout, clickViews, clickViews, new TTNativeAd.AdInteractionListener() {

        @Override
        public void onAdClicked(View view, TTNativeAd ad) {
          Logger.instance.debug("gamesdk_listAd",
                  "onAdClicked and position: " + position + " mFeedId: " + feedId);
          reportFeedEvent((byte) 2);
          SdkState.stop();
        }

        @Override
        public void onAdCreativeClick(View view, TTNativeAd ad) {
          Logger.instance.debug("gamesdk_listAd",
                  "onAdCreativeClick and position: " + position + " mFeedId: " + feedId);
          reportFeedEvent((byte) 2);
          SdkState.stop();
        }

        @Override
        public void onAdShow(TTNativeAd ad) {
          Logger.instance.debug("gamesdk_listAd",
                  "onAdShow and position: " + position + " mFeedId: " + feedId);
          reportFeedEvent((byte) 1);
          SdkState.stop();
        }
      });

      // Feed ads expand the row here at once, unlike express ads, which wait for a render
      // callback.
      expandContent();

      Logger.instance.debug("gamesdk_listAd",
              "bindAd and pos: " + position
                      + " type: " + ad.getInteractionType()
                      + " title: " + ad.getTitle()
                      + " desc: " + ad.getDescription()
                      + " url: " + (ad.getImageList() != null && !ad.getImageList().isEmpty()
                      ? ad.getImageList().get(0).getImageUrl() : null));
    } catch (Exception e) {
      e.printStackTrace();
      Logger.instance.error("gamesdk_listAd",
              "bindAd error and mFeedId: " + feedId
                      +" message: " + e.getMessage());
      // Any failure collapses the row, so a partly bound ad is not shown.
      collapseContent();
    }
  }

  public final void reportFeedEvent(byte event) {
    AdActionReport report = new AdActionReport();
    report.report("", feedId, "", event,
            "游戏列表信息流", "游戏列表信息流", "信息流",
            "今日头条");
  }

  /**
   * A static helper used by the bindExpressAd listener to report an event with an empty extra.
   */
  public static void reportExpressNoExtra(FeedAdViewHolder holder, byte event) {
    holder.reportExpressEvent(event, "");
  }

  /**
   * The type argument carries the dislike reason or an empty string.
   */
  public final void reportExpressEvent(byte event, String type) {
    AdActionReport report = new AdActionReport();
    report.report("", expressFeedId, type, event,
            "游戏列表信息流", "游戏列表信息流", "模板信息流",
            "今日头条");
  }

  // dislike callback that lets the dialog reach this holder
  public class HolderDislikeCallback implements DislikeDialog.DislikeCallback {
    /**
     * Exposes the outer holder so DislikeDialog can act on the row that owns the ad.
     */
    public final FeedAdViewHolder holder = FeedAdViewHolder.this;
  }
}
