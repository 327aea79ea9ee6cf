/*
 * Holds app settings as public fields whose JSON keys are fixed by Gson @SerializedName
 * annotations, so a JSON document maps directly onto an AppConfig and its three nested groups:
 * game-list ad switches and two sets of ad slot identifiers. Every field starts with a default,
 * and Gson keeps that default for a key the JSON omits when it builds the object through the
 * no-argument constructor each class here has. The setters and getters read and write these same
 * public fields, so direct field access and accessor calls see the same values.
 */
package app.gamelist;

import com.google.gson.annotations.SerializedName;

public class AppConfig {
    /**
     * Switches for showing ads in the hot, new and "more" game lists, all on by default, plus an
     * int setting for the "more" list that defaults to 3.
     */
    public static final class GameListAdConfig {
        /**
         * Only the annotation string decides which JSON key is read, so Java field names here can
         * be renamed freely while the strings must stay as they are.
         */
        @SerializedName("hot_game_list_ad_show")
        public boolean hotGameListAdShow = true;
        @SerializedName("new_game_list_ad_show")
        public boolean newGameListAdShow = true;
        @SerializedName("more_game_list_ad_show")
        public boolean moreGameListAdShow = true;
        @SerializedName("more_game_list_ad_internal")
        public int moreGameListAdInternal = 3;

    }

    /**
     * Ad slot identifiers, each empty by default so an omitted key yields "" rather than null.
     */
    public static final class GdtAdIds {
        @SerializedName("reward_video_id")
        public String rewardVideoId = "";
        @SerializedName("banner_id")
        public String bannerId = "";
        @SerializedName("inter_id")
        public String interId = "";
    }

    /**
     * A second set of ad slot identifiers, also empty by default; the setters and getters below
     * touch only a few of them.
     */
    public static final class TtAdIds {
        @SerializedName("reward_video_id")
        public String rewardVideoId = "";
        @SerializedName("inter_id")
        public String interId = "";
        @SerializedName("full_video_id")
        public String fullVideoId = "";
        @SerializedName("native_banner_id")
        public String nativeBannerId = "";
        @SerializedName("loading_native_id")
        public String loadingNativeId = "";
        @SerializedName("express_banner_id")
        public String expressBannerId = "";
        @SerializedName("express_interaction_id")
        public String expressInteractionId = "";
        @SerializedName("gamelist_feed_id")
        public String gamelistFeedId = "";
        @SerializedName("gamelist_express_feed_id")
        public String gamelistExpressFeedId = "";
        @SerializedName("gameload_exadid")
        public String gameloadExadId = "";
        @SerializedName("game_end_feed_ad_id")
        public String gameEndFeedAdId = "";
        @SerializedName("game_end_express_feed_ad_id")
        public String gameEndExpressFeedAdId = "";

        public TtAdIds() {
        }
        public void setGameEndExpressFeedAdId(String str) {
            this.gameEndExpressFeedAdId = str;
        }

        public void setGamelistExpressFeedId(String str) {
            this.gamelistExpressFeedId = str;
        }

        public void setRewardVideoId(String str) {
            this.rewardVideoId = str;
        }

        public String getInterId() {
            return interId;
        }

        public String getExpressBannerId() {
            return expressBannerId;
        }

        /**
         * The getter name uses an underscore form unlike the field it returns, nativeBannerId;
         * callers must use this exact name.
         */
        public String getNative_banner_id() {
            return nativeBannerId;
        }

        /**
         * These lifecycle methods have empty bodies, so calling them changes nothing.
         */
        public void onStart() {

        }
        public void onPause() {

        }
        public void onResume() {

        }
        public void onStop() {

        }
    }

    @SerializedName("appid")
    public String appId = "";
    @SerializedName("apphost")
    public String appHost = "";
    @SerializedName("defaultGameList")
    public boolean defaultGameList = true;
    @SerializedName("quitGameConfirmFlag")
    public boolean quitGameConfirmFlag = true;
    /**
     * The nested groups start as fresh instances, so when the JSON omits the key callers can read
     * through ttInfo, gdtInfo and gameListAd without a null check.
     */
    @SerializedName("tt_info")
    public TtAdIds ttInfo = new TtAdIds();
    @SerializedName("gdt_info")
    public GdtAdIds gdtInfo = new GdtAdIds();
    @SerializedName("game_list_ad")
    public GameListAdConfig gameListAd = new GameListAdConfig();
    @SerializedName("mute")
    public boolean mute = false;
    @SerializedName("screenOn")
    public boolean screenOn = false;
    @SerializedName("quitGameConfirmRecommand")
    public boolean quitGameConfirmRecommend = true;
    @SerializedName("quitGameConfirmTip")
    public String quitGameConfirmTip = "";
    @SerializedName("rewarded")
    public boolean rewarded = true;
    @SerializedName("showVip")
    public boolean showVip = false;
    /**
     * These three int settings default to -1 when the JSON leaves them out.
     */
    @SerializedName("rv_ad_p")
    public int rvAdP = -1;
    @SerializedName("bn_ad_p")
    public int bnAdP = -1;
    @SerializedName("exi_ad_p")
    public int exiAdP = -1;
    /**
     * The Java name differs from the JSON key "showBaoQuLogo"; the key in the annotation is what
     * Gson matches.
     */
    @SerializedName("showBaoQuLogo")
    public boolean showBrandLogo = true;
    @SerializedName("showGameMenu")
    public boolean showGameMenu = true;

    public AppConfig() {
    }
    public void setAppHost(String str) {
        this.appHost = str;
    }

    public void setAppId(String str) {
        this.appId = str;
    }

    public boolean isDefaultGameList() {
        return this.defaultGameList;
    }

    public void setQuitGameConfirmFlag(boolean z) {
        this.quitGameConfirmFlag = z;
    }

    /**
     * Stores the given object by reference, so later changes to it show through ttInfo; passing
     * null leaves ttInfo null.
     */
    public void setTtInfo(TtAdIds ttAdIds) {
        this.ttInfo = ttAdIds;
    }
}
