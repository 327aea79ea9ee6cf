/*
 * Base class for the app's screens: onCreate sets the layout, orientation and transparent status
 * bar, records the activity in static fields and a shared list, and calls the subclass hooks. Each
 * onStart may request a full-window splash ad by posting "sendSplAdsCount" on EventBus when
 * startAd is set, LifecycleTracker.appState is 1 and the stored last ad time is more than
 * mADInterval old. Sticky subscribers then place a "splView" AdsViewBean's view in
 * mSplashContainer, add mAdView to the window, and remove it again on the string "dismissSplView".
 * Static helpers also manage the activity list and compare response codes.
 */
package com.talvinex.bumanman.base;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import infoc.log.AppUtils;
import lib.app.main.helper.LifecycleTracker;

import com.talvinex.bumanman.R;
import com.talvinex.bumanman.custombean.AdsViewBean;
import com.talvinex.bumanman.util.AndroidWorkaround;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * onCreate order: layout, orientation, static refs, registry, status bar, initView, splash views,
 * EventBus, preparingData, initListener. mAdView and mSplashContainer are still null while
 * initView runs.
 */
public abstract class BaseActivity extends AppCompatActivity {
    /**
     * 当前activity的实例对象
     */
    public static Activity activity;
    /**
     * 当前activity上下文对象
     */
    public static Context context;

    /**
     * Created on the first addActivity call, so it is null before any BaseActivity has run
     * onCreate; each onCreate adds its activity and each onDestroy removes it.
     */
    public static List<Activity> activities;

    // 正常 没有任何错误
    public static final String NORMAL = "0000";


    // 2000以上是自定义错误代码
    // 未登录
    public static final String NOLOGIN = "2001";
    // 网络错误
    public static final String NONET = "2002";
    /**
     * Inflated anew from layout_splash in every onCreate; mSplashContainer is its splash_container
     * child, where the ad view is placed.
     */
    public View mAdView;
    public FrameLayout mSplashContainer;
    // 请求广告的时间间隔(5分钟), 防止重复弹窗
    public long mADInterval = 5 * 60 * 1000;
    // 上次弹窗时间
    public long mLastADTime = 0;
    /**
     * 是否需要播放开屏广告.
     */
    public boolean startAd = true;

    public static void addActivity(Activity act) {
        if (activities == null) {
            activities = new ArrayList<Activity>();
        }

        activities.add(act);
    }

    /**
     * Returns the given activity only when it is the first, oldest entry still in the list; a null
     * argument or any other position gives null.
     */
    public static Activity getCurrencyActivityInstence(Activity activity) {
        if (activity == null) return null;
        if (activities.size() > 0 && activities.get(0) == activity) return activities.get(0);
        return null;
    }


    public static void removeActivity(Activity act) {
        activities.remove(act);
    }

    /**
     * Ignores i and returns the live list itself, so changes made through it affect the registry.
     */
    @SuppressWarnings("unused")
    public static List<Activity> baseActivitys(int i) {
        return activities;
    }

    /**
     * finish() only schedules destruction; each activity removes itself later in onDestroy, not
     * while this loop is iterating.
     */
    public static void finishAllActivity() {
        for (Activity activity1 : activities) {
            if (!activity1.isFinishing()) {
                activity1.finish();
            }
        }
    }

    public static Activity baseActivity() {
        return activity;
    }

    /**
     * 初始化布局id
     *
     * @return int
     */
    public abstract int initLayout();

    /**
     * 初始化view
     */
    public abstract void initView();

    /**
     * 或取参数
     */
    public void getInstaceState(Bundle savedInstanceState) {
    }

    /**
     * 是否需要接收事件.
     */
    public boolean isRegisterEventBus() {
        return true;
    }

    /**
     * 准备数据
     */
    public abstract void preparingData();

    /**
     * 初始化监听器
     */
    public void initListener() {
    }

    /**
     * 页面停顿.
     */
    public void pageStop() {
    }

    /**
     * 页面暂停
     */
    public void pagePause() {

    }

    /**
     * responseerror
     */
    public void responseFail(Throwable throwable) {
    }

    /**
     * responseSuccess
     */
    public void responseSuccess(Object response) {
    }


    /**
     * 保存数据
     */
    public void saveInstanceState(Bundle outState) {
    }

    /**
     * destroy
     */
    public abstract void destroy();

    /**
     * 重新加载数据
     */
    public void reLoadData() {
    }

    /**
     * 消息通知.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void getDefault(String str) {

        // mAdView is removed only when it has a parent, meaning it was added to the window;
        // removeViewImmediate detaches it before returning.
        if (str.equals("dismissSplView") && mAdView != null && mAdView.getParent() != null) {
            WindowManager wm = this.getWindowManager();
            wm.removeViewImmediate(mAdView);
        }

    }

    /**
     * 获取原生广告.
     */

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void getNativeView(AdsViewBean adsViewBean) {
        if (!"splView".equals(adsViewBean.getFrom())) return;
        View view = adsViewBean.getView();
        if (view != null) {
            // A View can have only one parent, so the ad view is detached from any earlier
            // container before it is added to mSplashContainer.
            if (view.getParent() != null) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            // showAD puts mAdView on the window and records the time; the container is then
            // emptied so it holds just this ad view.
            showAD();
            mSplashContainer.removeAllViews();
            mSplashContainer.addView(view);
        }
    }

