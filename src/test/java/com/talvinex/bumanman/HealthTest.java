/*
 * Exercises the Health tab, the body data screen and heart-rate measurement against a local
 * backend, fetching a guest token before each test. Topics and BMI come from backend requests, and
 * body data is edited through number-picker dialogs. The heart rate is measured by feeding
 * synthetic NV21 preview frames to the shadow camera while the main looper advances 100 ms per
 * frame. Many steps depend on the looper: posted messages run only when idle() or a wait runs it,
 * so helpers idle before clicks and teardown drains it.
 */
package com.talvinex.bumanman;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.hardware.Camera;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;
import backend.BackendServer;
import backend.Forum;
import com.google.protobuf.ByteString;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.talvinex.bumanman.fragment.HealthFragment;
import com.talvinex.bumanman.ui.AlertHeartPromptActivity;
import com.talvinex.bumanman.ui.AlertInfoActivity;
import com.talvinex.bumanman.ui.BodyDataActivity;
import com.talvinex.bumanman.ui.HeartRateActivity;
import com.talvinex.bumanman.ui.MainActivity;
import com.talvinex.bumanman.ui.SubjectDetailsActivity;
import com.talvinex.bumanman.utils.RequestNetData;
import dataclass.IndexReqDataOuterClass.IndexReqData;
import dataclass.IndexResDataOuterClass.IndexResData;
import dataclass.MemberUpdateReqDataOuterClass.MemberUpdateReqData;
import infoc.log.AppUtils;
import java.time.Duration;
import java.util.Arrays;
import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Health tab, body data and heart-rate measurement; the ui package is instrumented so the measuring clock is the looper's. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.talvinex.bumanman.ui")
public class HealthTest {
    private BackendServer backend;
    /**
     * The application context, which the tests share for preferences and system services.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        backend = TestEnv.backend();
        guest();
    }

    /** Runs the looper first: ButterKnife re-enables clicks app-wide from a posted message. */
    @After
    public void tearDown() {
        idle();
        backend.stop();
    }

    /** A guest token from index, saved as the Walk tab saves it. */
    static void guest() {
        Context c = RuntimeEnvironment.getApplication();
        // isLogin 1 asks index for a guest session; the callback parses the reply and saves its
        // token under "user"/"token".
        RequestNetData.ourInstance.request(c, "index", IndexReqData.newBuilder().setIsLogin(1).build(), new Result() {
            public void onSuccess(ByteString d) {
                try {
                    AppUtils.putString(c, "user", "token", IndexResData.parseFrom(d).getToken());
                } catch (Exception e) {
                    throw new AssertionError(e);
                }
            }
        });
        // Waits until that token is stored, so every test starts with one.
        TestEnv.waitFor(() -> !AppUtils.getString(c, "user", "token").isEmpty());
    }

    /**
     * Callback base for direct requests. Success does nothing by default, and onFile fails the
     * test with its message, so a failed request fails the test.
     */
    interface Result extends RequestNetData.CallResultData {
        default void onSuccess(ByteString d) { }

        default void onFile(String msg) { throw new AssertionError(msg); }
    }

    private HealthFragment healthTab(MainActivity main) {
        HealthFragment h = main.healthFragment;
        // The tab is tapped only after the fragment's first request has set its success flag; the
        // wait that follows lets the topic list lay out.
        TestEnv.waitFor(() -> AppUtils.getBoolean(app, "user", "healthFragmentIsRequestSuccess"));
        main.health.performClick();
        TestEnv.waitFor(() -> h.healthConversation.getChildCount() > 0);
        return h;
    }

