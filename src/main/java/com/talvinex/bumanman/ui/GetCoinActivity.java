/*
 * Shows the coin-reward dialog: it sends an "addgold" request for the gold id passed in the intent
 * and then shows a success panel or a watch-video panel, based on the style the server returns.
 * When a stored user flag allows it, a native express ad is placed in adContainer, either from a
 * View sent over EventBus or from a fresh load. Network and ad callbacks post codes to mHandler,
 * and the handler switches panels and runs a countdown before the close buttons appear. Two flags,
 * isRequestSuccess and nativeIsRequestSuccess, gate the countdown: the ad path starts it only
 * after both the data and the ad have arrived.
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
import com.talvinex.bumanman.util.CurrentIsAlertSign;
import com.talvinex.bumanman.utils.RequestNetData;

import dataclass.AdReqItemOuterClass;
import dataclass.AddGoldReqDataOuterClass;
import dataclass.AddGoldResDataOuterClass;
import dataclass.StatReqDataOuterClass;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.List;

import me.jessyan.autosize.internal.CancelAdapt;

import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements AutoSize's CancelAdapt marker so that library leaves this dialog-style activity's
 * screen density unadapted.
 */
public class GetCoinActivity extends BaseActivity implements CancelAdapt {
    public static final String TAG = "GetCoinActivity";
    @BindView(R.id.videoCoinImgClose)
    public ImageView videoCoinImgClose;
    @BindView(R.id.videoCoinContent)
    public TextView videoCoinContent;
    @BindView(R.id.videoCoinMyCoin)
    public TextView videoCoinMyCoin;
    @BindView(R.id.lin_bt)
    public LinearLayout linBt;
    @BindView(R.id.successCoinImgClose)
    public ImageView successCoinImgClose;
    @BindView(R.id.get_success_coin_img_close)
    public ImageView getSuccessCoinImgClose;
    @BindView(R.id.loading_coin)
    public ImageView loadingCoin;
    @BindView(R.id.ad_container)
    public FrameLayout adContainer;
    @BindView(R.id.getcoin)
    public LinearLayout getcoin;
    @BindView(R.id.getCoin_is_show_loading)
    public LinearLayout getCoinIsShowLoading;
    @BindView(R.id.videoCoinTvTime)
    public TextView videoCoinTvTime;
    @BindView(R.id.videoCoinKeep)
    public TextView videoCoinKeep;
    @BindView(R.id.videoCoinTitle)
    public TextView videoCoinTitle;
    public Unbinder unbinder;
    /**
     * One counter is shared by every countdown chain (codes 0, 3 and 41), so only one chain should
     * run per screen.
     */
    public int time = 4;//倒计时的秒数
    public String goldId;//领取金币请求的ID
    public int target=0;
    public boolean isSign=false;//是否来自签到弹窗
    public String targetString="";
    public boolean isUpdateGg=false;
    public boolean isKeepRequest=true;
    public View nativeView=null;//原生的广告View
    @BindView(R.id.successCoinTitle)
    public TextView successCoinTitle;
    @BindView(R.id.successCoinTvDesc)
    public TextView successCoinTvDesc;
    @BindView(R.id.successCoinTvTime)
    public TextView successCoinTvTime;
    @BindView(R.id.successCoinBtFb)
    public TextView successCoinBtFb;
    @BindView(R.id.coinTimes)
    public TextView coinTimes;
    @BindView(R.id.getCoin_is_show_alert)
    public LinearLayout getCoinIsShowAlert;
    @BindView(R.id.getCoin_success_coin)
    public RelativeLayout getCoinSuccessCoin;
    @BindView(R.id.getCoin_video_coin)
    public RelativeLayout getCoinVideoCoin;
    @BindView(R.id.successCoinMyCoin)
    public TextView successCoinMyCoin;
    /**
     * Set by message 1 once a success-style response is shown; message 4 polls this and message 0
     * needs it.
     */
    public boolean isRequestSuccess=false;//是否请求到了金币数据
    /**
     * Set by message 2 when an ad view has been placed in adContainer; this is the second
     * condition for message 0.
     */
    public boolean nativeIsRequestSuccess=false;
    /**
     * Set by message 3, which handles the watch-video style response; it stops message 4 from
     * polling and message 12 from showing the loader.
     */
    public boolean dataIsRequestFail=false;
    /**
     * Kept as a field so that the reward button click can later read the gold id from this
     * response.
     */
    public AddGoldResDataOuterClass.AddGoldResData addGoldResData;//转换到这里来就是为了方便下面的观看视频请求
    //倒计时及界面切换的消息处理
    @SuppressLint("HandlerLeak")
    public Handler mHandler = new Handler() {
        // It is created while the activity is built on the main thread, so it runs on the main
        // looper and may touch views. Each code has its own if block, and the codes differ, so one
        // message runs one branch.
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // A success response is in. If the harmony flag is false, no ad will come, so it takes
            // the no-ad path (4); otherwise it tries message 0, which also waits for the ad.
            if (msg.what == 1) {
                isRequestSuccess=true;
                if (!AppUtils.getBoolean(context, "user", "harmony")) {
                    mHandler.sendEmptyMessage(4);
                } else {
                    mHandler.sendEmptyMessage(0);
                }
            }
            // The ad view is in the container. Message 0 starts the countdown only if the gold
            // data is already in; otherwise the later message 1 starts it.
            if (msg.what == 2) {
                nativeIsRequestSuccess=true;
                adContainer.setVisibility(View.VISIBLE);
                mHandler.sendEmptyMessage(0);
            }
            // Watch-video response: hides the loader and the ad, shows the dialog, and counts down
            // on its own chain of code 3 messages.
            if (msg.what == 3) {
                dataIsRequestFail=true;
                getCoinIsShowLoading.setVisibility(View.GONE);
                adContainer.setVisibility(View.GONE);
                getCoinIsShowAlert.setVisibility(View.VISIBLE);
                // With time at 4, the first tick shows 3 at once, then 2 and 1 one second apart,
                // and the tick after that hides the counters and shows the close buttons, about
                // three seconds in.
                if(time>1) {
                    time--;
                    videoCoinTvTime.setText(time+"");
                    successCoinTvTime.setText(time+"");
                    mHandler.sendEmptyMessageDelayed(3, 1000);
                }else{
                    successCoinTvTime.setVisibility(View.GONE);
                    videoCoinTvTime.setVisibility(View.GONE);
                    videoCoinImgClose.setVisibility(View.VISIBLE);
                    successCoinImgClose.setVisibility(View.VISIBLE);
                }
            }
            // The first of messages 1 and 2 to arrive fails this gate; the second one passes it
            // and starts the one-second chain.
            if (msg.what == 0 && isRequestSuccess && nativeIsRequestSuccess) {
                getCoinIsShowLoading.setVisibility(View.GONE);
                getCoinIsShowAlert.setVisibility(View.VISIBLE);
                adContainer.setVisibility(View.VISIBLE);
                if (time > 1) {
                    time--;
                    videoCoinTvTime.setText(time+"");
                    successCoinTvTime.setText(time+"");
                    mHandler.sendEmptyMessageDelayed(0, 1000);
                } else {
                    // At the end of an ad-path countdown it also posts "removeView" and sends the
                    // stat request before the close buttons appear.
                    EventBus.getDefault().post("removeView");
                    updateBannerInfo();
                    successCoinTvTime.setVisibility(View.GONE);
                    videoCoinTvTime.setVisibility(View.GONE);
                    videoCoinImgClose.setVisibility(View.VISIBLE);
                    successCoinImgClose.setVisibility(View.VISIBLE);
                }
            }
            // No-ad path, used by the flag check or by an ad load error or empty result.
            if(msg.what==4){
                adContainer.setVisibility(View.GONE);
                if(isRequestSuccess){
                    getCoinIsShowLoading.setVisibility(View.GONE);
                    getCoinIsShowAlert.setVisibility(View.VISIBLE);
                    mHandler.sendEmptyMessage(41);
                }else{
                    // The data has not arrived yet, so this checks again every second. A
                    // watch-video response sets dataIsRequestFail and ends the polling, because
                    // message 3 already runs its own countdown.
                    if(!dataIsRequestFail){
                        mHandler.sendEmptyMessageDelayed(4,1000);
                    }
                }
            }
            // Same countdown as message 0, but with no ad condition and no stat request at the
            // end.
            if(msg.what==41){
                if(time>1) {
                    time--;
                    videoCoinTvTime.setText(time+"");
                    successCoinTvTime.setText(time+"");
                    mHandler.sendEmptyMessageDelayed(41, 1000);
                }else{
                    successCoinTvTime.setVisibility(View.GONE);
                    videoCoinTvTime.setVisibility(View.GONE);
                    videoCoinImgClose.setVisibility(View.VISIBLE);
                    successCoinImgClose.setVisibility(View.VISIBLE);
                }
            }
            // Sent 7 seconds after preparingData. If the loader is still visible, neither panel
            // has shown, so it toasts and closes.
            if(msg.what==5){
                if(getCoinIsShowLoading.getVisibility()==View.VISIBLE){
                    AppUtils.showToast(GetCoinActivity.this,"加载失败，请稍后重试");
                    finish();
                    overridePendingTransition(R.anim.zoom_enter,R.anim.zoom_close);
                }
            }
            if(msg.what==6){
                isKeepRequest=true;
            }
            // Sent 100 ms after a reward click, so the dialog closes just after VideoActivity is
            // started.
            if(msg.what==11){
                finish();
                overridePendingTransition(R.anim.zoom_enter,R.anim.zoom_close);
            }
            // Sent with zero delay, so the loader appears on the next loop pass unless a result
            // has already been handled.
            if(msg.what==12){
                if(!isRequestSuccess && !dataIsRequestFail){
                    getCoinIsShowLoading.setVisibility(View.VISIBLE);
                }
            }
        }
    };
    /**
     * Loads a new Animation object on each call.
     */
    private Animation rotateAnim() {
        return AnimationUtils.loadAnimation(this, R.anim.rotatinon_anim);
    }
    private Animation rotateBg() {
        return AnimationUtils.loadAnimation(this, R.anim.rotation_get_coin_bg);
    }

    @Override
    public void initListener() {

    }

    /**
     * Creates a new TTAdNative tied to this activity on each call.
     */
    private TTAdNative ttAdNative() {
        TTAdNative mTTAdNative = TTAdSdk.getAdManager().createAdNative(this);
        return mTTAdNative;
    }
    /**
     * Static, and also read by requestGoldData for its code id, so the id sent to the server
     * matches the slot that is loaded. It asks for one express ad 320 dp wide.
     */
    public static AdSlot adSlot() {
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId("YOUR_CODE_ID") //广告位id
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(320, 0) //期望模板广告view的size,单位dp
                .setImageAcceptedSize(640, 320)
                .build();
        return adSlot;
    }
    private void requestAdvertisement() {
        // When the harmony flag is false, no ad is loaded; message 1 has already sent the dialog
        // down the no-ad path (4).
        if (!AppUtils.getBoolean(context, "user", "harmony")) {
            mHandler.sendEmptyMessage(51);
            return;
        }
        // Load errors and empty results fall back to message 4, and a render success leads to
        // message 2.
        ttAdNative().loadNativeExpressAd(adSlot(), new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                // destroy sets mHandler to null, so a callback that arrives after the activity is
                // destroyed does nothing.
                if (mHandler == null) {
                    return;
                }
                mHandler.sendEmptyMessage(4);
            }
            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                if (mHandler == null) {
                    return;
                }
                // Only the first ad of the list is used; a missing or empty list counts as a
                // failure.
                if(ads==null || ads.isEmpty()){
                    mHandler.sendEmptyMessage(4);
                    return;
                }
                TTNativeExpressAd ad=ads.get(0);
                ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                    }
                    @Override
                    public void onAdShow(View view, int type) {
                    }
                    @Override
                    public void onRenderFail(View view, String s, int i) {

                    }
                    @Override
                    public void onRenderSuccess(View view, float width, float height) {
                        if (mHandler == null) {
                            return;
                        }
                        nativeView=view;
                        // A View may have only one parent; addView throws if the view is still
                        // attached elsewhere.
                        if (view.getParent() != null) {
                            ((ViewGroup) view.getParent()).removeView(view);
                        }
                        adContainer.removeAllViews();
                        adContainer.addView(view);
                        mHandler.sendEmptyMessage(2);
                    }
                });
                ad.render();
