/*
 * Shows a reward popup whose title, text, button label, button action and coin-times text come
 * from intent extras, with a loading spinner and an ad container above it. preparingData checks
 * the login token, reads the extras, starts the animations, schedules a 7-second auto-close and
 * calls showData, which sends message 1 into mHandler. mHandler acts as a state machine: the flags
 * isRequestSuccess, nativeIsRequestSuccess and dataIsRequestFail, plus the shared time counter,
 * decide when loading is hidden and when a countdown reveals the close buttons. The ad view
 * arrives either as a sticky EventBus View or through a native express ad loaded here, and each
 * route ends by sending message 2 or 4. destroy clears pending messages and nulls mHandler, which
 * the asynchronous ad callbacks check before touching it.
 */
package com.talvinex.bumanman.ui;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import infoc.log.AppUtils;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.google.protobuf.ByteString;
import com.talvinex.bumanman.R;
import com.talvinex.bumanman.base.BaseActivity;
import com.talvinex.bumanman.custombean.WebViewGoTo;
import com.talvinex.bumanman.util.CurrentIsAlertSign;
import com.talvinex.bumanman.utils.RequestNetData;

import dataclass.AddGoldResDataOuterClass;
import dataclass.StatReqDataOuterClass;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.List;

import me.jessyan.autosize.internal.CancelAdapt;

import org.greenrobot.eventbus.ThreadMode;

/**
 * 获得硬币弹窗
 */

public class GetCoinForLTActivity extends BaseActivity implements CancelAdapt {

    public static final String TAG = "GetCoinActivity";

    public Unbinder unbinder;
    public String goldId;


    /**
     * Countdown shared by messages 0, 3 and 41. Starting from 4, the ticks show 3, 2 and 1 one
     * second apart, and the tick that finds it at 1 hides the numbers and shows the close icons.
     * It is never reset, so a second countdown would go straight to the close icons.
     */
    public int time = 4;

    public int target=0;

    /**
     * True only when the "signAlert" extra equals "1"; a close click then runs isAlert.
     */
    public boolean isSign=false;

    public String targetString="";

    /**
     * Slot for a single express ad: accepted view width 320 with height 0, image size 640x320,
     * deep links allowed. Only the first ad in the result is used.
     */
    public static AdSlot adSlot(){
        return new AdSlot.Builder()

                .setCodeId("")
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(320, 0)
                .setImageAcceptedSize(640, 320)
                .build();
    }


    @BindView(R.id.videoCoinContent)
    public TextView videoCoinContent;
    @BindView(R.id.linBt)
    public LinearLayout linBt;
    @BindView(R.id.videoCoinKeep)
    public TextView videoCoinKeep;
    @BindView(R.id.videoCoinImgClose)
    public ImageView videoCoinImgClose;
    @BindView(R.id.videoCoinMyCoin)
    public TextView videoCoinMyCoin;
    @BindView(R.id.getCoinVideoCoin)
    public RelativeLayout getCoinVideoCoin;

    @BindView(R.id.getSuccessCoinImgClose)
    public ImageView getSuccessCoinImgClose;
    @BindView(R.id.coinTimes)
    public TextView coinTimes;
    @BindView(R.id.successCoinBtFb)
    public TextView successCoinBtFb;
    @BindView(R.id.successCoinMyCoin)
    public TextView successCoinMyCoin;
    @BindView(R.id.successCoinTvDesc)
    public TextView successCoinTvDesc;
    @BindView(R.id.getCoinSuccessCoin)
    public RelativeLayout getCoinSuccessCoin;
    @BindView(R.id.loadingCoin)
    public ImageView loadingCoin;
    @BindView(R.id.successCoinImgClose)
    public ImageView successCoinImgClose;
    @BindView(R.id.getCoinIsShowAlert)
    public LinearLayout getCoinIsShowAlert;
    @BindView(R.id.getCoinIsShowLoading)
    public LinearLayout getCoinIsShowLoading;

    @BindView(R.id.adContainer)
    public FrameLayout adContainer;
    @BindView(R.id.videoCoinTvTime)
    public TextView videoCoinTvTime;
    @BindView(R.id.getcoin)
    public LinearLayout getcoin;
    @BindView(R.id.successCoinTvTime)
    public TextView successCoinTvTime;
    @BindView(R.id.successCoinTitle)
    public TextView successCoinTitle;
    @BindView(R.id.videoCoinTitle)
    public TextView videoCoinTitle;


    public AddGoldResDataOuterClass.AddGoldResData addGoldResData;


    public boolean isUpdateGg = false;

