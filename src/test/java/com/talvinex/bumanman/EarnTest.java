/*
 * Exercises the Earn tab of MainActivity against the backend from TestEnv, with screens opened
 * through a Session that is closed after each test. openEarn() starts MainActivity, taps the tab
 * and waits for moneyResData. button() finds a task's row by id and returns its button, and
 * claim() checks the reward intent, opens GetCoinActivity and waits for the new balance. Tests
 * follow a task from the tap through VideoActivity and GetCoinActivity to the balance, and also
 * cover the calendar reminder, the permission refusal and the offline panel.
 */
package com.talvinex.bumanman;

import static com.talvinex.bumanman.Session.started;
import static com.talvinex.bumanman.Session.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import backend.BackendServer;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.talvinex.bumanman.fragment.EarnFragment;
import com.talvinex.bumanman.ui.GetCoinActivity;
import com.talvinex.bumanman.ui.LoginActivity;
import com.talvinex.bumanman.ui.LookActivity;
import com.talvinex.bumanman.ui.MainActivity;
import com.talvinex.bumanman.ui.VideoActivity;
import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowSensor;

/** The Earn tab: balance, sign-in grid and tasks; the sign-in reminder in the calendar. */
@RunWith(RobolectricTestRunner.class)
public class EarnTest {
    private BackendServer backend;
    private MainActivity main;
    /**
     * Used to start and open screens; it is closed in tearDown before the backend stops.
     */
    private final Session screens = new Session();

    @Before
    public void setUp() { backend = TestEnv.backend(); }

    @After
    public void tearDown() {
        screens.close();
        backend.stop();
    }

    /**
     * Sets main, which button(), waitCoin() and the tests read afterwards, so it must run first.
     */
    private EarnFragment openEarn() {
        main = screens.startMain();
        main.earn.performClick();
        TestEnv.waitFor(() -> main.earnFragment.moneyResData != null);
        return main.earnFragment;
    }

    private TextView button(String id) {
        EarnFragment f = main.earnFragment;
        int i = 0;
        while (!f.tasksList.get(i).getId().equals(id)) i++;
        final int pos = i;
        RecyclerView list = f.earnTaskRecyclerView;
        // The RecyclerView has a holder for a position only once that row is laid out and bound,
        // so the holder is polled for before the button is read.
        TestEnv.waitFor(() -> list.findViewHolderForAdapterPosition(pos) != null);
        return list.findViewHolderForAdapterPosition(pos).itemView.findViewById(R.id.task_button);
    }

    /** Waits for the tab to show the balance text, reloaded after a refresh event. */
    private void waitCoin(String coin) {
        TestEnv.waitFor(() -> coin.equals(main.earnFragment.earnCoin.getText().toString()));
    }

    private void claim(Intent getCoin, String coin) {
        // Every claim here expects signAlert "2" on the intent for GetCoinActivity.
        assertEquals("2", getCoin.getStringExtra("signAlert"));
        screens.open(GetCoinActivity.class, getCoin);
        waitCoin(coin);
    }

    @Test
    public void earnTabShowsBalanceSignGridAndTasks() {
        EarnFragment f = openEarn();
        assertEquals("200", f.earnCoin.getText().toString());
        assertEquals("0.02元", f.earnMoney.getText().toString());
        assertEquals("已连续签到0天", f.earnNumberDay.getText().toString());
        assertEquals(7, f.earnQdRecyclerView.getAdapter().getItemCount());
        assertEquals("去打卡", button("1").getText().toString());
        assertEquals("去完成", button("2").getText().toString());
        assertEquals(View.GONE, f.noNet.getVisibility());
    }

    @Test
    public void signInAfterVideoThenClaimRaisesBalanceAndSecondSignInIsRefused() {
        openEarn();
        button("1").performClick();
        // The video started by the tap names task "1" as its target, and the reward intent after
        // it must carry a non-empty goldId.
        Intent video = started(VideoActivity.class);
        assertEquals("1", video.getStringExtra("target"));
        screens.open(VideoActivity.class, video);
        Intent getCoin = started(GetCoinActivity.class);
        assertTrue(!getCoin.getStringExtra("goldId").isEmpty());
        // After the claim, the tab reloads to 210, the streak counts one day, and the first
        // sign-grid cell's state becomes 1.
        claim(getCoin, "210");
        assertEquals("已连续签到1天", main.earnFragment.earnNumberDay.getText().toString());
        assertEquals(1, main.earnFragment.signsList.get(0).getState());
        // Already signed today: the done task still plays the video, but the server refuses a second sign-in.
        assertEquals("已完成", button("1").getText().toString());
        button("1").performClick();
        screens.open(VideoActivity.class, started(VideoActivity.class));
        // Waits three seconds; no further activity may start and the balance stays at 210.
        TestEnv.runFor(3000);
        assertNull(shadowOf(main).getNextStartedActivity());
        assertEquals("210", main.earnFragment.earnCoin.getText().toString());
    }

