/*
 * Launch screen that decides, from a server reply, whether to show a full-screen splash ad before
 * opening MainActivity. initView resets several stored flags, closes the screen when it is
 * relaunched from the launcher into a running task, and initializes the ad SDK. preparingData then
 * sends the "spread" request; a reply whose spread value is 1 leads to loadSplashAd, and any other
 * outcome goes straight on. The error, timeout, skip and time-over callbacks all end in
 * goToMainActivity, whose goMain flag lets only its first call start MainActivity and finish this
 * screen.
 */
package com.talvinex.bumanman.ui;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import infoc.log.AppUtils;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.google.protobuf.ByteString;
import com.talvinex.bumanman.R;
import com.talvinex.bumanman.base.BaseActivity;
import com.talvinex.bumanman.util.MiscUtil;
import com.talvinex.bumanman.utils.RequestNetData;
import com.talvinex.bumanman.utils.UIUtils;

import dataclass.SpreadResDataOuterClass;

public class GuideActivity extends BaseActivity {
    public static final String TAG = "GuideActivity";
    public TTAdNative mTTAdNative;
    public FrameLayout mSplashContainer;
    public RelativeLayout isShowGg;
    public boolean mIsExpress = false; //是否请求模板广告
    public RelativeLayout bottomImgLayout;
    /**
     * Becomes true through mHandler once the ad reports that it has been shown; message 1 checks
     * it before giving up on the screen.
     */
    public boolean isLoadOver = false;
    /**
     * Guard that makes goToMainActivity act once, even when several ad callbacks fire.
     */
    public boolean goMain = false;

    @Override
    public int initLayout() {
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        return R.layout.activity_guide;
    }

    /**
     * Runs on the main thread. Message what 2 marks the ad as shown. Message what 1 shows a toast
     * and finishes the activity, but only if message 2 has not been handled yet.
     */
    public Handler mHandler = new Handler() {
        public void handleMessage(Message message) {
            super.handleMessage(message);
            if (message.what == 2) {
                isLoadOver = true;
            }
            if (message.what == 1) {
                if (!isLoadOver) {
                    AppUtils.showToast(GuideActivity.this, "视频不见了");
                    GuideActivity.this.finish();
                }
            }
        }
    };


    @Override
    public void initView() {
        // These flags are cleared every time this screen is created, before the relaunch check
        // below, so even a launch that finishes at once still resets them.
        AppUtils.putSharedPreference(GuideActivity.this,"user","isRequestEarnPage",false);
        AppUtils.putSharedPreference(GuideActivity.this,"user","myFragmentIsRequestSuccess",false);
        AppUtils.putSharedPreference(GuideActivity.this,"user","earnFragmentIsRequestSuccess",false);
        AppUtils.putSharedPreference(GuideActivity.this,"user","walkFragmentIsRequestSuccess",false);
        AppUtils.putSharedPreference(GuideActivity.this,"user","permissionPass",false);

        //应用已在运行时从桌面再次启动，直接关闭
        if (!isTaskRoot() && getIntent().hasCategory(Intent.CATEGORY_LAUNCHER) && getIntent().getAction() != null && getIntent().getAction().equals(Intent.ACTION_MAIN)) {
            // Returning here also skips the view lookups and the SDK initialization.
            finish();
            return;
        }
        mSplashContainer = findViewById(R.id.splash_container);
        bottomImgLayout = findViewById(R.id.bottom_img_layout);
        //初始化Sdk
        TTAdSdk.init(
                this,
                new TTAdConfig.Builder()
                        .appId("YOUR_APP_ID")
                        .useTextureView(false) //不使用TextureView控件播放视频
                        .appName("步满满")
                        .titleBarTheme(1)
                        .allowShowNotify(true) //是否允许sdk展示通知栏提示
                        .allowShowPageWhenScreenLock(false) //是否在锁屏场景支持展示广告落地页
                        .debug(false) //关闭调试日志
                        .directDownloadNetworkType(4, 5) //允许直接下载的网络状态集合
                        .supportMultiProcess(false) //是否支持多进程，true支持
                        .build());
    }

    @Override
    public void onStart() {
        // The flag is cleared before the base onStart runs, so that call sees false for this
        // screen.
        super.startAd = false;
        super.onStart();
    }

    /**
     * 预加载数据
     */
    @Override
    public void preparingData() {
        // Read through BaseActivity.context but written through this activity. Any stored value
        // other than "3", including no value, is replaced with "1".
        String getBusiness = AppUtils.getSharedPreference(BaseActivity.context,"user","getBusiness");
        if(!"3".equals(getBusiness)){
            //默认值是1
            AppUtils.putSharedPreference(GuideActivity.this,"user","getBusiness","1");
        }
        //请求相关
        final RequestNetData requestNetData = RequestNetData.ourInstance;
        // onSuccess receives the raw protobuf body; onFile is the other outcome, and it also moves
        // on to MainActivity.
        requestNetData.request(GuideActivity.this, "spread", null, new RequestNetData.CallResultData() {
            @Override
            public void onSuccess(ByteString body) {
                try {
                    // A parse failure is logged and the app goes on to MainActivity without the
                    // ad.
                    SpreadResDataOuterClass.SpreadResData spreadResData = SpreadResDataOuterClass.SpreadResData.parseFrom(body);
                    boolean isFmShow;
                    // Harmony is stored inverted: a reply value of 1 stores false, and any other
                    // value, including 0, stores true.
                    if(spreadResData.getHarmony() == 1){
                        isFmShow = false;
                    } else {
                        isFmShow = true;
                    }
                    AppUtils.putSharedPreference(context, "user", "harmony", isFmShow);
                    // Only a spread value of exactly 1 shows the ad.
                    if(spreadResData.getSpread() == 1){
                        loadSplashAd();
                    } else {
                        goToMainActivity();
                    }
                } catch (Exception e){
                    e.printStackTrace();
                    goToMainActivity();
                }
            }
            @Override
            public void onFile(String fileContent) {
                goToMainActivity();
            }
        });

    }

