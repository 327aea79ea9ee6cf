/*
 * Claims walking coins end to end. A test loads the walk screen through WalkEnv and taps a bubble
 * or the main button. It then builds the GetCoinActivity that the tap started and waits until the
 * screen either shows its success alert or finishes after a refusal. The test backend decides the
 * outcome. Tests change it by turning ads off, moving its clock or clearing the token, then check
 * the texts, balances and toasts that follow.
 */
package com.talvinex.bumanman;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import backend.BackendServer;
import com.talvinex.bumanman.fragment.WalkFragment;
import com.talvinex.bumanman.ui.GetCoinActivity;
import com.talvinex.bumanman.ui.LoginActivity;
import com.talvinex.bumanman.ui.MainActivity;
import infoc.log.AppUtils;
import java.time.Clock;
import java.time.Duration;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** A tapped bubble or the main button claims its coins through GetCoinActivity (addgold). */
@RunWith(RobolectricTestRunner.class)
public class GetCoinTest {
    private BackendServer backend;

    @Before
    public void setUp() {
        // WalkEnv is reset both before and after each test, so step and bubble state from one test
        // does not carry into the next.
        WalkEnv.reset();
        backend = TestEnv.backend();
    }

    @After
    public void tearDown() {
        backend.stop();
        WalkEnv.reset();
    }

    /** The claim screen the tap opened, once its answer is in. */
    static GetCoinActivity claim(MainActivity main) {
        Intent tap = shadowOf(main).getNextStartedActivity();
        // The intent is consumed here, so a test that wants to replay it must peek at it first, as
        // aBubbleClaimedTwiceIsRefused does.
        assertEquals(GetCoinActivity.class.getName(), tap.getComponent().getClassName());
        GetCoinActivity coin = Robolectric.buildActivity(GetCoinActivity.class, tap).setup().get();
        // Success and refusal end differently, with a shown alert or a finishing activity, so the
        // wait ends on either.
        TestEnv.waitFor(() -> coin.isFinishing() || coin.getCoinIsShowAlert.getVisibility() == View.VISIBLE);
        return coin;
    }

    @Test
    public void aTappedBubblePaysItsCoinsIntoTheBalanceTheTabsShow() {
        MainActivity main = WalkEnv.loaded().get();
        WalkFragment walk = main.walkFragment;
        walk.walkRelLeftTop.performClick();
        GetCoinActivity coin = claim(main);
        assertEquals("恭喜获得20金币", coin.successCoinTitle.getText().toString());
        // After the 20 coins are claimed, the balance reads 220, the same number that both the my
        // tab and the earn tab then show.
        assertEquals("我的金币 220≈0.02元", coin.successCoinMyCoin.getText().toString());
        TestEnv.waitFor(() -> walk.walkRelLeftTop.getVisibility() == View.GONE);
        TestEnv.waitFor(() -> main.myFragment.myCoin.getText().toString().equals("220") && main.earnFragment.earnCoin.getText().toString().equals("220"));
        TestEnv.waitFor(() -> coin.successCoinImgClose.getVisibility() == View.VISIBLE);
        coin.successCoinImgClose.performClick();
        assertTrue(coin.isFinishing());
    }

    @Test
    public void theMainButtonClaimsTheStepCoins() {
        MainActivity main = WalkEnv.loaded().get();
        WalkFragment walk = main.walkFragment;
        // Two step counter readings, 1000 then 2600, make the button offer 16 coins; after the
        // claim it returns to asking for more walking.
        WalkEnv.counter(1000);
        WalkEnv.counter(2600);
        TestEnv.waitFor(() -> walk.walkEarnCoin.getText().toString().equals("领取16金币"));
        walk.walkEarnCoin.performClick();
        assertEquals("恭喜获得16金币", claim(main).successCoinTitle.getText().toString());
        TestEnv.waitFor(() -> walk.walkEarnCoin.getText().toString().equals("继续走路赚金币"));
    }

    @Test
    public void aClaimedBubbleComesBackAfterItsWait() {
        MainActivity main = WalkEnv.loaded().get();
        WalkFragment walk = main.walkFragment;
        walk.walkRelLeftTop.performClick();
        claim(main);
        TestEnv.waitFor(() -> walk.walkRelLeftTop.getVisibility() == View.GONE);
        // Only the server's clock moves 31 minutes ahead; pulling the walk screen again brings the
        // claimed bubble back.
        backend.store.clock = Clock.offset(Clock.systemDefaultZone(), Duration.ofMinutes(31));
        WalkTest.pull(walk);
        assertEquals(View.VISIBLE, walk.walkRelLeftTop.getVisibility());
    }

    @Test
    public void withAdsOffEveryBubblePaysAtOnceAndNoDoubleIsOffered() {
        // With ads off, the right-bottom bubble pays its 60 coins at once and the double button
        // stays gone.
        backend.store.ads = false;
        MainActivity main = WalkEnv.loaded().get();
        main.walkFragment.walkRelRightBottom.performClick();
        GetCoinActivity coin = claim(main);
        assertEquals("恭喜获得60金币", coin.successCoinTitle.getText().toString());
        assertEquals(View.GONE, coin.successCoinBtFb.getVisibility());
    }

    @Test
    public void aBubbleClaimedTwiceIsRefused() {
        MainActivity main = WalkEnv.loaded().get();
        main.walkFragment.walkRelLeftTop.performClick();
        // The peek leaves the intent queued for claim() and keeps a copy, so the same claim can be
        // started a second time. The server answers that second claim with error 501 and the
        // screen finishes.
        Intent tap = shadowOf(main).peekNextStartedActivity();
        claim(main);
        GetCoinActivity again = Robolectric.buildActivity(GetCoinActivity.class, tap).setup().get();
        TestEnv.waitFor(again::isFinishing);
        TestEnv.waitFor(() -> "ERROR ！ 错误信息：金币已领取, 错误码：501".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void aPhoneClockFarFromTheServersIsRefused() {
        MainActivity main = WalkEnv.loaded().get();
        // The server's clock runs an hour ahead of the phone's; the claim is refused and a toast
        // explains why.
        backend.store.clock = Clock.offset(Clock.systemDefaultZone(), Duration.ofHours(1));
        main.walkFragment.walkRelLeftTop.performClick();
        assertTrue(claim(main).isFinishing());
        TestEnv.waitFor(() -> "手机时间异常，操作失败 ！".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void withoutATokenTheClaimAsksForLogin() {
        MainActivity main = WalkEnv.loaded().get();
        main.walkFragment.walkRelLeftTop.performClick();
        // The token is cleared after the tap but before the claim screen is built, so the claim
        // finds no token, finishes and starts LoginActivity.
        AppUtils.putString(main, "user", "token", "");
        GetCoinActivity coin = claim(main);
        assertTrue(coin.isFinishing());
        assertEquals(LoginActivity.class.getName(), shadowOf(coin).getNextStartedActivity().getComponent().getClassName());
    }
}
