/*
 * Coordinates a game's reward-video, full-screen video, interaction and banner ads through the ad
 * SDK, for one activity and one game. The constructor resolves the ad slot IDs (the game's own
 * values first, then global config) and reads per-game switches. Each load method starts an async
 * request whose listeners write the result back into this controller's public fields. Show methods
 * display what is stored; when nothing is stored, they start a load and return false. listener
 * holds the caller's callback for the current reward ad and is read by the forwarding and
 * interaction classes.
 */
package ads.toutiao;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import game.ads.GameLauncher;
import app.ad.AdRewardCallback;
import app.ads.BannerAd;
import app.ads.BannerAdInteractionListener;
import app.gamelist.AdIdConfig;
import app.gamelist.CmGameUtils;
import app.http.DeviceUtils;
import app.http.SdkState;
import util.logging.Logger;
import app.report.AdActionReport;
import app.report.BusinessH5ErrorReport;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.talvinex.bumanman.R;
import com.cmcm.cmgame.gamedata.bean.GameInfo;

import java.util.ArrayList;
import java.util.List;

public class GameAdController {
    public Activity activity;
    public String gameName;    // 游戏名
    public String gameId;
    /**
     * Percentage from per-game config (default 0) that chooses between interaction and full-screen
     * ads; 0 or below selects only full-screen, and 100 or above selects only interaction.
     */
    public int interactionProbability;
    /**
     * Native banner fallback is enabled only when this equals 1 (default 1).
     */
    public int showNativeBanner;
    /**
     * loadBannerAd uses the express banner only when this equals 1 (default 1) and an express ID
     * exists.
     */
    public int showExpressBanner;
    public ViewGroup bannerContainer;
    public ViewGroup interactionContainer;


    /**
     * Stays null if creation threw or the constructor returned early; loadRewardAd then refuses to
     * load.
     */
    public TTAdNative ttAdNative;

    public String rewardVideoId;
    /**
     * Set in the constructor only when a reward video ID exists; RewardVideoLoadListener attaches
     * it to each loaded reward ad.
     */
    public TTRewardVideoAd.RewardAdInteractionListener rewardListener;
    /**
     * Filled by RewardVideoLoadListener on load and cleared by RewardVideoInteraction on close;
     * null means no reward ad is ready to show.
     */
    public TTRewardVideoAd rewardVideoAd;

    public String interactionId;
    public NativeInteractionAd nativeInteraction;
    public InteractionAd interactionAd;

    public String fullScreenVideoId;

    public FullScreenAd fullScreenAd;

    public BannerAd bannerAd;

    public AdBannerView expressBanner;
    /**
     * Built on the first loadRewardAd call and reused afterwards, so a later change to
     * rewardVideoId does not reach it.
     */
    public AdSlot adSlot;
    /**
     * Callback from the latest showRewardAd call; each call replaces it, and
     * RewardVideoInteraction and AdCallbackForwarder notify it.
     */
    public AdRewardCallback listener;

