/*
 * Decides on each game play whether to show an interaction ad, and then from which source.
 * Counters in preferences drive the choice. The first firstInteractionDelay plays of a game only
 * count, the next play shows one ad, and later plays show one each time the shared daily count
 * passes dailyDelay. interAdProbability decides whether the ad goes to adHelper, adProvider or
 * both.
 */
package app.ads;

import app.ad.GameAdManager;
import app.ad.GameAdProvider;
import app.gamelist.CmGameUtils;
import app.http.StoreRegistry;
import util.logging.Logger;
import com.cmcm.cmgame.activity.H5GameActivity;
import util.text.StringUtils;

public class PlayRecordTask implements Runnable {

    /**
     * The activity is not kept; all state comes from GameAdManager and stored preferences.
     */
    public PlayRecordTask(H5GameActivity activity) {
    }
    
    @Override
    public void run() {
        int firstDelay; int dailyDelay; int today;
        boolean firstShown;
        boolean newDay;

        GameAdManager manager = GameAdManager.getInstance();
        String gameId = manager.gameId;
        firstDelay = manager.firstInteractionDelay;
        dailyDelay = manager.dailyDelay;
        String firstNumKey = "key_first_play_num_" + gameId;
        boolean showInteraction = false;

        // Decide from the stored play counters whether this play should show an interaction ad
        int firstNum = CmGameUtils.getPrefInt(firstNumKey, 0);
        // With firstDelay 3, plays one to three store 1, 2 and 3; the fourth play reads 3, falls
        // through and shows the first ad.
        if (firstNum < firstDelay) {
            String key = StringUtils.concat("key_first_play_num_", gameId);
            StoreRegistry.defaultStore.putInt2(key, firstNum + 1);
        } else {
            String firstKey = "key_first_play_first_" + gameId;
            firstShown = CmGameUtils.getPrefBoolean(firstKey, false);
            if (!firstShown) {
                String key = StringUtils.concat("key_first_play_first_", gameId);
                StoreRegistry.defaultStore.putBoolean2(key, true);
                showInteraction = true;
            } else {
                // The last-play time and the daily count use keys without the game id, so all
                // games share them, unlike the first-play keys.
                long lastTime = CmGameUtils.getPrefLong("key_last_play_game_", 0L);
                long currentTime = System.currentTimeMillis();
                StoreRegistry.defaultStore.putLong2("key_last_play_game_", currentTime);
                if (lastTime == 0L) {
                    newDay = true;
                } else {
                    newDay = !CmGameUtils.isSameDay(lastTime);
                }
                // A new day, or no stored time, resets the count to 0 without showing an ad.
                if (newDay) {
                    StoreRegistry.defaultStore.putInt2("key_today_play_game_num_", 0);
                } else {
                    today = CmGameUtils.getPrefInt("key_today_play_game_num_", 0);
                    StoreRegistry.defaultStore.putInt2("key_today_play_game_num_", today + 1);
                    // The check uses the count read before the increment. With dailyDelay 2, the
                    // plays after a new-day play read 0, 1 and 2, and the third of them resets the
                    // count to 0 and shows an ad.
                    if (today >= dailyDelay) {
                        StoreRegistry.defaultStore.putInt2("key_today_play_game_num_", 0);
                        showInteraction = true;
                    }
                }
            }
        }

        if (showInteraction) {
            // today is reused here to hold the probability.
            today = manager.interAdProbability;
            if (today > 0) {
                GameAdProvider provider = manager.adProvider;
                if (provider != null) {
                    // At 100 or more only the provider is called, and its result is ignored.
                    if (today >= 100) {
                        provider.isRewardReady();
                        return;
                    }

                    // Pick which ad source is tried first, the other one is the fallback
                    int randValue = CmGameUtils.randomBelow(100);
                    String randMsg = StringUtils.concatNumber("showInteractionAd randValue: ", randValue);
                    Logger.instance.info("gamesdk_GameAd", randMsg);

                    // The probability sets the share of draws that try the provider first. With
                    // 30, a value of 45 tries adHelper first and calls the provider only if that
                    // returns false, while 12 does the reverse.
                    if (randValue >= manager.interAdProbability) {
                        if (!manager.adHelper.showInteractionAd()) {
                            manager.adProvider.isRewardReady();
                        }
                        return;
                    }

                    if (!manager.adProvider.isRewardReady()) {
                        manager.adHelper.showInteractionAd();
                    }
                    return;
                }
            }

            // A probability of 0 or less, or no provider, uses adHelper alone.
            manager.adHelper.showInteractionAd();
        }
    }
}
