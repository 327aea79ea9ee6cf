/*
 * Robolectric tests drive the Walk tab of MainActivity against a BackendServer that setUp starts
 * and tearDown stops, with WalkEnv.reset run on both sides of each test. Step counts go in through
 * WalkEnv.counter, and each test then either waits for the expected text with TestEnv.waitFor or
 * runs the clock for a fixed time with TestEnv.runFor to show that nothing changed. The started
 * helper reads launched screens off the activity's queue, and pull triggers one refresh only after
 * the layout is idle.
 */
package com.talvinex.bumanman;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import app.list.adapter.RankAdapter;
import backend.BackendServer;
import com.talvinex.bumanman.fragment.WalkFragment;
import com.talvinex.bumanman.ui.AlertBenefitsActivity;
import com.talvinex.bumanman.ui.AlertBusinessActivity;
import com.talvinex.bumanman.ui.MainActivity;
import com.talvinex.bumanman.ui.countWalkMatchActivity;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import dataclass.StepsRankItemOuterClass.StepsRankItem;
import infoc.log.AppUtils;
import java.util.Collections;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** The Walk tab from the index answer, the step thresholds that ask it again, the pop-ups and pull to refresh. */
@RunWith(RobolectricTestRunner.class)
public class WalkTest {
    /**
     * The error test replaces this field with a new server, so tearDown stops whichever server is
     * current.
     */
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

    private static Intent started(MainActivity main, Class<?> screen) {
        // This drains the started-activity queue up to and including the first match, dropping
        // unrelated intents, and returns null when the queue runs dry. A later call therefore sees
        // only screens started after that match.
        for (Intent i; (i = shadowOf(main).getNextStartedActivity()) != null; ) if (i.getComponent().getClassName().equals(screen.getName())) return i;
        return null;
    }

    @Test
    public void firstRunShowsTheWalkTabAndTheNewUserGift() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent(WalkEnv.app(), MainActivity.class).putExtra("target", 2)).setup().get();
        // The permission dialog is dismissed first. The test then grants what was requested and
        // replays the result, where a fresh int array is all zeros, equal to
        // PackageManager.PERMISSION_GRANTED.
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.permissionCancel).performClick();
        ShadowActivity.PermissionsRequest asked = shadowOf(main).getLastRequestedPermission();
        shadowOf(WalkEnv.app()).grantPermissions(asked.requestedPermissions);
        main.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[asked.requestedPermissions.length]);
        WalkFragment walk = main.walkFragment;
        // A rank row appears only once the index answer has been applied, so the text checks below
        // run after the load.
        TestEnv.waitFor(() -> walk.stepsRank.getChildCount() > 0);
        assertEquals("20 25 40 60", walk.walkCoinLt.getText() + " " + walk.walkCoinRt.getText() + " " + walk.walkCoinLb.getText() + " " + walk.walkCoinRb.getText());
        assertEquals(View.VISIBLE, walk.walkRelLeftTop.getVisibility());
        assertEquals("继续走路赚金币", walk.walkEarnCoin.getText().toString());
        assertEquals("如何赚金币", walk.howToEarn.getText().toString());
        assertEquals("今日步数排行 1", walk.userInfo.getText() + " " + walk.userNumber.getText());
        assertEquals(walk.userName.getText(), ((TextView) walk.stepsRank.getChildAt(0).findViewById(R.id.rank_nickname)).getText());
        assertEquals("计步大赛 幸运转盘", walk.countWalk.getText() + " " + walk.luckyTurntable.getText());
        assertEquals(View.VISIBLE, walk.walkXBanner.getVisibility());
        assertEquals("200", started(main, AlertBenefitsActivity.class).getStringExtra("benefits"));
        // The call at 74 has already drained the queue past the benefits screen, so the next
        // started intent must come from this click.
        walk.countWalkLayout.performClick();
        assertEquals(countWalkMatchActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theStepThresholdsAskForNewBubblesOncePerStage() {
        WalkFragment walk = WalkEnv.loaded().get().walkFragment;
        // 1000 and then 2400 steps leave the text unchanged after a second, while 2600 brings 16
        // coins. 2700 stays in the same stage, and 4000 brings 30, so each stage asks the server
        // only once.
        WalkEnv.counter(1000);
        WalkEnv.counter(2400);
        TestEnv.runFor(1000);
        assertEquals("继续走路赚金币", walk.walkEarnCoin.getText().toString());
        WalkEnv.counter(2600);
        TestEnv.waitFor(() -> walk.walkEarnCoin.getText().toString().equals("领取16金币"));
        WalkEnv.counter(2700);
        TestEnv.runFor(1000);
        assertEquals("领取16金币", walk.walkEarnCoin.getText().toString());
        WalkEnv.counter(4000);
        TestEnv.waitFor(() -> walk.walkEarnCoin.getText().toString().equals("领取30金币"));
    }

    @Test
    public void aNewDayAsksAtTheFirstStageAgain() {
        // The first-stage flag is preset as already used and the tomorrow mark is set one second
        // in the past. Reaching 2600 steps must still fetch the 16-coin bubble, so the new day
        // reopens the first stage.
        AppUtils.putBoolean(WalkEnv.app(), "refreshTable", "isRefreshStageOne", true);
        AppUtils.putString(WalkEnv.app(), "user", "isAtTomorrow", "" + (System.currentTimeMillis() - 1000));
        WalkFragment walk = WalkEnv.loaded().get().walkFragment;
        WalkEnv.counter(1000);
        WalkEnv.counter(2600);
        TestEnv.waitFor(() -> walk.walkEarnCoin.getText().toString().equals("领取16金币"));
    }

    /** The user pulls the tab down once it rests, and it loads the next index answer. */
    static void pull(WalkFragment walk) {
        Object before = walk.indexResData;
        TestEnv.waitFor(() -> walk.walkSmartRefresh.getState() == RefreshState.None);
        assertTrue(walk.walkSmartRefresh.autoRefresh());
        TestEnv.waitFor(() -> walk.indexResData != before);
    }

    @Test
    public void pullToRefreshAfterAServerErrorLoadsTheTabAndTheBusinessPopUpOnce() {
        // With the server down, the first index request fails and shows the error toast. A new
        // server is then started, and its own URL is stored as the business link.
        backend.stop();
        ActivityController<MainActivity> main = WalkEnv.main(true);
        WalkFragment walk = main.get().walkFragment;
        TestEnv.waitFor(() -> "服务器开小差了，一会儿再试~".equals(ShadowToast.getTextOfLatestToast()));
        backend = TestEnv.backend();
        backend.store.business = backend.url();
        // Across three pulls, the business screen opens only on the second, with the stored URL.
        pull(walk);
        assertNull(started(main.get(), AlertBusinessActivity.class));
        pull(walk);
        assertEquals(backend.url(), started(main.get(), AlertBusinessActivity.class).getStringExtra("url"));
        pull(walk);
        assertNull(started(main.get(), AlertBusinessActivity.class));
    }

    @Test
    public void aMedalRowReboundToAnOrdinaryRankLosesTheMedal() {
        RankAdapter ranks = new RankAdapter(WalkEnv.app(), Collections.nCopies(4, StepsRankItem.getDefaultInstance()));
        RankAdapter.RankViewHolder row = ranks.onCreateViewHolder(new FrameLayout(WalkEnv.app()), 0);
        // The same holder is bound to position 0 and then to position 3. The number view must end
        // with no background, so binding at 3 clears what binding at 0 set.
        ranks.onBindViewHolder(row, 0);
        ranks.onBindViewHolder(row, 3);
        assertNull(row.numberView.getBackground());
    }
}