    private void loadSplashAd() {
        //step2:创建TTAdNative对象，用于调用广告请求接口
        mTTAdNative = TTAdSdk.getAdManager().createAdNative(GuideActivity.this);
        //step3:创建开屏广告请求参数AdSlot
        AdSlot adSlot = null;
        // Pixel height of 96 dp, which the native branch reserves out of a 1080x1920 image size.
        int px = MiscUtil.dipToPx(GuideActivity.this,96);
        //模板广告的代码位
        if (mIsExpress) {
            float expressViewWidth = UIUtils.getScreenWidthDp(GuideActivity.this);
            float expressViewHeight = UIUtils.getHeight(GuideActivity.this);
            adSlot = new AdSlot.Builder()
                    .setCodeId("YOUR_CODE_ID") //穿山甲SDK的代码位
                    .setSupportDeepLink(true)
                    .setImageAcceptedSize(1080, 1920)  //广告的大小
                    .setExpressViewAcceptedSize(expressViewWidth, expressViewHeight)
                    .build();

        } else { //原生广告的代码位
            // The height loses px and the width shrinks in the same 9:16 ratio, using integer
            // division. If px is 288, the width is 1080 - 288*1080/1920 = 1080 - 162 = 918 and the
            // height is 1920 - 288 = 1632.
            adSlot = new AdSlot.Builder()
                    .setCodeId("YOUR_CODE_ID") //穿山甲SDK的代码位
                    .setSupportDeepLink(true)
                    .setImageAcceptedSize(1080 - (px * 1080 / 1920), 1920 - px)
                    .build();
        }

        //step4:请求广告，调用开屏广告异步请求接口，对请求回调的广告作渲染处理
        mTTAdNative.loadSplashAd(adSlot, new TTAdNative.SplashAdListener() {
            @Override
            public void onError(int code, String message) {
                // The SDK's message is shown only when a network is available; navigation happens
                // either way.
                if (AppUtils.isNetworkAvailable(GuideActivity.this)) {
                    AppUtils.showToast(GuideActivity.this, message);
                }
                goToMainActivity();
            }

            @Override
            public void onTimeout() {
                if (AppUtils.isNetworkAvailable(GuideActivity.this)) {
                    AppUtils.showToast(GuideActivity.this, "加载超时");
                }
                goToMainActivity();
            }

            @Override
            public void onSplashAdLoad(TTSplashAd ad) {
                // A null ad returns without navigating and without attaching any listener.
                if (ad == null) {
                    return;
                }
                //获取SplashView
                View view = ad.getSplashView();
                // The ad view is attached only while the activity is not finishing. Otherwise the
                // app moves on, though the interaction listener below is still set; goMain stops a
                // later skip or time-over from starting MainActivity twice.
                if (view != null && mSplashContainer != null && !GuideActivity.this.isFinishing()) {
                    mSplashContainer.removeAllViews();
                    //把SplashView 添加到ViewGroup中
                    mSplashContainer.addView(view);
                    mSplashContainer.setVisibility(View.VISIBLE);
                    // lastAdTime is stored as Double.toString of the current milliseconds, which
                    // for values this large uses scientific notation (digits followed by an E
                    // exponent), so readers must parse it as a double.
                    bottomImgLayout.setVisibility(View.VISIBLE);
                    //记录最后一次展示开屏广告的时间
                    AppUtils.putSharedPreference(GuideActivity.this, "user", "lastAdTime", Double.toString(System.currentTimeMillis()));

                } else {
                    goToMainActivity();
                }
                //设置SplashView的交互监听器
                ad.setSplashInteractionListener(new TTSplashAd.AdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                        Log.d(TAG, "onAdClicked");
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                        Log.d(TAG, "onAdShow");
                        // A delay of 0 still queues message 2, so isLoadOver becomes true on a
                        // later pass of the main loop, not inside this callback.
                        mHandler.sendEmptyMessageDelayed(2, 0);
                    }

                    @Override
                    public void onAdSkip() {
                        Log.d(TAG, "onAdSkip");
                        goToMainActivity();
                    }

                    @Override
                    public void onAdTimeOver() {
                        Log.d(TAG, "onAdTimeOver");
                        goToMainActivity();
                    }
                });

                // A download listener is attached only when the ad's interaction type is 4; its
                // only state is hasShow, which is set on the first active-download callback.
                if(ad.getInteractionType() == 4) {
                    ad.setDownloadListener(new TTAppDownloadListener() {
                        public boolean hasShow = false;
                        @Override
                        public void onIdle() {
                        }

                        @Override
                        public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                            if (!hasShow) {
                                hasShow = true;
                            }
                        }

                        @Override
                        public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                        }

                        @Override
                        public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                        }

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

    private void goToMainActivity() {
        // The flag is set before the new activity starts, so any callback that arrives after this
        // call is ignored.
        if (!goMain) {
            goMain = true;
            Intent intent = new Intent();
            intent.setClass(GuideActivity.this, MainActivity.class);
            //传递首页的哪个Fragment
            intent.putExtra("target", 2);
            startActivity(intent);
            GuideActivity.this.finish();
        }
    }

    @Override
    public void destroy() {

    }
}