    public GameAdController(Activity activity, GameInfo gameInfo, ViewGroup bannerContainerView, ViewGroup interactionContainernView) {
        this.activity = activity;
        this.gameName = gameInfo.getName();
        this.gameId = gameInfo.getGameId();

        // Each ID uses the game's own H5 extension value when non-empty, else the global default;
        // for example, a game whose extension has an empty reward ID gets
        // AdIdConfig.getRewardVideoId().
        String mRewardVideoADID = (gameInfo.getH5Extend() != null) ? gameInfo.getH5Extend().getRewardVideoID() : null;
        this.rewardVideoId = TextUtils.isEmpty(mRewardVideoADID) ? AdIdConfig.getRewardVideoId() : mRewardVideoADID;
        String mFullScreenADID = (gameInfo.getH5Extend() != null) ? gameInfo.getH5Extend().getFullVideoID() : null;
        this.fullScreenVideoId = TextUtils.isEmpty(mFullScreenADID) ? AdIdConfig.getFullVideoId() : mFullScreenADID;
        String mInteractionADID = (gameInfo.getH5Extend() != null) ? gameInfo.getH5Extend().getExpressInteractionID() : null;
        this.interactionId = TextUtils.isEmpty(mInteractionADID) ? AdIdConfig.getInteractionId() : mInteractionADID;

        this.bannerContainer = bannerContainerView;
        this.interactionContainer = interactionContainernView;

        // Returning here leaves the config switches at 0 and ttAdNative and rewardListener null;
        // every load and show method repeats this activity check.
        if (this.activity == null || this.activity.isDestroyed() || this.activity.isFinishing()) {
            Logger.instance.info("gamesdk_TTGameAd", "initAd error activity is null");
            return;
        }
        this.interactionProbability = CmGameUtils.getAdConfigValue(gameId, "interaction_ad_probability", 0, int.class);
        this.showNativeBanner = CmGameUtils.getAdConfigValue(gameId, "show_native_banner", 1, int.class);
        this.showExpressBanner = CmGameUtils.getAdConfigValue(gameId, "show_express_banner", 1, int.class);
        Logger.instance.info("gamesdk_TTGameAd", "initAd gameId: " + gameId + " mInteractionAdProbability: " + interactionProbability + " mShowNativeBanner: " + this.showNativeBanner + " mShowExpressBanner: " + this.showExpressBanner);

        // A failure is reported and swallowed, leaving ttAdNative null, which loadRewardAd checks
        // for.
        try {
            this.ttAdNative = TTAdSdk.getAdManager().createAdNative(this.activity);
        } catch (Exception e) {
            e.printStackTrace();
            String exMess = e.getMessage();
            BusinessH5ErrorReport.report("createAdNative-游戏激励视频", 0,exMess);
        }
        // Re-reads the global ID only when the value chosen above is still empty.
        this.rewardVideoId = TextUtils.isEmpty(this.rewardVideoId) ? AdIdConfig.getRewardVideoId() : this.rewardVideoId;
        // rewardListener is always null at this point in a new object, so only the non-empty ID
        // decides whether the listener is created.
        if (!TextUtils.isEmpty(this.rewardVideoId) && this.rewardListener == null) {
            this.rewardListener = new RewardVideoInteraction(this);
        }
    }

    /**
     * 展示激励视频广告
     *
     * @return 是否成功展示广告
     */
    public boolean showRewardAd(AdRewardCallback cb) {
        if (this.activity == null || this.activity.isDestroyed() || this.activity.isFinishing()) {
            Logger.instance.info("gamesdk_TTGameAd", "showTTRewardAd activity destroyed");
            return false;
        }
        // Stored before the ready check, so a fallback full-screen ad shown below still reports
        // its close to this callback through AdCallbackForwarder.
        listener = cb;
        // Event 3 is recorded on every attempt with a live activity, whether or not an ad is
        // ready.
        reportAdEvent((byte) 3);
        if (rewardVideoAd == null) {
            // With the replace switch on, a loaded full-screen ad stands in for the missing reward
            // video; only its close event reaches cb.
            boolean replaceRewardADSwitch = CmGameUtils.getAdConfigValue("", "replace_rewardvideo", false, boolean.class);
            boolean showFullScreenAdRes = false;
            if (replaceRewardADSwitch) {
                AdCallbackForwarder callback = new AdCallbackForwarder(this);
                showFullScreenAdRes = showFullScreenAd(true, callback);
            }

            if (!showFullScreenAdRes) {
                // rewardVideoAd为空，则重新加载，提示尚无广告
                Toast.makeText(this.activity, "暂无广告", Toast.LENGTH_LONG).show();
            }
            String logs = "showTTRewardAd replaceRewardADSwitch: " + replaceRewardADSwitch + " showFullScreenAdRes: " + showFullScreenAdRes;
            Logger.instance.info("gamesdk_TTGameAd", logs);
            // Returns false even when the full-screen substitute was shown; a fresh reward ad load
            // starts in both cases.
            reportAdEvent((byte) 4);
            loadRewardAd();
            return false;
        } else {
            // 展示激励视频广告
            rewardVideoAd.showRewardVideoAd(activity);
            return true;
        }
    }