    @Test
    public void healthTabListsTopicsAndOpensThem() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        HealthFragment h = healthTab(main);
        assertEquals(View.VISIBLE, h.healthEditButton.getVisibility());
        assertEquals(View.GONE, h.healthBmi.getVisibility());
        assertEquals(6, h.healthConversation.getChildCount());
        View first = h.healthConversation.getChildAt(0);
        assertEquals("每天喝多少水合适", ((TextView) first.findViewById(R.id.title)).getText().toString());
        // The createTime view shows the count of people watching the topic, not a time.
        assertEquals("36人围观", ((TextView) first.findViewById(R.id.createTime)).getText().toString());
        first.performClick();
        Intent post = shadowOf(main).getNextStartedActivity();
        assertEquals(SubjectDetailsActivity.class.getName(), post.getComponent().getClassName());
        // The topic's id reaches the detail screen as a string extra.
        assertEquals("101", post.getStringExtra("subject_id"));
        h.healthStatus.performClick();
        AlertInfoActivity info = Robolectric.buildActivity(AlertInfoActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        assertEquals(main.getString(R.string.heart_rate_inter), ((TextView) info.findViewById(R.id.alert_info_title)).getText().toString());
    }

    @Test
    public void loadMoreAsksTheNextPageOfTopics() {
        HealthFragment h = healthTab(Robolectric.buildActivity(MainActivity.class).setup().get());
        h.earnSmartRefresh.autoLoadMore();
        // Waits both for the page counter to reach 2 and for the refresh layout to settle;
        // afterwards the adapter still holds 6 items.
        TestEnv.waitFor(() -> h.page == 2 && h.earnSmartRefresh.getState() == RefreshState.None);
        assertEquals(6, h.healthConversationAdapter.getItemCount());
    }

    @Test
    public void aLoadMoreWhileOfflineSkipsNoPage() {
        HealthFragment h = healthTab(Robolectric.buildActivity(MainActivity.class).setup().get());
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = cm.getActiveNetworkInfo();
        // The first load more runs offline and settles without moving the page, so the online one
        // after it lands on page 2, not page 3.
        shadowOf(cm).setActiveNetworkInfo(null);
        h.earnSmartRefresh.autoLoadMore();
        TestEnv.waitFor(() -> h.earnSmartRefresh.getState() == RefreshState.None);
        shadowOf(cm).setActiveNetworkInfo(online);
        h.earnSmartRefresh.autoLoadMore();
        TestEnv.waitFor(() -> h.earnSmartRefresh.getState() == RefreshState.None);
        assertEquals(2, h.page);
    }

