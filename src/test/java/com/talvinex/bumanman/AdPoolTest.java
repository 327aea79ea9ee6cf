/*
 * Robolectric tests of the ad views that MainActivity keeps in its static lists viewArrayList,
 * myViewArrayList and slpViewArrayList. Each screen takes the first pooled view and removes it
 * from its list. Every test gets a fresh backend, and WalkEnv.reset() runs before and after it.
 */
package com.talvinex.bumanman;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import android.view.View;
import backend.BackendServer;
import com.talvinex.bumanman.ui.GetCoinActivity;
import com.talvinex.bumanman.ui.MainActivity;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The express ads MainActivity preloads go to the claim screen and the My tab; the splash overlay. */
@RunWith(RobolectricTestRunner.class)
public class AdPoolTest {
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

    @Test
    public void theClaimScreenShowsAPooledAdAndReportsItOnceShown() {
        MainActivity main = WalkEnv.loaded().get();
        // Waits for two pooled ads; the first one is the view the claim screen is expected to
        // show.
        TestEnv.waitFor(() -> MainActivity.viewArrayList.size() == 2);
        View pooled = MainActivity.viewArrayList.get(0);
        main.walkFragment.walkRelLeftTop.performClick();
        GetCoinActivity coin = GetCoinTest.claim(main);
        // assertSame checks that the screen holds the pooled view itself, not a copy.
        assertSame(pooled, coin.adContainer.getChildAt(0));
        TestEnv.waitFor(() -> coin.successCoinImgClose.getVisibility() == View.VISIBLE);
        assertFalse(MainActivity.viewArrayList.contains(pooled));
        // Stats arrive over the network, so the test waits for the entry under key 1 and then
        // checks that it counts exactly one show.
        TestEnv.waitFor(() -> backend.store.stats.get(1) != null);
        assertEquals(1, (int) backend.store.stats.get(1));
    }

    @Test
    public void theMyTabShowsAPooledAd() {
        MainActivity main = WalkEnv.loaded().get();
        TestEnv.waitFor(() -> MainActivity.myViewArrayList.size() > 0);
        View mine = MainActivity.myViewArrayList.get(0);
        main.my.performClick();
        TestEnv.waitFor(() -> main.myFragment.myAdConner.getChildAt(0) == mine);
        assertFalse(MainActivity.myViewArrayList.contains(mine));
    }

    @Test
    public void comingBackFromTheBackgroundShowsTheSplashOverlayOnceInFiveMinutes() {
        ActivityController<MainActivity> main = WalkEnv.loaded();
        TestEnv.waitFor(() -> MainActivity.slpViewArrayList.size() > 0);
        View splash = MainActivity.slpViewArrayList.get(0);
        // Pause, stop, restart, start and resume act out leaving the app and coming back.
        main.pause().stop().restart().start().resume();
        TestEnv.waitFor(() -> main.get().mAdView.isAttachedToWindow());
        assertSame(splash, main.get().mSplashContainer.getChildAt(0));
        // The overlay takes itself down after a while; once it has, its view is gone from the
        // pool.
        TestEnv.waitFor(() -> !main.get().mAdView.isAttachedToWindow());
        assertFalse(MainActivity.slpViewArrayList.contains(splash));
        // A second return right after the first, well within five minutes, must not show the
        // overlay again.
        main.pause().stop().restart().start().resume();
        TestEnv.runFor(1000);
        assertFalse(main.get().mAdView.isAttachedToWindow());
    }
}
