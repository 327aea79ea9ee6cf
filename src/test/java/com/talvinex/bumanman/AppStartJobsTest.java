/*
 * Robolectric tests of what runs once the splash hands over to MainActivity, run against a local
 * BackendServer per test and one GameServer per class. Activities come from open(), which
 * remembers each controller so that tearDown can destroy them all. main() follows the launcher
 * intent through GuideActivity, and firstStart() adds consent, grants and the wait for the walk
 * data. next() pulls started intents off the application's queue and drops those that don't match.
 * Backend fields set before main() decide what the app is served.
 */
package com.talvinex.bumanman;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ShortcutManager;
import android.net.ConnectivityManager;
import android.os.Environment;
import android.os.Looper;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import backend.BackendServer;
import com.talvinex.bumanman.app.MyApplication;
import com.talvinex.bumanman.ui.AcyWanWan;
import com.talvinex.bumanman.ui.GuideActivity;
import com.talvinex.bumanman.ui.LoginActivity;
import com.talvinex.bumanman.ui.MainActivity;
import com.talvinex.bumanman.ui.PrivacyActivity;
import com.talvinex.bumanman.ui.RequestPermissionsActivity;
import com.talvinex.bumanman.ui.ResetDateActivity;
import com.talvinex.bumanman.ui.UpdateAlertActivity;
import com.talvinex.bumanman.wxapi.WXSDK;
import gameserver.GameServer;
import infoc.log.AppUtils;
import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.nio.file.Files;
import java.time.Clock;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/** After the splash: init chain, privacy consent and permissions, the main tabs, the update check and the time check. */
@RunWith(RobolectricTestRunner.class)
public class AppStartJobsTest {
    /**
     * Started once for the class on a free port (0), so every test talks to the same game server.
     */
    private static GameServer games;
    private BackendServer backend;
    private final List<ActivityController<?>> started = new ArrayList<>();

    @BeforeClass
    public static void gameHost() throws Exception {
        games = GameServer.start(0);
        // Set before any test starts an activity, so the app reaches the local game server under
        // both properties.
        System.setProperty("cmgame.host", games.url());
        System.setProperty("cmgame.servers", games.url());
    }

    @AfterClass
    public static void stopGames() { games.stop(); }

    @Before
    public void setUp() throws Exception {
        backend = TestEnv.backend();
        // ButterKnife lets one click through until the main looper runs; a looper reset between tests can leave it shut.
        Field open = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
        open.setAccessible(true);
        // The target is null because the field is static.
        open.setBoolean(null, true);
    }

    @After
    public void tearDown() {
        // Every controller from open() is torn down here, so no activity from one test lives on
        // into the next.
        for (ActivityController<?> c : started) c.pause().stop().destroy();
        backend.stop();
    }

