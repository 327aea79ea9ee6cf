/*
 * Shows a step-count contest with two selectable matches, lets the user enroll, and fills its
 * views from the "market" response. preparingData wires the back, retry and pull-to-refresh
 * controls. When a token is stored, it also builds an ad slot and loads the selected match.
 * requestCountWalkData sends the match type ("0" for the first tab, "1" for the second), and
 * toggleView turns the parsed MarketResData into texts, countdowns, the sign-up button state and
 * the ranking list; it keeps login_status, nextIssueLogin and both URLs for later clicks.
 * Enrollment arrives through event-bus subscribers, posts a "market_action" sign-up, and reports
 * the outcome through mHandler, which opens a result dialog.
 */
package com.talvinex.bumanman.ui;

import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import infoc.log.AppUtils;
import app.list.adapter.CountWalkRankAdapter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.google.protobuf.ByteString;
import com.talvinex.bumanman.R;
import com.talvinex.bumanman.base.BaseActivity;
import com.talvinex.bumanman.custom.CountDownView;
import com.talvinex.bumanman.custom.CustomRecyclerView;
import com.talvinex.bumanman.custombean.AdsViewBean;
import com.talvinex.bumanman.custombean.PayCoinLogin;
import com.talvinex.bumanman.custombean.VideoLoginSuccess;
import com.talvinex.bumanman.custombean.VideoSendFromWalk;
import app.gamelist.CmGameUtils;
import com.talvinex.bumanman.util.SchemeUtil;
import com.talvinex.bumanman.utils.RequestNetData;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import dataclass.MarketActionReqDataOuterClass.MarketActionReqData;
import dataclass.MarketActionSignUpResDataOuterClass.MarketActionSignUpResData;
import dataclass.MarketReqDataOuterClass.MarketReqData;
import dataclass.MarketResDataOuterClass.MarketResData;
import dataclass.RankItemOuterClass.RankItem;
import dataclass.StatReqDataOuterClass.StatReqData;
import dataclass.TaskItemOuterClass.TaskItem;

import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import pl.droidsonroids.gif.GifImageView;

/**
 * initLayout, initView, preparingData, isRegisterEventBus and destroy override BaseActivity hooks.
 * preparingData dereferences fields bound in initView, so binding has to happen first.
 */
public class countWalkMatchActivity extends BaseActivity {
    public static final String TAG = countWalkMatchActivity.class.getSimpleName();
    @BindView(R.id.countBack)
    public ImageView countBack;//返回
    @BindView(R.id.countWalkFirst)
    public TextView countWalkFirst;
    @BindView(R.id.countWalkSecond)
    public TextView countWalkSecond;
    @BindView(R.id.gifImage)
    public GifImageView gifImageView;
    @BindView(R.id.earnScrollView)
    public ScrollView earnScrollView;
    @BindView(R.id.userRankLayout)
    public RelativeLayout userRankLayout;
    @BindView(R.id.userRankingLayout)
    public LinearLayout userRankingLayout;

    @BindView(R.id.clickRepeat)
    public TextView clickRepeat;
    @BindView(R.id.earnSmartRefresh)
    public SmartRefreshLayout earnSmartRefresh;
    @BindView(R.id.noNet)
    public LinearLayout noNet;
    @BindView(R.id.myAdConner)
    public LinearLayout myAdConner;
    /**
     * Set to true whenever a market request succeeds or fails. The pull-refresh timeout (message
     * 4) reads it to decide whether the spinner still needs stopping, then clears it.
     */
    public boolean isOverRefresh = false;

    @BindView(R.id.countWalkRules)
    public TextView countWalkRules;//规则说明
    @BindView(R.id.qiShu)
    public TextView qiShu;//期数
    @BindView(R.id.jinBiShu)
    public TextView jinBiShu;//金币数
    @BindView(R.id.baoMingRenShu)
    public TextView baoMingRenShu;//完成数，报名人数
    @BindView(R.id.shiJian)
    public CountDownView shiJian;//时间
    @BindView(R.id.jinBiChi)
    public TextView jinBiChi;//金币池
    @BindView(R.id.renShu)
    public TextView renShu;//期次总人数
    @BindView(R.id.userImg)
    public ImageView userImg;//用户头像
    @BindView(R.id.userName)
    public TextView userName;//用户昵称
    @BindView(R.id.userInfo)
    public TextView userInfo;//用户信息
    @BindView(R.id.userWinningRatio)
    public TextView userWinningRatio;//胜利场，失败场
    @BindView(R.id.loginStatus)
    public TextView loginStatus;//登录状态
    @BindView(R.id.userRank)
    public TextView userRank;//用户排名
    @BindView(R.id.userList)
    public CustomRecyclerView userList;//排行用户列表
    @BindView(R.id.shiJianMidden)
    public LinearLayout shiJianMiddle;


