/*
 * Robolectric tests for the settings screen, reached from the first link on the My tab. They cover
 * the sign-in reminder switch, which writes to and removes from a calendar provider stub, along
 * with the notification switch, About and logout. Screens open through a Session that tearDown
 * closes before the backend stops. CalendarStore is registered under the com.android.calendar
 * authority, so CalendarReminderUtils works on its tables, which the tests read directly.
 */
package com.talvinex.bumanman;

import static com.talvinex.bumanman.Session.pref;
import static com.talvinex.bumanman.Session.started;
import static com.talvinex.bumanman.Session.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.NotificationManager;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.PackageManager;
import androidx.recyclerview.widget.RecyclerView;
import backend.BackendServer;
import com.talvinex.bumanman.ui.AboutUsActivity;
import com.talvinex.bumanman.ui.CloseSignAlertActivity;
import com.talvinex.bumanman.ui.ConfirmOutLoginActivity;
import com.talvinex.bumanman.ui.LoginActivity;
import com.talvinex.bumanman.ui.MainActivity;
import com.talvinex.bumanman.ui.SettingsActivity;
import com.talvinex.bumanman.util.CalendarReminderUtils;
import com.talvinex.bumanman.util.NotifycationUtils;
import infoc.log.AppUtils;
import org.json.JSONArray;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/** Settings: the sign-in reminder and notification switches, About, logout. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private BackendServer backend;
    private MainActivity main;
    /**
     * Keeps track of the screens it opens so that tearDown can close them.
     */
    private final Session screens = new Session();

    @Before
    public void setUp() { backend = TestEnv.backend(); }

    @After
    public void tearDown() {
        screens.close();
        backend.stop();
    }

    /** My tab, then its "settings" link. */
    private SettingsActivity openSettings() {
        // Kept in the field because the logout test later checks main's bottom tab and taps My
        // again.
        main = screens.startMain();
        main.my.performClick();
        RecyclerView links = main.myFragment.myRecyclerView;
        // The link rows bind after the tab shows, so this waits for row 0, whose frame opens
        // settings.
        TestEnv.waitFor(() -> links.findViewHolderForAdapterPosition(0) != null);
        links.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.frame).performClick();
        return screens.open(SettingsActivity.class, started(SettingsActivity.class));
    }

    /**
     * The stored reminder flag that the switch sets and clears.
     */
    private boolean startSign() { return AppUtils.getBoolean(app, "user", "isStartSign"); }

    @Test
    public void reminderSwitchAddsDailyEventThenKeepClosingRemovesIt() {
        // The provider stub must be set up before the switch is tapped, because the reminder is
        // written through it.
        CalendarStore calendar = Robolectric.setupContentProvider(CalendarStore.class, "com.android.calendar");
        // Permissions granted beforehand, so the tap writes at once without asking.
        shadowOf(app).grantPermissions(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR);
        SettingsActivity settings = openSettings();
        settings.isNoOrOff.performClick();
        toast("设置成功");
        assertTrue(startSign());
        // The tap writes one event with the reminder title and one reminder row.
        assertEquals("【步满满】签到啦，一大堆金币等你领~", calendar.table("events").get(0).getAsString("title"));
        assertEquals(1, calendar.table("reminders").size());
        settings.isNoOrOff.performClick();
        // Turning the switch off asks first in CloseSignAlertActivity; tv_keep there clears the
        // flag, deletes the event and finishes that screen.
        CloseSignAlertActivity close = screens.open(CloseSignAlertActivity.class, started(CloseSignAlertActivity.class));
        close.findViewById(R.id.tv_keep).performClick();
        TestEnv.waitFor(() -> !startSign());
        assertTrue(calendar.table("events").isEmpty());
        assertTrue(close.isFinishing());
    }

    @Test
    public void aRecurringEventWithoutAnEndIsListed() throws Exception {
        CalendarStore calendar = Robolectric.setupContentProvider(CalendarStore.class, "com.android.calendar");
        ContentValues daily = new ContentValues();
        // An event with a null title, description, location and end, starting at 0;
        // getCalendarEvent still lists it and leaves endTime out.
        for (String column : new String[]{"title", "description", "eventLocation", "dtend"}) daily.putNull(column);
        daily.put("dtstart", 0L);
        calendar.table("events").add(daily);
        JSONArray events = CalendarReminderUtils.getCalendarEvent(app);
        assertEquals(1, events.length());
        assertFalse(events.getJSONObject(0).has("endTime"));
    }

    @Test
    public void reminderPermissionRefusedLeavesSwitchOff() {
        CalendarStore calendar = Robolectric.setupContentProvider(CalendarStore.class, "com.android.calendar");
        // With the permissions denied, the tap requests them; the result is fed back by hand with
        // both denied.
        shadowOf(app).denyPermissions(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR);
        SettingsActivity settings = openSettings();
        settings.isNoOrOff.performClick();
        ShadowActivity.PermissionsRequest asked = shadowOf(settings).getLastRequestedPermission();
        settings.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        toast("权限被拒绝。");
        assertFalse(startSign());
        assertTrue(calendar.table("events").isEmpty());
    }

    @Test
    public void notificationSwitchCancelsAndRestoresStepNotificationAndAboutOpens() {
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        SettingsActivity settings = openSettings();
        // The step notification is already showing once main has started.
        assertNotNull(shadowOf(nm).getNotification(NotifycationUtils.NOTIFY_ID));
        settings.notifyImg.performClick();
        assertNull(shadowOf(nm).getNotification(NotifycationUtils.NOTIFY_ID));
        // Turning it off both cancels the notification and stores isCloseNotify; the second tap
        // reverses both.
        assertTrue(AppUtils.getBoolean(app, "user", "isCloseNotify"));
        TestEnv.runFor(200);
        settings.notifyImg.performClick();
        assertNotNull(shadowOf(nm).getNotification(NotifycationUtils.NOTIFY_ID));
        assertFalse(AppUtils.getBoolean(app, "user", "isCloseNotify"));
        TestEnv.runFor(200);
        settings.settingAboutUs.performClick();
        started(AboutUsActivity.class);
    }

    @Test
    public void logoutClearsTokenReturnsToWalkTabAndMyTabThenAsksForLogin() {
        SettingsActivity settings = openSettings();
        settings.settingOutLogin.performClick();
        ConfirmOutLoginActivity confirm = screens.open(ConfirmOutLoginActivity.class, started(ConfirmOutLoginActivity.class));
        // Confirming clears the token, sets isOutLogin and switches main to bottom tab 1.
        confirm.outLoginConfirm.performClick();
        toast("退出成功");
        assertEquals("", pref("token"));
        assertTrue(AppUtils.getBoolean(app, "user", "isOutLogin"));
        assertEquals(1, main.checkBottomTag);
        TestEnv.waitFor(settings::isFinishing);
        // One second later the token is still empty, since nothing has stored a new one.
        TestEnv.runFor(1000);
        assertEquals("", pref("token"));
        // With no token, the My tab now opens LoginActivity.
        main.my.performClick();
        started(LoginActivity.class);
    }
}
