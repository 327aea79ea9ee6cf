/*
 * Supplies self-rendered feed ads to game-list rows, pairing the n-th distinct row position that
 * requested an ad with the n-th loaded ad. Requests are kept in parallel lists of positions,
 * callbacks and filled flags, while ads accumulate across batches of three. showAd binds
 * immediately when an ad exists at the row's index and otherwise triggers a load unless one is
 * already in flight. Each load result fills every waiting row it can and requests more until the
 * ads cover both needLoadCount and the waiting rows. destroyAd resets the lists along with the
 * cached slot and loader.
 */
package game.ads;

import android.text.TextUtils;

import app.gamelist.AdIdConfig;
import app.gamelist.CmGameUtils;
import app.http.SdkState;
import util.logging.Logger;
import app.report.AdActionReport;
import app.report.BusinessH5ErrorReport;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFeedAd;

import java.util.ArrayList;
import java.util.List;

public class GameListFeedAdManager {

  public static GameListFeedAdManager INSTANCE;

  /**
   * Grows only by appending; ad n stays tied to the row at positions index n until destroyAd
   * clears the lists.
   */
  public List<TTFeedAd> ads = new ArrayList<>();
  public AdSlot adSlot;
  public String gameListCodeId;
  public TTAdNative adNative;
  /**
   * Kept in step with positions and filled, since each new request appends to all three.
   */
  public List<FeedAdCallback> callbacks = new ArrayList<>();
  public List<Integer> positions = new ArrayList<>();
  public List<Boolean> filled = new ArrayList<>();
  /**
   * Keeps showAd from starting overlapping requests.
   */
  public boolean loading = false;
  public int retryCount = 0;
  /**
   * The minimum ad count that loading keeps working toward; it is not assigned in this class.
   */
  public int needLoadCount;

  public static GameListFeedAdManager getInstance() {
    if (INSTANCE == null) {
      synchronized (GameListFeedAdManager.class) {
        if (INSTANCE == null) {
          INSTANCE = new GameListFeedAdManager();
        }
      }
    }
    return INSTANCE;
  }

  /**
   * Clearing the request lists resets indexing, so the next row to ask gets index 0.
   */
  public void destroyAd() {
    Logger.instance.info("gamesdk_ttListFeedAdM", "destroyAd");
    ads.clear();
    callbacks.clear();
    positions.clear();
    filled.clear();
    adSlot = null;
    adNative = null;
  }