    @BindView(R.id.renShuLeft)
    public TextView renShuLeft;
    @BindView(R.id.shuJianRight)
    public CountDownView shuJianRight;

    /*报名方式*/
    @BindView(R.id.signUpLayout)
    public LinearLayout signUpLayout;//点击登录
    @BindView(R.id.signUpImg)
    public ImageView signUpImg;//点击登录头部logo
    @BindView(R.id.signUpTitle)
    public TextView signUpTitle;//点击登录

    /*次赛期详情*/
    @BindView(R.id.countDetailLayout)
    public RelativeLayout countDetailLayout;
    @BindView(R.id.countDetailTitle)
    public TextView countDetailTitle;
    @BindView(R.id.shiJianTitle)
    public TextView shiJianTitle;
    @BindView(R.id.shiJianLayout)
    public LinearLayout shiJianLayout;

    public Unbinder unbinder;
    /**
     * Chooses the tab and the enrollment path: true requests type "0" and enrolls by video, false
     * requests "1" and enrolls through the coin-payment dialog. Only setCountFirstPressed assigns
     * it.
     */
    public boolean isFirstMatch = true;
    /**
     * The default 4 makes a sign-up tap do nothing until toggleView replaces it with the state of
     * the current issue from the server.
     */
    public int login_status = 4;//0，今日可报名 ；1，今日已报名；2，明日可报名；3，明日已报名；4，提醒作弊

    /**
     * True when the next issue's state is non-zero. In states 2 and 3 it makes the sign-up button
     * open inviteUrl instead of enrolling.
     */
    public boolean nextIssueLogin = false;//判断是否为下期登录
    /**
     * Both URLs stay null until the first successful response, and the taps that need them are
     * ignored while they are null.
     */
    public String rulesUrl = null;
    public String inviteUrl = null;

    /* 广告*/
    public AdSlot adSlot;
    /**
     * Created together with adSlot only when a token is stored at setup; requestAdvertisement
     * loads ads through the two of them.
     */
    public TTAdNative ttAdNative;

    /*列表*/
    public List<RankItem> rankList;
    public List<TaskItem> tasksList;
    public CountWalkRankAdapter countWalkUserListAdapter = null;


    /**
     * Last parsed response. It is replaced on each successful parse and left unchanged when a
     * request fails.
     */
    public MarketResData marketResData = null;//全局新数据

    @Override
    public int initLayout() {
        return R.layout.activity_count_walk_match;
    }

    @Override
    public void initView() {
        // Binding has to precede preparingData, because every listener and view update below
        // dereferences these fields; destroy releases the binder.
        unbinder = ButterKnife.bind(this);
    }


