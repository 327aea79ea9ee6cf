/*
 * Runs the app's main screen. It keeps four tab fragments in one container and switches between
 * them by showing one and hiding the rest, and it keeps the bottom bar icons and colours in step
 * with the chosen tab. It builds a daily step total from four sources: the device sensor count
 * (cuStep), an offset sent by the service (offStep), the count stored on the server (serviceStep)
 * and a manually set value (inputStep). That total is posted over EventBus and shown in a
 * notification. Almost all other work waits on a privacy dialog and then a permission check;
 * permissionsIsOk stays false until the check passes. Ready-rendered ad views are kept in static
 * lists, and fragments take them through string events. Server config drives home-screen shortcuts
 * and app updates, and server time drives day rollover.
 */
package com.talvinex.bumanman.ui;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import game.ads.GameLauncher;
import infoc.log.AppUtils;
import app.gamelist.AppConfig;
import app.image.glide.GlideImageLoader;
import app.steps.counter.StepCounter;
import app.steps.counter.StepListener;
import app.steps.counter.StepRecord;
import app.steps.counter.TimeoutEvent;

import com.baidu.mobstat.StatService;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.google.protobuf.ByteString;
import com.talvinex.bumanman.R;
import com.talvinex.bumanman.app.MyApplication;
import com.talvinex.bumanman.base.BaseActivity;
import com.talvinex.bumanman.custombean.AdsViewBean;
import com.talvinex.bumanman.custombean.CheckNetBean;
import com.talvinex.bumanman.custombean.IsUseStepFun;
import com.talvinex.bumanman.custombean.NotifiMainRefreshStep;
import com.talvinex.bumanman.custombean.NotifyLookFragmentCanBack;
import com.talvinex.bumanman.custombean.NotifyStepChangedBean;
import com.talvinex.bumanman.custombean.NotifyUpdateBean;
import com.talvinex.bumanman.custombean.NotifyWalkRefreshBean;
import com.talvinex.bumanman.custombean.SendGlodNumToMain;
import com.talvinex.bumanman.custombean.SendServiceStepToMain;
import com.talvinex.bumanman.custombean.SetStepBean;
import com.talvinex.bumanman.custombean.UpdateCrashLogBean;
import com.talvinex.bumanman.custombean.VideoSendDataToGetCoin;
import com.talvinex.bumanman.fragment.EarnFragment;
import com.talvinex.bumanman.fragment.HealthFragment;
import com.talvinex.bumanman.fragment.MyFragment;
import com.talvinex.bumanman.fragment.WalkFragment;
import app.gamelist.CmGameUtils;
import com.talvinex.bumanman.permissionsutil.PermissionsUtil;
import com.talvinex.bumanman.receiver.CheckNetStateReceiver;
import com.talvinex.bumanman.util.DownloadUtil;
import com.talvinex.bumanman.util.MiscUtil;
import com.talvinex.bumanman.util.NotifycationUtils;
import com.talvinex.bumanman.util.SaveSdcardTime;
import com.talvinex.bumanman.util.SchemeUtil;
import com.talvinex.bumanman.util.ShortCut;
import com.talvinex.bumanman.utils.RequestNetData;

import dataclass.AppUpdateItemOuterClass;
import dataclass.ConfigResDataOuterClass;
import dataclass.ShortcutItemOuterClass;
import dataclass.TaskReqDataOuterClass;
import dataclass.TaskResDataOuterClass;
import dataclass.TimeResDataOuterClass;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.io.File;
import java.lang.reflect.Type;
import java.net.URL;
import java.net.URLConnection;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import pl.droidsonroids.gif.GifImageView;

/**
 * Implements StepListener so that the StepCounter created in initStepCounter can call back
 * onStepChange and onDevicesNotUseStepCounter on this instance. EventBus delivers every posted
 * String to all three String subscribers below. So each handler has to ignore the strings that are
 * not meant for it, including the ones this activity posts itself.
 */
public class MainActivity extends BaseActivity implements StepListener {

    /**
     * ButterKnife fills these bottom-bar views in initView. They are unusable before that call,
     * and again after unbinder.unbind() runs in destroy.
     */
    @BindView(R.id.wode_img)
    public ImageView wode;
    @BindView(R.id.walk)
    public RelativeLayout walk;
    @BindView(R.id.earn)
    public RelativeLayout earn;
    @BindView(R.id.my)
    public RelativeLayout my;
    @BindView(R.id.health)
    public RelativeLayout health;
    @BindView(R.id.wanwan)
    public RelativeLayout wanwan;
    @BindView(R.id.bushu_img)
    public ImageView bushu;
    @BindView(R.id.look_img)
    public ImageView lookImg;
    @BindView(R.id.zhuanqian_img)
    public ImageView zhuanqian;
    @BindView(R.id.wanwan_img)
    public ImageView wanwanImg;
    @BindView(R.id.bushu_tv)
    public TextView bushuTv;
    @BindView(R.id.look_tv)
    public TextView lookTv;
    @BindView(R.id.zhuanqian_tv)
    public TextView zhuanqianTv;
    @BindView(R.id.wanwan_tv)
    public TextView wanwanTv;
    @BindView(R.id.wode_tv)
    public TextView wodeTv;
    /**
     * For each tab, the GIF view shows while that tab is selected, and the plain ImageView with
     * the same prefix shows while it is not. Every tab-switch method flips both views of all five
     * tabs.
     */
    @BindView(R.id.gif_image_bushu)
    public GifImageView gifImageBushu;
    @BindView(R.id.gif_image_look)
    public GifImageView gifImageLook;
    @BindView(R.id.gif_image_zhuanqian)
    public GifImageView gifImageZhuanqian;
    @BindView(R.id.gif_image_wode)
    public GifImageView gifImageWode;
    @BindView(R.id.gif_image_wanwan)
    public GifImageView gifImageWanwan;
    /**
     * Red badge on the bar. getNotifyRefresh switches it with the "showRedPoint" and
     * "removeRedPoint" events.
     */
    @BindView(R.id.red_point)
    public ImageView redPoint;

    public static final String TAG = "MainActivity";
    public static final int nativeNum = 2;
    /**
     * Static pools of rendered ad views, so they outlive any single activity instance. Ad render
     * callbacks fill them. The "send..." events hand out the element at index 0 without removing
     * it, and the matching "remove..." events drop it and load a replacement. viewArrayList is
     * held to two entries by isAtNum and by the render callback.
     */
    public static ArrayList<View> viewArrayList = new ArrayList<>();
    /**
     * Pools for the count-walk and my-page express ads. They are filled through isAdsAtNum with
     * count 0 and count 1.
     */
    public static ArrayList<View> countViewArrayList = new ArrayList<>();
    public static ArrayList<View> myViewArrayList = new ArrayList<>();
    /**
     * Pool for splash ad views. isAdsSplNum fills it, and removeSplView trims it when a splash is
     * skipped or its time runs out.
     */
    public static ArrayList<View> slpViewArrayList = new ArrayList<>();

    /**
     * Handler(Callback) binds to the looper of the thread that builds the activity, so every
     * message code in MHandler runs on the main thread. destroy clears all pending messages so
     * none fire after teardown.
     */
    public Handler mDelayHandler = new Handler(new MHandler());

    /**
     * Message 0 reaches MHandler but takes no action there.
     */
    public static final int REFRESH_STEP_WHAT = 0;
    /**
     * The last total that updateStep posted as "history". Each new total is compared against it to
     * decide whether the step count has changed.
     */
    public int historyStep = 0;

    public FragmentManager supportFragmentManager;
    /**
     * Set by the "alertSign" event. It is consumed once, the next time currentWode runs, which
     * opens AlertSignActivity and clears the flag.
     */
    public boolean isAlertSign = false;

    /**
     * Set back to true only by handler message 4.
     */
    public boolean isSureUpdateStep = true;
    /**
     * Set by the "resumeCheckPermissions" event. It makes the next onResume run the permission
     * check again, then clears itself.
     */
    public boolean isResumeReadPermissions = false;
    /**
     * Manual step value from SetStepBean. It is added to every total that updateStep computes, and
     * a new event replaces it rather than adding to it.
     */
    public int inputStep = 0;
    /**
     * Back-press counter for the press-twice-to-exit rule. Message 6 resets it to 0 two seconds
     * after the first press.
     */
    public int isOutApp = 0;
    /**
     * When an IsUseStepFun event sets this to false, updateStep posts zero steps instead of a real
     * total.
     */
    public boolean isUseStepFunction = true;
    /**
     * Stays false until PermissionsUtil calls passPermissons. It gates the data refresh in
     * onResume, the timeout refresh in isHaveNet and every log file write.
     */
    public boolean permissionsIsOk = false;
    public Gson mGson;
    public Unbinder unbinder;
    public View countView;

    /**
     * The same array goes to PermissionsUtil from preparingData, the privacy dialog, onResume, the
     * "requestPermissionToMain" event and handler message 14, so every check asks for the same
     * set.
     */
    public String[] permissions = new String[]{Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.ACCESS_WIFI_STATE,
            Manifest.permission.ACCESS_NETWORK_STATE,
            Manifest.permission.INTERNET,
            Manifest.permission.GET_TASKS,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION};

    // 当前步数
    public int step = 0;
    //服务返回步数
    public int serviceStep = 0;

    /**
     * The sensor-plus-offset value from the most recent updateStep call, before the server and
     * manual steps are added.
     */
    public int walkingSteps = 0;
    public String timeContent = "";
    public String historyStepCounterValue = "";
    public long historyStepCounter = 0;

    public long time = 0;

