/*
 * Feeds step-counter readings through WalkEnv's sensor and reads the Walk tab's walkStep text and
 * the WalkFragment notification. Each test starts from WalkEnv.reset() and a fresh backend,
 * because the counter's files under /sdcard and static lists outlive a test. The first reading
 * after loading serves as the baseline, and later readings show as the difference from it. The
 * other tests cover a return to the foreground, a counter that drops, a day change and a phone
 * with no counter.
 */
package com.talvinex.bumanman;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import backend.BackendServer;
import com.talvinex.bumanman.fragment.WalkFragment;
import com.talvinex.bumanman.ui.MainActivity;
import com.talvinex.bumanman.util.SaveSdcardTime;
import infoc.log.AppUtils;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** The step counter's totals become today's steps on the Walk tab and in the ongoing notification. */
@RunWith(RobolectricTestRunner.class)
public class StepCounterTest {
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

    /**
     * Reads the step text straight from the fragment's view, so assertions right after a sensor
     * event see it without running the looper.
     */
    private static String shown(ActivityController<MainActivity> main) {
        return main.get().walkFragment.walkStep.getText().toString();
    }

    @Test
    public void counterTotalsBecomeTodaysStepsOnTheWalkTabAndInTheNotification() {
        ActivityController<MainActivity> main = WalkEnv.loaded();
        // 5000 is the first total, so today shows 0; 5300 then shows 5300 − 5000 = 300.
        WalkEnv.counter(5000);
        assertEquals("0", shown(main));
        WalkEnv.counter(5300);
        assertEquals("300", shown(main));
        // The ongoing notification is looked up by WalkFragment.NOTIFY_ID; its title repeats the
        // 300 steps.
        Notification n = shadowOf((NotificationManager) WalkEnv.app().getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(WalkFragment.NOTIFY_ID);
        assertEquals("今日300步", n.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("12.0千卡 · 0.21公里 · 145金币待领取", n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
    }

    @Test
    public void countingGoesOnAfterTheAppReturnsToTheForeground() {
        ActivityController<MainActivity> main = WalkEnv.loaded();
        WalkEnv.counter(1000);
        WalkEnv.counter(1900);
        // The return asks the server's time check, which answers the day's end: today's steps stay.
        main.pause().resume();
        TestEnv.runFor(1000);
        // Repeating 1900 after the return still shows 1900 − 1000 = 900, so the baseline survived
        // pause and resume; 1950 then adds 50.
        WalkEnv.counter(1900);
        assertEquals("900", shown(main));
        WalkEnv.counter(1950);
        assertEquals("950", shown(main));
    }

    @Test
    public void aCounterThatWentBackwardsKeepsTheStepsTheServerHolds() {
        ActivityController<MainActivity> main = WalkEnv.loaded();
        WalkEnv.counter(1000);
        WalkEnv.counter(2000);
        // 30 is below the last total of 2000, so the counter restarted; the tab keeps the 1000
        // steps the server holds, which may show only after the looper runs, hence the wait.
        WalkEnv.counter(30);
        TestEnv.waitFor(() -> shown(main).equals("1000"));
        // 130 is 100 past the new reading of 30, so 1000 + 100 = 1100.
        WalkEnv.counter(130);
        assertEquals("1100", shown(main));
    }

    @Test
    public void aNewDayStartsCountingFromTheCounterThen() {
        ActivityController<MainActivity> main = WalkEnv.loaded();
        WalkEnv.counter(1000);
        WalkEnv.counter(1500);
        // Saves a time one minute in the past through SaveSdcardTime, which the next reading
        // treats as a new day: 1600 becomes the baseline and 1700 shows 100.
        SaveSdcardTime.saveTime(System.currentTimeMillis() / 1000 - 60);
        WalkEnv.counter(1600);
        assertEquals("0", shown(main));
        WalkEnv.counter(1700);
        assertEquals("100", shown(main));
    }

    @Test
    public void aPhoneWithoutAStepCounterSaysSo() {
        // main(false) adds no step-counter sensor, so the app toasts, stores "no" under
        // deviceUseStepCounter and leaves the count at 0.
        MainActivity main = WalkEnv.main(false).get();
        assertEquals("您的当前设备不支持计步 。", ShadowToast.getTextOfLatestToast());
        assertEquals("no", AppUtils.getString(main, "user", "deviceUseStepCounter"));
        assertEquals("0", main.walkFragment.walkStep.getText().toString());
    }
}
