/*
 * Covers the reward video from three entry points: the claim screen's video button, its double
 * button, and the Earn tab's sign-in call to VideoActivity.start. watch() takes the VideoActivity
 * intent a screen started, builds that activity, waits until it finishes by itself, then looks at
 * what MainActivity starts afterwards. GetCoinTest.claim builds the claim screen MainActivity
 * opened, and the backend's store is read for the payment checks.
 */
package com.talvinex.bumanman;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import backend.BackendServer;
import com.talvinex.bumanman.ui.GetCoinActivity;
import com.talvinex.bumanman.ui.MainActivity;
import com.talvinex.bumanman.ui.VideoActivity;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The reward video a claim asks for; on close MainActivity asks `task` and opens the claim that pays. */
@RunWith(RobolectricTestRunner.class)
public class VideoTest {
    private BackendServer backend;

    @Before
    public void setUp() {
        WalkEnv.reset();
        backend = TestEnv.backend();
    }

    @After
    public void tearDown() {
        backend.stop();
        WalkEnv.reset();
    }

    /** Plays the video the screen started to its end and returns the screen MainActivity opens then. */
    private static Intent watch(Activity from, MainActivity main) {
        // Consumes the intent, so each watch needs a newly started video.
        Intent video = shadowOf(from).getNextStartedActivity();
        assertEquals(VideoActivity.class.getName(), video.getComponent().getClassName());
        VideoActivity v = Robolectric.buildActivity(VideoActivity.class, video).setup().get();
        TestEnv.waitFor(v::isFinishing);
        // Half a second more lets MainActivity react to the close before its started intents are
        // read.
        TestEnv.runFor(500);
        // peek leaves the claim intent in place for GetCoinTest.claim to open; null means
        // MainActivity started nothing.
        return shadowOf(main).peekNextStartedActivity();
    }

    @Test
    public void aBubbleThatAsksForTheVideoPaysAfterIt() {
        MainActivity main = WalkEnv.loaded().get();
        // The bottom-right bubble is the one whose claim asks for a video.
        main.walkFragment.walkRelRightBottom.performClick();
        GetCoinActivity coin = GetCoinTest.claim(main);
        assertEquals(View.VISIBLE, coin.getCoinVideoCoin.getVisibility());
        assertEquals("看视频领取60金币", coin.videoCoinTitle.getText().toString());
        coin.videoCoinKeep.performClick();
        Intent paid = watch(coin, main);
        assertEquals(1, (int) backend.store.stats.get(2));
        // The claim opened after the video carries the same goldId as the one that asked for it.
        assertEquals(coin.getIntent().getStringExtra("goldId"), paid.getStringExtra("goldId"));
        assertEquals("恭喜获得60金币", GetCoinTest.claim(main).successCoinTitle.getText().toString());
    }

    @Test
    public void theDoubleButtonPaysTheAmountAgainAfterTheVideo() {
        MainActivity main = WalkEnv.loaded().get();
        main.walkFragment.walkRelLeftTop.performClick();
        GetCoinActivity coin = GetCoinTest.claim(main);
        // Button and multiplier texts are joined with a space to check both in one assertion.
        assertEquals("看视频再领20金币 X2倍", coin.successCoinBtFb.getText() + " " + coin.coinTimes.getText());
        coin.successCoinBtFb.performClick();
        watch(coin, main);
        assertEquals("我的金币 240≈0.02元", GetCoinTest.claim(main).successCoinMyCoin.getText().toString());
    }

    /** The Earn tab's sign-in starts the video so (EarnFragment: VideoActivity.start(.., goldId, "1", "earn")). */
    @Test
    public void theSignInVideoAsksTaskAndNotAgainWhileItsCoinsWait() {
        MainActivity main = WalkEnv.loaded().get();
        VideoActivity.start(main, main, "", "1", "earn");
        Intent sign = watch(main, main);
        assertEquals(GetCoinActivity.class.getName(), sign.getComponent().getClassName());
        assertEquals("2", sign.getStringExtra("signAlert"));
        // watch only peeked, so the sign-in screen's intent is taken off here; otherwise the next
        // watch would read it instead of the video.
        shadowOf(main).getNextStartedActivity();
        VideoActivity.start(main, main, "", "1", "earn");
        // The second sign-in video ends with MainActivity starting nothing.
        assertNull(watch(main, main));
    }
}
