/*
 * Drives the step-contest screen against the backend from TestEnv. Each test resets WalkEnv, makes
 * a backend, opens countWalkMatchActivity through Screens, acts on its views, and checks both the
 * screen and what Peek reads from the backend. The helpers chain: contest() waits for the issue
 * text, and signUpFree() and paidContest() build on it. Tests move the backend store's clock to
 * reach later issues, and screens are left before the backend stops.
 */
package com.talvinex.bumanman;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static com.talvinex.bumanman.Screens.guest;
import static com.talvinex.bumanman.Screens.leave;
import static com.talvinex.bumanman.Screens.next;
import static com.talvinex.bumanman.Screens.open;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import backend.BackendServer;
import backend.Peek;
import com.talvinex.bumanman.ui.AlertCountWalkCompleteActivity;
import com.talvinex.bumanman.ui.AlertPayCoinActivity;
import com.talvinex.bumanman.ui.AlertSignUpSuccessActivity;
import com.talvinex.bumanman.ui.MainActivity;
import com.talvinex.bumanman.ui.VideoActivity;
import com.talvinex.bumanman.ui.WebViewActivity;
import com.talvinex.bumanman.ui.countWalkMatchActivity;
import infoc.log.AppUtils;
import java.time.Clock;
import java.time.Duration;
import java.time.LocalDate;
import java.time.ZoneId;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ContestTest {
    private BackendServer backend;

    @Before
    public void setUp() {
        WalkEnv.reset();
        backend = TestEnv.backend();
    }

    @After
    public void tearDown() {
        leave();
        backend.stop();
    }

    static countWalkMatchActivity contest() {
        countWalkMatchActivity c = open(countWalkMatchActivity.class, new Intent());
        // The screen loads asynchronously; a non-empty qiShu marks the first load as done, so
        // later assertions do not race it.
        TestEnv.waitFor(() -> c.qiShu.getText().length() > 0);
        return c;
    }

    /** Sign-up for the free contest: the reward video, the sign-up dialog, the screen reloaded. */
    static void signUpFree(countWalkMatchActivity c) {
        // A free sign-up goes through the reward video and then the success dialog, each expected
        // as the next screen in this order.
        c.signUpLayout.performClick();
        next(c, VideoActivity.class);
        next(c, AlertSignUpSuccessActivity.class);
        // Waits for the reload; either login_status reaching 1 or nextIssueLogin being set ends
        // the wait.
        TestEnv.waitFor(() -> c.login_status == 1 || c.nextIssueLogin);
    }

    @Test
    public void freeContestSignUpAfterVideo() {
        guest();
        countWalkMatchActivity c = contest();
        assertEquals("0", c.baoMingRenShu.getText().toString());
        signUpFree(c);
        assertEquals("1", c.baoMingRenShu.getText().toString());
        assertEquals(c.getString(R.string.count_status_today_signed), c.loginStatus.getText().toString());
    }

    @Test
    public void theContestPageSendsTheStepsWalkedSinceTheLastUpload() {
        WalkEnv.loaded();
        // Counter readings of 1000 then 1400 leave 400 steps not yet uploaded. Opening the contest
        // page must send exactly that, after which stepIsUpdate is false.
        WalkEnv.counter(1000);
        WalkEnv.counter(1400);
        String token = AppUtils.getString(WalkEnv.app(), "user", "token");
        contest();
        TestEnv.waitFor(() -> Peek.steps(backend, token) == 400);
        assertFalse(AppUtils.getBoolean(WalkEnv.app(), "user", "stepIsUpdate"));
    }

    static countWalkMatchActivity paidContest() {
        countWalkMatchActivity c = contest();
        // Switches to the second contest; its header showing 8000 marks it as loaded before
        // signing up.
        c.countWalkSecond.performClick();
        TestEnv.waitFor(() -> "8000".equals(c.userInfo.getText().toString()));
        c.signUpLayout.performClick();
        // Pays in the coin dialog and returns without waiting, so each caller checks its own
        // outcome: the success dialog, the refusal toast, or the duplicate.
        next(c, AlertPayCoinActivity.class).findViewById(R.id.alert_pay_coin_pay).performClick();
        return c;
    }

    @Test
    public void expressAdShows() {
        open(MainActivity.class, new Intent());
        guest();
        countWalkMatchActivity c = contest();
        TestEnv.waitFor(() -> c.myAdConner.getVisibility() == View.VISIBLE && c.myAdConner.getChildCount() == 1);
    }

    @Test
    public void paidContestTakesTheFee() {
        String token = guest();
        Peek.gold(backend, token, 1500);
        countWalkMatchActivity c = paidContest();
        next(c, AlertSignUpSuccessActivity.class);
        TestEnv.waitFor(() -> "1".equals(c.baoMingRenShu.getText().toString()));
        assertEquals(c.getString(R.string.count_status_today_signed), c.loginStatus.getText().toString());
        // 1500 − 1000 + 100 = 600 is the balance the backend must hold after the paid sign-up.
        assertEquals(1500 - 1000 + 100, Peek.gold(backend, token));
    }

    @Test
    public void notEnoughGoldKeepsTheSignUpOpen() {
        String token = guest();
        countWalkMatchActivity c = paidContest();
        TestEnv.waitFor(() -> "您的金币不足，先去赚点金币吧".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("0", c.baoMingRenShu.getText().toString());
        // When the payment is refused, the guest keeps its 200 coins and the sign-up count stays
        // 0.
        assertEquals(200, Peek.gold(backend, token));
    }

    @Test
    public void signedUpTwiceOpensInviteAndServerRefuses() {
        String token = guest();
        Peek.gold(backend, token, 2500);
        countWalkMatchActivity c = paidContest();
        next(c, AlertSignUpSuccessActivity.class);
        TestEnv.waitFor(() -> "1".equals(c.baoMingRenShu.getText().toString()));
        // A second tap after signing up opens the invite page at inviteUrl instead of paying.
        c.signUpLayout.performClick();
        assertEquals(c.inviteUrl, next(c, WebViewActivity.class).url);
        // Pays again straight from the dialog to show that the server itself refuses. The balance
        // of 1600 = 2500 − 1000 + 100 shows only the first sign-up was charged.
        open(AlertPayCoinActivity.class, new Intent()).findViewById(R.id.alert_pay_coin_pay).performClick();
        TestEnv.waitFor(() -> "ERROR ！ 错误信息：您已报名, 错误码：501".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1600, Peek.gold(backend, token));
    }

    @Test
    public void countdownEndsAtZero() {
        ZoneId zone = ZoneId.systemDefault();
        // Fixes the backend clock two seconds before midnight, so the countdown starts at
        // 00:00:02.
        backend.store.clock = Clock.fixed(LocalDate.now().atTime(23, 59, 58).atZone(zone).toInstant(), zone);
        guest();
        countWalkMatchActivity c = contest();
        assertEquals("00:00:02", c.shiJian.getText().toString());
        // Robolectric reports the window GONE; the countdown runs while its window is shown.
        c.getWindow().getDecorView().dispatchWindowVisibilityChanged(View.VISIBLE);
        TestEnv.waitFor(() -> "00:00:00".equals(c.shiJian.getText().toString()));
        // Two more seconds pass after zero to show the countdown holds at 00:00:00.
        TestEnv.runFor(2000);
        assertEquals("00:00:00", c.shiJian.getText().toString());
    }

    @Test
    public void nextDayContestRunsWithRanking() {
        guest();
        signUpFree(contest());
        leave();
        // Moves the backend clock one day ahead, so the issue signed up for the day before is
        // shown running with its ranking.
        backend.store.clock = Clock.offset(Clock.systemDefaultZone(), Duration.ofDays(1));
        countWalkMatchActivity d = contest();
        // The ranking holds only this guest: one row, one person left, rank 1, and the row's
        // nickname matches the user's.
        TestEnv.waitFor(() -> d.userList.getChildCount() == 1);
        assertEquals(d.getString(R.string.count_status_next), d.loginStatus.getText().toString());
        assertEquals("0/3000", d.baoMingRenShu.getText().toString());
        assertEquals("1", d.renShuLeft.getText().toString());
        assertEquals("1", d.userRank.getText().toString());
        assertEquals(d.userName.getText(), ((TextView) d.userList.getChildAt(0).findViewById(R.id.rank_nickname)).getText());
    }

    @Test
    public void resultMessageAfterTheIssue() {
        guest();
        signUpFree(contest());
        leave();
        backend.store.clock = Clock.offset(Clock.systemDefaultZone(), Duration.ofDays(1));
        signUpFree(contest());
        leave();
        // After sign-ups on two consecutive days, the third day shows login_status 2 before
        // signing up and 4 after, and the completion dialog's text ends with the not-reached
        // message.
        backend.store.clock = Clock.offset(Clock.systemDefaultZone(), Duration.ofDays(2));
        countWalkMatchActivity c = contest();
        assertEquals(2, c.login_status);
        signUpFree(c);
        AlertCountWalkCompleteActivity done = next(c, AlertCountWalkCompleteActivity.class);
        assertEquals(4, c.login_status);
        assertTrue(((TextView) done.findViewById(R.id.alert_complete_content)).getText().toString().endsWith("期未达标，再接再厉"));
    }
}