    @Override
    public void preparingData() {
        countBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });


        earnSmartRefresh.setRefreshHeader(new MaterialHeader(this));
        // With a network, a pull reloads the selected match and schedules message 4 after 7000 ms,
        // so the spinner is stopped even if no response ever comes. Without a network, the spinner
        // is closed as failed at once.
        earnSmartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                if (CmGameUtils.isNetworkConnected(context)) {
                    isRefreshEarnData(true);//下拉刷新一次赚钱界面
                    mHandler.sendEmptyMessageDelayed(4, 7000);
                } else {
                    AppUtils.showToast(context, "网络连接不可用，请检查网络设置 !");
                    earnSmartRefresh.finishRefresh(false);
                }
            }
        });

        // The retry button on the no-network panel requests type "0" whatever tab is currently
        // painted. When offline, it keeps the panel visible.
        clickRepeat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (CmGameUtils.isNetworkConnected(context)) {
                    requestCountWalkData("0");
                } else {
                    earnSmartRefresh.setVisibility(View.GONE);
                    noNet.setVisibility(View.VISIBLE);
                    AppUtils.showToast(context, "网络连接不可用，请检查网络设置 !");
                }
            }
        });


        // Paints the tabs for the initial isFirstMatch value (true) before any data arrives, so
        // the first tab shows as selected.
        setCountFirstPressed(isFirstMatch);

        // Without a stored token, neither the ad objects nor the contest data are loaded, and the
        // views keep their layout defaults.
        String token = AppUtils.getString(context, "user", "token");
        if (token != null && !token.isEmpty()) {
            ttAdNative = TTAdSdk.getAdManager().createAdNative(context);//需要通过context来创建adnative
            // Asks for one express ad at 360 dp wide with the height left to the ad (0), and gives
            // an image size of 640 by 300.
            adSlot = new AdSlot.Builder().setCodeId("")//广告位id
                    .setSupportDeepLink(true)
                    .setAdCount(1)//请求广告数量
                    .setExpressViewAcceptedSize(360, 0)//期望模板广告view的size,单位dp, 高度为自适应，可设置为0
                    .setImageAcceptedSize(640, 300)
                    .build();
            isRefreshEarnData(true);//是否主动刷新
            // Posts the "updateStepNotify" string on the event bus; whichever subscriber listens
            // for it does the actual step upload.
            EventBus.getDefault().post("updateStepNotify");//步数上传
        }
    }

    /**
     * @param refresh 传给刷新控件的开关
     */
    private void isRefreshEarnData(boolean refresh) {
        // Reloads the currently selected match only when a token is stored. The argument goes
        // straight to setEnableRefresh, so passing false would also disable pull-to-refresh; every
        // caller here passes true.
        String token = AppUtils.getString(context, "user", "token");
        if (token != null && !token.isEmpty()) {
            earnSmartRefresh.setEnableRefresh(refresh);
            //已登录时加载计步大赛数据
            requestCountWalkData(isFirstMatch ? "0" : "1");
        }
    }

    /*报名成功弹窗与下拉刷新超时处理*/
    public Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Codes 0 and 1 come from the sign-up responses (0 when isReward is 1, otherwise 1)
            // and open the result dialog with that code and the current tab flag. Code 4 is the
            // pull-refresh timeout. Any other code does nothing.
            switch (msg.what) {
                case 0://领取金币成功
                case 1://未获得奖励
                    startActivity(new Intent(countWalkMatchActivity.this, AlertSignUpSuccessActivity.class)
                            .putExtra("getCoin", msg.what)
                            .putExtra("isFirstMatch", isFirstMatch));
                    overridePendingTransition(R.anim.bottom_in, R.anim.middle);
                    break;
                case 4:
                    // If no response has arrived within 7 s, the flag is still false and the
                    // spinner is closed as failed. Otherwise the flag is only cleared for the next
                    // refresh. Example: a reply at 2 s sets it to true, and the message at 7 s
                    // then resets it without touching the spinner.
                    if (!isOverRefresh && earnSmartRefresh != null) {
                        earnSmartRefresh.finishRefresh(false);
                    } else {
                        isOverRefresh = false;
                    }
                    break;
            }
        }
    };


    @OnClick({R.id.signUpLayout, R.id.countWalkFirst, R.id.countWalkSecond, R.id.countWalkRules})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.signUpLayout:
                loginClick();
                break;
            // Tapping the tab that is already selected does nothing; only a real switch repaints
            // the tabs and requests the other match.
            case R.id.countWalkFirst://切换到第一个赛事
                if (!isFirstMatch) {
                    setCountFirstPressed(true);
                    requestCountWalkData("0");
                }
                break;
            case R.id.countWalkSecond://切换到第二个赛事
                if (isFirstMatch) {
                    setCountFirstPressed(false);
                    requestCountWalkData("1");
                }
                break;
            // The rules link works only after a response has supplied rulesUrl.
            case R.id.countWalkRules:
                if (rulesUrl != null) {
                    SchemeUtil.go(this, rulesUrl);
                }
                break;
        }
    }

    @Override
    public boolean isRegisterEventBus() {
        return true;
    }

    /**
     * @param bean 广告商显示成功的标识
     */
    @Override
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void getNativeView(AdsViewBean bean) {
        // Sticky ad events tagged for other screens are ignored here, so only "countWalk" views
        // are taken.
        if (!"countWalk".equals(bean.getFrom())) {
            return;
        }
        View view = bean.getView();
        if (view != null) {//从首页或者每日计步的详细页面取得复用的广告位
            // A view can have only one parent, so the reused ad view is detached from its previous
            // container first; adding it while still attached would throw IllegalStateException.
            if (view.getParent() != null) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            myAdConner.removeAllViews();
            myAdConner.addView(view);
            myAdConner.setVisibility(View.VISIBLE);
            EventBus.getDefault().post("removeCountAdsView");//通知移除复用的广告视图
        } else {
            // A null view means there is no ad to reuse, so this screen loads its own.
            requestAdvertisement();
        }
    }

    /***
     * @param string 首页或者每日计步的详细页面没有广告，让本页面去申请
     */
    @Override
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void getDefault(String string) {
        // Loads an ad only while none is showing, so a view already taken from an AdsViewBean is
        // not replaced. Because the subscription is sticky, a string posted before this screen
        // registered is still delivered.
        if (string.equals("noCountViewNeedRequest") && myAdConner.getVisibility() != View.VISIBLE) {
            requestAdvertisement();
        }
    }

    /**
     * @param string
     * @Desc 收到计步更新通知时重新加载数据
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getNotifyRefresh(String string) {
        // Every String event reaches both string subscribers in this class, so each one checks for
        // its own value before acting.
        if (string.equals("refreshCoinRefreshStep")) {
            isRefreshEarnData(true);
        }
    }

    /*报名成功后刷新计步大赛数据*/
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshCountWalk(VideoLoginSuccess videoLoginSuccess) {
        // Reloads the tab named by the event, which can differ from the painted tab; isFirstMatch
        // itself is not changed here.
        requestCountWalkData(videoLoginSuccess.isFirstMatch() ? "0" : "1");
    }

    /*视频播放完成后报名*/
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getVideoFromWalkMessage(VideoSendFromWalk videoSendSuccess) {
        // Only a video watched to the end sends a sign-up. An unfinished video only shows a toast.
        if (videoSendSuccess.isPlayOver()) {//播放到最后，视频播放完成！
            String target = videoSendSuccess.getTarget();
            boolean frist = target.equals("-1");
            boolean second = target.equals("1");
            // Type "0" is the video sign-up. getPayCoinLogin sends the same action with type "1"
            // for paid coins.
            MarketActionReqData marketActionReqData = MarketActionReqData.newBuilder().setAction("signup").setType("0").build();//首次登录
            // Offline, a finished video produces no request, no dialog and no toast.
            if (!CmGameUtils.isNetworkConnected(context)) {
                return;
            }
            RequestNetData.ourInstance.request(this, "market_action", marketActionReqData, new RequestNetData.CallResultData() {
                @Override
                public void onSuccess(ByteString byteString) {
                    try {
                        MarketActionSignUpResData marketResData = MarketActionSignUpResData.parseFrom(byteString);//首次登录
                        // isReward 1 maps to message 0 and any other value to message 1. For
                        // example, isReward 0 sends message 1, and the dialog receives getCoin 1.
                        // A parse error only prints the stack trace, so no dialog opens.
                        int getCoin = marketResData.getIsReward() == 1 ? 0 : 1;
                        mHandler.sendEmptyMessage(getCoin);
                        AppUtils.showToast(countWalkMatchActivity.this, "");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFile(String errorMsg) {
                    AppUtils.showToast(countWalkMatchActivity.this, errorMsg);
                }
            });
        } else {
            AppUtils.showToast(this, "");//视频未播放完成
        }
    }

    /*支付金币报名*/
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getPayCoinLogin(PayCoinLogin payCoinLogin) {
        // Follows the same flow as the video sign-up except for type "1". Offline, it returns
        // silently.
        MarketActionReqData marketActionReqData = MarketActionReqData.newBuilder().setAction("signup").setType("1").build();//支付金币
        if (!CmGameUtils.isNetworkConnected(context)) {
            return;
        }
        RequestNetData.ourInstance.request(this, "market_action", marketActionReqData, new RequestNetData.CallResultData() {
            @Override
            public void onSuccess(ByteString byteString) {
                try {
                    MarketActionSignUpResData marketResData = MarketActionSignUpResData.parseFrom(byteString);
                    int getCoin = marketResData.getIsReward() == 1 ? 0 : 1;
                    mHandler.sendEmptyMessage(getCoin);
                    AppUtils.showToast(countWalkMatchActivity.this, "");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFile(String errorMsg) {
                // The coin-shortage case is matched by the exact server error text. Any change in
                // that wording makes it fall through to showing the raw message.
                if ("ERROR ！ 错误信息：您的金币不足, 错误码：501".equals(errorMsg)) {
                    AppUtils.showToast(countWalkMatchActivity.this, "您的金币不足，先去赚点金币吧");
                } else {
                    AppUtils.showToast(countWalkMatchActivity.this, errorMsg);
                }
            }
        });
    }

    /*登录点击和支付金币登录*/
    private void loginClick() {
        // Branches on login_status from the last response: 0 enrolls, 1 opens the invite URL, 2
        // and 3 enroll or open the URL depending on nextIssueLogin, and 4 does nothing. Enrollment
        // starts the video for the first match and the coin-payment dialog for the second; the
        // sign-up requests themselves are sent by the event subscribers above.
        switch (login_status) {
            case 0://今日可报名
                if (isFirstMatch) {
                    VideoActivity.start(context, this, "", "1", "countWalk");
                } else {
                    startActivity(new Intent(this, AlertPayCoinActivity.class));
                    overridePendingTransition(R.anim.bottom_in, R.anim.middle);
                }
                break;
            case 1://加群
                if (inviteUrl != null) {
                    SchemeUtil.go(context, inviteUrl);
                }
                break;
            case 2://立即报名
            case 3:
                // Once the next issue has a non-zero state, states 2 and 3 only open the invite
                // link, and a null inviteUrl makes the tap do nothing.
                if (nextIssueLogin) {//下期计步大赛
                    if (inviteUrl != null) {
                        SchemeUtil.go(context, inviteUrl);
                    }
                } else {
                    if (isFirstMatch) {
                        VideoActivity.start(context, this, "", "1", "countWalk");
                    } else {
                        startActivity(new Intent(this, AlertPayCoinActivity.class));
                        overridePendingTransition(R.anim.bottom_in, R.anim.middle);
                    }
                }
                break;
            case 4://提醒作弊
                break;
        }
    }


    /**
     * Stores the choice in isFirstMatch and swaps backgrounds and text colours so that only the
     * chosen tab has white text. Callers request that tab's data separately.
     */
    private void setCountFirstPressed(boolean isCount) {
        isFirstMatch = isCount;
        if (isCount) {
            countWalkFirst.setBackgroundResource(R.drawable.walk_first_counting_bg);
            countWalkSecond.setBackgroundResource(R.drawable.walk_second_counting_bg);
            countWalkFirst.setTextColor(getResources().getColor(android.R.color.white));
            countWalkSecond.setTextColor(getResources().getColor(android.R.color.black));
        } else {
            countWalkFirst.setBackgroundResource(R.drawable.count_first_bg);
            countWalkSecond.setBackgroundResource(R.drawable.count_second_bg);
            countWalkFirst.setTextColor(getResources().getColor(android.R.color.black));
            countWalkSecond.setTextColor(getResources().getColor(android.R.color.white));
        }
    }

    private void requestAdvertisement() {
        // Loads an ad only when the stored "harmony" flag is true; otherwise the container is
        // hidden. Loading is asynchronous, and the container changes only in the callbacks below.
        if (AppUtils.getBoolean(context, "user", "harmony")) {
            ttAdNative.loadNativeExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
                @Override//异步请求
                public void onError(int i, String s) {//广告加载失败
                    myAdConner.setVisibility(View.GONE);
                    myAdConner.removeAllViews();
                }

                @Override//广告加载成功回调
                public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
                    // An empty or null result leaves the container untouched. Otherwise only the
                    // first ad is used, which matches the requested count of 1.
                    if (list == null || list.isEmpty())
                        return;
                    TTNativeExpressAd mTTAd = list.get(0);
                    //设置广告交互监听回调
                    mTTAd.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
                        @Override//广告被点击
                        public void onAdClicked(View view, int type) {
                            // Offline, a tap on the ad only shows a toast; an online tap does
                            // nothing further here.
                            if (!CmGameUtils.isNetworkConnected(context)) {
                                AppUtils.showToast(context, "网络连接不可用，请检查网络设置 !");
                                return;
                            }
                        }

                        @Override//广告展示
                        public void onAdShow(View view, int i) {
                            // Each time the ad is shown, one stat report of type 1 is sent.
                            updateBannerInfo();
                        }

                        @Override
                        public void onRenderFail(View view, String msg, int code) {
                            myAdConner.setVisibility(View.GONE);
                        }

                        @Override//广告渲染成功回调，此回调执行广告展示
                        public void onRenderSuccess(View view, float width, float height) {
                            // The rendered view replaces whatever the container held, including a
                            // view reused from an AdsViewBean.
                            if (myAdConner != null) {
                                myAdConner.setVisibility(View.VISIBLE);
                                myAdConner.removeAllViews();
                                myAdConner.addView(view);
                            }
                        }
                    });
                    //调用render方法后sdk才会开始渲染bannerView
                    mTTAd.render();

                    // Only ads of interaction type 4 reach the download listener below. Every
                    // other type returns here, after rendering has already been started.
                    int interactionType = mTTAd.getInteractionType();
                    if (interactionType != 4) { //非下载广告，下面的代码可忽略
                        return;
                    }
                    //下载类型的广告注册下载监听器
                    mTTAd.setDownloadListener(new TTAppDownloadListener() {
                        @Override
                        public void onIdle() {
                        }

                        @Override
                        public void onDownloadActive(long totalBytes, long currBytes,
                                                     String fileName, String appName) {
                        }

                        @Override
                        public void onDownloadPaused(long totalBytes, long currBytes,
                                                     String fileName, String appName) {
                        }

                        @Override
                        public void onDownloadFailed(long totalBytes, long currBytes,
                                                     String fileName, String appName) {
                        }

                        @Override
                        public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                        }

                        @Override
                        public void onInstalled(String fileName, String appName) {
                        }
                    });
                }
            });
        } else {
            myAdConner.setVisibility(View.GONE);
        }
    }

    /*广告展示统计上报*/
    public void updateBannerInfo() {
        // Both callbacks ignore the outcome, so a failed report is dropped without retry or
        // notice.
        StatReqData statReqData = StatReqData.newBuilder().setType(1).build();
        RequestNetData.ourInstance.request(context, "stat", statReqData, new RequestNetData.CallResultData() {
            @Override
            public void onSuccess(ByteString byteString) {
            }

            @Override
            public void onFile(String string) {
            }
        });
    }

    /*计步大赛数据*/
    private void requestCountWalkData(String type) {
        //广告刷新
        refreshAds();
        // Offline, the spinner is stopped and the panel is chosen from the stored
        // "countWalkIsRequestSuccess" flag. If any load has ever succeeded, the content stays
        // visible with its old data; otherwise the no-network panel appears.
        if (!CmGameUtils.isNetworkConnected(context)) {
            earnSmartRefresh.finishRefresh(false);
            if (!AppUtils.getBoolean(this, "user", "countWalkIsRequestSuccess")) {
                gifImageView.setVisibility(View.GONE);
                earnSmartRefresh.setVisibility(View.GONE);
                noNet.setVisibility(View.VISIBLE);
            } else {
                noNet.setVisibility(View.GONE);
                gifImageView.setVisibility(View.GONE);
                earnSmartRefresh.setVisibility(View.VISIBLE);
            }
            return;
        }
        String token = AppUtils.getString(this, "user", "token");
        if (!token.isEmpty()) {
            // The type string selects the match: "0" for the first tab and "1" for the second.
            MarketReqData taskReqData = MarketReqData.newBuilder().setType(type).build();
            RequestNetData.ourInstance.request(context, "market", taskReqData, new RequestNetData.CallResultData() {
                @Override
                public void onSuccess(ByteString byteString) {
                    // The spinner is stopped and isOverRefresh is set before parsing, so a pending
                    // timeout message only clears the flag.
                    earnSmartRefresh.finishRefresh();
                    isOverRefresh = true;
                    try {
                        // Success is stored before parsing, so even a reply that fails to parse
                        // counts as loaded for later offline checks.
                        AppUtils.putBoolean(countWalkMatchActivity.this, "user", "countWalkIsRequestSuccess", true);
                        marketResData = MarketResData.parseFrom(byteString);//全局变量
                        noNet.setVisibility(View.GONE);
                        gifImageView.setVisibility(View.GONE);
                        earnSmartRefresh.setVisibility(View.VISIBLE);
                        // toggleView runs on the freshly parsed data, and the panels are switched
                        // to content first so its updates are visible.
                        toggleView(marketResData);
                    } catch (Exception e) {
                        // A parse or view error switches to the no-network panel even though the
                        // success flag was already saved.
                        e.printStackTrace();
                        earnSmartRefresh.setVisibility(View.GONE);
                        noNet.setVisibility(View.VISIBLE);
                        gifImageView.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onFile(String errorMsg) {
                    // On failure, the panel choice mirrors the offline case: with no earlier
                    // success the no-network panel shows, otherwise the old content stays. Either
                    // way, isOverRefresh is set and the error text is shown.
                    if (!AppUtils.getBoolean(countWalkMatchActivity.this, "user", "countWalkIsRequestSuccess")) {
                        earnSmartRefresh.setVisibility(View.GONE);
                        noNet.setVisibility(View.VISIBLE);
                        gifImageView.setVisibility(View.GONE);
                        AppUtils.putBoolean(countWalkMatchActivity.this, "user", "countWalkIsRequestSuccess", false);
                    } else {
                        noNet.setVisibility(View.GONE);
                        gifImageView.setVisibility(View.GONE);
                        earnSmartRefresh.setVisibility(View.VISIBLE);
                    }
                    isOverRefresh = true;
                    try {
                        earnSmartRefresh.finishRefresh(false);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    AppUtils.showToast(context, errorMsg);
                }
            });


            /*列表防止滑动穿透*/
            userList.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    // Each touch on the list lets the outer scroll view intercept again, and
                    // returning false leaves the list free to handle the event too. The listener
                    // is set again on every request.
                    earnScrollView.requestDisallowInterceptTouchEvent(false);//允许外层拦截
                    return false;
                }
            });
        }
    }

    @Override
    public void destroy() {
        // Releases the ButterKnife binding and clears the rank list and adapter references.
        unbinder.unbind();
        rankList = null;
        countWalkUserListAdapter = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        mHandler.sendEmptyMessageDelayed(3, 1700);
    }

    private void refreshAds() {
        String token = AppUtils.getString(context, "user", "token");
        if (token != null && !token.isEmpty()) {
            // Runs at the start of every data request with a stored token, offline requests
            // included, because it is called before the network check.
            EventBus.getDefault().post("sendAdsCount");//广告刷新,广告次数
        }
    }


    /**
     * Fills every data view from one response and stores the state that later taps read. Each
     * branch below keys off login_status, so this method has to run before loginClick can do
     * anything other than ignore the tap.
     */
    private void toggleView(MarketResData marketResData) {
        inviteUrl = marketResData.getInviteUrl();//报名微信，加群微信等
        rulesUrl = marketResData.getRulesUrl();//规则说明url

        // The current issue's state becomes login_status; the field comment lists the codes 0 to
        // 4.
        login_status = marketResData.getCurrent().getState();
        nextIssueLogin = marketResData.getNext().getState() != 0;//判断是否为下期登录
        // States 0 and 1 show the current issue's gold, and all other states show grantGold. The
        // issue number always comes from the current issue.
        if (login_status == 0 || login_status == 1) {//当前期数
            qiShu.setText("" + marketResData.getCurrent().getNumber() + "");//期数
            jinBiShu.setText(String.valueOf(marketResData.getCurrent().getGold()));//报名奖励金币
        } else {//下一期数
            qiShu.setText("" + marketResData.getCurrent().getNumber() + "");//期数
            jinBiShu.setText(String.valueOf(marketResData.getGrantGold()));//报名奖励金币
        }

        // For example, state 2 with currentStep 4000 and targetStep 6000 shows "4000/6000". States
        // 0, 1 and 4 show the current issue's people count instead.
        if (login_status == 2 || login_status == 3) {//下期
            baoMingRenShu.setText(marketResData.getCurrentStep() + "/" + marketResData.getTargetStep() + "");//完成数
        } else {//当前期
            baoMingRenShu.setText("" + marketResData.getCurrent().getPeople());//当前报名人数
        }

        // States 0 and 1 use the centred countdown, and states 2 to 4 use the left/right layout
        // with the people count on the left. Both count down the same timeRemaining.
        if (login_status != 0 && login_status != 1) {//非当前期，左右布局
            shiJianMiddle.setVisibility(View.GONE);
            shiJianLayout.setVisibility(View.VISIBLE);
            renShuLeft.setText("" + marketResData.getCurrent().getPeople());//当前报名人数
            shuJianRight.setRemainingSeconds(marketResData.getTimeRemaining());//距离结束时间
            shuJianRight.start();
        } else {//当前期，居中逻辑
            shiJianLayout.setVisibility(View.GONE);
            shiJianMiddle.setVisibility(View.VISIBLE);
            shiJianTitle.setText("");
            shiJian.setRemainingSeconds(marketResData.getTimeRemaining());
            shiJian.start();
        }
        // The label amount depends on the tab: "3000" for the first and "8000" for the second. It
        // feeds the detail title and userInfo.
        String conis = isFirstMatch ? "3000" : "8000";
        // The detail panel with the next issue's gold pool and people count appears only in states
        // 2 and 3, and both nextIssueLogin branches set the same title text.
        if (login_status == 2 || login_status == 3) {
            countDetailLayout.setVisibility(View.VISIBLE);
            if (nextIssueLogin) {//下期开始
                countDetailTitle.setText("" + marketResData.getNext().getNumber() + "" + conis + "");
            } else {//已经报名
                countDetailTitle.setText("" + marketResData.getNext().getNumber() + "" + conis + "");
            }
            jinBiChi.setText(String.valueOf(marketResData.getNext().getGold()));//金币池
            renShu.setText(String.valueOf(marketResData.getNext().getPeople()));//期次总报名人数
        } else {
            countDetailLayout.setVisibility(View.GONE);//不为下期登录，不显示
        }
        userInfo.setText("" + conis + "");//用户信息提示


        // Sets the status text, background, sign-up title and logo visibility for each state.
        // State 4 also opens the completion dialog with the server's message, so every response in
        // that state opens it again.
        switch (login_status) {
            case 0:
                loginStatus.setText(R.string.count_status_today);//登录状态
                signUpImg.setVisibility(isFirstMatch ? View.VISIBLE : View.GONE);
                loginStatus.setBackgroundResource(R.drawable.count_walk_logined_bg);
                signUpTitle.setText(R.string.count_sign_up_today);
                break;
            case 1:
                loginStatus.setText(R.string.count_status_today_signed);//登录状态
                signUpImg.setVisibility(View.GONE);
                loginStatus.setBackgroundResource(R.drawable.count_walk_finished_bg);
                signUpTitle.setText(R.string.sign_up_title);//加群
                break;

            case 2:
                loginStatus.setText(R.string.count_status_next);//登录状态
                // The sign-up title asks the user to enroll while the next issue's state is still
                // 0, and switches to the invite title once nextIssueLogin is true, matching what
                // loginClick does for states 2 and 3.
                signUpTitle.setText(!nextIssueLogin ? R.string.count_which_user_sign_up : R.string.sign_up_title);//立即报名
                loginStatus.setBackgroundResource(R.drawable.count_walk_logining_bg);
                signUpImg.setVisibility(!nextIssueLogin && isFirstMatch ? View.VISIBLE : View.GONE);
                break;
            case 3:
                loginStatus.setText(R.string.count_status_next_signed);//登录状态
                loginStatus.setBackgroundResource(R.drawable.count_walk_next_bg);
                signUpImg.setVisibility(isFirstMatch ? View.VISIBLE : View.GONE);
                signUpTitle.setText(!nextIssueLogin ? R.string.count_which_user_sign_up : R.string.sign_up_title);//立即报名
                break;
            case 4:
                loginStatus.setText(R.string.count_status_next_signed);//登录状态
                signUpImg.setVisibility(isFirstMatch ? View.VISIBLE : View.GONE);
                loginStatus.setBackgroundResource(R.drawable.count_walk_next_bg);
                signUpTitle.setText(!nextIssueLogin ? R.string.count_which_user_sign_up : R.string.sign_up_title);//立即报名
                showAlertComplete(marketResData.getMessage().getTitle(), marketResData.getMessage().getContent());
                break;
        }

        /*排行榜*/
        //用户排名，昵称，头像等
        rankList = marketResData.getRankList();
        // The ranking section hides only when the rank list is empty and the user's rank number is
        // empty. For example, an empty list with rank number "12" still shows the user's row.
        if (!(rankList.size() == 0 && ("".equals(marketResData.getUserRank().getNumber()) || marketResData.getUserRank() == null))) {
            userRankingLayout.setVisibility(View.VISIBLE);
            // The user's row appears only when a rank number is present. The avatar is loaded with
            // a circle crop, and the record is shown as success/failed, for example "5/2".
            if (marketResData.getUserRank() != null && !"".equals(marketResData.getUserRank().getNumber())) {
                userRankLayout.setVisibility(View.VISIBLE);
                Glide.with(this).load(marketResData.getUserRank().getAvatar()).apply(RequestOptions.circleCropTransform()).into(userImg);//用户头像
                userName.setText(marketResData.getUserRank().getNickname());//用户昵称
                userWinningRatio.setText(marketResData.getUserRank().getSuccess() + "/" + marketResData.getUserRank().getFailed() + "");//胜利场次，失败场次
                userRank.setText(marketResData.getUserRank().getNumber());//用户排名
            } else {
                userRankLayout.setVisibility(View.GONE);
            }

            // A new layout manager and a new adapter are created on every response instead of
            // updating the existing adapter.
            if (rankList.size() > 0) {
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
                linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                userList.setVisibility(View.VISIBLE);
                userList.setLayoutManager(linearLayoutManager);
                countWalkUserListAdapter = new CountWalkRankAdapter(this, rankList);
                userList.setAdapter(countWalkUserListAdapter);
            } else {
                userList.setVisibility(View.GONE);
            }
        } else {
            userRankingLayout.setVisibility(View.GONE);
        }
    }


    /**
     * Passes the tab flag plus the server's title and content to the completion dialog, using the
     * same bottom-in animation as the other dialogs.
     */
    private void showAlertComplete(String title, String content) {
        startActivity(new Intent(this, AlertCountWalkCompleteActivity.class)
                .putExtra("isFirstMatch", isFirstMatch)
                .putExtra("title", title)
                .putExtra("content", content));
        overridePendingTransition(R.anim.bottom_in, R.anim.middle);
    }


}