    /** Runs the main looper a little: a pending layout pass holds posted messages until the next frame. */
    static void idle() { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); }

    private static void pick(View row, String value) {
        idle();
        row.performClick();
        AlertDialog d = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        NumberPicker p = (NumberPicker) shadowOf(d).getView();
        // The value must be one of the picker's displayed texts. Its index among them is set as
        // the value before the positive button confirms it.
        p.setValue(Arrays.asList(p.getDisplayedValues()).indexOf(value));
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void bodyDataChangesTheBmiOnTheHealthTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        HealthFragment h = healthTab(main);
        h.healthEditButton.performClick();
        ActivityController<BodyDataActivity> c = Robolectric.buildActivity(BodyDataActivity.class, shadowOf(main).getNextStartedActivity()).setup();
        BodyDataActivity b = c.get();
        // 170cm and 65kg give 65 / 1.7² = 65 / 2.89 ≈ 22.49, shown as 22.5 with the 正常 verdict;
        // the target step is saved as a bare "8000".
        pick(b.bodyDataRelHeight, "170cm");
        TestEnv.waitFor(() -> b.bodyDataTvHeight.getText().toString().equals("170cm"));
        pick(b.bodyDataRelWeight, "65kg");
        TestEnv.waitFor(() -> b.bodyDataTvBmiText.getText().toString().equals("正常"));
        pick(b.bodyDataRelTargetStep, "8000步");
        TestEnv.waitFor(() -> b.bodyDataTvTargetStep.getText().toString().equals("8000步"));
        assertEquals("8000", AppUtils.getString(b, "user", "userTargetStep"));
        assertEquals("22.5", b.bodyDataTvBmi.getText().toString());
        b.bodyDataBack.performClick();
        // After its back button, the body data screen is driven through pause, stop and destroy,
        // as leaving it would do. The tab then shows the BMI, hides its edit button, turns the
        // second band green and sets the progress to 10.
        c.pause().stop().destroy();
        TestEnv.waitFor(() -> h.healthBmi.getText().toString().equals("22.5"));
        assertEquals(View.VISIBLE, h.healthBmi.getVisibility());
        assertEquals(View.GONE, h.healthEditButton.getVisibility());
        assertEquals(Color.parseColor("#00C77E"), h.verdict_tv2.getCurrentTextColor());
        assertEquals(10, h.progressBar.getProgress());
    }

    @Test
    public void bmiBandsHighlightTheirVerdict() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        HealthFragment h = healthTab(main);
        // Weights at height 170: 50/2.89 ≈ 17.3, 69 gives 23.9, 70 gives 24.2 and 81 gives 28.0.
        // Since 23.9 falls in band 2 and 24.2 in band 3, the boundary between those bands lies
        // between 69 and 70 kg.
        String[][] cases = {{"50", "17.3"}, {"69", "23.9"}, {"70", "24.2"}, {"81", "28.0"}};
        TextView[] bands = {h.verdict_tv1, h.verdict_tv2, h.verdict_tv3, h.verdict_tv4};
        for (int i = 0; i < cases.length; i++) {
            MemberUpdateReqData q = MemberUpdateReqData.newBuilder().setGender(1).setAge("30").setHeight("170").setWeight(cases[i][0]).setStep("").build();
            boolean[] saved = {false};
            // Each case saves its body data through memberupdate, then posts "refreshHealth" so
            // the tab reloads; only the band at the case's index may be green.
            RequestNetData.ourInstance.request(app, "memberupdate", q, new Result() {
                public void onSuccess(ByteString d) { saved[0] = true; }
            });
            TestEnv.waitFor(() -> saved[0]);
            EventBus.getDefault().post("refreshHealth");
            String bmi = cases[i][1];
            TestEnv.waitFor(() -> h.healthBmi.getText().toString().equals(bmi));
            for (int k = 0; k < 4; k++) assertEquals(bmi, k == i, bands[k].getCurrentTextColor() == Color.parseColor("#00C77E"));
        }
    }

    /** A 640x480 NV21 frame (the camera's preview size) whose red average is about red. */
    private static byte[] frame(int red) {
        // NV21 is a full-size luma plane followed by half as many bytes of interleaved chroma:
        // 640·480·3/2 = 460800 bytes.
        byte[] f = new byte[640 * 480 * 3 / 2];
        // Luma is 16 + red·1024/1192 in integer arithmetic; red 180 gives 16 + 184320/1192 = 16 +
        // 154 = 170.
        Arrays.fill(f, 0, 640 * 480, (byte) (16 + red * 1024 / 1192));
        // Chroma 128 is neutral, so the colour depends on luma alone.
        Arrays.fill(f, 640 * 480, f.length, (byte) 128);
        return f;
    }

    /** Opens the measuring screen as the Health tab does, through its prompt; returns it once the test is started. */
    private HeartRateActivity startMeasuring(Intent intent) {
        // Setup makes the screen start its prompt. The test then replays the lifecycle of a prompt
        // on top: the screen pauses, the prompt starts and its start button is tapped, the prompt
        // pauses, the screen resumes, and only then does the prompt stop and go away.
        ActivityController<HeartRateActivity> c = Robolectric.buildActivity(HeartRateActivity.class, intent).setup();
        Intent prompt = shadowOf(c.get()).getNextStartedActivity();
        assertEquals(AlertHeartPromptActivity.class.getName(), prompt.getComponent().getClassName());
        c.pause();
        ActivityController<AlertHeartPromptActivity> p = Robolectric.buildActivity(AlertHeartPromptActivity.class, prompt).setup();
        p.get().findViewById(R.id.alert_heart_start).performClick();
        p.pause();
        c.resume();
        p.stop().destroy();
        // Measuring has begun once the flash is in torch mode.
        assertEquals(Camera.Parameters.FLASH_MODE_TORCH, c.get().mCamera.getParameters().getFlashMode());
        return c.get();
    }

    /** Feeds frames 100 ms apart, red rising and falling once a second. */
    private static void feed(HeartRateActivity hr, int frames, boolean finger) {
        for (int f = 0; f < frames; f++) {
            // With a finger, red is 180 + 5·|f mod 10 − 5|: 205 at frame 0, 180 at frame 5 and 205
            // again at frame 10. That is one cycle every 10 frames, or every second, which is 60 a
            // minute; without a finger red stays flat at 40.
            shadowOf(hr.mCamera).invokePreviewCallback(frame(finger ? 180 + 5 * Math.abs(f % 10 - 5) : 40));
            // Each frame is followed by 100 ms of looper time, the clock the instrumented screen
            // measures with.
            idle();
        }
    }

    @Test
    public void heartRateFromPreviewFramesIsStoredUploadedAndShown() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        HealthFragment h = healthTab(main);
        h.everydayTest.performClick();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        HeartRateActivity hr = startMeasuring(shadowOf(main).getNextStartedActivity());
        // 125 frames make 12.5 s of looper time. The measurement completes and reads 60, stores
        // it, and uploads it together with the stored bloodShouSuo value.
        feed(hr, 125, true);
        assertEquals("采集完成", hr.svPrompt.getText().toString());
        assertEquals("60bmp", hr.heartRateNumber.getText().toString());
        assertEquals("60", AppUtils.getString(app, "user", "heartRate"));
        String blood = AppUtils.getString(app, "user", "bloodShouSuo");
        TestEnv.waitFor(() -> Forum.health(backend.store, AppUtils.getString(app, "user", "token")).equals("60/" + blood));
        assertEquals("60bmp", h.heartRateNumber.getText().toString());
        assertEquals("心率正常", h.heartRateStatus.getText().toString());
        assertEquals(blood + "/" + AppUtils.getString(app, "user", "bloodShuzhang") + "mmHg", h.bloodNumber.getText().toString());
        assertEquals(View.GONE, h.heartRateLine.getVisibility());
    }

    @Test
    public void noFingerOnTheLensRestartsAndStoresNothing() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        HeartRateActivity hr = startMeasuring(new Intent(app, HeartRateActivity.class));
        // 30 frames with a finger start the timer and set endTime. The 130 frames without one
        // reset it to 0, restore the prompt and leave no heart rate stored.
        feed(hr, 30, true);
        assertTrue(hr.endTime != 0);
        feed(hr, 130, false);
        assertEquals(0, hr.endTime);
        assertEquals("将手指覆盖到摄像头和闪光灯上，直至完成检测", hr.svPrompt.getText().toString());
        assertEquals("", AppUtils.getString(app, "user", "heartRate"));
    }

    @Test
    public void aCameraGrantedInTheDialogIsOpenedOnce() {
        // Built without the permission, so setup asks for the camera. The grant is handled while
        // the screen is paused and opens the camera; the resume that follows must keep that same
        // camera.
        ActivityController<HeartRateActivity> c = Robolectric.buildActivity(HeartRateActivity.class).setup();
        c.pause();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        c.get().onRequestPermissionsResult(0, new String[]{Manifest.permission.CAMERA}, new int[]{PackageManager.PERMISSION_GRANTED});
        Camera opened = c.get().mCamera;
        c.resume();
        assertSame(opened, c.get().mCamera);
    }

    @Test
    public void refusedCameraClosesTheScreen() {
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.CAMERA);
        HeartRateActivity hr = Robolectric.buildActivity(HeartRateActivity.class).setup().get();
        assertEquals(Manifest.permission.CAMERA, shadowOf(hr).getLastRequestedPermission().requestedPermissions[0]);
        // With a rationale to show and the request refused, the screen finishes without a camera
        // and shows the denied message; idle() runs posted work before the checks.
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.CAMERA, true);
        hr.onRequestPermissionsResult(0, new String[]{Manifest.permission.CAMERA}, new int[]{PackageManager.PERMISSION_DENIED});
        idle();
        assertTrue(hr.isFinishing());
        assertEquals(null, hr.mCamera);
        assertEquals(hr.getString(R.string.permission_camera_denied), ShadowToast.getTextOfLatestToast());
    }
}