  public void loadAd() {
    // Reset at the start so that the return paths below leave it false.
    loading = false;
    final boolean gameListAdSwitch = CmGameUtils.getAdConfigValue("", "game_list_ad_switch", true, boolean.class);
    if (!gameListAdSwitch) {
      Logger.instance.debug("gamesdk_ttListFeedAdM", "loadAd gameListAdSwitch is false");
      return;
    }

    gameListCodeId = AdIdConfig.getGameListFeedAdId();
    if (TextUtils.isEmpty(gameListCodeId)) {
      Logger.instance.debug("gamesdk_ttListFeedAdM", "loadAd gameListFeedId is empty");
      return;
    }
    if (adSlot == null) {
      // The slot is built once, until destroyAd, and each request asks for three ads.
      adSlot = new AdSlot.Builder()
              .setCodeId(gameListCodeId)                           //广告位id
              .setSupportDeepLink(true)
              .setImageAcceptedSize(600, 150)
              .setRewardName("金币")   //奖励的名称
              .setRewardAmount(3)      //奖励的数量
              .setAdCount(3)                              //请求广告数量
              .setUserID("user123")                    //用户id
              .build();
    }
    if (adNative == null) {
      try {
        // A failure leaves adNative null and returns, so the next loadAd tries creation again.
        adNative = TTAdSdk.getAdManager().createAdNative(SdkState.appContext);
      } catch (Exception e) {
        e.printStackTrace();
        String message = e.getMessage();
        BusinessH5ErrorReport.report("createAdNative-游戏列表信息流", 0, message);
      }
      if (adNative == null) {
        return;
      }
    }
    loading = true;
    Logger.instance.debug("gamesdk_ttListFeedAdM",
            "loadAd mCodeId:" + gameListCodeId
                    + " mNeedLoadAdSize: " + needLoadCount);
    adNative.loadFeedAd(adSlot, new TTAdNative.FeedAdListener() {
      @Override
      public void onError(int code, String message) {
        loading = false;
        Logger.instance.error("gamesdk_ttListFeedAdM", "loadAd onError" +
                "mTTAds.size: " + ads.size() +
                " mTryAdTime: " + retryCount+
        " code: " + code +
        " message: " + message);
        // A single retry happens, and only when waiting rows outnumber loaded ads; otherwise the
        // counter resets and the failure is reported.
        if (retryCount < 1 && ads.size() < callbacks.size()) {
          retryCount++;
          loadAd();
        } else {
          retryCount = 0;
          reportAdEvent((byte) 21);

          BusinessH5ErrorReport.report("onError-游戏列表信息流", code, message);
        }
      }

      @Override
      public void onFeedAdLoad(List<TTFeedAd> ttFeedAds) {
        loading = false;
        retryCount = 0;
        // If the batch has no ads, another request is made immediately.
        if (ttFeedAds == null || ttFeedAds.size() == 0) {
          Logger.instance.debug("gamesdk_ttListFeedAdM",
                  "loadAd onFeedAdLoad empty ad");
          // 未返回广告，继续加载
          loadAd();
          return;
        }

        ads.addAll(ttFeedAds);
        Logger.instance.debug("gamesdk_ttListFeedAdM",
                "loadAd onFeedAdLoad size: " + ttFeedAds.size()
                        + " total: " + ads.size()
        );
        int size = ads.size();
        int cSize = callbacks.size();
        if (cSize > 0) {
          // Walks the indexes covered by both lists and binds any row not yet filled; with 3 ads
          // and 2 rows, only rows 0 and 1 are visited.
          for (int i = 0; i < size && i < cSize; i++) {
            if (filled.get(i)) {
              continue;
            }
            Logger.instance.info("gamesdk_ttListFeedAdM",
                    "updateAd position: " + positions.get(i)
                            + " size: " + size);
            FeedAdCallback callback = callbacks.get(i);
            TTFeedAd ad = ads.get(i);
            ((FeedAdBinder) callback).bindAd(ad);
            filled.set(i, true);
          }
        }
        // For example, 6 ads and 7 waiting rows still triggers a load, while 6 ads, 6 rows and a
        // needLoadCount of 0 stops loading.
        if (size < needLoadCount || size < cSize) {
          loadAd();
        }
      }
    });
  }

  /**
   * A null callback is ignored, and the row's position decides its ad index.
   */
  public void showAd(int position, FeedAdCallback callback) {
    if (callback == null) {
      return;
    }
    int index = positions.indexOf(position);
    if (index > -1) {
      Logger.instance.info("gamesdk_ttListFeedAdM",
              "showAd position: " + position + " index: " + index + " size: " + ads.size());
      // A known position is bound again to the same ad using the callback given now; the stored
      // callback is kept.
      if (ads.size() > index) {
        TTFeedAd ad = ads.get(index);
        ((FeedAdBinder) callback).bindAd(ad);
        filled.set(index, true);
      } else if (!this.loading) {
        loadAd();
      }
    } else {
      positions.add(position);
      callbacks.add(callback);
      filled.add(false);
      // The new entry is appended last, so its index equals the number of earlier distinct
      // positions.
      int newIndex = positions.indexOf(position);
      Logger.instance.info("gamesdk_ttListFeedAdM",
              "showAd position: " + position + " newIndex: " + newIndex + " size: " + ads.size());
      if (ads.size() > newIndex) {
        TTFeedAd ad = ads.get(newIndex);
        ((FeedAdBinder) callback).bindAd(ad);
        filled.set(newIndex, true);
      } else if (!this.loading) {
        loadAd();
      }
    }
  }

  /**
   * Reports under the code ID from the most recent loadAd.
   */
  public final void reportAdEvent(byte event) {
    AdActionReport report = new AdActionReport();
    report.report("", gameListCodeId, "", event,
            "游戏列表信息流", "游戏列表信息流", "信息流",
            "今日头条");
  }

  public interface FeedAdCallback {
  }
}