    @Test
    public void stepTaskNotCompleteOnlyToasts() {
        openEarn();
        button("2").performClick();
        // Below its goal, the step task only shows a toast and starts nothing.
        toast("步数不够，继续加油 !");
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void stepTaskOnceCompleteIsClaimedAfterTheVideo() {
        WalkEnv.reset();
        SensorManager sensors = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
        // Registers a step-counter sensor on the shadow SensorManager before the tab opens, and
        // keeps it in WalkEnv.sensor.
        shadowOf(sensors).addSensor(WalkEnv.sensor = ShadowSensor.newInstance(Sensor.TYPE_STEP_COUNTER));
        openEarn();
        WalkEnv.counter(100);
        // Readings of 100 then 6100 count as 6000 steps, which the walk tab must show before the
        // Earn tab is refreshed.
        WalkEnv.counter(6100);
        TestEnv.waitFor(() -> "6000".equals(main.walkFragment.indexResData.getStepNumber()));
        // The user pulls the Earn tab down once it rests.
        TestEnv.waitFor(() -> main.earnFragment.earnSmartRefresh.getState() == RefreshState.None);
        // A refresh is started only from the resting state, hence the wait above; true means it
        // began.
        assertTrue(main.earnFragment.earnSmartRefresh.autoRefresh());
        TestEnv.waitFor(() -> "去领取".contentEquals(button("2").getText()));
        button("2").performClick();
        Intent video = started(VideoActivity.class);
        assertEquals("2", video.getStringExtra("target"));
        screens.open(VideoActivity.class, video);
        claim(started(GetCoinActivity.class), "300");
        // Resets WalkEnv again so the sensor set up here does not carry into later tests.
        WalkEnv.reset();
    }

    @Test
    public void linkTasksOpenTheirScreensAndLoginOnlyTasksAskGuestsToLogIn() {
        openEarn();
        // Task 10 opens LookActivity directly; task 8 needs a login, so for a guest it opens
        // LoginActivity.
        button("10").performClick();
        started(LookActivity.class);
        button("8").performClick();
        started(LoginActivity.class);
    }

    @Test
    public void reminderTaskAddsDailyCalendarEventThenItsCoinsCanBeClaimed() {
        // Registers the in-memory calendar under the com.android.calendar authority and grants
        // calendar access, so the reminder task writes its event there.
        CalendarStore calendar = Robolectric.setupContentProvider(CalendarStore.class, "com.android.calendar");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR);
        openEarn();
        button("3").performClick();
        TestEnv.waitFor(() -> "去领取".contentEquals(button("3").getText()));
        toast("设置成功");
        ContentValues event = calendar.table("events").get(0);
        assertEquals("FREQ=DAILY;INTERVAL=1;COUNT=30", event.getAsString("rrule"));
        // The event starts at getEndTimestamp() plus 28800000 ms, which is 8 hours. Both sides are
        // cut to whole seconds before comparing.
        assertEquals((EarnFragment.getEndTimestamp() + 28800000) / 1000, event.getAsLong("dtstart") / 1000);
        // The reminder row points at its event by the event's _id.
        assertEquals(event.getAsLong("_id"), calendar.table("reminders").get(0).getAsLong("event_id"));
        button("3").performClick();
        claim(started(GetCoinActivity.class), "250");
        assertEquals("已完成", button("3").getText().toString());
    }

    @Test
    public void calendarPermissionRefusedAddsNoEventAndReportsNothing() {
        CalendarStore calendar = Robolectric.setupContentProvider(CalendarStore.class, "com.android.calendar");
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR);
        openEarn();
        button("3").performClick();
        ShadowActivity.PermissionsRequest asked = shadowOf(main).getLastRequestedPermission();
        // The shadow activity records the permission request but never answers it, so the denial
        // is fed back by hand.
        main.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        toast("权限被拒绝。");
        assertTrue(calendar.table("events").isEmpty());
        // Forcing a reload shows the task still not done, with the same label it has on a fresh
        // tab.
        EventBus.getDefault().post("refreshCoin");
        TestEnv.runFor(1000);
        assertEquals("去完成", button("3").getText().toString());
    }

    @Test
    public void noNetworkShowsPanelAndRetryLoadsTheTab() {
        main = screens.startMain();
        ConnectivityManager cm = (ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Kept so the network can be restored before retrying.
        NetworkInfo online = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);
        main.earn.performClick();
        EarnFragment f = main.earnFragment;
        TestEnv.waitFor(() -> f.noNet.getVisibility() == View.VISIBLE);
        // While offline, the refresh layout is hidden and the no-network panel shows.
        assertEquals(View.GONE, f.earnSmartRefresh.getVisibility());
        shadowOf(cm).setActiveNetworkInfo(online);
        f.clickRepeat.performClick();
        TestEnv.waitFor(() -> f.moneyResData != null);
        assertEquals(View.GONE, f.noNet.getVisibility());
        assertEquals("200", f.earnCoin.getText().toString());
    }
}