//                下载类广告才需要设置下载监听
                if (ad.getInteractionType() != TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
                    return;
                }
                // Reached only for download-type ads; every callback is empty.
                ad.setDownloadListener(new TTAppDownloadListener() {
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
    /**
     * Sends a type 1 "stat" request at the end of the ad countdown; both success and failure are
     * ignored.
     */
    public void updateBannerInfo() {
        StatReqDataOuterClass.StatReqData statReqData = StatReqDataOuterClass.StatReqData.newBuilder()
                .setType(1)
                .build();
        RequestNetData.ourInstance
                .request(this, "stat", statReqData, new RequestNetData.CallResultData() {
                    @Override
                    public void onSuccess(ByteString byteString) {
                    }

                    @Override
                    public void onFile(String msg) {

                    }
                });
    }

    /**
     * Reports the requested ad slot as a banner item together with goldId; the reply decides which
     * panel to show.
     */
    private void requestGoldData() {
        AdReqItemOuterClass.AdReqItem adReqItem = AdReqItemOuterClass.AdReqItem.newBuilder()
                .setPlatform(10)
                .setType(AdReqItemOuterClass.AdReqItem.Type.BANNER)
                .setId(adSlot().getCodeId())
                .setUrl("")
                .setTitle("")
                .setResourceUrl("")
                .setDescribe("")
                .build();
        // goldId comes from the intent in preparingData, which must run first.
        AddGoldReqDataOuterClass.AddGoldReqData addGoldReqData = AddGoldReqDataOuterClass.AddGoldReqData.newBuilder()
                .setGoldId(goldId)
                .addAds(adReqItem)
                .build();
        // The result callbacks update views directly, which suggests RequestNetData calls them on
        // the main thread.
        RequestNetData.ourInstance.request(this, "addgold", addGoldReqData, new RequestNetData.CallResultData() {
            @Override
            public void onSuccess(ByteString byteString) {
                try {
                    addGoldResData = AddGoldResDataOuterClass.AddGoldResData.parseFrom(byteString);
                    // Style 0 shows the success panel, style 1 the watch-video panel, and any
                    // other value closes the dialog with a failure toast.
                    switch (addGoldResData.getStyle().getNumber()) {
                        case 0:
                            // Other screens get "refresh" so they can reload the new gold total.
                            EventBus.getDefault().post("refresh");//成功将信息传播出去
                            getCoinVideoCoin.setVisibility(View.GONE);
                            getCoinSuccessCoin.setVisibility(View.VISIBLE);
                            successCoinTitle.setText(addGoldResData.getTitle());
                            successCoinMyCoin.setText(addGoldResData.getGoldAllDescribe());
                            String alert = addGoldResData.getDescribe();
                            // An empty describe text hides the line instead of leaving a blank
                            // gap.
                            if (alert == null || alert.isEmpty()) {
                                successCoinTvDesc.setVisibility(View.GONE);
                            } else {
                                successCoinTvDesc.setVisibility(View.VISIBLE);
                                successCoinTvDesc.setText(alert);
                            }
                            String mAd = addGoldResData.getButton();
                            if (mAd == null || mAd.isEmpty()) {
                                successCoinBtFb.setVisibility(View.GONE);
                                coinTimes.setVisibility(View.GONE);
                            } else {
                                // The button text is still set when the flag hides it, so the text
                                // is correct if it is shown later.
                                if (!AppUtils.getBoolean(context, "user", "harmony")) {
                                    successCoinBtFb.setVisibility(View.GONE);
                                    coinTimes.setVisibility(View.GONE);
                                } else {
                                    successCoinBtFb.setVisibility(View.VISIBLE);
                                    // A multiple of 0 hides the badge; a multiple of 2 shows
                                    // "X2倍".
                                    if (addGoldResData.getMultiple() != 0) {
                                        coinTimes.setVisibility(View.VISIBLE);
                                        coinTimes.setText("X" + addGoldResData.getMultiple() + "倍");
                                    } else {
                                        coinTimes.setVisibility(View.GONE);
                                    }
                                }
                                successCoinBtFb.setText(mAd);
                            }
                            mHandler.sendEmptyMessage(1);
                            break;
                        // The ad container is hidden here, and message 3 hides it again each tick,
                        // so a late ad does not show on this panel.
                        case 1:
                            getCoinSuccessCoin.setVisibility(View.GONE);
                            adContainer.setVisibility(View.GONE);
                            getCoinVideoCoin.setVisibility(View.VISIBLE);
                            videoCoinTitle.setText(addGoldResData.getTitle());
                            videoCoinContent.setText(addGoldResData.getDescribe());
                            videoCoinMyCoin.setText(addGoldResData.getGoldAllDescribe());
                            String alert2 = addGoldResData.getButton();
                            if (alert2 == null || alert2.isEmpty()) {
                                videoCoinKeep.setVisibility(View.GONE);
                            } else {
                                videoCoinKeep.setVisibility(View.VISIBLE);
                                videoCoinKeep.setText(alert2);
                            }
                            // The watch-video row appears only when the harmony flag is true, the
                            // same rule used for the success button.
                            if (!AppUtils.getBoolean(context, "user", "harmony")) {
                                linBt.setVisibility(View.GONE);
                            } else {
                                linBt.setVisibility(View.VISIBLE);
                            }
                            // Starts the watch-video countdown right after the panel is filled.
                            mHandler.sendEmptyMessage(3);
                            break;
                        // The dialog closes before the toast is shown; the toast uses the activity
                        // as its context even after finish.
                        default:
                            finish();
                            AppUtils.showToast(GetCoinActivity.this, "领取金币失败，请稍后重试 ！");
                            overridePendingTransition(R.anim.zoom_enter,R.anim.zoom_close);
                            break;
                    }
                } catch (Exception e) {
                    // A parse or view error shows the toast but leaves the dialog open; the 7
                    // second timeout closes it if the loader is still showing.
                    e.printStackTrace();
                    AppUtils.showToast(GetCoinActivity.this, "领取金币失败，请稍后重试 ！");
                }
            }

            // On a failed request the message text is shown, "refresh" is posted, and the dialog
            // closes at once.
            @Override
            public void onFile(String msg) {
                AppUtils.showToast(GetCoinActivity.this, msg);
                EventBus.getDefault().post("refresh");
                finish();
                overridePendingTransition(R.anim.zoom_enter,R.anim.zoom_close);
            }
        });
    }

    @Override
    public int initLayout() {
        return R.layout.getcoin_layout;
    }

    /**
     * The three flags are cleared here, so every screen starts from "nothing received".
     */
    @Override
    public void initView() {
        isRequestSuccess=false;
        nativeIsRequestSuccess=false;
        dataIsRequestFail=false;
        ActionBar supportActionBar=getSupportActionBar();
        if(supportActionBar!=null){
            supportActionBar.hide();
        }
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
        // The @BindView fields stay null until this bind, so code that uses the views must run
        // after initView.
        unbinder=ButterKnife.bind(this);
    }
    /**
     * The handler messages are removed after unbind, but everything runs on the main thread, so no
     * queued message can run in between.
     */
    @Override
    public void destroy() {
        EventBus.getDefault().unregister(this);
        getSuccessCoinImgClose.clearAnimation();
        loadingCoin.clearAnimation();
        unbinder.unbind();
        //移除消息对象，防止内存泄漏
        mHandler.removeCallbacksAndMessages(null);
        // With the handler set to null, the ad callbacks, which check for null, stop touching
        // views.
        mHandler=null;
        Animation animation=rotateAnim();
        animation.cancel();
    }
    /**
     * Without a stored token it goes to login and skips the request and the timers.
     */
    @Override
    public void preparingData() {
        String tokenRequest = AppUtils.getString(this, "user", "token");
        if (tokenRequest == null || tokenRequest.isEmpty()) {
            //进行登录验证
            jumpLogin();
            return;
        }
        // Asks another subscriber for a ready ad view. The answer arrives as a View, or as the
        // "noViewNeedRequest" string, through the sticky subscribers below.
        EventBus.getDefault().post("sendNative");
        //请求的ID
        Intent intent=getIntent();
        goldId=intent.getStringExtra("goldId");
        // If the extra is missing, equals throws and the exception is caught, so isSign stays
        // false and targetString stays empty.
        try {
            String isSignStr=intent.getStringExtra("signAlert");
            if(isSignStr.equals("1")){
                isSign=true;
            }
            targetString=isSignStr;
        }catch (Exception e){
            e.printStackTrace();
        }
        loadingCoin.startAnimation(rotateAnim());
        getSuccessCoinImgClose.startAnimation(rotateBg());
        // The 7 second failure check is queued before the request starts, so it covers the whole
        // load.
        mHandler.sendEmptyMessageDelayed(5,7000);
        mHandler.sendEmptyMessageDelayed(12,0);
        requestGoldData();
    }

    @Override
    public boolean isRegisterEventBus() {
        return true;
    }

    /**
     * Sticky, so a string posted before this activity subscribed is still delivered when it
     * registers.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    @Override
    public void getDefault(String msg) {
        // "noViewNeedRequest" means no cached ad view was available, so this activity loads its
        // own.
        if(msg.equals("noViewNeedRequest")){
            requestAdvertisement();
        }
    }

    /**
     * Gets a ready ad view over EventBus, as a sticky event, the same way onRenderSuccess gets
     * one.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void getNativeView(View view){
        if(view==null){
            //没有可用的原生广告View时重新请求
            requestAdvertisement();
            return;
        }
        // The view may still be inside the container of another screen, and it has to be detached
        // before it is added here.
        if (view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        adContainer.removeAllViews();
        adContainer.addView(view);
        mHandler.sendEmptyMessage(2);
    }
    /**
     * Returns false and never calls super, so the default key handling, including the back key,
     * does not run; the buttons, timeouts and failure paths close the dialog instead.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return false;
    }

    @Override
    public void saveInstanceState(Bundle outState) {

    }

    /**
     * Closes the dialog as it opens the login screen, so that after login the user does not return
     * to an empty dialog.
     */
    public void jumpLogin(){
        Intent intent=new Intent(this,LoginActivity.class);
        startActivity(intent);
        finish();
        overridePendingTransition(R.anim.zoom_enter,R.anim.zoom_close);
    }
    /**
     * Both close icons share one case and both reward buttons share another, through switch
     * fall-through.
     */
    @OnClick({R.id.videoCoinImgClose, R.id.videoCoinKeep, R.id.successCoinImgClose,R.id.successCoinBtFb})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.videoCoinImgClose:
                //关闭按钮
            case R.id.successCoinImgClose:
                // isAlert runs only when the dialog was opened from the sign-in popup.
                if(isSign){
                    isAlert();
                }
                //通知检查原生广告
                EventBus.getDefault().post("checkNative");
                // Before closing, "checkNative" is posted so other screens can check their native
                // ad.
                finish();
                overridePendingTransition(R.anim.zoom_enter,R.anim.zoom_close);
                break;
            case R.id.videoCoinKeep:
                //观看视频领取
            case R.id.successCoinBtFb:
                // Finishing is delayed so the video screen starts first.
                mHandler.sendEmptyMessageDelayed(11,100);
                // For the sign-in popup, targetString is replaced with "5" before it is passed to
                // VideoActivity.
                if(isSign){
                    targetString="5";
                    isAlert();
                }
                // The gold id comes from the last addgold response, which the button panels only
                // show after it has arrived.
                AppUtils.showToast(GetCoinActivity.this,"视频加载中");
                //观看广告的请求
                VideoActivity.start(this,this,addGoldResData.getGold().getId(),targetString,"");
                break;
        }
    }
    /**
     * Posts "alertSign" only when the daily check returns 3 or 4; any other value does nothing.
     */
    public void isAlert(){
        int sign = CurrentIsAlertSign.currentDayIsAlert(this);
        switch (sign) {
            case 3:
            case 4:
                EventBus.getDefault().post("alertSign");
                break;
        }
    }
}