    /**
     * preparingData creates fresh instances each time it runs. All four are added to R.id.framt in
     * a single transaction, and from then on they are only shown or hidden.
     */
    public EarnFragment earnFragment;
    public WalkFragment walkFragment;
    public HealthFragment healthFragment;
    public MyFragment myFragment;

    /**
     * Created lazily by initStepCounter. onPause detaches its sensor listener, and onResume starts
     * it again.
     */
    public StepCounter stepCounter;
    public NotifycationUtils notifycationUtils;
    public Intent intent;
    public int tabTarget = 0;
    /**
     * Gold count from SendGlodNumToMain. Every updateStep call passes it to the notification along
     * with the step total.
     */
    public int glodNum = 0;
    /**
     * Read from the "isFirstJoinApp" preference before that preference is set to true. It is false
     * only while the app has never received a service step event.
     */
    public boolean firstJoin;
    /**
     * Raw value from the last onStepChange, cast from long to int.
     */
    public int cuStep = 0;
    /**
     * Offset supplied by NotifiMainRefreshStep. It is added to cuStep wherever a total is
     * recomputed.
     */
    public int offStep = 0;
    public String videoGoldId;
    /**
     * Selected tab: 1 walk, 2 health, 3 earn, 5 my. The tab methods compare against it so that the
     * GIF resource is set again only when coming from a different tab.
     */
    public int checkBottomTag = 0;
    /**
     * Filled by checkVersion when the update state is not "0", and read by updateApp. It stays
     * empty until a config response asks for an update.
     */
    public String updateAppUrl = "";
    /**
     * Ad slots are built once in preparingData and reused for every load request.
     */
    public AdSlot adSlotMy;
    public AdSlot adSlotCount;
    public AdSlot adSlot;
    public AdSlot adSlotSpl;
    public TTAdNative ttAdNative;
    public CheckNetStateReceiver checkNetStateReceiver;
    /**
     * Set just before onResume calls requestDate. If that response reports a time exception, the
     * value stops ResetDateActivity from opening and is then cleared, so only later responses can
     * open it.
     */
    public boolean isOnResumeRequestData = false;

    @Override
    public int initLayout() {
        return R.layout.activity_main;
    }