    /**
     * 初始化 激励视频广告
     */
    public void loadRewardAd() {
        if (this.activity == null || this.activity.isDestroyed() || this.activity.isFinishing()) {
            Logger.instance.info("gamesdk_TTGameAd", "loadRewardAd activity destroyed");
            return;
        }
        Logger.instance.debug("gamesdk_TTGameAd", "loadRewardAd mRewardVideoADId: " + rewardVideoId);
        // Event 28 records a missing reward ID, and no request is made.
        if (TextUtils.isEmpty(rewardVideoId)) {
            reportAdEvent((byte) 28);
            return;
        }
        //初始化adslot
        if (adSlot == null) {
            Logger.instance.debug("gamesdk_TTGameAd", "loadRewardAd init ad slot and mRewardVideoADId: " + rewardVideoId);
            adSlot = new AdSlot.Builder()
                    .setCodeId(rewardVideoId)
                    .setSupportDeepLink(true)
                    .setImageAcceptedSize(1080, 1920)
                    .setRewardName("增加玩游戏次数") //奖励的名称
                    .setRewardAmount(1)   //奖励的数量
                    .setUserID("")//用户id
                    .setMediaExtra("") //附加参数
                    .setOrientation(1) //设置期望视频播放的方向
                    .build();
        }
        // Checked after the slot is built, so the slot is cached even when the SDK handle is
        // missing.
        if (ttAdNative == null) {
            Logger.instance.error("gamesdk_TTGameAd", "loadRewardAd init mTTAdNative is null");
            return;
        }
        // Each call issues a new request with a new listener; on success that listener overwrites
        // rewardVideoAd, even if an ad was already loaded.
        ttAdNative.loadRewardVideoAd(adSlot, new RewardVideoLoadListener(this));
    }

    /**
     * 展示已加载的插屏广告
     *
     * @return 是否成功展示广告
     */
    public final boolean showInteractionAd() {
        if (this.activity == null || this.activity.isDestroyed() || this.activity.isFinishing()) {
            Logger.instance.info("gamesdk_TTGameAd", "showRealInteractionAd activity destroyed");
            return false;
        }
        // The native interaction ad takes priority and reports success without checking whether
        // its load has finished.
        if (nativeInteraction != null) {
            nativeInteraction.show(nativeInteraction.container);
            return true;
        }

        if (interactionAd != null) {
            boolean shown = false;
            List<String> adList = interactionAd.adList;
            // For the container-based ad, success requires a non-empty ad list and a finished
            // load; the container is shown only then and hidden otherwise, and event 4 marks an
            // attempt made before loading.
            if (adList != null && !adList.isEmpty()) {
                interactionAd.container.setVisibility(interactionAd.adLoaded ? View.VISIBLE : View.GONE);
                if (!interactionAd.adLoaded) {
                    interactionAd.reportEvent((byte) 4);
                }
                shown = interactionAd.adLoaded;
            }
            // No reload starts on this path, unlike the case below where neither ad object exists.
            return shown;
        }
        Logger.instance.info("gamesdk_TTGameAd", "showTrulyInteractionAd fail to reload InteractionAd");
        // Reached only when neither interaction object exists yet; the load is asynchronous, so
        // this call still returns false.
        loadInteractionAd();
        return false;
    }

