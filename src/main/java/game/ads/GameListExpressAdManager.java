/*
 * Supplies template (express) ads to game-list rows, matching the i-th row position that asked for
 * an ad with the i-th ad loaded. Three parallel lists, positions, callbacks and filled, record
 * each requesting row in arrival order, and ads grows as batches of three arrive. showAd binds at
 * once when an ad exists at the row's index and otherwise starts a load. Each successful load
 * binds every waiting row it can and keeps loading until the ads outnumber neither needLoadCount
 * nor the rows. destroyAd empties everything, so the next list starts again from index 0.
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
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.ArrayList;
import java.util.List;

public class GameListExpressAdManager {
  public static GameListExpressAdManager INSTANCE;
  /**
   * Only ever appended to; the ad at index i belongs to the row at positions index i, and the same
   * ad is bound again when that position asks again.
   */
  public List<TTNativeExpressAd> ads = new ArrayList<>();
  public AdSlot adSlot;
  public String gameListCodeId;
  public TTAdNative adNative;
  /**
   * callbacks, positions and filled keep the same length and order, because showAd appends to all
   * three together and destroyAd clears all three.
   */
  public List<ExpressAdCallback> callbacks = new ArrayList<>();
  public List<Integer> positions = new ArrayList<>();
  public List<Boolean> filled = new ArrayList<>();
  /**
   * True while a request is in flight; showAd checks it to avoid starting a second request.
   */
  public boolean loading = false;
  /**
   * Counts retries after an error; at most one retry happens before the error is reported.
   */
  public int retryCount = 0;
  /**
   * Not assigned in this class; at its default of 0, it has no effect on the reload check.
   */
  public int needLoadCount;

  public static GameListExpressAdManager getInstance() {
    if (INSTANCE == null) {
      synchronized (GameListExpressAdManager.class) {
        if (INSTANCE == null) {
          INSTANCE = new GameListExpressAdManager();
        }
      }
    }
    return INSTANCE;
  }

  /**
   * adSlot and adNative are dropped as well, so the next load rebuilds them and reads the slot
   * width again.
   */
  public void destroyAd() {
    Logger.instance.info("gamesdk_expressFeedAdM", "destroyAd");
    ads.clear();
    callbacks.clear();
    positions.clear();
    filled.clear();
    adSlot = null;
    adNative = null;
  }

  public void loadAd() {
    // Cleared on entry so that the early returns below do not leave the flag stuck at true.
    loading = false;
    final boolean gameListAdSwitch = CmGameUtils.getAdConfigValue("", "game_list_ad_switch", true, boolean.class);
    if (!gameListAdSwitch) {
      Logger.instance.debug("gamesdk_expressFeedAdM", "loadAd gameListAdSwitch is false");
      return;
    }

    gameListCodeId = AdIdConfig.getGameListExpressAdId();
    if (TextUtils.isEmpty(gameListCodeId)) {
      Logger.instance.debug("gamesdk_expressFeedAdM", "loadAd gameListFeedId is empty");
      return;
    }
    if (adSlot == null) {
      // The width is the screen width in dp minus 30, falling back to 330 when that is not
      // positive; a 360 dp screen gives 330.
      float maxTypeWidth = CmGameUtils.getScreenWidthDp(SdkState.appContext) - 30;
      if (maxTypeWidth <= 0) {
        maxTypeWidth = 330;
      }
      float finalMaxTypeWidth = maxTypeWidth;
      AdIdConfig.prepareGameListExpressSlot();
      adSlot = new AdSlot.Builder()
              .setCodeId(gameListCodeId)                           //广告位id
              .setSupportDeepLink(true)
              .setExpressViewAcceptedSize(finalMaxTypeWidth,0)
              .setImageAcceptedSize(600, 150)
              .setAdCount(3)                              //请求广告数量
              .build();
    }
    if (adNative == null) {
      try {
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
    // Set only once a request is actually about to be made.
    loading = true;
    Logger.instance.debug("gamesdk_expressFeedAdM",
            "loadAd mCodeId:" + gameListCodeId
                    + " mNeedLoadAdSize: " + needLoadCount);
    adNative.loadNativeExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
      @Override
      public void onError(int code, String message) {
        loading = false;
        Logger.instance.error("gamesdk_expressFeedAdM", "loadAd onError" +
                " mTTAds.size: " + ads.size() +
                " mTryAdTime: " + retryCount +
                " code: " + code +
                " message: " + message
        );
        // One retry is allowed, and only while rows are still waiting for ads. With 2 ads and 4
        // rows, the first error retries and the second one is reported.
        if (retryCount < 1 && ads.size() < callbacks.size()) {
          retryCount++;
          loadAd();
        } else {
          // The counter resets so that a later round of loading gets its own retry.
          retryCount = 0;
          reportAdEvent((byte) 21);

          BusinessH5ErrorReport.report("onError-游戏列表信息流", code, message);
        }
      }

      @Override
      public void onNativeExpressAdLoad(List<TTNativeExpressAd> ttNativeAds) {
        loading = false;
        retryCount = 0;
        // An empty batch starts another request at once; retryCount plays no part in this case.
        if (ttNativeAds == null || ttNativeAds.size() == 0) {
          Logger.instance.debug("gamesdk_expressFeedAdM",
                  "loadAd onFeedAdLoad empty ad");
          // 未返回广告，继续加载
          loadAd();
          return;
        }

        ads.addAll(ttNativeAds);
        if (CmGameUtils.isWriteLogEnabled()) {
          Logger.instance.debug("gamesdk_expressFeedAdM",
                  "loadAd onFeedAdLoad size: " + ttNativeAds.size()
                          + " total: " + ads.size()
          );
        }
        int size = ads.size();
        int cSize = callbacks.size();
        if (cSize > 0) {
          // Binds ad i to row i for every row that has an ad and is still unfilled. With 5 ads, 4
          // rows and rows 0 and 1 already filled, rows 2 and 3 get ads 2 and 3.
          for (int i = 0; i < size && i < cSize; i++) {
            if (filled.get(i)) {
              continue;
            }
            if (CmGameUtils.isWriteLogEnabled()) {
              Logger.instance.info("gamesdk_expressFeedAdM",
                      "updateAd position: " + positions.get(i)
                              + " size: " + size);
            }
            ExpressAdCallback callback = callbacks.get(i);
            TTNativeExpressAd ad = ads.get(i);
            ((ExpressAdBinder) callback).bindAd(ad);
            filled.set(i, true);
          }
        }
        // Loading continues while there are fewer ads than needLoadCount or than waiting rows; for
        // example, 3 ads for 4 rows triggers another batch.
        if (size < needLoadCount || size < cSize) {
          loadAd();
        }
      }
        });
  }

  /**
   * Rows are identified by adapter position, so a row that binds again at a known position gets
   * the same ad index as before.
   */
  public void showAd(int position, ExpressAdCallback callback) {
    if (callback == null) {
      return;
    }
    // indexOf finds the slot reserved by an earlier request for this position.
    int index = positions.indexOf(position);
    if (index > -1) {
      if (CmGameUtils.isWriteLogEnabled()) {
        Logger.instance.info("gamesdk_expressFeedAdM",
                "showAd position: " + position + " index: " + index + " size: " + ads.size());
      }
      // The callback passed now is used for binding, but the callback stored for this index is not
      // replaced.
      if (ads.size() > index) {
        TTNativeExpressAd ad = ads.get(index);
        ((ExpressAdBinder) callback).bindAd(ad);
        filled.set(index, true);
      } else if (!loading) {
        loadAd();
      }
    } else {
      positions.add(position);
      callbacks.add(callback);
      filled.add(false);
      // The new entry is last, so newIndex equals the previous list size; the third distinct
      // position gets index 2 and needs at least 3 ads.
      int newIndex = positions.indexOf(position);
      if (CmGameUtils.isWriteLogEnabled()) {
        Logger.instance.info("gamesdk_expressFeedAdM",
                "showAd position: " + position + " newIndex: " + newIndex + " size: " + ads.size());
      }
      if (ads.size() > newIndex) {
        TTNativeExpressAd ad = ads.get(newIndex);
        ((ExpressAdBinder) callback).bindAd(ad);
        filled.set(newIndex, true);
      } else if (!loading) {
        loadAd();
      }
    }
  }

  /**
   * Uses the code ID read by the most recent loadAd.
   */
  public final void reportAdEvent(byte event) {
    AdActionReport report = new AdActionReport();
    report.report("", gameListCodeId, "", event,
            "游戏列表信息流", "游戏列表信息流", "模板信息流",
            "今日头条");
  }

  public interface ExpressAdCallback {
  }
}