    @Override
    public void initView() {
        // Binding comes first because preparingData and every tab method use the bound views.
        // Setting the "saveTime" value to an empty string clears it on each start.
        unbinder = ButterKnife.bind(this);
        PermissionsUtil.showSystemSetting = false;
        AppUtils.putString(this, "step", "saveTime", "");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateStepNotify(String updateStep) {
        if ("updateStepNotify".equals(updateStep)) {
            isUpdateStep();
        }
    }

    @Override
    public void preparingData() {
        // A 96 dp height converted to pixels. The splash slot subtracts it from a 1080x1920 frame
        // below.
        int dipToPx = MiscUtil.dipToPx(this, 96);
        permissionsIsOk = false;
        notifycationUtils = new NotifycationUtils();
        // The notification is created at once with cuStep, which is still 0 at this point. Later
        // updateStep calls update it.
        notifycationUtils.initNotify(this,this);
        notifycationUtils.showNotify(this, cuStep, "0", "0");
        // On first launch the privacy dialog is shown, and the permission check only starts from
        // inside it. Afterwards the consent flag is stored, and each launch goes straight to the
        // check.
        boolean isConfirmPrivacy = AppUtils.getBoolean(context, "user", "isConfirmPrivacy");
        if (!isConfirmPrivacy) {
            initPrivacy();
        } else {
            PermissionsUtil.getInstance().checkPermissions(this, permissions, permissionsResult);
        }
        mGson = new Gson();

        ttAdNative = TTAdSdk.getAdManager().createAdNative(this);
        // Each slot asks for one express ad. An express height of 0 leaves the height to the SDK,
        // while the width is fixed per slot.
        adSlot = new AdSlot.Builder()
                .setCodeId("YOUR_FEED_AD_CODE_ID") //广告id
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(320, 0)
                .setImageAcceptedSize(640, 320)
                .build();
        adSlotCount = new AdSlot.Builder()
                .setCodeId("YOUR_COUNT_AD_CODE_ID") //广告id
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(360, 0)
                .setImageAcceptedSize(640, 300)
                .build();

        adSlotMy = new AdSlot.Builder()
                .setCodeId("YOUR_MY_AD_CODE_ID") //广告id
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(360, 0)
                .setImageAcceptedSize(640, 300)
                .build();

        int realWidth = 1080;
        int realHeight = 1920;
        // The splash image keeps the 1080:1920 ratio after the bar height is removed. With dipToPx
        // = 288: height 1920 - 288 = 1632, width 1080 - (288 * 1080 / 1920) = 1080 - 162 = 918.
        // The multiplication comes before the integer division so that precision is kept.
        adSlotSpl = new AdSlot.Builder()
                .setCodeId("YOUR_SPLASH_AD_CODE_ID") //广告id
                .setSupportDeepLink(true)
                .setImageAcceptedSize(realWidth - (dipToPx * realWidth / realHeight), realHeight - dipToPx)
                .build();
        // Connectivity changes go to CheckNetStateReceiver. The registration lasts until destroy
        // unregisters it.
        IntentFilter filter = new IntentFilter();
        filter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        checkNetStateReceiver = new CheckNetStateReceiver();
        registerReceiver(checkNetStateReceiver, filter);

        walkFragment = new WalkFragment();
        earnFragment = new EarnFragment();
        myFragment = new MyFragment();
        healthFragment = new HealthFragment();
        // The manager is fetched only once, and every tab-switch method reuses it.
        if (supportFragmentManager == null) {
            supportFragmentManager = getSupportFragmentManager();
        }
        // All four fragments are added in one transaction with only the walk fragment visible. The
        // later show and hide calls need them to be added already. Transactions run in commit
        // order, so the one from currentBushu below applies after this one.
        FragmentTransaction fragmentTransaction = supportFragmentManager.beginTransaction();
        fragmentTransaction.add(R.id.framt, walkFragment);
        fragmentTransaction.show(walkFragment);

        fragmentTransaction.add(R.id.framt, healthFragment);
        fragmentTransaction.hide(healthFragment);

        fragmentTransaction.add(R.id.framt, earnFragment);
        fragmentTransaction.hide(earnFragment);

        // The wanwan tab is visible only when the stored "harmony" flag is true.
        boolean harmony = AppUtils.getBoolean(context, "user", "harmony");
        if (harmony) {
            wanwan.setVisibility(View.VISIBLE);
        } else {
            wanwan.setVisibility(View.GONE);
        }
        fragmentTransaction.add(R.id.framt,  myFragment);
        fragmentTransaction.hide(myFragment);
        fragmentTransaction.commit();
        currentBushu();
        // Also called from onResume. The null check inside reuses the same StepCounter and only
        // starts it again.
        initStepCounter();

        walk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // If the walk fragment's last load failed, it is told to retry before it is shown.
                boolean walkFragmentIsRequestSuccess = AppUtils.getBoolean(MainActivity.this, "user", "walkFragmentIsRequestSuccess");
                if (!walkFragmentIsRequestSuccess) {
                    EventBus.getDefault().post("walkRefresh");
                }
                currentBushu();
            }
        });

        health.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Health, earn and my need a stored token. Without one, LoginActivity opens and
                // the current tab stays as it was.
                String token = AppUtils.getString(MainActivity.this, "user", "token");
                if (token.isEmpty()) {
                    Intent intent = new Intent(MainActivity.this, LoginActivity.class);
                    startActivity(intent);
                } else {
                    boolean healthFragmentIsRequestSuccess = AppUtils.getBoolean(MainActivity.this, "user", "healthFragmentIsRequestSuccess");
                    if (!healthFragmentIsRequestSuccess) {
                        EventBus.getDefault().post("refreshHealth");
                    }
                    currentHealth();
                }

            }
        });

        earn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String token = AppUtils.getString(MainActivity.this, "user", "token");
                if (token.isEmpty()) {
                    Intent intent = new Intent(MainActivity.this, LoginActivity.class);
                    startActivity(intent);
                } else {
                    boolean earnFragmentIsRequestSuccess = AppUtils.getBoolean(MainActivity.this, "user", "earnFragmentIsRequestSuccess");
                    if (!earnFragmentIsRequestSuccess) {
                        EventBus.getDefault().post("refreshCoin");
                    }
                    // The step-update check runs before the earn tab is shown, so a
                    // NotifyUpdateBean may be posted while the tab is still hidden.
                    isUpdateStep();
                    currentZhuanqian();
                }

            }
        });

        // This tab never switches fragments; currentWanwan opens a separate activity.
        wanwan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                currentWanwan();
            }
        });

        my.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String token = AppUtils.getString(MainActivity.this, "user", "token");
                if (token.isEmpty()) {
                    Intent intent = new Intent(MainActivity.this, LoginActivity.class);
                    startActivity(intent);
                } else {
                    boolean myFragmentIsRequestSuccess = AppUtils.getBoolean(MainActivity.this, "user", "myFragmentIsRequestSuccess");
                    if (!myFragmentIsRequestSuccess) {
                        EventBus.getDefault().post("refreshMy");
                    }
                    currentWode();
                }
            }
        });
    }

    //底部 走路
    public void currentBushu() {
        // Setting the resource again happens only when coming from another tab, so repeated taps
        // on the same tab leave the GIF as it is.
        if (checkBottomTag != 1) {
            gifImageBushu.setImageResource(R.drawable.walk);
        }
        checkBottomTag = 1;
        // Each switch shows the target and hides the other three, whatever state they were in
        // before.
        FragmentTransaction fragmentTransaction = supportFragmentManager.beginTransaction();
        fragmentTransaction.show(walkFragment);
        fragmentTransaction.hide(earnFragment);
        fragmentTransaction.hide(myFragment);
        fragmentTransaction.hide(healthFragment);
        fragmentTransaction.commit();
        gifImageBushu.setVisibility(View.VISIBLE);
        gifImageLook.setVisibility(View.GONE);
        gifImageZhuanqian.setVisibility(View.GONE);
        gifImageWode.setVisibility(View.GONE);
        gifImageWanwan.setVisibility(View.GONE);
        bushu.setVisibility(View.GONE);
        lookImg.setVisibility(View.VISIBLE);
        zhuanqian.setVisibility(View.VISIBLE);
        wanwanImg.setVisibility(View.VISIBLE);
        wode.setVisibility(View.VISIBLE);
        // The selected label is #00C77E and every other label is #999999. All five are set on each
        // switch so that no earlier highlight is left behind.
        bushuTv.setTextColor(Color.parseColor("#00C77E"));
        lookTv.setTextColor(Color.parseColor("#999999"));
        wanwanTv.setTextColor(Color.parseColor("#999999"));
        zhuanqianTv.setTextColor(Color.parseColor("#999999"));
        wodeTv.setTextColor(Color.parseColor("#999999"));
    }

    //底部 科普
    public void currentHealth() {
        if (checkBottomTag != 2) {
            gifImageLook.setImageResource(R.drawable.look);
        }
        checkBottomTag = 2;
        FragmentTransaction fragmentTransaction = supportFragmentManager.beginTransaction();
        fragmentTransaction.show(healthFragment);
        fragmentTransaction.hide(walkFragment);
        fragmentTransaction.hide(myFragment);
        fragmentTransaction.hide(earnFragment);
        fragmentTransaction.commit();
        gifImageBushu.setVisibility(View.GONE);
        gifImageLook.setVisibility(View.VISIBLE);
        gifImageZhuanqian.setVisibility(View.GONE);
        gifImageWode.setVisibility(View.GONE);
        gifImageWanwan.setVisibility(View.GONE);
        bushu.setVisibility(View.VISIBLE);
        lookImg.setVisibility(View.GONE);
        zhuanqian.setVisibility(View.VISIBLE);
        wanwanImg.setVisibility(View.VISIBLE);
        wode.setVisibility(View.VISIBLE);
        bushuTv.setTextColor(Color.parseColor("#999999"));
        lookTv.setTextColor(Color.parseColor("#00C77E"));
        zhuanqianTv.setTextColor(Color.parseColor("#999999"));
        wanwanTv.setTextColor(Color.parseColor("#999999"));
        wodeTv.setTextColor(Color.parseColor("#999999"));
    }

    //底部 玩玩
    public void currentWanwan() {
        // No login: LoginActivity opens. Logged in: AcyWanWan opens. checkBottomTag and the bar
        // are left unchanged either way.
        String token = AppUtils.getString(this, "user", "token");
        if (token.isEmpty()) {
            Intent intent = new Intent(MainActivity.this, LoginActivity.class);
            startActivity(intent);
        } else {
            Intent intent = new Intent(MainActivity.this, AcyWanWan.class);
            startActivity(intent);
        }
    }


    //赚钱按钮
    public void currentZhuanqian() {
        // Same pattern as currentBushu, with tag 3 and the earn fragment.
        if (checkBottomTag != 3) {
            gifImageZhuanqian.setImageResource(R.drawable.coin);
        }
        checkBottomTag = 3;

        FragmentTransaction fragmentTransaction = supportFragmentManager.beginTransaction();
        fragmentTransaction.show(earnFragment);
        fragmentTransaction.hide(walkFragment);
        fragmentTransaction.hide(myFragment);
        fragmentTransaction.hide(healthFragment);
        fragmentTransaction.commit();
        gifImageBushu.setVisibility(View.GONE);
        gifImageLook.setVisibility(View.GONE);
        gifImageZhuanqian.setVisibility(View.VISIBLE);
        gifImageWode.setVisibility(View.GONE);
        gifImageWanwan.setVisibility(View.GONE);
        bushu.setVisibility(View.VISIBLE);
        lookImg.setVisibility(View.VISIBLE);
        zhuanqian.setVisibility(View.GONE);
        wanwanImg.setVisibility(View.VISIBLE);
        wode.setVisibility(View.VISIBLE);
        bushuTv.setTextColor(Color.parseColor("#999999"));
        lookTv.setTextColor(Color.parseColor("#999999"));
        zhuanqianTv.setTextColor(Color.parseColor("#00C77E"));
        wodeTv.setTextColor(Color.parseColor("#999999"));
        wanwanTv.setTextColor(Color.parseColor("#999999"));
    }

    //我的按钮
    public void currentWode() {
        // "refreshGG" is posted only when arriving from another tab with a network connection, so
        // staying on the tab never reposts it.
        if (checkBottomTag != 5) {
            gifImageWode.setImageResource(R.drawable.gifmy);
            boolean netState = CmGameUtils.isNetworkConnected(context);
            if (netState) {
                EventBus.getDefault().post("refreshGG");
            }
        }
        checkBottomTag = 5;
        FragmentTransaction fragmentTransaction = supportFragmentManager.beginTransaction();
        fragmentTransaction.show(myFragment);
        fragmentTransaction.hide(walkFragment);
        fragmentTransaction.hide(earnFragment);
        fragmentTransaction.hide(healthFragment);
        fragmentTransaction.commit();
        gifImageBushu.setVisibility(View.GONE);
        gifImageLook.setVisibility(View.GONE);
        gifImageZhuanqian.setVisibility(View.GONE);
        gifImageWode.setVisibility(View.VISIBLE);
        gifImageWanwan.setVisibility(View.GONE);
        bushu.setVisibility(View.VISIBLE);
        lookImg.setVisibility(View.VISIBLE);
        zhuanqian.setVisibility(View.VISIBLE);
        wode.setVisibility(View.GONE);
        wanwanImg.setVisibility(View.VISIBLE);
        bushuTv.setTextColor(Color.parseColor("#999999"));
        lookTv.setTextColor(Color.parseColor("#999999"));
        zhuanqianTv.setTextColor(Color.parseColor("#999999"));
        wanwanTv.setTextColor(Color.parseColor("#999999"));
        wodeTv.setTextColor(Color.parseColor("#00C77E"));

        // A pending sign alert opens once, and the flag is cleared so the next visit does not show
        // it again.
        if (isAlertSign) {
            Intent intent = new Intent(this, AlertSignActivity.class);
            startActivity(intent);
            overridePendingTransition(R.anim.open_next, R.anim.close_main);
            isAlertSign = false;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // The result goes on to PermissionsUtil, which reports back through permissionsResult.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionsUtil.getInstance().onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    /**
     * Removes the sensor listener and drops StepCounter's reference to this listener. Any
     * exception is swallowed, including the NullPointerException raised when stepCounter is null.
     */
    private void destroyStepCounter() {
        try {
            stepCounter.sensorManager.unregisterListener(stepCounter.sensorListener);
            stepCounter.stepListener = null;
        } catch (Exception e) {

        }
    }

    @Override
    public void destroy() {
        // Notification, sensor, pending messages and receiver are released in that order. The
        // views are unbound last, since the earlier steps do not touch them.
        notifycationUtils.destoryNotify();
        destroyStepCounter();
        mDelayHandler.removeCallbacksAndMessages(null);
        unregisterReceiver(checkNetStateReceiver);
        if (stepCounter != null) {
            stepCounter = null;
        }

        unbinder.unbind();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getNotifyMessage(String message) {
        if (message.equals("jumpEarn")) {
            currentZhuanqian();
        } else if (message.equals("goHealth")) {
            currentHealth();
        } else if (message.equals("goGame")) {
            currentWanwan();
        } else if (message.equals("jumpWalk")) {
            currentBushu();
        } else if (message.equals("alertSign")) {
            isAlertSign = true;
        } else if (message.equals("requestPermissionToMain")) {
            PermissionsUtil.getInstance().checkPermissions(this, permissions, permissionsResult);
        } else if (message.equals("resumeCheckPermissions")) {
            isResumeReadPermissions = true;
        } else if (message.equals("loginSuccess")) {
            // Reloads serviceStep from the preference stored at login. If the value is empty or
            // not a number, for example "12a", the NumberFormatException is caught and serviceStep
            // becomes 0.
            String loginStepStr = AppUtils.getString(this, "user", "userStep");
            try {
                if (!"".equals(loginStepStr) && !loginStepStr.isEmpty()) {
                    serviceStep = Integer.parseInt(loginStepStr);
                } else {
                    serviceStep = 0;
                }
            } catch (Exception e) {
                e.printStackTrace();
                serviceStep = 0;
            }
        } else if (message.equals("sendNative")) {
            // The first pooled native ad view is posted as a View event but stays in the pool
            // until "removeView" arrives. With an empty pool, the requester is told
            // "noViewNeedRequest" and a load starts.
            if (viewArrayList.size() > 0) {
                EventBus.getDefault().post(viewArrayList.get(0));
            } else {
                EventBus.getDefault().post("noViewNeedRequest");
                isAtNum();
            }
        } else if (message.equals("checkNative")) {
            isAtNum();
        } else if (message.equals("removeView")) {
            // Passing element 0 means removeView always finds it at index 0, removes it and asks
            // isAtNum for a replacement.
            if (viewArrayList.size() > 0) {
                removeView(viewArrayList.get(0));
            }
        } else if (message.equals("updateApp")) {
            updateApp();
        } else if (message.equals("sendAdsCount")) {
            // Count ads are wrapped in AdsViewBean tagged "countWalk" so that receivers can tell
            // the pools apart. The my and splash pools below use "myView" and "splView".
            if (countViewArrayList.size() > 0) {
                AdsViewBean adsViewBean = new AdsViewBean();
                adsViewBean.setFrom("countWalk");
                adsViewBean.setView(countViewArrayList.get(0));
                EventBus.getDefault().post(adsViewBean);
            } else {
                EventBus.getDefault().post("noCountViewNeedRequest");
                isAdsAtNum(0);
            }
        } else if (message.equals("removeCountAdsView")) {
            if (countViewArrayList.size() > 0) {
                removeCountView(countViewArrayList.get(0));
            }
        } else if (message.equals("sendMyAdsCount")) {
            if (myViewArrayList.size() > 0) {
                AdsViewBean adsViewBean = new AdsViewBean();
                adsViewBean.setFrom("myView");
                adsViewBean.setView(myViewArrayList.get(0));
                EventBus.getDefault().post(adsViewBean);
            } else {
                EventBus.getDefault().post("noMyViewNeedRequest");
                isAdsAtNum(1);
            }
        } else if (message.equals("removeMyAdsView")) {
            if (myViewArrayList.size() > 0) {
                removeMyView(myViewArrayList.get(0));
            }
        } else if (message.equals("sendSplAdsCount")) {
            if (slpViewArrayList.size() > 0) {
                AdsViewBean adsViewBean = new AdsViewBean();
                adsViewBean.setFrom("splView");
                adsViewBean.setView(slpViewArrayList.get(0));
                EventBus.getDefault().post(adsViewBean);
            } else {
                EventBus.getDefault().post("noSplViewNeedRequest");
                isAdsSplNum();
            }
        } else if (message.equals("removeSplAdsView")) {
            if (slpViewArrayList.size() > 0) {
                removeSplView(slpViewArrayList.get(0));
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getWalkSendStep(SendServiceStepToMain sendServiceStepToMain) {
        //如果已经登出在也不需要保存步数
        boolean isOutLogin = AppUtils.getBoolean(this, "user", "isOutLogin");
        if (isOutLogin) {
            return;
        }
        // firstJoin is read before the preference is set to true. So only the very first event
        // ever sees false.
        firstJoin = AppUtils.getBoolean(this, "user", "isFirstJoinApp");
        AppUtils.putBoolean(context, "user", "isFirstJoinApp", true);
        serviceStep = sendServiceStepToMain.getServiceStep();
        AppUtils.putString(context, "user", "userStep", "" + serviceStep);
        updateStep(offStep + cuStep);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getIsUseStep(IsUseStepFun isUseStepFun) {
        isUseStepFunction = isUseStepFun.isUseStep();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getNotifyRefresh(String msg) {
        // The null checks cover events that arrive after unbind has cleared the bound view.
        if (msg.equals("removeRedPoint")) {
            if (redPoint != null) {
                redPoint.setVisibility(View.GONE);
            }
        }
        if (msg.equals("showRedPoint")) {
            if (redPoint != null) {
                if (redPoint.getVisibility() != View.VISIBLE) {
                    redPoint.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getStep(SetStepBean setStepBean) {
        // Stores the manual value and acknowledges it with "receivedStep". No total is recomputed
        // here, so the value shows on the next updateStep call.
        inputStep = setStepBean.getSetStep();
        EventBus.getDefault().post("receivedStep");
    }

    @SuppressLint("MissingSuperCall")
    @Override
    public void onSaveInstanceState(Bundle outState) {
    }

    @Override
    public void onResume() {
        // The server-time check, timeout refresh, ad preload and step reload run only after
        // permissions have passed.
        super.onResume();
        if (permissionsIsOk) {
            isOnResumeRequestData = true;
            requestDate();
            refreshTimeOut();
            boolean networkConnected = CmGameUtils.isNetworkConnected(BaseActivity.context);
            if (networkConnected) {
                // Message 43 fills every ad pool two seconds after resuming with a network
                // connection.
                mDelayHandler.sendEmptyMessageDelayed(43, 2000);
            }
            //判断是否跨天
            boolean isCrossTheSky = isCrossTheSky();
            // The day-rollover reset is written before "userStep" is read below, so after midnight
            // serviceStep reloads as 0.
            if (isCrossTheSky) {
                AppUtils.putString(this, "user", "userStep", "0");
            }
            //获取是否是第一次加入应用程序
            firstJoin = AppUtils.getBoolean(this, "user", "isFirstJoinApp");
            String loginStepStr = AppUtils.getString(this, "user", "userStep");
            try {
                if (!"".equals(loginStepStr) && !loginStepStr.isEmpty()) {
                    serviceStep = Integer.parseInt(loginStepStr);
                } else {
                    serviceStep = 0;
                }
            } catch (Exception e) {
                e.printStackTrace();
                serviceStep = 0;
            }
        }

        // Runs whether or not permissionsIsOk is set, so a user coming back from settings is
        // checked again.
        if (isResumeReadPermissions) {
            PermissionsUtil.getInstance().checkPermissions(this, permissions, permissionsResult);
            isResumeReadPermissions = false;
        }
        // Starts the sensor again, because onPause detached its listener.
        initStepCounter();
    }

    /**
     * Keeps at most two native ad views, retrying after failures. Each failed load raises
     * requestNum. At 5 it is reset to 0 and this round of retries stops, so the next trigger
     * starts with a fresh count of five.
     */
    private void isAtNum() {
        if (requestNum >= 5) {
            requestNum = 0;
            return;
        }
        if (viewArrayList.size() >= 2) {
            return;
        }
        requestAdvertisement();
    }

    /**
     * count 0 loads into the count pool with adSlotCount; any other value loads into the my pool
     * with adSlotMy. Up to four failures are retried, and loading stops once the chosen pool holds
     * two views.
     */
    private void isAdsAtNum(int count) {
        if (requestAdsNum >= 4) {
            requestAdsNum = 0;
            return;
        }
        if (count == 0) {
            if (countViewArrayList.size() > 1) {
                return;
            }
        } else {
            if (myViewArrayList.size() > 1) {
                return;
            }
        }
        if (count == 0) {
            requestCountMyAds(adSlotCount, 0);
        } else {
            requestCountMyAds(adSlotMy, 1);
        }
    }

    /**
     * Same rule for splash ads: a limit of four failures, and no load once two views are pooled.
     */
    private void isAdsSplNum() {
        if (requestSplNum >= 4) {
            requestSplNum = 0;
            return;
        }
        if (slpViewArrayList.size() > 1) {
            return;
        }
        requestSplAds();
    }

    /**
     * Decides whether to post a NotifyUpdateBean. If steps changed and this is the first
     * qualifying call of the day, isFirstClickEarn resets its marker and the method returns. The
     * first call ever only sets "isRequestEarnPage" and returns. Every other call posts the flag
     * and current total.
     */
    public void isUpdateStep() {
        boolean isUpdateStep = AppUtils.getBoolean(this, "user", "stepIsUpdate");
        if (isUpdateStep) {
            boolean firstClickEarn = isFirstClickEarn();
            if (firstClickEarn) {
                return;
            }
        }

        boolean isFirstLogin = AppUtils.getBoolean(this, "user", "isRequestEarnPage");
        if (!isFirstLogin) {
            AppUtils.putBoolean(this, "user", "isRequestEarnPage", true);
            return;
        }
        NotifyUpdateBean bean = new NotifyUpdateBean();
        bean.setUpdateStep(isUpdateStep);
        bean.setCurrentStep(step);
        EventBus.getDefault().post(bean);
        if (isUpdateStep) {
            boolean networkConnected = CmGameUtils.isNetworkConnected(this);
            // The changed flag is cleared only when online, so a post made offline is sent again
            // with the flag still true on the next call.
            if (networkConnected) {
                AppUtils.putBoolean(this, "user", "stepIsUpdate", false);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getStepOff(NotifiMainRefreshStep notifiMainRefreshStep) {
        offStep = notifiMainRefreshStep.getStepOff();
        updateStep(cuStep + notifiMainRefreshStep.getStepOff());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getCanBack(NotifyLookFragmentCanBack notifyLookFragmentCanBack) {
        // Only value 2 counts as a back request. It follows the same press-twice rule as
        // onKeyDown: the first call shows a toast, and a second call within 2000 ms finishes the
        // activity.
        if (notifyLookFragmentCanBack.getIsCanback() == 2) {
            if (isOutApp >= 1) {
                finish();
            } else {
                isOutApp++;
                AppUtils.showToast(this, "再按一次退出程序");
                mDelayHandler.sendEmptyMessageDelayed(6, 2000);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getTime(TimeoutEvent timeoutEvent) {
        String loginToken = AppUtils.getString(this, "user", "token");
        if (loginToken.isEmpty()) {
            return;
        }
        requestDate();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getVideoMessage(VideoSendDataToGetCoin videoSendDataToGetCoin) {

        boolean isPlayOver = videoSendDataToGetCoin.isPlayOver();
        if (!isPlayOver) {
            AppUtils.showToast(this, "视频飞走了~");
            return;
        }
        int sendId = 1;
        if (videoSendDataToGetCoin.getTarget().equals("-1")) {
            sendId = -1;
        }
        if (videoSendDataToGetCoin.getTarget().equals("1")) {
            sendId = 1;
        }
        if (videoSendDataToGetCoin.getTarget().equals("5")) {
            videoGoldId = videoSendDataToGetCoin.getGoldId();
            // The 200 ms delay means the handler reads videoGoldId when the message runs, so a
            // later event inside that window replaces the id.
            mDelayHandler.sendEmptyMessageDelayed(5, 200);
            return;
        }
        if (videoSendDataToGetCoin.getTarget().equals("2")) {
            videoGoldId = videoSendDataToGetCoin.getGoldId();
            mDelayHandler.sendEmptyMessageDelayed(5, 200);
            return;
        }

        TaskReqDataOuterClass.TaskReqData r
                = TaskReqDataOuterClass
                .TaskReqData
                .newBuilder()
                .setId(sendId)
                .build();
        // The request is built before this check, but nothing is sent offline and the user is not
        // notified.
        boolean connected = CmGameUtils.isNetworkConnected(context);
        if (!connected) {
            return;
        }

        RequestNetData.ourInstance.request(this, "task", r, new RequestNetData.CallResultData() {
            @Override
            public void onSuccess(ByteString data) {
                try {
                    TaskResDataOuterClass.TaskResData resData = TaskResDataOuterClass.TaskResData.parseFrom(data);
                    // A gold id on the event takes precedence; the server's id is used only when
                    // the event's id is null or empty.
                    if (videoSendDataToGetCoin.getGoldId() == null || videoSendDataToGetCoin.getGoldId().isEmpty()) {
                        videoGoldId = resData.getGoldId();
                    } else {
                        videoGoldId = videoSendDataToGetCoin.getGoldId();
                    }
                    mDelayHandler.sendEmptyMessageDelayed(5, 200);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFile(String data) {

            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getWalkGlodNum(SendGlodNumToMain glodNumToMain) {
        glodNum = glodNumToMain.getGlodNum();
        updateStep(cuStep + offStep);
    }

    /**
     * Computes the displayed total and posts it. Logged out, step function off, or no token: a
     * zero total is posted and the notification shows 0 steps. Otherwise total = serviceStep +
     * walkingSteps + inputStep, for example 3000 + 250 + 0 = 3250.
     */
    public void updateStep(int walkingSteps) {
        boolean isOutLogin = AppUtils.getBoolean(this, "user", "isOutLogin");
        String loginToken = AppUtils.getString(this, "user", "token");

        if (isOutLogin || !isUseStepFunction || loginToken.isEmpty()) {
            NotifyStepChangedBean bean = new NotifyStepChangedBean();
            bean.setHistory(0);
            bean.setCureentStep(0);
            EventBus.getDefault().post(bean);
            notifycationUtils.updateNotify(0, glodNum);
            return;
        }
        // Each call is appended to the step log only when permissions have passed and logging is
        // enabled.
        if (permissionsIsOk) {
            if (AppUtils.isLogEnabled(context)) {
                AppUtils.writeLog("Time: " + AppUtils.formatTime(System.currentTimeMillis())
                                + "\nStepNumbers: " + walkingSteps
                                + "\nStepCounterCallStep: " + cuStep
                                + "\nServiceOffSetStep: " + offStep
                                + "\nServiceNumbers: " + serviceStep
                                + "\n"
                        , "/sdcard/bumanman/", "stepLog.txt");
            }
        }
        // Rollover is checked only when the sensor-plus-offset value is 0 or less. Then the stored
        // and in-memory server count are cleared, so the total starts the new day from
        // walkingSteps + inputStep.
        if (walkingSteps <= 0) {
            boolean isCrossTheSky = isCrossTheSky();
            if (isCrossTheSky) {
                AppUtils.putString(this, "user", "userStep", "0");
                serviceStep = 0;
            }
        }
        this.walkingSteps = walkingSteps;
        step = serviceStep + walkingSteps + inputStep;
        NotifyStepChangedBean bean = new NotifyStepChangedBean();

        // Rising total: the changed flag is set, and the old and new values are posted. The
        // assignment below reduces to historyStep = step, for example 3250 - 3000 + 3000 = 3250.
        if (historyStep < step) {
            AppUtils.putBoolean(this, "user", "stepIsUpdate", true);
            bean.setCureentStep(step);
            bean.setHistory(historyStep);
            bean.setWalkingSteps(walkingSteps);
            EventBus.getDefault().post(bean);
            notifycationUtils.updateNotify(step, glodNum);
            historyStep = step - historyStep + historyStep;
        } else {
            // Falling total, such as 0 after a rollover against a history of 3250: the flag is set
            // and history resets to 0. An equal total posts the same values without touching the
            // flag.
            if (historyStep > step) {
                AppUtils.putBoolean(this, "user", "stepIsUpdate", true);
                historyStep = 0;
            }
            bean.setCureentStep(step);
            bean.setHistory(historyStep);
            bean.setWalkingSteps(walkingSteps);
            EventBus.getDefault().post(bean);
            notifycationUtils.updateNotify(step, glodNum);
        }
    }

    public long currentTime = 0;

    /**
     * Returning false lets Handler's own handleMessage run after this callback as well.
     */
    class MHandler implements Handler.Callback {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case REFRESH_STEP_WHAT:

                    break;
                case 4:
                    isSureUpdateStep = true;
                    break;
                case 5:
                    // Opens the coin screen with the gold id as it stands when the message runs,
                    // and the "signAlert" extra fixed at "2".
                    Intent intent = new Intent(context, GetCoinActivity.class);
                    intent.putExtra("goldId", videoGoldId);
                    intent.putExtra("signAlert", "2");
                    startActivity(intent);
                    overridePendingTransition(R.anim.open_next, R.anim.close_main);
                    break;
                case 6:
                    isOutApp = 0;
                    break;
                case 14:
                    PermissionsUtil.getInstance().checkPermissions(MainActivity.this, permissions, permissionsResult);
                    break;
                // Sent by isHaveNet one second after the network returns. Each fragment whose last
                // load failed gets its refresh event.
                case 42:
                    boolean walkFragmentIsRequestSuccess = AppUtils.getBoolean(MainActivity.this, "user", "walkFragmentIsRequestSuccess");
                    if (!walkFragmentIsRequestSuccess) {
                        EventBus.getDefault().post("walkRefresh");
                    }
                    boolean lookFragmentIsRequestSuccess = AppUtils.getBoolean(context, "user", "LookFragmentRequest");
                    if (!lookFragmentIsRequestSuccess) {
                        EventBus.getDefault().post("refreshLook");
                    }
                    boolean earnFragmentIsRequestSuccess = AppUtils.getBoolean(MainActivity.this, "user", "earnFragmentIsRequestSuccess");
                    if (!earnFragmentIsRequestSuccess) {
                        EventBus.getDefault().post("refreshCoin");
                    }
                    boolean myFragmentIsRequestSuccess = AppUtils.getBoolean(MainActivity.this, "user", "myFragmentIsRequestSuccess");
                    if (!myFragmentIsRequestSuccess) {
                        EventBus.getDefault().post("refreshMy");
                    }
                    break;
                // Sent from onResume and fills all four pools. The count and my pools are loaded
                // only when completely empty.
                case 43:
                    isAtNum();
                    if (countViewArrayList.size() == 0) {
                        isAdsAtNum(0);
                    }
                    if (myViewArrayList.size() == 0) {
                        isAdsAtNum(1);
                    }
                    isAdsSplNum();
                    break;
            }
            return false;
        }
    }

    /**
     * Callbacks from PermissionsUtil.checkPermissions.
     */
    public PermissionsUtil.IPermissionsResult permissionsResult = new PermissionsUtil.IPermissionsResult() {
        @Override
        public void passPermissons() {

            // Once permissions pass, config is fetched, the notification follows the user's close
            // setting, permissionsIsOk is set, and the walk fragment is told to refresh as a new
            // user. checkVersion's reply arrives later, after permissionsIsOk is already true.
            checkVersion(context, "config");
            AppUtils.putBoolean(MainActivity.this, "user", "permissionPass", true);
            boolean isCloseNotify = AppUtils.getBoolean(context, "user", "isCloseNotify");
            if (!isCloseNotify) {
                notifycationUtils.startNotify();
            } else {
                notifycationUtils.cancelNotify();
            }
            permissionsIsOk = true;
            NotifyWalkRefreshBean walkBean = new NotifyWalkRefreshBean();
            walkBean.setRefresh(1);
            walkBean.setNewUser(true);
            EventBus.getDefault().post(walkBean);
        }

        @Override
        public void forbitPermissons() {
            AppUtils.showToast(context, "请授予权限后使用");
        }

        // Both prompt callbacks open RequestPermissionsActivity; "isCheckNopeAlert" tells it which
        // of the two cases applies.
        @Override
        public void nopeAlertPermissions() {
            Intent intent = new Intent(MainActivity.this, RequestPermissionsActivity.class);
            intent.putExtra("isCheckNopeAlert", true);
            startActivity(intent);
            overridePendingTransition(R.anim.open_next, R.anim.close_main);
        }

        @Override
        public void alertPermissions() {
            Intent intent = new Intent(MainActivity.this, RequestPermissionsActivity.class);
            intent.putExtra("isCheckNopeAlert", false);
            startActivity(intent);
            overridePendingTransition(R.anim.open_next, R.anim.close_main);
        }
    };

    @Override
    public void onPause() {
        super.onPause();
        destroyStepCounter();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (isOutApp >= 1) {
                return super.onKeyDown(keyCode, event);
            }
            isOutApp++;
            AppUtils.showToast(this, "再按一次退出程序");
            mDelayHandler.sendEmptyMessageDelayed(6, 2000);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Becomes false when the server reports a time exception. The next normal reply posts
     * "walkRefresh" once and sets it back to true.
     */
    public boolean isRight = true;

    //检测时间
    private void requestDate() {
        String token = AppUtils.getString(this, "user", "token");
        if (token.isEmpty()) {
            return;
        }
        RequestNetData.ourInstance
                .request(this, "time", null, new RequestNetData.CallResultData() {
                    @Override
                    public void onSuccess(ByteString data) {
                        try {
                            TimeResDataOuterClass.TimeResData resData = TimeResDataOuterClass.TimeResData.parseFrom(data);
                            long timeToma = Long.parseLong(resData.getDayTime());
                            //检测是否空
                            String saveTime = AppUtils.readFile(new File("/sdcard/scachedata/m/t.txt"));
                            // The saved value is overwritten only when it runs more than 10 past
                            // timeToma + 3. With timeToma 1000, a saved 1020 exceeds 1003 by 17
                            // and is replaced by 1000, while a saved 1010 (7 over) is kept.
                            if (!saveTime.isEmpty()) {
                                try {
                                    long previousTime = Long.parseLong(saveTime);
                                    if (previousTime > timeToma + 3L) {
                                        if (previousTime - (timeToma + 3L) > 10L)
                                            SaveSdcardTime.saveTime(timeToma);
                                    }
                                } catch (Exception e) {

                                }
                            }
                            if (resData.getIsException() == 1) {
                                // The stored value works out to timeToma + 3, for example (1000 *
                                // 1000 + 3000) / 1000 = 1003. The server time is also saved to
                                // file when permissions allow.
                                AppUtils.putString(BaseActivity.context, "user", "isTomorrow", "" + (timeToma * 1000 + 3000) / 1000);
                                if (permissionsIsOk) {
                                    SaveSdcardTime.saveTime(timeToma);
                                }
                                isRight = false;
                                // ResetDateActivity opens only for replies to requests not started
                                // by onResume. The onResume flag is cleared either way, so it
                                // covers exactly one reply.
                                if (!isOnResumeRequestData) {
                                    Intent intent = new Intent(MainActivity.this, ResetDateActivity.class);
                                    startActivity(intent);
                                    overridePendingTransition(R.anim.open_next, R.anim.close_main);
                                }
                                isOnResumeRequestData = false;
                            } else {
                                if (!isRight) {
                                    EventBus.getDefault().post("walkRefresh");
                                    isRight = true;
                                }
                            }
                        } catch (Exception e) {

                        }
                    }

                    @Override
                    public void onFile(String data) {

                    }
                });
    }

    //获取是否跨天，若跨天则需要清零
    private boolean isCrossTheSky() {
        try {
            long currentTime = System.currentTimeMillis();
            String tomorrowTimestamp = AppUtils.getString(context, "user", "isTomorrow");
            if (!tomorrowTimestamp.isEmpty()) {
                long tomorrowTime = Long.parseLong(tomorrowTimestamp);
                if (currentTime >= tomorrowTime) {
                    AppUtils.putString(context, "user", "isTomorrow", (getEndTimestamp() + 3000) + "");
                    return true;
                } else {
                    return false;
                }
            } else {
                AppUtils.putString(context, "user", "isTomorrow", (getEndTimestamp() + 3000) + "");
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }


    //获取是否第一次点击领取按钮
    private boolean isFirstClickEarn() {

        try {
            long currentTime = System.currentTimeMillis();
            String clickStr = AppUtils.getString(context, "user", "isFirstClickEarn");
            if (!clickStr.isEmpty()) {
                long clickEarnTime = Long.parseLong(clickStr);
                if (currentTime > clickEarnTime) {
                    AppUtils.putString(context, "user", "isFirstClickEarn", (getEndTimestamp() + 60000) + "");
                    return true;
                } else {
                    return false;
                }
            } else {
                AppUtils.putString(context, "user", "isFirstClickEarn", (getEndTimestamp() + 60000) + "");
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }


    //获取次日零点的时间戳
    public static Long getEndTimestamp() {
        Calendar cal = Calendar.getInstance();
        //开始时间定位到今天的0点
        cal.setTime(new Date());
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);

        cal.add(Calendar.DAY_OF_MONTH, 1);
        long start = cal.getTimeInMillis();
        Date date1 = cal.getTime();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return start;
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        try {
            int tab = intent.getIntExtra("joinTag", 1);

            if (tab == 1) {
                boolean walkFragmentIsRequestSuccess = AppUtils.getBoolean(this, "user", "walkFragmentIsRequestSuccess");
                if (!walkFragmentIsRequestSuccess) {
                    EventBus.getDefault().post("walkRefresh");
                }
                currentBushu();
            } else if (tab == 3) {
                currentZhuanqian();
            }
        } catch (Exception e) {

        }

    }

    /**
     * Fetches config for the shortcut and update entries. Names of shortcuts already created are
     * stored as a JSON list, and the shortcut is created only if its name is not yet there.
     * Example: stored ["A"] and config "B" creates B and stores ["A","B"]. Any parse error skips
     * the rest.
     */
    private void checkVersion(final Context context, String url) {
        RequestNetData.ourInstance.request(context, url, null, new RequestNetData.CallResultData() {
            @Override
            public void onSuccess(ByteString data) {
                ConfigResDataOuterClass.ConfigResData res = null;
                try {
                    res = ConfigResDataOuterClass.ConfigResData.parseFrom(data);

                    AppUpdateItemOuterClass.AppUpdateItem appUpdate = res.getAppUpdate();
                    final List<String> list = new ArrayList<>();
                    list.clear();

                    ShortcutItemOuterClass.ShortcutItem shortcut = res.getShortcut();
                    String sortCut = AppUtils.getString(context, "shortcutlist", "createShortCut");
                    if (!sortCut.isEmpty()) {
                        Type type = new TypeToken<List<String>>() {
                        }.getType();
                        List<String> listCan = mGson.fromJson(sortCut, type);
                        list.addAll(listCan);
                        boolean isExist = false;
                        for (int a = 0; a < list.size(); a++) {
                            if (list.get(a).equals(shortcut.getName())) {
                                isExist = true;
                                break;
                            }
                        }
                        if (!isExist) {
                            createShortCut(shortcut);
                            list.add(shortcut.getName());
                        }

                    } else {
                        list.add(shortcut.getName());
                        createShortCut(shortcut);
                    }
                    String result = mGson.toJson(list);
                    AppUtils.putString(context, "shortcutlist", "createShortCut", result);

                    // State "1" opens a closable update dialog and "2" opens a non-closable one.
                    // Both keep the URL for a later "updateApp" event.
                    String updateState = appUpdate.getState();
                    //0:可以正常使用 1：弹窗提示可继续使用 2：强制更新
                    if (updateState.equals("0")) {

                    } else {
                        if (updateState.equals("1")) {
                            jumpAppUpdate(true, appUpdate.getDescribe(), appUpdate.getButton(), appUpdate.getUrl());
                        }
                        if (updateState.equals("2")) {
                            jumpAppUpdate(false, appUpdate.getDescribe(), appUpdate.getButton(), appUpdate.getUrl());
                        }
                        updateAppUrl = appUpdate.getUrl();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFile(String data) {

            }
        });
    }

    /**
     * URLs starting with "scheme" become a direct view intent. URLs starting with "http" become a
     * browsable intent, pinned to the stock browser when no default handler is set and that
     * browser exists. If building the http intent throws, a plain view intent is used instead. Any
     * other prefix creates nothing.
     */
    private void createShortCut(final ShortcutItemOuterClass.ShortcutItem shortcut) {
        try {
            if (shortcut.getUrl().startsWith("scheme")) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(shortcut.getUrl()));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                ShortCut.setBitmap(this, context, shortcut.getIcon(), shortcut.getName(), intent, shortcut.getUrl());
            } else {
                if (shortcut.getUrl().startsWith("http")) {
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.addCategory(Intent.CATEGORY_BROWSABLE);
                        intent.setData(Uri.parse(shortcut.getUrl()));
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        // When no default is chosen, resolveActivity returns the system chooser,
                        // whose package is "android". Only in that case is the stock browser
                        // picked, and only if it is installed.
                        if (!hasPreferredApplication(context, intent)) {
                            if (hasbrowser(context, intent)) {
                                intent.setClassName("com.android.browser", "com.android.browser.BrowserActivity");
                            }
                        }
                        ShortCut.setBitmap(this, context, shortcut.getIcon(), shortcut.getName(), intent, shortcut.getUrl());
                    } catch (Exception e) {
                        if (permissionsIsOk) {
                            if (AppUtils.isLogEnabled(context)) {
                                AppUtils.writeLog("Time: " + AppUtils.formatTime(System.currentTimeMillis())
                                                + "\nErrorLog: " + e.getMessage()
                                                + "\n"
                                        , "/sdcard/bumanman/", "createShortCutLog.txt");
                            }
                        }
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(shortcut.getUrl()));
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        ShortCut.setBitmap(this, context, shortcut.getIcon(), shortcut.getName(), intent, shortcut.getUrl());
                    }

                } else {
                    if (AppUtils.isLogEnabled(context)) {
                        AppUtils.showToast(context, "快捷方式地址无效");
                    }
                }
            }

        } catch (Exception e) {
            if (AppUtils.isLogEnabled(context)) {
                AppUtils.showToast(context, "创建快捷方式失败");
            }

            if (permissionsIsOk) {
                if (AppUtils.isLogEnabled(context)) {
                    AppUtils.writeLog("Time: " + AppUtils.formatTime(System.currentTimeMillis())
                                    + "\nErrorLog: " + e.getMessage()
                                    + "\n"
                            , "/sdcard/bumanman/", "createShortCutLog.txt");
                }
            }
        }

    }


    /**
     * Returns false only when the best match for the intent comes from the "android" package,
     * which means the system chooser would be shown.
     */
    public boolean hasPreferredApplication(Context mContext, Intent intent) {
        PackageManager packageManager = mContext.getPackageManager();
        ResolveInfo resolveInfo = packageManager.resolveActivity(intent,
                PackageManager.MATCH_DEFAULT_ONLY);
        if ("android".equals(resolveInfo.activityInfo.packageName)) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Matches by substring, so any package whose name contains the stock browser's package name
     * counts.
     */
    public boolean hasbrowser(Context context, Intent intent) {
        List<ResolveInfo> mApps = context.getPackageManager()
                .queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        for (ResolveInfo info : mApps) {
            if (info.activityInfo.packageName.contains("com.android.browser")) {
                return true;
            }
        }
        return false;
    }

    /**
     * isClose is true for an update the user can dismiss. The "" + concatenation turns a null
     * value into the text "null" instead of a null extra.
     */
    private void jumpAppUpdate(boolean isClose, String isDescribe, String button, String url) {

        Intent intent = new Intent(this, UpdateAlertActivity.class);
        intent.putExtra("isClose", isClose);
        intent.putExtra("desc", "" + isDescribe);
        intent.putExtra("button", "" + button);
        intent.putExtra("url", "" + url);
        startActivity(intent);
        overridePendingTransition(R.anim.open_next, R.anim.close_main);
    }

    /**
     * Does nothing until checkVersion has stored a URL. The file is saved under the channel name
     * plus "-bumanman", the same name that installAPK opens. The permission callback leads to
     * checkPermissions and then to the install.
     */
    private void updateApp() {

        if (updateAppUrl == null) {
            return;
        }
        if (updateAppUrl.isEmpty()) {
            return;
        }

        AppUtils.showToast(context, "开始下载安装包");
        DownloadUtil downloadUtil = new DownloadUtil(context);
        downloadUtil.download(updateAppUrl, AppUtils.getChannel(context) + "-bumanman");
        downloadUtil.setIsHavePermission(new DownloadUtil.IsHavePermission() {
            @Override
            public void result() {
                checkPermissions();
            }
        });
    }

    /**
     * Opens the downloaded package in the public Downloads folder with the system installer.
     * Android N and later need a FileProvider content URI with a read grant under this app's
     * authority; older versions take a plain file URI.
     */
    private void installAPK(Context context) {
        File file = null;
        try {
            file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), AppUtils.getChannel(context) + "-bumanman");
            String command = "chmod 755 " + file;
            Runtime runtime = Runtime.getRuntime();
            runtime.exec(command).waitFor();
        } catch (Exception e) {
            e.printStackTrace();
        }
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        //判断是否是AndroidN以及更高的版本
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Uri contentUri = FileProvider.getUriForFile(context, "com.talvinex.bumanman.provider", file);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setDataAndType(contentUri, "application/vnd.android.package-archive");
        } else {
            intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
        }
        startActivity(intent);

    }

    /**
     * Failure counters for the three ad pools. They only count up on errors or empty results, and
     * are reset to 0 when they reach their limit.
     */
    public int requestNum = 0;
    public int requestAdsNum = 0;
    public int requestSplNum = 0;

    /**
     * Loads one native express ad into viewArrayList. An empty result or an error counts as a
     * failure and retries through isAtNum. A successful render adds the view while fewer than two
     * are pooled, then calls isAtNum to fill the remaining slot.
     */
    private void requestAdvertisement() {

        ttAdNative.loadNativeExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onNativeExpressAdLoad(final List<TTNativeExpressAd> ads) {
                if (ads == null || ads.isEmpty()) {
                    requestNum++;
                    isAtNum();
                } else {
                    TTNativeExpressAd ad = ads.get(0);
                    ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
                        @Override
                        public void onAdClicked(View view, int type) {

                        }

                        @Override
                        public void onAdShow(View view, int type) {

                        }

                        @Override
                        public void onRenderFail(View view, String msg, int code) {

                        }

                        @Override
                        public void onRenderSuccess(View view, float width, float height) {

                            if (viewArrayList.size() < 2) {
                                viewArrayList.add(view);
                            }
                            isAtNum();
                        }
                    });
                    ad.render();
                    int interactionType = ad.getInteractionType();
                    // Only interaction type 4 gets a download listener, and all of its callbacks
                    // are empty.
                    if (interactionType != 4) {
                    } else {
                        ad.setDownloadListener(new TTAppDownloadListener() {
                            @Override
                            public void onIdle() {                      }
                            @Override
                            public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {                                }
                            @Override
                            public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {                                }
                            @Override
                            public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                            }
                            @Override
                            public void onDownloadFinished(long totalBytes, String fileName, String appName) {                          }
                            @Override
                            public void onInstalled(String fileName, String appName) {}
                        });
                    }
                }
            }

            @Override
            public void onError(int code, String message) {
                requestNum++;
                isAtNum();
            }
        });

    }

    /**
     * Loads one splash ad with a 3000 ms timeout. Errors and timeouts count as failures and retry.
     * A loaded view is pooled without another load being started, so each successful call adds one
     * view.
     */
    private void requestSplAds() {

        ttAdNative.loadSplashAd(adSlotSpl, new TTAdNative.SplashAdListener() {
            @Override
            public void onError(int i, String s) {
                requestSplNum++;
                isAdsSplNum();
            }

            @Override
            public void onTimeout() {
                requestSplNum++;
                isAdsSplNum();
            }

            @Override
            public void onSplashAdLoad(TTSplashAd ttSplashAd) {
                if (ttSplashAd == null) {
                    return;
                }
                //获取SplashView
                View splashView = ttSplashAd.getSplashView();

                if (splashView == null) {
                    return;
                }
                slpViewArrayList.add(splashView);
                ttSplashAd.setSplashInteractionListener(new TTSplashAd.AdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int i) {
                        Log.d(TAG, "onAdClicked");
                    }

                    @Override
                    public void onAdShow(View view, int i) {
                        Log.d(TAG, "onAdShow");
                    }

                    // Skip and time-over both post "dismissSplView" and "removeSplAdsView".
                    // getNotifyMessage handles the second by dropping the head of the splash pool
                    // and refilling it.
                    @Override
                    public void onAdSkip() {
                        Log.d(TAG, "onAdSkip");
                        EventBus.getDefault().post("dismissSplView");
                        EventBus.getDefault().post("removeSplAdsView");
                    }

                    @Override
                    public void onAdTimeOver() {
                        Log.d(TAG, "onAdTimeOver");
                        EventBus.getDefault().post("dismissSplView");
                        EventBus.getDefault().post("removeSplAdsView");
                    }
                });
                if (ttSplashAd.getInteractionType() == 4) {

                    ttSplashAd.setDownloadListener(new TTAppDownloadListener() {
                        boolean hasShow = false;

                        @Override
                        public void onIdle() {                    }

                        @Override
                        public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                            if (!hasShow) {

                                hasShow = true;
                            }
                        }

                        @Override
                        public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {                        }

                        @Override
                        public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {                        }

                        @Override
                        public void onDownloadFinished(long totalBytes, String fileName, String appName) {

                        }

                        @Override
                        public void onInstalled(String fileName, String appName) {

                        }
                    });
                }


            }
        }, 3000);
    }


    /**
     * count selects the pool that receives the rendered view, as in isAdsAtNum. Failures retry
     * through isAdsAtNum with the same count. A successful render does not start another load.
     */
    private void requestCountMyAds(AdSlot adSlot, int count) {

        ttAdNative.loadNativeExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                if (ads == null || ads.isEmpty()) {
                    requestAdsNum++;
                    isAdsAtNum(count);
                } else {
                    TTNativeExpressAd ad = ads.get(0);
                    ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
                        @Override
                        public void onAdClicked(View view, int type) {
                            Log.i(TAG, "onRenderSuccess: onAdClicked");
                        }

                        @Override
                        public void onAdShow(View view, int type) {
                            Log.i(TAG, "onRenderSuccess: onAdShow");
                        }

                        @Override
                        public void onRenderFail(View view, String msg, int code) {
                            AppUtils.showToast(MainActivity.this, msg);
                        }

                        @Override
                        public void onRenderSuccess(View view, float width, float height) {
                            if (view == null) {
                                return;
                            }
                            if (count == 0) {
                                countViewArrayList.add(view);
                            } else {
                                myViewArrayList.add(view);
                            }
                        }
                    });
                    ad.render();
                    int interactionType = ad.getInteractionType();
                    if (interactionType != 4) {
                    } else {
                        ad.setDownloadListener(new TTAppDownloadListener() {
                            @Override
                            public void onIdle() {                      }
                            @Override
                            public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {                                }
                            @Override
                            public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {                                }
                            @Override
                            public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                            }
                            @Override
                            public void onDownloadFinished(long totalBytes, String fileName, String appName) {                          }
                            @Override
                            public void onInstalled(String fileName, String appName) {}
                        });
                    }
                }
            }

            @Override
            public void onError(int code, String message) {
                requestAdsNum++;
                isAdsAtNum(count);
            }
        });

    }

    /**
     * Removes the matching view by identity and refills the pool. If no entry matches, the first
     * entry is dropped instead and no new load starts.
     */
    private void removeView(View bd) {

        if (viewArrayList.size() > 0) {
            for (int a = 0; a < viewArrayList.size(); a++) {
                if (viewArrayList.get(a) == bd) {
                    viewArrayList.remove(bd);
                    isAtNum();
                    return;
                }
            }
            //如果没有找到对应的view就移除第一个
            viewArrayList.remove(0);
        }
    }

    /**
     * Same as removeView for the count pool, with refills going through isAdsAtNum(0).
     */
    private void removeCountView(View bd) {

        if (countViewArrayList.size() > 0) {
            for (int a = 0; a < countViewArrayList.size(); a++) {
                if (countViewArrayList.get(a) == bd) {
                    countViewArrayList.remove(bd);
                    isAdsAtNum(0);
                    return;
                }
            }
            //如果没有找到对应的view就移除第一个
            countViewArrayList.remove(0);
        }
    }

    /**
     * Same as removeView for the my pool, with refills going through isAdsAtNum(1).
     */
    private void removeMyView(View bd) {

        if (myViewArrayList.size() > 0) {
            for (int a = 0; a < myViewArrayList.size(); a++) {
                if (myViewArrayList.get(a) == bd) {
                    myViewArrayList.remove(bd);
                    isAdsAtNum(1);
                    return;
                }
            }
            //如果没有找到对应的view就移除第一个
            myViewArrayList.remove(0);
        }
    }

    /**
     * Same as removeView for the splash pool, with refills going through isAdsSplNum.
     */
    private void removeSplView(View bd) {

        if (slpViewArrayList.size() > 0) {
            for (int a = 0; a < slpViewArrayList.size(); a++) {
                if (slpViewArrayList.get(a) == bd) {
                    slpViewArrayList.remove(bd);
                    isAdsSplNum();
                    return;
                }
            }
            //如果没有找到对应的view就移除第一个
            slpViewArrayList.remove(0);
        }
    }

    /**
     * Acts only once the stored walk-refresh time has passed. It then compares the current time in
     * seconds with the time saved in the file. Example: saved 5000 and current 5001 post
     * "walkRefreshClearStep", while current 4999 posts "walkRefresh". With no saved file the step
     * count is cleared.
     */
    private void refreshTimeOut() {

        currentTime = 0;
        String walkRefreshSuccessTime = AppUtils.getString(this, "user", "walkFragmentRefreshSuccessTime");
        if (!walkRefreshSuccessTime.isEmpty()) {
            try {
                long sendSecend = Long.parseLong(walkRefreshSuccessTime);
                long nowMS = System.currentTimeMillis();
                if (nowMS > sendSecend) {
                    String previousTime = AppUtils.readFile(new File("/sdcard/scachedata/m/t.txt"));
                    if (!previousTime.isEmpty()) {
                        getNetTime();
                        // getNetTime fills currentTime on another thread. The code waits 260 ms
                        // once, longer than that thread's 220 ms timeouts, then falls back to the
                        // device clock in seconds.
                        if (currentTime == 0) {
                            Thread.sleep(260);
                        }
                        //再次检验
                        if (currentTime == 0) {
                            currentTime = System.currentTimeMillis() / 1000;
                        }
                        long pt = Long.parseLong(previousTime);

                        if (currentTime >= pt) {
                            EventBus.getDefault().post("walkRefreshClearStep");
                        } else {
                            EventBus.getDefault().post("walkRefresh");
                        }
                    } else {
                        EventBus.getDefault().post("walkRefreshClearStep");
                    }

                }
            } catch (Exception e) {

            }
        }
    }

    /**
     * Reads the Date header of an HTTP response and converts it to seconds. URLConnection.getDate
     * returns 0 when the header is missing, and refreshTimeOut treats 0 as no answer. A failed
     * connection falls back to the device clock.
     */
    private void getNetTime() {

        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    URL url = new URL("http://www.ntsc.ac.cn");// 取得资源对象

                    URLConnection uc = url.openConnection();// 生成连接对象
                    uc.setReadTimeout(220);
                    uc.setConnectTimeout(220);
                    uc.connect(); // 发出连接
                    long ld = uc.getDate(); // 取得网站日期时间
                    currentTime = ld / 1000;
                } catch (Exception e) {
                    e.printStackTrace();
                    currentTime = System.currentTimeMillis() / 1000;
                }
            }
        }).start();
    }

    /**
     * On Android O and later, installs only with the unknown-sources permission. Otherwise it
     * opens that settings page with request code 995. onActivityResult calls this method again on
     * return, so the prompt repeats until the permission is granted or the dialog is cancelled.
     */
    private void checkPermissions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            boolean b = getPackageManager().canRequestPackageInstalls();
            if (b) {
                //有安装未知来源应用的权限
                installAPK(context);
            } else {
                /**开启安装未知来源权限的界面*/
                new AlertDialog.Builder(MainActivity.this).setTitle("提示")
                        .setMessage("需要开启安装未知应用权限")
                        .setPositiveButton("去开启", (dialog, which) -> {
                            Uri packageUri = Uri.parse("package:" + getPackageName());
                            Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageUri);
                            startActivityForResult(intent, 995);
                        })
                        .setNegativeButton("取消", null).show();
            }
        } else {
            try {
                installAPK(context);
            } catch (Exception e) {
                AppUtils.showToast(context,"应用安装失败");
                StatService.recordException(context,e);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 995) {
            checkPermissions();
        }
    }

    /**
     * Fills an AppConfig with the app id, host, three ad slot ids and the quit-confirmation flag,
     * then passes it to GameLauncher.init with the application object and a Glide image loader.
     */
    private void initCmGameSdk() {
        AppConfig appConfig = new AppConfig();

        appConfig.appId = "YOUR_APP_ID";

        appConfig.appHost = "https://game-service.example";

        final AppConfig.TtAdIds ttInfo = new AppConfig.TtAdIds();
        ttInfo.gamelistExpressFeedId = "YOUR_GAMELIST_AD_ID";
        ttInfo.rewardVideoId = "YOUR_REWARD_VIDEO_AD_ID";
        ttInfo.gameEndExpressFeedAdId = "YOUR_GAME_END_AD_ID";
        appConfig.ttInfo = ttInfo;
        //游戏是否需要退出确认
        appConfig.quitGameConfirmFlag = true;

        GameLauncher.init(MyApplication.App, appConfig, new GlideImageLoader(), false);
    }

    /**
     * Consent dialog that cannot be cancelled. The permissionCancel view stores consent, starts
     * the permission check and closes the dialog. The privacyTrue view only shows a toast asking
     * for consent, and the two clause views open the terms pages.
     */
    private void initPrivacy() {
        View rootView = LayoutInflater.from(context).inflate(R.layout.dialog_allowpermissions, null, false);
        AlertDialog alertDialog = new AlertDialog.Builder(context, R.style.shareAlertStyle).create();
        alertDialog.setCancelable(false);

        alertDialog.show();
        TextView serviceClause = rootView.findViewById(R.id.serviceClause);
        TextView privacyClause = rootView.findViewById(R.id.privacyClause);
        TextView privacyTrue = rootView.findViewById(R.id.privacyTrue);

        TextView permissionCancel = rootView.findViewById(R.id.permissionCancel);

        permissionCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppUtils.putBoolean(MainActivity.this, "user", "isConfirmPrivacy", true);
                PermissionsUtil.getInstance().checkPermissions(MainActivity.this, permissions, permissionsResult);
                alertDialog.dismiss();
            }
        });

        serviceClause.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SchemeUtil.go(MainActivity.this, "https://www.stepapp.example/server.html");
            }
        });

        privacyClause.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SchemeUtil.go(MainActivity.this, "https://www.stepapp.example/privacy.html");
            }
        });

        privacyTrue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppUtils.showToast(MainActivity.this, "请您同意授权，否则无法使用步满满。");
            }
        });

        // The content view is set after show(). The transparent background replaces the gray
        // drawable set just before it, so only the layout's own shapes are visible.
        Window dialogWindow = alertDialog.getWindow();
        dialogWindow.setBackgroundDrawableResource(R.drawable.gray);
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        ColorDrawable colorDrawable = new ColorDrawable(Color.TRANSPARENT);
        dialogWindow.setBackgroundDrawable(colorDrawable);
        dialogWindow.setContentView(rootView);
    }

    /**
     * Reuses the existing counter and starts it again. If anything throws, for example during
     * start, a new counter is built and started; a second failure goes to the caller.
     */
    private void initStepCounter() {
        try {
            if (stepCounter == null) {
                stepCounter = new StepCounter(this, this, this);
            }
            stepCounter.start();
        } catch (Exception e) {
            stepCounter = new StepCounter(this, this, this);
            stepCounter.start();
        }
    }

    @Override
    public boolean isRegisterEventBus() {
        return true;
    }

    @Override
    public void onStepChange(long steps) {

        AppUtils.putString(context, "user", "deviceUseStepCounter", "yes");
        cuStep = (int) steps;

        updateStep(cuStep + offStep);
    }

    public void onStepClean() {

    }

    @Override
    public void onDevicesNotUseStepCounter() {
        AppUtils.showToast(this, "您的当前设备不支持计步 。");
        AppUtils.putString(context, "user", "deviceUseStepCounter", "no");
        updateStep(0);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getCrashLog(UpdateCrashLogBean bean) {
        AppUtils.isLogEnabled(context);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getStepCounterData(StepRecord record) {

        if (permissionsIsOk) {
            if (AppUtils.isLogEnabled(context)) {
                AppUtils.writeLog(AppUtils.formatTime(System.currentTimeMillis()) + "--- "
                                + "\nCurrentStep: " + record.steps
                                + "\nStepCounts: " + record.timestamp
                                + "\nStepContent: " + record.tag
                        , "/sdcard/bumanman/", "stepCountersService.txt");
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void isHaveNet(CheckNetBean checkNetBean) {
        String loginToken = AppUtils.getString(this, "user", "token");
        if (!loginToken.isEmpty()) {
            requestDate();
        }

        if (checkNetBean.isHaveNetWork()) {
            isAtNum();
            if (permissionsIsOk) {
                if (!loginToken.isEmpty()) {
                    refreshTimeOut();
                }
                mDelayHandler.sendEmptyMessageDelayed(42, 1000);
            }
        }
    }
}