    // 展示信息流 banner 广告
    public boolean showBannerAd() {
        if (this.activity == null || this.activity.isDestroyed() || this.activity.isFinishing()) {
            Logger.instance.info("gamesdk_TTGameAd", "showBannerAd activity destroyed");
            return false;
        }
        // Once an express banner exists, it handles all banner display, and the native banner is
        // never used, even if the express show returns false.
        if (expressBanner != null) {
            if (expressBanner.container != null) {
                return expressBanner.show();
            }
            return false;
        }
        // The first call with no banner object only starts a load; a later call shows the result.
        if (this.bannerAd == null) {
            loadBannerAd();
            return false;
        }
        if (this.bannerAd.container == null) {
            return false;
        }

        BannerAd ba = this.bannerAd;

        // The banner layout is inflated once and cached on the BannerAd, together with its image,
        // title, description and logo views.
        if (ba.bannerView == null) {
            LayoutInflater mInflater = LayoutInflater.from(ba.container.getContext());
            ba.bannerView = mInflater.inflate(R.layout.cmgame_sdk_native_banner_layout, null, false);
            ba.bannerImageView = (ImageView) ba.bannerView.findViewById(R.id.cmgame_sdk_image);
            ba.titleView = (TextView) ba.bannerView.findViewById(R.id.cmgame_sdk_desc_tx);
            ba.descView = (TextView) ba.bannerView.findViewById(R.id.cmgame_sdk_desc_tx2);
            ba.logoView = (ImageView) ba.bannerView.findViewById(R.id.cmgame_sdk_ad_logo);
        }

        ba.bannerView.setVisibility(View.VISIBLE);
        ba.container.setVisibility(View.VISIBLE);

        // With no queued native ad, another load is requested and the method returns false after
        // the container has already been made visible.
        if (ba.pendingAds.isEmpty()) {
            ba.reloadAd();
        } else {

            try {
                ba.adShown = false;
                TTNativeAd ttNativeAd = ba.pendingAds.remove(0);
                // 3: 大图模式
                if (ttNativeAd.getImageMode() != 3) {
                    ba.updateWidth(ba.bannerHeight);
                } else {
                    ba.updateWidth(ba.bannerWidth);
                }
                // Assumes the ad has at least one image; an empty image list throws and lands in
                // the catch below.
                CmGameUtils.loadImage(SdkState.appContext, ttNativeAd.getImageList().get(0).getImageUrl(), ba.bannerImageView);
                ba.logoView.setImageBitmap(ttNativeAd.getAdLogo());
                ba.adTitle = ttNativeAd.getTitle();
                ba.titleView.setText(ba.adTitle);
                ba.descView.setText(ttNativeAd.getDescription());
                // The ad leaves the queue before its views are filled. An exception drops it and
                // returns false.
                List<View> clickViews = new ArrayList<>();
                // The banner view serves both as the click view and as the creative-click view in
                // the registration below.
                clickViews.add(ba.bannerView);

                ba.container.removeAllViews();
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // Width is fixed at 320 dp converted for this device; height wraps the content.
                params.width = (int) DeviceUtils.dpToPx(ba.container.getContext(), 320.0F);
                ba.container.addView(ba.bannerView, params);
                ttNativeAd.registerViewForInteraction(ba.container, clickViews, clickViews, new BannerAdInteractionListener(ba));
                // After a successful show, the next native ad is requested at once, so a later
                // call has one queued.
                ba.reloadAd();
                return true;
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
        }
        return false;
    }

    /**
     * 初始化 信息流广告
     */
    public void loadBannerAd() {
        if (this.activity == null || this.activity.isDestroyed() || this.activity.isFinishing()) {
            Logger.instance.info("gamesdk_TTGameAd", "loadBannerAd activity destroyed");
            return;
        }
        String expressBannerId;
        // A non-empty configured express ID wins; otherwise the built-in default ID is used.
        if (AdIdConfig.getAdConfig() != null && !TextUtils.isEmpty(AdIdConfig.getAdConfig().getExpressBannerId())) {
            expressBannerId = AdIdConfig.getAdConfig().getExpressBannerId();
        } else {
            expressBannerId = GameLauncher.AdConfigConstants.defaultIds.expressBannerId;
        }

        // Express banners take precedence: when an express ID exists and the switch is 1, the
        // native banner is not loaded at all.
        if (!TextUtils.isEmpty(expressBannerId) && this.showExpressBanner == 1) {
            // The express banner view is created once and bound to the banner container; later
            // calls reuse it.
            if (expressBanner == null) {
                expressBanner = new AdBannerView(this.activity);
                expressBanner.container = bannerContainer;
            }
            expressBanner.loadAd(expressBannerId, gameName, gameId);
            return;
        }

        String nativeBannerId;
        if (AdIdConfig.getAdConfig() != null && !TextUtils.isEmpty(AdIdConfig.getAdConfig().getNative_banner_id())) {
            nativeBannerId = AdIdConfig.getAdConfig().getNative_banner_id();
        } else {
            nativeBannerId = GameLauncher.AdConfigConstants.defaultIds.nativeBannerId;
        }
        // The native banner loads only when the express path was skipped and its own ID and switch
        // allow it.
        if (!TextUtils.isEmpty(nativeBannerId) && this.showNativeBanner == 1) {
            if (this.bannerAd == null) {
                this.bannerAd = new BannerAd();
                this.bannerAd.container = bannerContainer;
            }
            this.bannerAd.loadAd(nativeBannerId, gameName, gameId);
        }
    }

    /**
     * 加载全屏视频广告
     */
    public final void loadFullScreenAd() {
        if (this.activity == null || this.activity.isDestroyed() || this.activity.isFinishing()) {
            Logger.instance.info("gamesdk_TTGameAd", "loadFullScreenAD activity destroyed");
            return;
        }
        if (TextUtils.isEmpty(fullScreenVideoId)) {
            Logger.instance.info("gamesdk_TTGameAd", "loadFullScreenAD fullScreenAdID is null");
            return;
        }
        // Created once per controller; every later call reloads into the same object.
        if (fullScreenAd == null) {
            fullScreenAd = new FullScreenAd(activity);
        }
        fullScreenAd.loadAd(fullScreenVideoId, gameName, gameId);
    }

    /**
     * 展示全屏视频广告，未加载过或者已经展示过需要重新加载
     * replaceReward替换激励视频广告时 withReward = true， 完成奖励
     *
     * @return 广告是否存在
     */
    public final boolean showFullScreenAd(boolean withReward, AdRewardCallback rewardCallback) {
        if (this.activity == null || this.activity.isDestroyed() || this.activity.isFinishing()) {
            Logger.instance.info("gamesdk_TTGameAd", "showFullScreenAD activity destroyed");
            return false;
        }
        if (fullScreenAd != null) {
            boolean showRes = false;
            // Set before the ready check, so they are replaced even when this call shows nothing.
            fullScreenAd.rewardCallback = rewardCallback;
            fullScreenAd.withReward = withReward;
            TTFullScreenVideoAd ad = fullScreenAd.fullScreenVideoAd;
            if (ad != null && fullScreenAd.activity != null) {
                ad.showFullScreenVideoAd(fullScreenAd.activity);
                // Marked unavailable right after showing; the video object itself stays in the
                // field.
                fullScreenAd.adAvailable = false;
                showRes = true;
            } else {
                // Event 4 records a show attempt with no loaded video; the reload reuses the ID
                // and game data stored on the ad object.
                fullScreenAd.reportEvent((byte) 4);
                fullScreenAd.loadAd(fullScreenAd.adId, fullScreenAd.gameName, fullScreenAd.gameId);
            }
            Logger.instance.info("gamesdk_TTGameAd", "showFullScreenAD showRes: " + showRes);
            return showRes;
        }
        Logger.instance.info("gamesdk_TTGameAd", "showFullScreenAD fail to reload fullScreeAd");
        // No ad object exists yet, so the first load starts and the call reports failure.
        loadFullScreenAd();
        return false;
    }

    public final boolean showFullScreenAdDefault() {
        return this.showFullScreenAd(false, null);
    }

    /**
     * 概率值 <= 0，只使用全屏视频代码位
     * 概率值 >= 100，只使用插屏代码位
     * 概率值为 其他，根据概率使用两个代码位
     */
    public void loadAdsByProbability() {
        if (interactionProbability >= 100) {
            loadInteractionAd();
        } else if (interactionProbability <= 0) {
            loadFullScreenAd();
        } else {
            // Between 1 and 99, both kinds are loaded so that either can be shown.
            loadInteractionAd();
            loadFullScreenAd();
        }
    }

    /**
     * Applies the same thresholds as loadAdsByProbability; in the mixed range, it tries the drawn
     * kind first and falls back to the other.
     */
    public boolean showAdByProbability() {
        if (interactionProbability >= 100) {
            return showInteractionAd();//显示插屏广告
        } else if (interactionProbability <= 0) {
            return showFullScreenAdDefault();//显示全屏
        } else {
            //该概率产生的随机数
            int randomProbability = CmGameUtils.randomBelow(100);
            //小于等于有效概率值，展示插屏广告
            if (randomProbability <= interactionProbability) {
                //降级处理，插屏广告没展示则在判断一次展示全屏广告
                if (!showInteractionAd()) {
                    return showFullScreenAdDefault();//显示全屏
                }
                return true;
            }
            //大于有效概率值，展示全屏广告
            else {
                //展示全屏广告，失败了，在判断是否展示插屏广告
                if (!showFullScreenAdDefault()) {
                    return showInteractionAd();
                }
                return true;
            }
        }
    }


    /**
     * Returns true once a load has been attempted and false when nothing could be requested; a
     * non-empty interactionId always selects the native interaction ad.
     */
    public final boolean loadInteractionAd() {
        if (this.activity == null || this.activity.isDestroyed() || this.activity.isFinishing()) {
            Logger.instance.info("gamesdk_TTGameAd", "loadRealInteractionAd activity destroyed");
            return false;
        }
        if (!TextUtils.isEmpty(interactionId)) {
            if (nativeInteraction == null) {
                nativeInteraction = new NativeInteractionAd(this.activity);
            }
            nativeInteraction.loadAd(interactionId, gameName, gameId);
            return true;
        }

        // The container-based fallback cannot load without the interaction container.
        if (interactionContainer == null) {
            Logger.instance.info("gamesdk_TTGameAd", "loadInteractionAd error mInteractionAdContainer is null");
            return false;
        }
        String mInteractionAdID;
        // Same ID resolution as the banners: the configured ID if non-empty, else the built-in
        // default.
        if (AdIdConfig.getAdConfig() != null && !TextUtils.isEmpty(AdIdConfig.getAdConfig().getInterId())) {
            mInteractionAdID = AdIdConfig.getAdConfig().getInterId();
        } else {
            mInteractionAdID = GameLauncher.AdConfigConstants.defaultIds.interactionId;
        }
        if (TextUtils.isEmpty(mInteractionAdID)) {
            return false;
        }
        Logger.instance.debug("gamesdk_TTGameAd", "loadInteractionAd data: ");
        if (interactionAd == null) {
            interactionAd = new InteractionAd(interactionContainer);
        }
        try {
            interactionAd.adId = mInteractionAdID;
            interactionAd.gameName = gameName;
            interactionAd.gameId = gameId;
            // Clearing the queue and current ad discards any ad loaded earlier, so only the fresh
            // load can be shown.
            interactionAd.adQueue.clear();
            interactionAd.currentAd = null;
            interactionAd.loadAd();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }

    /**
     * Every event sent through here is tagged with the game name, the current rewardVideoId and
     * fixed reward-video labels, whatever the caller.
     */
    public final void reportAdEvent(byte adEvent) {
        AdActionReport cmgameAdInfo = new AdActionReport();
        cmgameAdInfo.report(gameName, rewardVideoId, "", adEvent, "游戏激励视频", gameName, "激励视频", "今日头条");
    }

}
