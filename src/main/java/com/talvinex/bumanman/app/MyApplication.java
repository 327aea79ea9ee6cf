/*
 * Sets up process-wide services when the application starts: multidex, statistics, push, ads and
 * device identifiers, a mini-game SDK, WeChat and crash handling. attachBaseContext installs
 * MultiDex first; onCreate then configures statistics, publishes the instance through App,
 * registers a LifecycleTracker and calls the private init helpers one after another. The last
 * step, catchException, replaces the default uncaught-exception handler and reruns the main looper
 * inside a loop that catches Exceptions.
 */
package com.talvinex.bumanman.app;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.multidex.MultiDex;

import game.ads.GameLauncher;
import app.gamelist.AppConfig;
import infoc.log.AppUtils;
import app.image.glide.GlideImageLoader;
import lib.app.main.helper.LifecycleTracker;

import com.baidu.mobads.AdView;
import com.baidu.mobstat.StatService;
import com.bun.miitmdid.core.IIdentifierListener;
import com.bun.miitmdid.core.JLibrary;
import com.bun.miitmdid.core.MdidSdkHelper;
import com.bun.miitmdid.supplier.IdSupplier;
import com.talvinex.bumanman.wxapi.WXSDK;
import com.igexin.sdk.IUserLoggerInterface;
import com.igexin.sdk.PushManager;

import java.util.List;

public class MyApplication extends Application {

    /**
     * Set in onCreate and returned by GetInstance; it is null until onCreate has run, so it cannot
     * be used from attachBaseContext.
     */
    public static MyApplication App;


    public static Application GetInstance() {
        return App;
    }

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Runs in attachBaseContext, before onCreate, so classes in secondary dex files can be
        // loaded by the time the SDK calls in onCreate execute.
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        StatService.setDebugOn(false);//关闭错误检测
        StatService.setAppKey("YOUR_APP_KEY");//key填写自己百度SDK后台获得的key
        StatService.setStartType(true);
        StatService.autoTrace(this);
        StatService.setDebugOn(false);//关闭错误检测
        StatService.setAppKey("YOUR_APP_KEY");//key填写自己百度SDK后台获得的key
        StatService.setStartType(true);
        StatService.autoTrace(this);
        super.onCreate();

        App = this;

        // Registered before any activity is created; BaseActivity.onStart reads the static
        // appState of this same LifecycleTracker class.
        registerActivityLifecycleCallbacks(new LifecycleTracker());

        //百度移动统计
        StatService.setOn(this, 1);
        // The helpers below run in a fixed order with catchException last, so a Throwable thrown
        // by any earlier step, WXSDK.init included, still goes to whatever default handler was
        // installed before.
        StatService.start(this);
        //初始化个推
        initPush(this);
        //初始化open sdk
        initMobads();
        initCmGameSdk();

        // 注册到微信,初始化微信sdk
        WXSDK.init(this);
        //初始化android重写uncaughtException 方法，使用的错误处理保存日志的方法。
        catchException(this);
    }


    private void initCmGameSdk() {
        AppConfig config = new AppConfig();
        config.setAppId("YOUR_APP_ID");
        // The game API host comes from the "cmgame.host" system property when it is set, otherwise
        // the built-in default host is used.
        config.setAppHost(System.getProperty("cmgame.host", "https://minigame-api.example"));
        AppConfig.TtAdIds ttAdIds = new AppConfig.TtAdIds();
        // gamelistExpressFeedId id
        ttAdIds.setGamelistExpressFeedId("YOUR_GAMELIST_FEED_AD_ID");
        //rewardVideoId id
        ttAdIds.setRewardVideoId("YOUR_REWARD_VIDEO_AD_ID");
        //gameEndExpressFeedAdId
        ttAdIds.setGameEndExpressFeedAdId("YOUR_GAME_END_FEED_AD_ID");
        config.setTtInfo(ttAdIds);
        config.setQuitGameConfirmFlag(true);
        GameLauncher.init(this, config, new GlideImageLoader(), false);
    }

    private void initMobads() {
        //初始化平台开放sdk
        try {
            // Any Throwable from these three SDK calls is printed and swallowed, so onCreate still
            // goes on to the game SDK, WeChat and crash handling.
            AdView.setAppSid(this, "YOUR_APP_SID");
            JLibrary.InitEntry(this);
            MdidSdkHelper.InitSdk(this.getApplicationContext(), true, new IIdentifierListener() {
                @Override
                public void OnSupport(boolean b, IdSupplier idSupplier) {
                    // The callback may deliver a null supplier, so the OAID is read only when one
                    // is present.
                    if (idSupplier != null) {
                        String oaid = idSupplier.getOAID();
                    }
                }
            });
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Finds this process's name by scanning the running app processes for the entry whose pid
     * equals Process.myPid(); returns null for a null context or when no entry matches.
     */
    private String getProcessName(Context context) {
        if (context == null) return null;
        ActivityManager am = ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE));
        List<ActivityManager.RunningAppProcessInfo> processInfoList = am.getRunningAppProcesses();
        for (ActivityManager.RunningAppProcessInfo info : processInfoList) {
            if (info.pid == android.os.Process.myPid()) {
                return info.processName;
            }
        }
        return null;
    }


    private void initPush(Context context) {
        PushManager.getInstance().initialize(context);
        PushManager.getInstance().setDebugLogger(this, new IUserLoggerInterface() {
            @Override
            public void log(String string) {
                Log.i("PUSH_LOG", string);
            }
        });
    }


    /**
     * Two layers: the default handler logs, and the posted runnable keeps the main thread's
     * message loop alive after an Exception.
     */
    private void catchException(final Context context) {

        // Replaces the default handler, so the uncaught Throwables that reach it are logged. Only
        // the main thread's go on to the previous handler, as the app cannot run without it.
        final Thread.UncaughtExceptionHandler previousHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            @Override
            public void uncaughtException(Thread t, final Throwable e) {
                Log.d("catchException:", Thread.currentThread().getName() + "在:" + e.getStackTrace()[0].getClassName());
                // A Throwable from any other thread stops at the Log.d line above, so only that
                // thread ends.
                if (previousHandler != null && t == Looper.getMainLooper().getThread()) {
                    previousHandler.uncaughtException(t, e);
                }
            }
        });

        // The posted runnable runs on the main thread and calls Looper.loop() from inside it, so
        // later messages are dispatched by this nested loop; when an Exception escapes a message,
        // the catch reports it and the while loop starts dispatching again.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                while (true) {
                    try {
                        Looper.loop();
                    } catch (final Exception e) {
                        AppUtils.showToast(context, "程序出现异常 ！");
                        if (AppUtils.isCrashLogEnabled(context)) {
                            // The entry is the formatted current time, a newline and the exception
                            // message, written only when isCrashLogEnabled returns true for this
                            // context.
                            AppUtils.saveToFile(AppUtils.formatTime(System.currentTimeMillis()) + ":\n" + e.getMessage(), "/sdcard/bumanman/", "mainThreadCrashLog.txt");
                        }
                        e.printStackTrace();
                    }
                }
            }
        });
    }


}