    private boolean canShowAD() {
        // showAD stores the time as a Double string, e.g. 12000000 ms is saved as "1.2E7" and
        // parsed back to the same long; an empty value means no ad time has been recorded yet.
        String lastADTime = AppUtils.getString(context, "user", "lastAdTime");
        if (lastADTime.isEmpty()) {
            return true;
        }
        long currentTime = System.currentTimeMillis();
        long lastTime = Double.valueOf(lastADTime).longValue();
        // Strictly greater: with lastTime 1000000 and now 1300000 the gap is exactly 300000, so no
        // ad; at 1300001 it passes.
        if (currentTime - lastTime > mADInterval) {
            return true;
        } else {
            return false;
        }
    }

    private void showAD() {
        createADView();
        mLastADTime = System.currentTimeMillis();
        // Persisted so canShowAD, which reads the stored string rather than mLastADTime, sees the
        // new time from any activity.
        AppUtils.putString(this, "user", "lastAdTime", Double.toString(mLastADTime));
    }

    private void createADView() {
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        params.x = 0;
        params.y = 0;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        getWindowManager().addView(mAdView, params);
    }


    /**
     * Exact match against NORMAL: "0000" gives true, "2001" or an empty string false; isNoLogin
     * and isNoNet below follow the same pattern with their own codes.
     */
    public static boolean isNormal(String errorCode) {

        if (errorCode.isEmpty()) return false;

        if (errorCode.equals(NORMAL)) {
            return true;
        } else {
            return false;
        }

    }

    public static boolean isNoLogin(String errorCode) {

        if (errorCode.isEmpty()) return false;

        if (errorCode.equals(NOLOGIN)) {
            return true;
        } else {
            return false;
        }

    }

    public static boolean isNoNet(String errorCode) {

        if (errorCode.isEmpty()) return false;

        if (errorCode.equals(NONET)) {
            return true;
        } else {
            return false;
        }

    }

    /**
     * ACTIVITY 的过程
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(initLayout());

        // On API 26 the platform rejects a fixed orientation request from a translucent or
        // floating activity, so only there such windows get UNSPECIFIED; every other case is
        // forced to portrait.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
            //如果是透明或者浮动的，不强制竖屏
            if (isTranslucentOrFloating()) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
            } else {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        if (AndroidWorkaround.checkDeviceHasNavigationBar(this)) {
            View content = this.findViewById(android.R.id.content);
            AndroidWorkaround workaround = new AndroidWorkaround(content);
        }
        // These static fields point at the most recently created activity and are not reset in
        // onDestroy; canShowAD reads preferences through context.
        activity = this;
        context = this;
        addActivity(this);

        // 在BaseActivity里的onCreate中根据版本号修改状态栏颜色
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // LAYOUT_FULLSCREEN with LAYOUT_STABLE lets the content draw under the status bar, and
            // #00FFFFFF has zero alpha, so the bar itself is transparent.
            int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            getWindow().getDecorView().setSystemUiVisibility(option);
            getWindow().setStatusBarColor(Color.parseColor("#00FFFFFF"));
        }
        // 设置透明
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        //沉浸式状态栏 &夜间模式
        AppUtils.setLightStatusBar(this, true);

        initView();
        mAdView = View.inflate(this, R.layout.layout_splash, null);
        mSplashContainer = mAdView.findViewById(R.id.splash_container);
        // Registration comes after mAdView and mSplashContainer exist because EventBus hands the
        // latest sticky String and AdsViewBean to the sticky subscribers as soon as the activity
        // registers.
        if (isRegisterEventBus()) {
            EventBus.getDefault().register(this);
        }

        preparingData();
        initListener();
    }

    // 通过反射调用隐藏的 ActivityInfo.isTranslucentOrFloating 判断窗口是否透明或浮动
    private boolean isTranslucentOrFloating() {
        // Starts false, so when any reflection step throws, onCreate falls back to requesting
        // portrait.
        boolean isTranslucentOrFloating = false;
        try {
            int[] styleableRes = (int[]) Class.forName("com.android.internal.R$styleable").getField("Window").get(null);
            final TypedArray ta = obtainStyledAttributes(styleableRes);
            Method m = ActivityInfo.class.getMethod("isTranslucentOrFloating", TypedArray.class);
            m.setAccessible(true);
            isTranslucentOrFloating = (boolean) m.invoke(null, ta);
            m.setAccessible(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isTranslucentOrFloating;
    }

    /**
     * 界面退出
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters and leaves the activity list before the subclass destroy hook runs, so
        // destroy receives no further EventBus deliveries.
        EventBus.getDefault().unregister(this);
        activities.remove(this);
        destroy();

    }

    /**
     * 页面准备暂停
     */
    @Override
    public void onPause() {
        super.onPause();
        pagePause();
    }

    /**
     * 页面已经启动
     */
    @Override
    public void onStart() {
        super.onStart();
        boolean isBackGround = LifecycleTracker.appState == 1;
        // All three must hold: startAd, appState equal to 1 and canShowAD; the ad request itself
        // is the plain string event "sendSplAdsCount".
        if (startAd && isBackGround) {
            if (canShowAD()) {
                EventBus.getDefault().post("sendSplAdsCount");
            }
        }
        // onStart runs on first display and each time the activity becomes visible again, so
        // reLoadData runs every time; an Exception from it shows an error message and is printed
        // instead of leaving onStart.
        try {
            reLoadData();
        } catch (Exception e) {
            AppUtils.showError(this, "数据错误 ！");
            e.printStackTrace();
        }
    }

    /**
     * 页面停止
     */
    @Override
    public void onStop() {
        super.onStop();
        pageStop();
    }

}