    public boolean isKeepRequest = true;

    public View nativeView = null;

    //判断请求是否已经成功

    public boolean isRequestSuccess = false;
    /**
     * Set by message 2 once an ad view has been placed in adContainer; message 0 runs its
     * countdown only when this and isRequestSuccess are both true.
     */
    public boolean nativeIsRequestSuccess = false;

    /**
     * Set by message 3; it stops message 4 from polling again and keeps message 12 from showing
     * the loading view.
     */
    public boolean dataIsRequestFail = false;


    public String title="";
    public String content="";
    public String bt_content="";
    /**
     * 0 makes the button open VideoActivity, 1 posts "doubleCoin"; any other value makes the
     * button do nothing.
     */
    public int bt_type = 0;
    /**
     * callback and goTo are only read on close, to build a WebViewGoTo event.
     */
    public String callback = "";
    public String goTo = "";

    public String coinTimesString = "";

    /**
     * All message codes are handled in one pass through the if blocks below, on the main thread.
     * Views are touched directly, so these messages must not be delivered after destroy; destroy
     * removes them.
     */
    @SuppressLint("HandlerLeak")
    public Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message message) {
            super.handleMessage(message);
            // Message 1 means the popup data is ready. If the stored "harmony" flag is false, the
            // ad wait is skipped through message 4. Otherwise message 0 is sent, but it does
            // nothing until message 2 has also set nativeIsRequestSuccess; message 2 then sends
            // its own 0.
            if (message.what == 1) {
                isRequestSuccess = true;
                boolean harmony = AppUtils.getBoolean(context, "user", "harmony");
                if (!harmony){
                    mHandler.sendEmptyMessage(4);
                    return;
                }else {
                    mHandler.sendEmptyMessage(0);
                }



            }
            if (message.what == 2) {
                // The ad is in place; message 0 starts the countdown only if the data is also
                // ready.
                nativeIsRequestSuccess = true;
                adContainer.setVisibility(View.VISIBLE);
                mHandler.sendEmptyMessage(0);
            }
            if (message.what == 3) {
                // Failure path: hides the loading view and ad, shows the popup and runs its own
                // countdown on message 3.
                dataIsRequestFail = true;
                getCoinIsShowLoading.setVisibility(View.GONE);
                adContainer.setVisibility(View.GONE);
                getCoinIsShowAlert.setVisibility(View.VISIBLE);

                if (time > 1) {
                    time--;
                    videoCoinTvTime.setText(time + "");
                    successCoinTvTime.setText(time + "");
                    mHandler.sendEmptyMessageDelayed(3, 1000);
                } else {
                    successCoinTvTime.setVisibility(View.GONE);
                    videoCoinTvTime.setVisibility(View.GONE);
                    videoCoinImgClose.setVisibility(View.VISIBLE);
                    successCoinImgClose.setVisibility(View.VISIBLE);
                }


            }
            //两个的状态都是成功的情况

            if (message.what == 0 && isRequestSuccess && nativeIsRequestSuccess) {

                // Both the data and the ad are ready. Each tick re-sends 0 after one second while
                // time > 1; on the last tick it posts "removeView", sends the stat request once
                // and reveals the close icons.
                getCoinIsShowLoading.setVisibility(View.GONE);
                getCoinIsShowAlert.setVisibility(View.VISIBLE);
                adContainer.setVisibility(View.VISIBLE);

                if (time > 1) {
                    time--;
                    videoCoinTvTime.setText(time + "");
                    successCoinTvTime.setText(time + "");
                    mHandler.sendEmptyMessageDelayed(0, 1000);
                } else {
                    EventBus.getDefault().post("removeView");
                    updateBannerInfo();
                    successCoinTvTime.setVisibility(View.GONE);
                    videoCoinTvTime.setVisibility(View.GONE);
                    videoCoinImgClose.setVisibility(View.VISIBLE);
                    successCoinImgClose.setVisibility(View.VISIBLE);
                }
            }


            //广告请求失败时的操作，添加一个延迟
            if (message.what == 4) {
                // Message 4 means no ad will be shown. The ad container is hidden only if nothing
                // was added to it.
                if (adContainer.getChildCount()==0){
                    adContainer.setVisibility(View.GONE);
                }
                // When the data is ready, the popup is shown and countdown 41 starts. Otherwise
                // this message re-sends itself every second until the data is ready or message 3
                // sets the failure flag.
                if (isRequestSuccess){
                    getCoinIsShowLoading.setVisibility(View.GONE);

                    getCoinIsShowAlert.setVisibility(View.VISIBLE);
                    mHandler.sendEmptyMessage(41);
                }else {
                    if (!dataIsRequestFail){
                        mHandler.sendEmptyMessageDelayed(4,1000);
                    }
                }

            }

            if (message.what == 41) {
                // Same countdown as message 0, without the "removeView" post or the stat request.
                if (time > 1) {
                    time--;
                    videoCoinTvTime.setText(time + "");
                    successCoinTvTime.setText(time + "");
                    mHandler.sendEmptyMessageDelayed(41, 1000);
                } else {
                    successCoinTvTime.setVisibility(View.GONE);
                    videoCoinTvTime.setVisibility(View.GONE);
                    videoCoinImgClose.setVisibility(View.VISIBLE);
                    successCoinImgClose.setVisibility(View.VISIBLE);
                }


            }


            //主动关闭当前界面
            if (message.what == 5 && getCoinIsShowLoading.getVisibility() == View.VISIBLE) {
                // Sent 7 seconds after preparingData, it closes the popup only if loading is still
                // visible. For example, with harmony true and no ad, message 0 never gets past its
                // check, loading stays up, and the popup closes here.
                AppUtils.setString(GetCoinForLTActivity.this, "");
                finish();
                overridePendingTransition(R.anim.common_fade_out, R.anim.activity_out);
            }


            if (message.what == 6) {
                isKeepRequest = true;
            }
            //发送一个延迟消息去掉界面
            if (message.what == 11) {
                // Delayed close after the keep button has started VideoActivity.
                finish();
                overridePendingTransition(R.anim.common_fade_out, R.anim.activity_out);
            }
            if (message.what == 12){
                // Sent with zero delay before showData queues message 1, so it runs first and
                // shows loading. Message 1 or 4 then hides it again.
                if (!isRequestSuccess && !dataIsRequestFail) {
                    getCoinIsShowLoading.setVisibility(View.VISIBLE);
                }
            }

        }
    };

    //点击弹窗按钮
    @OnClick({R.id.videoCoinImgClose, R.id.videoCoinKeep,R.id.successCoinImgClose, R.id.successCoinBtFb})
    public void onViewClicked(View view) {
        // The close icons post "checkNative". If goTo is "achievement" and callback is not empty,
        // they also post a WebViewGoTo, then finish with the fade transition.
        switch (view.getId()) {
            case R.id.videoCoinImgClose:
            case R.id.successCoinImgClose:
                if (isSign){
                    isAlert();
                }
                EventBus.getDefault().post("checkNative");

                if ("achievement".equals(goTo) && !"".equals(callback)) {
                    WebViewGoTo webViewGoTo = new WebViewGoTo();
                    webViewGoTo.setGoTo(goTo);
                    webViewGoTo.setCallback(callback);
                    EventBus.getDefault().post(webViewGoTo);
                }
                finish();
                overridePendingTransition(R.anim.common_fade_out, R.anim.activity_out);
                break;
            case R.id.videoCoinKeep:
            case R.id.successCoinBtFb:
                // bt_type 0 clears the stored string and starts VideoActivity, and this popup
                // finishes 100 ms later through message 11. bt_type 1 posts "doubleCoin" and
                // finishes at once.
                if (bt_type == 0) {
                    mHandler.sendEmptyMessageDelayed(11, 100);
                    AppUtils.setString(GetCoinForLTActivity.this, "");
                    VideoActivity.start(GetCoinForLTActivity.this,GetCoinForLTActivity.this, "", "1", "fromLT");
                } else if (bt_type == 1) {
                    EventBus.getDefault().post("doubleCoin");
                    finish();
                    overridePendingTransition(R.anim.common_fade_out, R.anim.activity_out);
                }
                break;
        }
    }


    /**
     * 页面进入时需要的数据准备
     */
    @Override
    public void preparingData() {
        // Without a stored token the user is sent to login, and nothing below runs, including the
        // handler messages.
        String token = AppUtils.getString(this, "user", "token");
        if (token == null || token.isEmpty()){
            jumpLogin();
            return;
        }
        EventBus.getDefault().post("sendNative");
        Intent intent = getIntent();
        goldId = intent.getStringExtra("goldId");

        String signAlert = null;
        // targetString receives the raw extra, which may be null. isSign is set only for the exact
        // value "1".
        try {
            signAlert = intent.getStringExtra("signAlert");
            if (signAlert!=null){
                if ("1".equals(signAlert)){
                    isSign = true;
                }
            }
            targetString = signAlert;
        }catch (Exception e){
            e.printStackTrace();
        }



        title = intent.getStringExtra("title");
        content = intent.getStringExtra("content");
        bt_content = intent.getStringExtra("bt_content");
        // A missing bt_type extra defaults to 0, the video path.
        bt_type = intent.getIntExtra("bt_type", 0);
        callback = intent.getStringExtra("callback");
        goTo = intent.getStringExtra("goTo");
        coinTimesString = intent.getStringExtra("coin_times");

        // Both animations run until destroy clears them.
        loadingCoin.startAnimation(rotateAnim());
        getSuccessCoinImgClose.startAnimation(rotateBg());
        // The order matters: 12 is queued before showData queues message 1, and 5 is the 7-second
        // fallback close.
        mHandler.sendEmptyMessageDelayed(5, 7000);
        mHandler.sendEmptyMessageDelayed(12, 0);
        showData();
        EventBus.getDefault().post("refresh");
    }
    /**
     * Sends a "stat" request with type 1 through RequestNetData. The success and failure callbacks
     * ignore the result, so the popup never waits on it.
     */
    public void updateBannerInfo() {
        StatReqDataOuterClass.StatReqData data = StatReqDataOuterClass.StatReqData.newBuilder()
                .setType(1)
                .build();
        RequestNetData.ourInstance.request(this, "stat", data, new RequestNetData.CallResultData() {
            @Override
            public void onSuccess(ByteString byteString) {

            }

            @Override
            public void onFile(String string) {

            }
        });
    }

    /**
     * Opens LoginActivity and closes this popup with the same fade transition as the other exits.
     */
    public void jumpLogin() {
        startActivity(new Intent(this, LoginActivity.class));
        finish();
        overridePendingTransition(R.anim.common_fade_out, R.anim.activity_out);
    }

    /**
     * 当不能请求到广告布局的时候去请求穿山甲广告
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    @Override
    public void getDefault(String string) {
        // Sticky String events are delivered on the main thread; only "noViewNeedRequest" acts
        // here, by loading an ad directly.
        if (string.equals("noViewNeedRequest")) {
            requestAdvertisement();
        }
    }

    /**
     * Returns without loading an ad when the stored harmony flag is false.
     */
    private void requestAdvertisement(){
        boolean harmony = AppUtils.getBoolean(context, "user", "harmony");
        if (!harmony){
            mHandler.sendEmptyMessage(51);
            return;
        }
        // The listener may fire after destroy, so each callback returns early when mHandler is
        // null. An error or an empty list sends message 4 so the popup can continue without an ad.
        ttAdNative().loadNativeExpressAd(adSlot(), new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int i, String s) {
                if (mHandler == null) {
                    return;
                }
                mHandler.sendEmptyMessage(4);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
                if (mHandler == null) {
                    return;
                }
                if (list == null || list.isEmpty()){
                    mHandler.sendEmptyMessage(4);
                    return;
                }
                // The slot requests one ad, so only the first entry is used.
                TTNativeExpressAd bannerAD = list.get(0);
                //渲染成功后把广告加入容器
                bannerAD.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int i) {

                    }

                    @Override
                    public void onAdShow(View view, int i) {

                    }

                    @Override
                    public void onRenderFail(View view, String s, int i) {

                    }

                    @Override
                    public void onRenderSuccess(View view, float v, float v1) {
                        if (mHandler == null) {
                            return;
                        }
                        // A View can have only one parent, so it is detached before being added;
                        // addView would throw otherwise. The container is emptied first so only
                        // one ad is shown.
                        nativeView = view;
                            if (view.getParent() != null) {
                                ViewGroup parent = (ViewGroup) view.getParent();
                                parent.removeView(view);
                            }
                        adContainer.removeAllViews();
                        adContainer.addView(view);
                        mHandler.sendEmptyMessage(2);

                    }
                });




                // The ad is added only in onRenderSuccess. The download listener is registered
                // only for download-type ads, and all of its methods are empty.
                bannerAD.render();
                //如果是下载类型的广告，可以注册下载监听类
                if (bannerAD.getInteractionType() != TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
                    return;
                }
                bannerAD.setDownloadListener(new TTAppDownloadListener() {
                    @Override
                    public void onIdle() {

                    }

                    @Override
                    public void onDownloadActive(long l, long l1, String s, String s1) {

                    }

                    @Override
                    public void onDownloadPaused(long l, long l1, String s, String s1) {

                    }

                    @Override
                    public void onDownloadFailed(long l, long l1, String s, String s1) {

                    }

                    @Override
                    public void onDownloadFinished(long l, String s, String s1) {

                    }

                    @Override
                    public void onInstalled(String s, String s1) {

                    }
                });



            }
        });

    }
    //加入一个布局
    @Subscribe(sticky = true,threadMode = ThreadMode.MAIN)
    public void getNativeView(View nativeView){
        if (nativeView!=null){
            if (nativeView.getParent() != null) {
                ViewGroup v = (ViewGroup) nativeView.getParent();
                v.removeView(nativeView);
            }
            adContainer.removeAllViews();
            adContainer.addView(nativeView);
            mHandler.sendEmptyMessage(2);
        }else {
            requestAdvertisement();
        }

    }








    /**
     * Always shows the success panel and hides the video panel and description. A null or empty
     * content hides the text line. The action button and coin-times text are shown only when
     * bt_content is non-empty and the harmony flag is true. Ends by sending message 1.
     */
    private void showData() {
        getCoinVideoCoin.setVisibility(View.GONE);
        getCoinSuccessCoin.setVisibility(View.VISIBLE);
        successCoinTvDesc.setVisibility(View.GONE);
        successCoinTitle.setText(title);
        if (!"".equals(content) && content != null) {
            successCoinMyCoin.setVisibility(View.VISIBLE);
            successCoinMyCoin.setText(content);

        } else {
            successCoinMyCoin.setVisibility(View.GONE);
        }
        if (!"".equals(bt_content) && bt_content != null) {
            boolean harmony = AppUtils.getBoolean(context, "user", "harmony");
            if (!harmony){
                successCoinBtFb.setVisibility(View.GONE);
                coinTimes.setVisibility(View.GONE);
            }else {
                successCoinBtFb.setVisibility(View.VISIBLE);
                successCoinBtFb.setText(bt_content);
                if (!"".equals(coinTimesString) && coinTimesString != null){
                    coinTimes.setText(""+coinTimesString+"");
                    coinTimes.setVisibility(View.VISIBLE);
                }else {
                    coinTimes.setVisibility(View.GONE);
                }
            }
        } else {
            successCoinBtFb.setVisibility(View.GONE);
            coinTimes.setVisibility(View.GONE);
        }
        mHandler.sendEmptyMessage(1);
    }



    @Override
    public void initView() {
        // Resets the three state flags. ButterKnife binds the views here, and preparingData and
        // mHandler use them afterwards.
        isRequestSuccess = false;
        nativeIsRequestSuccess = false;
        dataIsRequestFail = false;
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }

        // The window fills the screen so the popup layout can cover it.
        getWindow().setLayout(
                WindowManager.LayoutParams.MATCH_PARENT
                ,WindowManager.LayoutParams.MATCH_PARENT);
        unbinder = ButterKnife.bind(this);


    }

    @Override
    public int initLayout() {
        return R.layout.layout_get_coin;
    }

    @Override
    public void saveInstanceState(Bundle outState) {

    }

    @Override
    public void initListener() {

    }

    /**
     * Pending messages are removed before mHandler is nulled, so no delayed countdown or close
     * runs on unbound views. The null value is what the ad callbacks check.
     */
    @Override
    public void destroy() {
        EventBus.getDefault().unregister(this);
        getSuccessCoinImgClose.clearAnimation();
        loadingCoin.clearAnimation();
        unbinder.unbind();
        mHandler.removeCallbacksAndMessages(null);
        mHandler = null;
        rotateAnim().cancel();
    }

    @Override
    public boolean isRegisterEventBus() {
        // Returning true opts this activity into EventBus delivery of the sticky String and View
        // events; destroy unregisters it.
        return true;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returns false without calling the superclass, so the default key handling, including
        // back-key tracking, does not run in this method.
        return false;
    }



    private Animation rotateBg() {
        Animation myAnimation = AnimationUtils.loadAnimation(this, R.anim.anim_rotate_bg);
        return myAnimation;
    }
    private Animation rotateAnim() {
        Animation myAnimation = AnimationUtils.loadAnimation(this, R.anim.anim_rotate);
        return myAnimation;
    }

    /**
     * Posts "alertSign" only when CurrentIsAlertSign.currentDayIsAlert returns 3 or 4.
     */
    public void isAlert(){
        int curr = CurrentIsAlertSign.currentDayIsAlert(this);
        if (curr == 3 || curr == 4){
            EventBus.getDefault().post("alertSign");
        }

    }



    /**
     * Creates a new TTAdNative bound to this activity on every call.
     */
    private TTAdNative ttAdNative(){
        return TTAdSdk.getAdManager().createAdNative(this);
    }

}
