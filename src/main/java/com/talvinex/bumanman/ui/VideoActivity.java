/*
 * Loads and shows a rewarded video ad through the TTAdSdk, spinning a loading image until the ad
 * appears. A message scheduled on the handler closes the activity with a toast if the ad has not
 * been shown within 7 seconds. When the ad is closed, the activity posts one EventBus event,
 * chosen by the "from" extra, then finishes. While registered, it also finishes on a "finishVideo"
 * string posted on the default bus. Showing the ad triggers a fire-and-forget stat request.
 */
package com.talvinex.bumanman.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import infoc.log.AppUtils;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.google.protobuf.ByteString;
import com.talvinex.bumanman.R;
import com.talvinex.bumanman.custombean.VideoGetCoinLT;
import com.talvinex.bumanman.custombean.VideoSendDataToGetCoin;
import com.talvinex.bumanman.custombean.VideoSendFromWalk;
import com.talvinex.bumanman.custombean.WebViewGoTo;
import com.talvinex.bumanman.utils.RequestNetData;

import dataclass.StatReqDataOuterClass;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class VideoActivity extends AppCompatActivity {

    public static final String TAG = "VideoActivity---";
    public ImageView loading;
    /**
     * goldId, target and from are overwritten in onCreate by intent extras, and become null when
     * an extra is missing.
     */
    public String goldId = "";
    public String target = "";
    public String from = "";
    /**
     * Set only through the handler's what == 2 message, and read by the what == 1 timeout check.
     */
    public boolean isLoadOver = false;
    /**
     * Becomes true only in onVideoComplete and is carried into the reward events posted on close.
     */
    public boolean isPlayOver = false;

    /**
     * Receives every String posted on the default bus between register in onCreate and unregister
     * in onDestroy, but acts only on "finishVideo".
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getNotify(String data) {
        if (data.equals("finishVideo")) {
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        LinearLayout container = (LinearLayout) findViewById(R.id.ttad_container);
        loading = findViewById(R.id.video_loading);
        isPlayOver = false;
        loading.startAnimation(rotateAnim());
        // Registered before the ad load starts, so a "finishVideo" post that arrives during
        // loading already closes the screen.
        EventBus.getDefault().register(this);
        Intent intent = getIntent();
        goldId = intent.getStringExtra("goldId");
        target = intent.getStringExtra("target");
        from = intent.getStringExtra("from");
        isLoadOver = false;
        // Timeout of 7 * 1000 = 7000 ms; handleMessage finishes the activity unless isLoadOver has
        // been set by then.
        mHandler.sendEmptyMessageDelayed(1, 7 * 1000);
        ttAdNative().loadRewardVideoAd(adSlot(), new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int i, String s) {
                AppUtils.showToast(VideoActivity.this, "视频不见了");
                finish();
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ttRewardVideoAd) {
                ttRewardVideoAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                        // The null check matters because onDestroy sets mHandler to null, and the
                        // callback could otherwise run after destruction.
                        if (mHandler != null) {
                            // Setting the flag through a zero-delay message keeps it on the
                            // handler's queue; for example, if the ad shows at 3 s, what 2 sets
                            // isLoadOver, and at 7 s what 1 does nothing.
                            mHandler.sendEmptyMessageDelayed(2, 0);
                        }
                        loading.clearAnimation();
                        updateBannerInfo();
                    }

                    @Override
                    public void onAdVideoBarClick() {

                    }

                    @Override
                    public void onAdClose() {
                        // The constants are on the left, so a null from matches none of the three
                        // names and falls through to the VideoSendDataToGetCoin branch.
                        if ("fromLT".equals(from)) {
                            VideoGetCoinLT vlt = new VideoGetCoinLT();
                            vlt.setTitle("恭喜获得1次金币翻倍的机会");
                            vlt.setContent("仅在抽中金币时消耗次数");
                            vlt.setBt_content("立即翻倍");
                            vlt.setBt_type(1);
                            EventBus.getDefault().post(vlt);
                        } else if ("countWalk".equals(from)) {
                            VideoSendFromWalk video = new VideoSendFromWalk();
                            // The "" + goldId concatenation always yields a String; a null goldId
                            // becomes "null".
                            video.setGoldId("" + goldId);
                            video.setTarget(target);
                            video.setPlayOver(isPlayOver);
                            video.setFrom(from);
                            EventBus.getDefault().post(video);
                        } else if ("achievement".equals(from)) {
                            // For achievements, goldId is reused as the navigation target and
                            // target as the callback name.
                            WebViewGoTo event = new WebViewGoTo();
                            event.setGoTo(goldId);
                            event.setCallback(target);
                            EventBus.getDefault().post(event);
                        } else {
                            VideoSendDataToGetCoin video = new VideoSendDataToGetCoin();
                            video.setGoldId("" + goldId);
                            video.setTarget(target);
                            video.setPlayOver(isPlayOver);
                            EventBus.getDefault().post(video);
                        }
                        // Finishes after posting in every branch, so the listener receives the
                        // event before this screen closes.
                        finish();
                    }

                    @Override
                    public void onVideoComplete() {
                        isPlayOver = true;
                    }

                    @Override
                    public void onVideoError() {

                    }

                    @Override
                    public void onRewardVerify(boolean b, int i, String s) {

                    }

                    @Override
                    public void onSkippedVideo() {

                    }
                });
                // The ad is shown as soon as it loads, without waiting for onRewardVideoCached.
                ttRewardVideoAd.showRewardVideoAd(VideoActivity.this);
            }

            @Override
            public void onRewardVideoCached() {

            }
        });
    }

    // what == 1: load timeout check, what == 2: the ad has been shown
    public Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 2) {
                isLoadOver = true;
            }
            if (msg.what == 1) {
                if (!isLoadOver) {
                    AppUtils.showToast(VideoActivity.this, "视频不见了");
                    finish();
                }
            }
        }
    };

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removing pending messages stops the 7-second timeout from calling finish on a destroyed
        // activity; only after that is the handler cleared and the bus unregistered.
        mHandler.removeCallbacksAndMessages(null);
        mHandler = null;
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returns false for every key without calling super, so even the back key gets no default
        // handling here.
        return false;
    }

    /**
     * The intent is built from context but started from activity, whose overridePendingTransition
     * plays alert_out as the enter animation.
     */
    public static void start(Context context, Activity activity, String goldId, String target, String from) {
        Intent intent = new Intent(context, VideoActivity.class);
        intent.putExtra("from", from);
        intent.putExtra("goldId", goldId);
        intent.putExtra("target", target);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.alert_out, R.anim.alert_no_anim);
    }

    private TTAdNative ttAdNative() {
        // A new TTAdNative is created on each call, tied to this activity.
        TTAdNative mTTAdNative = TTAdSdk.getAdManager().createAdNative(this);
        return mTTAdNative;
    }

    private AdSlot adSlot() {
        AdSlot adSlot = null;
        try {
            // The media extra carries the gold id as JSON; for example, goldId "g1" gives
            // {"goldId":"g1"}. The user ID comes from the stored "token" value.
            adSlot = new AdSlot.Builder()
                    //此处填激励视频cloudid
                    .setCodeId("YOUR_REWARD_VIDEO_CODE_ID")
                    .setImageAcceptedSize(360, 640)
                    .setRewardName("金币")
                    .setRewardAmount(10)
                    .setOrientation(1)
                    .setUserID(AppUtils.readString(this, "user", "token"))
                    .setMediaExtra(new JSONObject().put("goldId", goldId).toString())//设置媒体透传字段
                    .build();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return adSlot;
    }

    private Animation rotateAnim() {
        // The loaded rotation is started on the loading image in onCreate and cleared in onAdShow.
        Animation alphaAni = AnimationUtils.loadAnimation(this, R.anim.my_video_rotate);
        return alphaAni;
    }

    /**
     * Sends a type 2 "stat" request through RequestNetData; both callbacks are empty, so success
     * or failure has no effect on the ad flow.
     */
    public void updateBannerInfo() {
        StatReqDataOuterClass.StatReqData pReq = StatReqDataOuterClass.StatReqData.newBuilder().
                setType(2)
                .build();
        RequestNetData.ourInstance.request(this, "stat", pReq, new RequestNetData.CallResultData() {
            @Override
            public void onFile(String errMsg) {

            }

            @Override
            public void onSuccess(ByteString pRsp) {

            }
        });
    }
}