    /** What a user does on a first start: agrees in the privacy dialog, then grants what the app asks. */
    static void agreeAndGrant(Activity main) {
        // In these tests permissionCancel is the button that moves on to the permission request;
        // privacyTrue alone only shows a toast.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.permissionCancel));
        ShadowActivity.PermissionsRequest asked = shadowOf(main).getLastRequestedPermission();
        shadowOf((Application) main.getApplicationContext()).grantPermissions(asked.requestedPermissions);
        // A fresh int array is all zeros, and zero is PERMISSION_GRANTED, so every permission
        // asked for counts as granted.
        main.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[asked.requestedPermissions.length]);
    }

    private <T extends Activity> ActivityController<T> open(Class<T> type, Intent intent) {
        // setup() drives the activity through create, start and resume until it is visible.
        ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
        started.add(c);
        return c;
    }

    /** The launcher's splash, then the MainActivity it opens. */
    private ActivityController<MainActivity> main() {
        GuideActivity guide = open(GuideActivity.class, new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).get();
        // peekNextStartedActivity leaves the intent queued, so getNextStartedActivity below still
        // returns it, and MainActivity is built with the splash's own extras.
        TestEnv.waitFor(() -> shadowOf(guide).peekNextStartedActivity() != null);
        return open(MainActivity.class, shadowOf(guide).getNextStartedActivity());
    }

    private ActivityController<MainActivity> firstStart() {
        ActivityController<MainActivity> c = main();
        agreeAndGrant(c.get());
        // The stored walkFragmentIsRequestSuccess flag marks that the walk data request came back.
        TestEnv.waitFor(() -> AppUtils.getBoolean(c.get(), "user", "walkFragmentIsRequestSuccess"));
        return c;
    }

    /** The next activity started for this component class or action, skipping others. */
    private static Intent next(String what) {
        Application app = RuntimeEnvironment.getApplication();
        // getNextStartedActivity removes each intent it returns, so intents skipped here are gone
        // for later calls; a match is made by action or by component class name.
        for (Intent i; (i = shadowOf(app).getNextStartedActivity()) != null; ) {
            if (what.equals(i.getAction()) || i.getComponent() != null && what.equals(i.getComponent().getClassName())) return i;
        }
        return null;
    }

    /** A tap, then a frame's time: a pending frame holds the main queue back until it is drawn. */
    private static void tap(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    private static void back(Activity a) {
        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // Both halves of the press are sent, so handlers on either key event see it.
        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    @Test
    public void appInitRunsItsChain() {
        Application app = RuntimeEnvironment.getApplication();
        assertEquals(app, MyApplication.App);
        assertNotNull(WXSDK.iwxapi);
        // A receiver for this refresh action shows that the registration step of the init chain
        // ran.
        assertTrue(shadowOf(app).hasReceiverForIntent(new Intent("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP")));
        // Waits until the game server has been asked for the ad config file.
        TestEnv.waitFor(() -> games.received.stream().anyMatch(p -> p.endsWith("cmgamesdk_ad_config.json")));
        // Feeding an exception to the default handler must log under the tag catchException:,
        // which shows that the app installed its own handler.
        Thread.getDefaultUncaughtExceptionHandler().uncaughtException(new Thread(), new IllegalStateException());
        assertFalse(ShadowLog.getLogsForTag("catchException:").isEmpty());
    }

    @Test
    public void firstStartAsksConsentThenPermissionsThenFillsWalk() {
        MainActivity main = main().get();
        // Before consent the dialog is up and no permission has been asked for.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertNull(shadowOf(main).getLastRequestedPermission());
        agreeAndGrant(main);
        assertTrue(AppUtils.getBoolean(main, "user", "isConfirmPrivacy"));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        RecyclerView ranks = main.findViewById(R.id.steps_rank);
        // After the grant the ranking list fills from the backend, and a token is stored.
        TestEnv.waitFor(() -> ranks.getChildCount() > 0);
        assertFalse(AppUtils.getString(main, "user", "token").isEmpty());
    }

    @Test
    public void consentIsNeededToGoOn() {
        MainActivity main = main().get();
        Dialog consent = ShadowDialog.getLatestDialog();
        // Tapping privacyTrue on its own only shows the refusal toast; the dialog stays open and
        // no permission is asked for.
        tap(consent.findViewById(R.id.privacyTrue));
        assertEquals("请您同意授权，否则无法使用步满满。", ShadowToast.getTextOfLatestToast());
        assertTrue(consent.isShowing());
        assertNull(shadowOf(main).getLastRequestedPermission());
        PrivacyActivity privacy = open(PrivacyActivity.class, new Intent()).get();
        // Neither back nor privacy_noConfirm closes PrivacyActivity; only privacy_confirm finishes
        // it and stores the flag.
        back(privacy);
        tap(privacy.findViewById(R.id.privacy_noConfirm));
        assertFalse(privacy.isFinishing());
        tap(privacy.findViewById(R.id.privacy_confirm));
        assertTrue(privacy.isFinishing());
        assertTrue(AppUtils.getBoolean(privacy, "user", "isConfirmPrivacy"));
    }

    @Test
    public void deniedForGoodThenExplainSheetOpensAppSettings() {
        ActivityController<MainActivity> c = main();
        MainActivity main = c.get();
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.permissionCancel));
        ShadowActivity.PermissionsRequest asked = shadowOf(main).getLastRequestedPermission();
        // Every permission is denied and the rationale flag is left false, which the app treats as
        // denied for good, so isCheckNopeAlert is true.
        int[] denied = new int[asked.requestedPermissions.length];
        Arrays.fill(denied, PackageManager.PERMISSION_DENIED);
        main.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, denied);
        Intent sheet = next(RequestPermissionsActivity.class.getName());
        assertTrue(sheet.getBooleanExtra("isCheckNopeAlert", false));
        RequestPermissionsActivity explain = open(RequestPermissionsActivity.class, sheet).get();
        // alert_requestGo opens the app's details settings page and closes the sheet.
        tap(explain.findViewById(R.id.alert_requestGo));
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, next(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).getAction());
        assertTrue(explain.isFinishing());
        // Granting in settings and coming back through pause and resume is enough for the app to
        // go on and store a token.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked.requestedPermissions);
        c.pause().resume();
        TestEnv.waitFor(() -> !AppUtils.getString(main, "user", "token").isEmpty());
    }

    @Test
    public void deniedOnceThenExplainSheetAsksAgain() {
        MainActivity main = main().get();
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.permissionCancel));
        ShadowActivity.PermissionsRequest asked = shadowOf(main).getLastRequestedPermission();
        // A true rationale flag marks a plain first denial. The sheet then comes with
        // isCheckNopeAlert false, and its button asks again, giving a new request object.
        for (String p : asked.requestedPermissions) shadowOf(main.getPackageManager()).setShouldShowRequestPermissionRationale(p, true);
        int[] denied = new int[asked.requestedPermissions.length];
        Arrays.fill(denied, PackageManager.PERMISSION_DENIED);
        main.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, denied);
        Intent sheet = next(RequestPermissionsActivity.class.getName());
        assertFalse(sheet.getBooleanExtra("isCheckNopeAlert", true));
        tap(open(RequestPermissionsActivity.class, sheet).get().findViewById(R.id.alert_requestGo));
        assertNotSame(asked, shadowOf(main).getLastRequestedPermission());
    }

    @Test
    public void tabsSwitchFragmentsWithRedDotAndGamesTab() {
        MainActivity main = firstStart().get();
        // The red dot shows once the first start has finished.
        TestEnv.waitFor(() -> main.redPoint.getVisibility() == View.VISIBLE);
        tap(main.health);
        // Fragment changes are committed later on the main thread, so each check waits until the
        // new tab is visible and the previous one is not.
        TestEnv.waitFor(() -> main.healthFragment.isVisible() && !main.walkFragment.isVisible());
        tap(main.earn);
        TestEnv.waitFor(() -> main.earnFragment.isVisible() && !main.healthFragment.isVisible());
        tap(main.my);
        TestEnv.waitFor(() -> main.myFragment.isVisible() && !main.earnFragment.isVisible());
        tap(main.walk);
        TestEnv.waitFor(() -> main.walkFragment.isVisible() && !main.myFragment.isVisible());
        // The games tab is visible and opens AcyWanWan.
        assertEquals(View.VISIBLE, main.wanwan.getVisibility());
        tap(main.wanwan);
        assertNotNull(next(AcyWanWan.class.getName()));
    }

    @Test
    public void withoutTokenTabsOpenLoginAndNoHarmonyHidesGames() {
        // With backend ads false the games entry is hidden. Without consent and grants there is no
        // token, so each of the other tabs opens LoginActivity instead.
        backend.store.ads = false;
        MainActivity main = main().get();
        assertEquals(View.GONE, main.wanwan.getVisibility());
        for (View tab : new View[]{main.health, main.earn, main.my}) {
            tap(tab);
            assertNotNull(next(LoginActivity.class.getName()));
        }
    }

    @Test
    public void backTwiceWithinTwoSecondsExits() {
        MainActivity main = firstStart().get();
        back(main);
        // The first back press only shows a warning toast.
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        // Three seconds is past the two-second window, so the next back press counts as a first
        // press again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        back(main);
        assertFalse(main.isFinishing());
        // A second press within the window finishes the activity.
        back(main);
        assertTrue(main.isFinishing());
    }

    @Test
    public void updateDownloadsFromServerAndInstalls() throws Exception {
        // Update mode 1 offers an update that can be closed.
        backend.store.update = "1";
        // As on a device, Download lies in the external storage root (FileProvider's external-path).
        ShadowEnvironment.setExternalStorageDirectory(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getParentFile().toPath());
        MainActivity main = firstStart().get();
        Intent alert = next(UpdateAlertActivity.class.getName());
        UpdateAlertActivity update = open(UpdateAlertActivity.class, alert).get();
        // The alert shows the desc extra it was started with.
        assertEquals(alert.getStringExtra("desc"), ((TextView) update.findViewById(R.id.wb_txt)).getText().toString());
        tap(update.findViewById(R.id.close));
        assertTrue(update.isFinishing());
        // Closing the alert leads to a dialog whose positive button goes on to the install steps.
        TestEnv.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog().isShowing());
        tap(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
        ShadowActivity.IntentForResult allow = shadowOf(main).getNextStartedActivityForResult();
        // Without the right to install packages, the app first sends the user to the unknown
        // sources setting.
        assertEquals(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, allow.intent.getAction());
        shadowOf(main.getPackageManager()).setCanRequestPackageInstalls(true);
        // Allowing it and returning RESULT_OK lets the app send the install intent for the APK.
        shadowOf(main).receiveResult(allow.intent, Activity.RESULT_OK, null);
        Intent install = next(Intent.ACTION_VIEW);
        assertEquals("application/vnd.android.package-archive", install.getType());
        File apk = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), AppUtils.getChannel(main) + "-bumanman");
        try (InputStream served = new URL(alert.getStringExtra("url")).openStream()) {
            // The saved file must match, byte for byte, what the update URL serves.
            assertArrayEquals(served.readAllBytes(), Files.readAllBytes(apk.toPath()));
        }
    }

    @Test
    public void forcedUpdateCannotBeDismissed() {
        // Mode 2 is forced: back, small_container and close all leave the alert open.
        backend.store.update = "2";
        firstStart();
        UpdateAlertActivity update = open(UpdateAlertActivity.class, next(UpdateAlertActivity.class.getName())).get();
        back(update);
        tap(update.findViewById(R.id.small_container));
        tap(update.findViewById(R.id.close));
        assertFalse(update.isFinishing());
    }

    @Test
    public void configShortcutIsPinnedOncePerName() {
        backend.store.shortcut = "健康走路";
        MainActivity main = firstStart().get();
        ShortcutManager shortcuts = main.getSystemService(ShortcutManager.class);
        // The shortcut name comes from the backend config; the test waits until it is pinned.
        TestEnv.waitFor(() -> !shortcuts.getPinnedShortcuts().isEmpty());
        assertEquals("健康走路", shortcuts.getPinnedShortcuts().get(0).getShortLabel().toString());
        // A second start with the same name pins nothing new: after a second of waiting, the
        // stored JSON list still has one entry.
        MainActivity again = main().get();
        TestEnv.waitFor(() -> AppUtils.getBoolean(again, "user", "walkFragmentIsRequestSuccess"));
        TestEnv.runFor(1000);
        assertEquals("[\"健康走路\"]", AppUtils.getString(again, "shortcutlist", "createShortCut"));
        // A second name on the same page is a shortcut of its own.
        backend.store.shortcut = "快乐走路";
        main();
        // A new name from the backend gives a second pinned shortcut and is appended to the stored
        // list.
        TestEnv.waitFor(() -> shortcuts.getPinnedShortcuts().size() == 2);
        assertEquals("[\"健康走路\",\"快乐走路\"]", AppUtils.getString(again, "shortcutlist", "createShortCut"));
    }

    @Test
    public void clockOffOpensResetDate() {
        MainActivity main = firstStart().get();
        // The backend clock runs one hour ahead of the device.
        backend.store.clock = Clock.offset(Clock.systemDefaultZone(), Duration.ofHours(1));
        try {
            // A connectivity broadcast makes the app compare its time with the server's.
            main.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
            // A one-slot array lets the lambda keep the matching intent, since next() removes it
            // from the queue.
            Intent[] reset = new Intent[1];
            TestEnv.waitFor(() -> (reset[0] = next(ResetDateActivity.class.getName())) != null);
            ResetDateActivity screen = open(ResetDateActivity.class, reset[0]).get();
            // reset_date_set opens the date settings and closes the screen.
            tap(screen.findViewById(R.id.reset_date_set));
            assertNotNull(next(Settings.ACTION_DATE_SETTINGS));
            assertTrue(screen.isFinishing());
        } finally {
            // The app keeps the server's day time in these files (absolute paths, so on this host): leave none behind.
            new File("/sdcard/scachedata/m/t.txt").delete();
            new File("/sdcard/tcache_data/y/t.txt").delete();
        }
    }

    @Test
    public void clockRightOpensNothingAndDayRollOverClearsSteps() {
        ActivityController<MainActivity> c = firstStart();
        MainActivity main = c.get();
        main.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // A second of looper time gives the time check room to run; with both clocks in step
        // nothing opens.
        TestEnv.runFor(1000);
        assertNull(next(ResetDateActivity.class.getName()));
        // Stored steps and a day boundary one second in the past act out a day that has already
        // ended.
        AppUtils.putString(main, "user", "userStep", "1234");
        AppUtils.putString(main, "user", "isTomorrow", "" + (System.currentTimeMillis() - 1000));
        // Pause and resume make the app notice this: the steps go back to "0" and the next
        // boundary moves into the future.
        c.pause().resume();
        assertEquals("0", AppUtils.getString(main, "user", "userStep"));
        assertTrue(Long.parseLong(AppUtils.getString(main, "user", "isTomorrow")) > System.currentTimeMillis());
    }
}
