/*
 * Drives the home walking screen. Step events update a progress ring, the step count, and derived
 * distance, calories and walking time. At set step stages, on pull-to-refresh, on EventBus
 * messages or after login changes, it sends those values in an "index" protobuf request. The reply
 * fills the ranking card, the two module tiles, the banner, the four floating coin bubbles and the
 * earn button, and is kept in indexResData and goldsList for the click handler, which opens the
 * coin, login or linked screens. Stored AppUtils flags tie it to the rest of the app: a
 * request-success flag gates step handling, and per-day stage flags, cleared in onResume after
 * midnight, let each stage refresh fire once a day.
 */
package com.talvinex.bumanman.fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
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

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.talvinex.bumanman.base.BaseFragment;
import infoc.log.AppUtils;
import app.list.adapter.RankAdapter;
import app.steps.counter.OverLimitEvent;

import com.cmcm.cmgame.gamedata.bean.GameInfo;
import game.ads.GameLauncher;
import com.google.protobuf.ByteString;
import com.talvinex.bumanman.R;
import com.talvinex.bumanman.custom.CustomRecyclerView;
import com.talvinex.bumanman.custombean.IsUseStepFun;
import com.talvinex.bumanman.custombean.NotifiMainRefreshStep;
import com.talvinex.bumanman.custombean.NotifyStepChangedBean;
import com.talvinex.bumanman.custombean.NotifyUpdateBean;
import com.talvinex.bumanman.custombean.NotifyWalkRefreshBean;
import com.talvinex.bumanman.custombean.SendGlodNumToMain;
import com.talvinex.bumanman.custombean.SendServiceStepToMain;
import app.gamelist.CmGameUtils;
import com.talvinex.bumanman.ui.AlertBenefitsActivity;
import com.talvinex.bumanman.ui.AlertBusinessActivity;
import com.talvinex.bumanman.ui.GetCoinActivity;
import com.talvinex.bumanman.ui.LoginActivity;
import com.talvinex.bumanman.ui.countWalkMatchActivity;
import com.talvinex.bumanman.util.CircleProgress;
import com.talvinex.bumanman.util.SchemeUtil;
import com.talvinex.bumanman.util.SportUtil;
import com.talvinex.bumanman.utils.RequestNetData;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.stx.xhb.androidx.XBanner;

import dataclass.GoldItemOuterClass;
import dataclass.IndexReqDataOuterClass;
import dataclass.IndexResDataOuterClass;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Keeps screen state in public fields shared by the network callback, the EventBus handlers and
 * the click handler, alongside values kept through AppUtils under the "user" and "refreshTable"
 * groups.
 */
public class WalkFragment extends BaseFragment {
    public static final int NOTIFY_ID = 1000;
    public static final String STEP_CHANNEL_ID = "stepChannelId";
    public static final int BROADCAST_REQUEST_CODE = 100;
    @BindView(R.id.user_info)
    public TextView userInfo;
    @BindView(R.id.user_name)
    public TextView userName;
    @BindView(R.id.user_winning)
    public TextView userWinning;
    @BindView(R.id.user_number)
    public TextView userNumber;
    @BindView(R.id.user_title)
    public TextView userTitle;
    @BindView(R.id.get_join_game)
    public TextView getJoinGame;
    @BindView(R.id.join_game)
    public TextView joinGame;
    @BindView(R.id.user_img)
    public ImageView userImg;
    @BindView(R.id.user_ranking_layout)
    public LinearLayout userRankingLayout;
    @BindView(R.id.steps_rank)
    public CustomRecyclerView stepsRank;
    @BindView(R.id.walk_scroll)
    public ScrollView walkScroll;
    @BindView(R.id.zhanWei)
    public ImageView zhanWei;
    @BindView(R.id.count_walk_img)
    public ImageView countWalkImg;
    @BindView(R.id.count_walk)
    public TextView countWalk;
    @BindView(R.id.count_walk_detail)
    public TextView countWalkDetail;
    @BindView(R.id.count_walk_layout)
    public RelativeLayout countWalkLayout;
    @BindView(R.id.lucky_turntable_img)
    public ImageView luckyTurntableImg;
    @BindView(R.id.lucky_turntable)
    public TextView luckyTurntable;
    @BindView(R.id.lucky_turntable_detail)
    public TextView luckyTurntableDetail;
    @BindView(R.id.lucky_turntable_layout)
    public RelativeLayout luckyTurntableLayout;
    @BindView(R.id.walk_XBanner)
    public XBanner walkXBanner;
    @BindView(R.id.circleProgress_bar)
    public CircleProgress circleProgressBar;
    @BindView(R.id.walk_coin_lt)
    public TextView walkCoinLt;
    @BindView(R.id.walk_coin_rt)
    public TextView walkCoinRt;
    @BindView(R.id.walk_coin_lb)
    public TextView walkCoinLb;
    @BindView(R.id.walk_rel_left_bottom)
    public RelativeLayout walkRelLeftBottom;
    @BindView(R.id.walk_rel_left_top)
    public RelativeLayout walkRelLeftTop;
    @BindView(R.id.walk_rel_right_bottom)
    public RelativeLayout walkRelRightBottom;
    @BindView(R.id.walk_rel_right_top)
    public RelativeLayout walkRelRightTop;
    @BindView(R.id.how_to_earn)
    public TextView howToEarn;
    @BindView(R.id.walk_coin_rb)
    public TextView walkCoinRb;
    @BindView(R.id.walk_smartRefresh)
    public SmartRefreshLayout walkSmartRefresh;
    @BindView(R.id.walk_step)
    public TextView walkStep;
    @BindView(R.id.walk_step_desc)
    public TextView walkStepDesc;
    @BindView(R.id.walk_earn_coin)
    public TextView walkEarnCoin;
    @BindView(R.id.circle_back)
    public ImageView circleBack;
    @BindView(R.id.walk_warning)
    public LinearLayout walk_warning;
    @BindView(R.id.my_layout)
    public LinearLayout myLayout;
    public Unbinder unbinder;
    /**
     * Latest current step from the step counter, sent as stepNumber; getNotifyStep and the
     * walkRefreshClearStep event can reset it to 0.
     */
    public int step = 0;
    /**
     * Login code for the next request, starting at 1; requestData explains the values 1, 2, 3 and
     * 0.
     */
    public int isToken = 1;
    /**
     * Distance, calorie and time strings derived in getNotifyStep from the current step; they stay
     * empty until the first accepted step update and are sent as they are.
     */
    public String mileage = "";
    public String consume = "";
    public String stepTime = "";
    public boolean isHaveToken = true;
    public static final String TAG = "WalkFragment";
    /**
     * Last parsed reply, null until one succeeds; the click handler and the popup logic read it
     * later.
     */
    public IndexResDataOuterClass.IndexResData indexResData;
    public List<GoldItemOuterClass.GoldItem> goldsList;
    /**
     * Status of the last gold item matched in the reply loop; the earn button only claims a coin
     * when it is above zero.
     */
    public int status;
    public RankAdapter stepWalkUserListAdapter;
    public boolean isUpdateStep = false;
    public boolean isNotifyEarnRefresh = false;
    /**
     * Added to the displayed step and the ring target, while the request sends step without it.
     */
    public int inputStep = 0;
    public boolean isLoginRefresh = false;
    public SendGlodNumToMain sendGlodNumToMain;
    /**
     * True until the first step event with equal history and current steps has redrawn the ring
     * from zero.
     */
    public boolean refreshCircle = true;
    public int goldCounts = 0;
    public int walkingSteps = 0;
    public int historyStep;
    public boolean isFirstRefresh = false;
    /**
     * Set from OverLimitEvent; when true, the next successful reply posts the server's step back
     * and clears it.
     */
    public boolean syncStep = false;
    public NotifiMainRefreshStep notifiMainRefreshStep;
    /**
     * Reward amount held back when a reply arrives before permissionsIsOk is set; 0 means nothing
     * is pending.
     */
    public int newGold = 0;
    /**
     * Limits the business popup to one showing per fragment instance, whichever of the two paths
     * opens it.
     */
    public boolean showBusiness = true;
    /**
     * False until the first NotifyWalkRefreshBean arrives; it decides whether a reward popup opens
     * on the reply or waits in newGold.
     */
    public boolean permissionsIsOk = false;
    public SendServiceStepToMain sendServiceStepToMain;
    public NotificationManager notificationManager;
    /**
     * Urls of the two module tiles from the last reply; null until a reply with modules arrives.
     */
    public String countWalkUrl;
    public String luckyTurntableUrl;
    public String calorieByStep;
    public String distanceByStep;

    /**
     * Pull-to-refresh path: with isRefresh true the ring is reset to animate from 0 up to the
     * current step while the request runs, since requestData itself never touches the ring.
     */
    private void isRefreshRequestData(boolean isRefresh) {
        if (isRefresh) {
            circleProgressBar.setIncreaseValue(0, step);
        }
        requestData();
    }

    /**
     * Matches the given view by identity against the four coin fields to pick its container. A
     * status above zero shows the container and writes the coin number. Any other status hides it
     * and leaves the old text in place.
     */
    private void applyCoin(GoldItemOuterClass.GoldItem goldItem, TextView view) {
        if (goldItem.getStatus() > 0) {
            if (view == walkCoinLt) {
                walkRelLeftTop.setVisibility(View.VISIBLE);
            }
            if (view == walkCoinLb) {
                walkRelLeftBottom.setVisibility(View.VISIBLE);
            }
            if (view == walkCoinRb) {
                walkRelRightBottom.setVisibility(View.VISIBLE);
            }
            if (view == walkCoinRt) {
                walkRelRightTop.setVisibility(View.VISIBLE);
            }
            view.setText(goldItem.getNumber() + "");
        } else if (goldItem.getStatus() <= 0) {
            if (view == walkCoinLt) {
                walkRelLeftTop.setVisibility(View.GONE);
            }
            if (view == walkCoinLb) {
                walkRelLeftBottom.setVisibility(View.GONE);
            }
            if (view == walkCoinRb) {
                walkRelRightBottom.setVisibility(View.GONE);
            }
            if (view == walkCoinRt) {
                walkRelRightTop.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Opens the coin screen for one gold item, or the login screen when the stored isOutLogin flag
     * is set. The signAlert extra is "5" here, while the bottom-right bubble builds its own intent
     * with "-1".
     */
    private void getCoin(String goldId) {
        if (AppUtils.getBoolean(context, "user", "isOutLogin")) {
            startActivity(new Intent(context, LoginActivity.class));
        } else {
            Intent intent = new Intent(context, GetCoinActivity.class);
            intent.putExtra("goldId", goldId);
            intent.putExtra("signAlert", "5");
            context.startActivity(intent);
            getActivity().overridePendingTransition(R.anim.dialog_in_anim, R.anim.dialog_out_anim);
        }
    }

    /**
     * Sends the step, distance, calorie and time values to the "index" endpoint and applies the
     * reply to the screen. Offline it returns at once without closing any refresh header. isToken
     * encodes login state: 1 logged in and 2 logged out, both taken from isOutLogin. The value 3
     * is set by preparingData when no device id is found and is kept for this one request. Either
     * callback then turns 3 into 0, which becomes 1 or 2 again on the next call.
     */
    private void requestData() {

        if (!CmGameUtils.isNetworkConnected(context)) {
            return;
        }
        if (isToken != 3) {
            if (AppUtils.getBoolean(context, "user", "isOutLogin")) {
                isToken = 2;
            } else {
                isToken = 1;
            }
        }
        // The system-name field carries the app version name and the OS-version field carries the
        // app version code, both read from this app's package info; isRoot is always sent as 0.
        IndexReqDataOuterClass.IndexReqData indexReqData
                = IndexReqDataOuterClass.IndexReqData.newBuilder()
                .setStepNumber(step)
                .setConsume(consume)
                .setMileage(mileage)
                .setSystemName(getAppVersionName(context))
                .setOsVersion(getAppVersionCode(context))
                .setIsRoot(0)
                .setStepTime(stepTime)
                .setIsLogin(isToken)
                .build();
        RequestNetData.ourInstance.request(context, "index", indexReqData, new RequestNetData.CallResultData() {
            @Override
            public void onSuccess(ByteString data) {
                // The refresh header closes before parsing, so a reply that fails to parse still
                // ends the pull-to-refresh spinner.
                walkSmartRefresh.finishRefresh();
                if (isToken == 3) {
                    isToken = 0;
                }
                try {
                    // Marks that a request has succeeded, which getNotifyStep needs before it
                    // accepts step updates. It also stores a time 300000 ms (five minutes) ahead.
                    // Both writes come before parsing, so they stand even when the payload is bad.
                    AppUtils.putBoolean(getContext(), "user", "walkFragmentIsRequestSuccess", true);
                    AppUtils.putString(getContext(), "user", "walkFragmentRefreshSuccessTime", (System.currentTimeMillis() + 1000 * 60 * 5) + "");
                    indexResData = IndexResDataOuterClass.IndexResData.parseFrom(data);
                    // goldCounts restarts at zero for each reply and is rebuilt from the gold list
                    // below. The four coin views are shown again here because preparingData hides
                    // them when the screen starts offline.
                    goldCounts = 0;
                    walkCoinLt.setVisibility(View.VISIBLE);
                    walkCoinLb.setVisibility(View.VISIBLE);
                    walkCoinRt.setVisibility(View.VISIBLE);
                    walkCoinRb.setVisibility(View.VISIBLE);
                    // Only a logged-in request (isToken 1) saves the returned token. A token of
                    // "-500" is checked after that save, clears it and marks the user logged out,
                    // so the next request goes out with isToken 2.
                    if (isToken == 1) {
                        AppUtils.putString(context, "user", "token", indexResData.getToken());
                        AppUtils.putBoolean(context, "user", "isOutLogin", false);
                    }
                    if (indexResData.getToken().equals("-500")) {
                        AppUtils.putString(context, "user", "token", "");
                        AppUtils.putBoolean(context, "user", "isOutLogin", true);
                    }
                    // A harmony value of 1 stores false under "harmony"; any other value stores
                    // true.
                    if (indexResData.getHarmony() == 1) {
                        AppUtils.putBoolean(context, "user", "harmony", false);
                    } else {
                        AppUtils.putBoolean(context, "user", "harmony", true);
                    }
                    // Set by getNotifyIsUpdate when a step update started this request; the string
                    // event is posted once and the flag is cleared.
                    if (isNotifyEarnRefresh) {
                        EventBus.getDefault().post("refreshCoinRefreshStep");
                        isNotifyEarnRefresh = false;
                    }

                    // A positive new-user reward opens its popup right away only if
                    // permissionsIsOk is already set. Otherwise newGold keeps the amount, and
                    // getNotifyRefreshWalk shows it later and clears it.
                    if (indexResData.getNewGold() > 0) {
                        newGold = indexResData.getNewGold();
                        if (permissionsIsOk) {
                            Intent intent = new Intent(context, AlertBenefitsActivity.class);
                            intent.putExtra("benefits", "" + newGold);
                            startActivity(intent);
                            getActivity().overridePendingTransition(R.anim.dialog_out_anim, R.anim.dialog_in_anim);
                            newGold = 0;
                        }
                    }

                    // The business popup needs all of these: no new-user reward in this reply, no
                    // earlier showing by this instance, the stored permissionPass flag, a stored
                    // getBusiness of "1" and an ad modal id other than "0". After it opens,
                    // showBusiness stays false for the life of the instance.
                    boolean aBoolean = AppUtils.getBoolean(context, "user", "permissionPass");
                    if (indexResData.getNewGold() == 0 && showBusiness && aBoolean) {
                        if ("1".equals(AppUtils.getString(context, "user", "getBusiness"))) {
                            if (!"0".equals(indexResData.getAdvModal().getId())) {
                                showBusiness = false;
                                Intent intent = new Intent(context, AlertBusinessActivity.class);
                                intent.putExtra("url", String.valueOf(indexResData.getAdvModal().getUrl()));
                                intent.putExtra("imageUrl", String.valueOf(indexResData.getAdvModal().getImage()));
                                startActivity(intent);
                                getActivity().overridePendingTransition(R.anim.dialog_out_anim, R.anim.dialog_in_anim);
                            }
                        }
                    }

                    // A dot value of "0" or empty hides the red point and any other value shows
                    // it; both are plain string events for other subscribers.
                    if ("0".equals(indexResData.getMyDot()) || indexResData.getMyDot().isEmpty()) {

                        EventBus.getDefault().post("removeRedPoint");
                    } else {

                        EventBus.getDefault().post("showRedPoint");
                    }

                    // The NotifiMainRefreshStep bean created in preparingData is reused for each
                    // post, with only the offset overwritten.
                    if (indexResData.getStepOffset() > 0) {
                        notifiMainRefreshStep.setStepOff(indexResData.getStepOffset());
                        EventBus.getDefault().post(notifiMainRefreshStep);
                    }


                    // The ranking card shows when the user's own rank entry has a non-empty
                    // number. The list under it shows only when the ranks list is non-empty, and a
                    // new layout manager and adapter are built for each reply.
                    if (indexResData.getStepRanks() != null && !indexResData.getStepRanks().getRank().getNumber().isEmpty()) {
                        userRankingLayout.setVisibility(View.VISIBLE);
                        userInfo.setText(indexResData.getStepRanks().getTitle());
                        userName.setText(indexResData.getStepRanks().getRank().getNickname());
                        userWinning.setText(indexResData.getStepRanks().getRank().getDay());
                        userNumber.setText(indexResData.getStepRanks().getRank().getNumber());
                        userTitle.setText(indexResData.getStepRanks().getDescription());
                        // The listener reads indexResData when tapped, so after a later reply it
                        // follows the newer link.
                        getJoinGame.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                SchemeUtil.go(context, indexResData.getStepRanks().getRank().getLink());
                            }
                        });
                        // The avatar is cropped to a circle with Glide.
                        com.bumptech.glide.Glide.with(context).
                                load(indexResData.getStepRanks().getRank().getAvatar()).apply(RequestOptions.circleCropTransform()).into(userImg);
                        if (indexResData.getStepRanks().getRanksList() != null && indexResData.getStepRanks().getRanksList().size() > 0) {
                            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
                            linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                            stepsRank.setVisibility(View.VISIBLE);
                            stepsRank.setLayoutManager(linearLayoutManager);
                            stepWalkUserListAdapter = new RankAdapter(context, indexResData.getStepRanks().getRanksList());
                            stepsRank.setAdapter(stepWalkUserListAdapter);
                        } else {
                            stepsRank.setVisibility(View.GONE);
                        }
                    } else {
                        userRankingLayout.setVisibility(View.GONE);
                    }

                    // Runs only after an OverLimitEvent set syncStep. The server's step string is
                    // parsed and posted in the reused SendServiceStepToMain bean, with 0 posted
                    // when the string is not a valid int, such as an empty one. The flag is then
                    // cleared so later replies do not post again.
                    if (syncStep) {
                        try {
                            int parseInt = Integer.parseInt(indexResData.getStepNumber());
                            sendServiceStepToMain.setServiceStep(parseInt);
                        } catch (Exception e) {
                            e.printStackTrace();
                            sendServiceStepToMain.setServiceStep(0);
                        }
                        EventBus.getDefault().post(sendServiceStepToMain);
                        syncStep = false;
                    }


                    // Module 0 fills the count-walk tile and module 1 the lucky-turntable tile;
                    // their urls are kept for the tile taps in onViewClicked.
                    if (indexResData.getModuleList().size() > 0) {
                        countWalk.setText(indexResData.getModuleList().get(0).getName());
                        countWalkDetail.setText(indexResData.getModuleList().get(0).getRemark());
                        com.bumptech.glide.Glide.with(context).load(indexResData.getModuleList().get(0).getImage()).into(countWalkImg);
                        countWalkUrl = indexResData.getModuleList().get(0).getUrl();
                        luckyTurntable.setText(indexResData.getModuleList().get(1).getName());
                        luckyTurntableDetail.setText(indexResData.getModuleList().get(1).getRemark());
                        com.bumptech.glide.Glide.with(context).load(indexResData.getModuleList().get(1).getImage()).into(luckyTurntableImg);
                        luckyTurntableUrl = indexResData.getModuleList().get(1).getUrl();
                    }

                    // The help text comes from the top link name, and its url is read again from
                    // indexResData when tapped.
                    walkStepDesc.setText(indexResData.getStepDescribe());
                    howToEarn.setText(indexResData.getTopLink().getName());
                    // An empty or missing gold list hides all four bubble containers and leaves
                    // the total at zero.
                    goldsList = indexResData.getGoldsList();
                    if (goldsList == null || goldsList.size() <= 0) {
                        walkRelLeftTop.setVisibility(View.GONE);
                        walkRelLeftBottom.setVisibility(View.GONE);
                        walkRelRightTop.setVisibility(View.GONE);
                        walkRelRightBottom.setVisibility(View.GONE);
                        goldCounts = 0;
                    } else {
                        for (int i = 0; i < indexResData.getGoldsList().size(); i++) {
                            switch (indexResData.getGoldsList().get(i).getIndex()) {
                                case INDEXTOPLEFT:
                                    applyCoin(indexResData.getGoldsList().get(i), walkCoinLt);
                                    applyCoin(indexResData.getGoldsList().get(i), walkCoinRt);
                                    applyCoin(indexResData.getGoldsList().get(i), walkCoinLb);
                                    applyCoin(indexResData.getGoldsList().get(i), walkCoinRb);
                                    break;
                                case INDEXTOPRIGHT:
                                    applyCoin(indexResData.getGoldsList().get(i), walkCoinRt);
                                    applyCoin(indexResData.getGoldsList().get(i), walkCoinLb);
                                    applyCoin(indexResData.getGoldsList().get(i), walkCoinRb);
                                    break;
                                case INDEXBOTTOMLEFT:
                                    applyCoin(indexResData.getGoldsList().get(i), walkCoinLb);
                                    applyCoin(indexResData.getGoldsList().get(i), walkCoinRb);
                                    break;
                                case INDEXBOTTOMRIGHT:
                                    applyCoin(indexResData.getGoldsList().get(i), walkCoinRb);
                                    break;
                                case INDEXBOTTOM:
                                    break;
                                default:
                                    // any other position leaves the button untouched
                                    continue;
                            }
                            // For each item whose index hits a case, the earn button is redone. A
                            // logged-out user gets a fixed login text on bg_btn. A logged-in user
                            // gets the item's status copied into status, bg_btn when that status
                            // is above zero or bg_btn2 otherwise, and the server's button text.
                            // Since this runs per item, the last matched item decides both the
                            // button and the status field.
                            if (AppUtils.getBoolean(context, "user", "isOutLogin")) {
                                walkEarnCoin.setText("立即登录");
                                walkEarnCoin.setBackgroundResource(R.mipmap.bg_btn);
                            } else {
                                status = indexResData.getGoldsList().get(i).getStatus();
                                if (indexResData.getGoldsList().get(i).getStatus() > 0) {
                                    walkEarnCoin.setBackgroundResource(R.mipmap.bg_btn);
                                } else {
                                    walkEarnCoin.setBackgroundResource(R.mipmap.bg_btn2);
                                }
                                walkEarnCoin.setText(indexResData.getButtonText());
                            }
                        }
                        // goldCounts adds the numbers of the first four items whose status is
                        // above zero, whatever their index. Example: statuses 1, 0, 1, 1 with
                        // numbers 30, 35, 40, 50 give 30 + 40 + 50 = 120.
                        if (indexResData.getGoldsList().get(0).getStatus() > 0) {
                            goldCounts += indexResData.getGoldsList().get(0).getNumber();
                        }
                        if (indexResData.getGoldsList().size() > 1 && indexResData.getGoldsList().get(1).getStatus() > 0) {
                            goldCounts += indexResData.getGoldsList().get(1).getNumber();
                        }
                        if (indexResData.getGoldsList().size() > 2 && indexResData.getGoldsList().get(2).getStatus() > 0) {
                            goldCounts += indexResData.getGoldsList().get(2).getNumber();
                        }
                        if (indexResData.getGoldsList().size() > 3 && indexResData.getGoldsList().get(3).getStatus() > 0) {
                            goldCounts += indexResData.getGoldsList().get(3).getNumber();
                        }
                    }
                    // The total goes out in the reused SendGlodNumToMain bean on every successful
                    // reply, including 0 when there are no coins.
                    sendGlodNumToMain.setGlodNum(goldCounts);
                    EventBus.getDefault().post(sendGlodNumToMain);
                    // With no stored token the four bubbles show fixed numbers. This only changes
                    // their text, after the total has been posted, so the posted count is
                    // unaffected.
                    if (AppUtils.getString(context, "user", "token").isEmpty()) {
                        walkCoinLt.setText("30");
                        walkCoinRt.setText("35");
                        walkCoinLb.setText("40");
                        walkCoinRb.setText("50");
                    }
                    // An empty focus list shows the zhanWei image in place of the banner.
                    if (indexResData.getFocussList().size() > 0) {
                        zhanWei.setVisibility(View.GONE);
                        walkXBanner.setVisibility(View.VISIBLE);
                        walkXBanner.setData(indexResData.getFocussList(), null);
                        walkXBanner.loadImage(new XBanner.XBannerAdapter() {
                            @Override
                            public void loadBanner(XBanner banner, Object model, View view, int position) {
                                // Corner radius is 10 dp converted to pixels with rounding: at
                                // density 3.0 that is 10 × 3.0 + 0.5 = 30.5, truncated to 30 px.
                                com.bumptech.glide.Glide.with(context).load(indexResData.getFocussList().get(position).getImage()).apply(RequestOptions.bitmapTransform(new RoundedCorners((int) (10 * context.getResources().getDisplayMetrics().density + 0.5f)))).into((ImageView) view);
                            }
                        });
                        walkXBanner.setOnItemClickListener(new XBanner.OnItemClickListener() {
                            @Override
                            public void onItemClick(XBanner banner, Object model, View view, int position) {
                                try {
                                    // Items flagged isLogin 1 need the stored isWxLogin flag, or
                                    // the login screen opens; other items go straight to their
                                    // url. Any exception raised during the tap is caught and
                                    // ignored.
                                    if (indexResData.getFocussList().get(position).getIsLogin() == 1) {
                                        if (!AppUtils.getBoolean(getContext(), "user", "isWxLogin")) {
                                            startActivity(new Intent(getContext(), LoginActivity.class));
                                        } else {
                                            SchemeUtil.go(getContext(), indexResData.getFocussList().get(position).getUrl());
                                        }
                                    } else {
                                        SchemeUtil.go(getContext(), indexResData.getFocussList().get(position).getUrl());
                                    }
                                } catch (Exception e) {

                                }
                            }
                        });
                    } else {
                        zhanWei.setVisibility(View.VISIBLE);
                        walkXBanner.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    // Any failure while parsing or filling views stops the rest of this reply's
                    // updates and is only printed.
                    e.printStackTrace();
                }
            }

            @Override
            public void onFile(String message) {
                // On failure the next refresh time is still set five minutes ahead. The success
                // flag keeps whatever an earlier request left, so step updates stay gated until
                // one request succeeds.
                AppUtils.putString(getContext(), "user", "walkFragmentRefreshSuccessTime", (System.currentTimeMillis() + 1000 * 60 * 5) + "");
                if (!AppUtils.getBoolean(getContext(), "user", "walkFragmentIsRequestSuccess")) {
                    AppUtils.putBoolean(getContext(), "user", "walkFragmentIsRequestSuccess", false);
                }
                // isToken 3 is used for one request only, whatever the outcome.
                if (isToken == 3) {
                    isToken = 0;
                }
                AppUtils.showToast(getContext(), message);
                try {
                    // finishRefresh(false) closes the header as a failed refresh; if that throws,
                    // pull-to-refresh is disabled whichever branch runs.
                    walkSmartRefresh.finishRefresh(false);
                } catch (Exception e) {
                    e.printStackTrace();
                    if (walkSmartRefresh.isRefreshing()) {
                        walkSmartRefresh.setEnableRefresh(false);
                    } else {
                        walkSmartRefresh.setEnableRefresh(false);
                    }
                }

            }
        });
    }

    /**
     * Handles plain string events. updateStepNotify also subscribes to String, so every posted
     * string reaches both, and each checks its own values. Strings this fragment posts itself,
     * such as "showRedPoint", come back here and match nothing. "refresh" and "walkRefresh"
     * request at once. "loginSuccess" only arms isLoginRefresh so the next equal-steps event
     * redraws the ring. "walkRefreshClearStep" sends 0 steps.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getMessage(String message) {
        if (message.equals("refresh")) {
            requestData();
        }
        if (message.equals("walkRefresh")) {
            requestData();
        }
        if (message.equals("loginSuccess")) {
            isLoginRefresh = true;
            isFirstRefresh = false;
        }
        if (message.equals("outLogin")) {
            walk_warning.setVisibility(View.GONE);
        }
        if (message.equals("walkRefreshClearStep")) {
            step = 0;
            requestData();
        }
    }

    /**
     * Any NotifyWalkRefreshBean sets permissionsIsOk, so later replies show the reward popup
     * directly. For a new user, a reward held in newGold opens now and is cleared. Because newGold
     * is cleared first, the business check that follows can pass in the same call. That check
     * matches the reply handler's except that it skips permissionPass and needs a stored reply. A
     * refresh value of 1 requests again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getNotifyRefreshWalk(NotifyWalkRefreshBean isRefresh) {
        permissionsIsOk = true;
        if (isRefresh.isNewUser() && newGold > 0) {
            Intent intent = new Intent(context, AlertBenefitsActivity.class);
            intent.putExtra("benefits", "" + newGold);
            startActivity(intent);
            getActivity().overridePendingTransition(R.anim.dialog_out_anim, R.anim.dialog_in_anim);
            newGold = 0;
        }
        if (isRefresh.isNewUser() && newGold == 0 && showBusiness && indexResData != null) {
            if ("1".equals(AppUtils.getString(context, "user", "getBusiness"))) {
                if (!"0".equals(indexResData.getAdvModal().getId())) {
                    showBusiness = false;
                    Intent intent = new Intent(context, AlertBusinessActivity.class);
                    intent.putExtra("url", String.valueOf(indexResData.getAdvModal().getUrl()));
                    intent.putExtra("imageUrl", String.valueOf(indexResData.getAdvModal().getImage()));
                    startActivity(intent);
                    getActivity().overridePendingTransition(R.anim.dialog_out_anim, R.anim.dialog_in_anim);
                }
            }
        }
        if (isRefresh.getRefresh() == 1) {
            requestData();
        }
    }

    /**
     * Receives the NotifyUpdateBean that updateStepNotify posts. isNotifyEarnRefresh is
     * overwritten with the bean's flag even when it is false. A true flag starts a request whose
     * success posts "refreshCoinRefreshStep".
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getNotifyIsUpdate(NotifyUpdateBean bean) {
        isNotifyEarnRefresh = bean.isUpdateStep();
        if (bean.isUpdateStep()) {
            requestData();
        }
    }

    /**
     * Posts the stored stepIsUpdate flag and the current step as a NotifyUpdateBean. EventBus
     * calls MAIN-mode subscribers directly when posting from the main thread, so getNotifyIsUpdate
     * runs before the flag is cleared. The flag is cleared only when online; offline, requestData
     * returns early and the flag stays true for the next try.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateStepNotify(String message) {
        if (!message.equals("updateStepNotify")) {
            return;
        }
        boolean stepIsUpdate = AppUtils.getBoolean(context, "user", "stepIsUpdate");
        NotifyUpdateBean notifyUpdateBean = new NotifyUpdateBean();
        notifyUpdateBean.setUpdateStep(stepIsUpdate);
        notifyUpdateBean.setCurrentStep(step);
        EventBus.getDefault().post(notifyUpdateBean);
        if (stepIsUpdate) {
            if (CmGameUtils.isNetworkConnected(context)) {
                AppUtils.putBoolean(context, "user", "stepIsUpdate", false);
            }
        }
    }

    /**
     * Takes each step update from the counter. With no token, or deviceUseStepCounter set to "no",
     * it zeroes the counts and the ring and stops. Before any request has succeeded it ignores the
     * update, so step keeps its old value. Otherwise it stores the counts, fires stage refreshes,
     * redraws the ring and derives distance, calories and time for the next request.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getNotifyStep(NotifyStepChangedBean notifyStepChangedBean) {
        String deviceUseStepCounter = AppUtils.getString(context, "user", "deviceUseStepCounter");
        if (AppUtils.getString(getContext(), "user", "token").isEmpty() || deviceUseStepCounter.equals("no")) {
            step = 0;
            walkingSteps = 0;
            historyStep = 0;
            walkStep.setText("" + 0);
            circleProgressBar.setIncreaseValue(0, 0 + inputStep);
            return;
        }
        if (!AppUtils.getBoolean(getContext(), "user", "walkFragmentIsRequestSuccess")) {
            return;
        }
        walkingSteps = notifyStepChangedBean.getWalkingSteps();
        step = notifyStepChangedBean.getCureentStep();
        historyStep = notifyStepChangedBean.getHistory();
        // Each stage runs requestData at most once until onResume clears the refreshTable flags
        // after the day changes. The stages cover 1501–2999, 3000–4499, 4500–5999, and 6000 or
        // more steps. Each stage checks only its own range, so a jump from 1000 straight to 6500
        // fires stage four alone.
        if (notifyStepChangedBean.getCureentStep() > 1500
                && notifyStepChangedBean.getCureentStep() < 3000
                && !AppUtils.getBoolean(getContext(), "refreshTable", "isRefreshStageOne")) {
            requestData();
            AppUtils.putBoolean(getContext(), "refreshTable", "isRefreshStageOne", true);
        }
        if ((notifyStepChangedBean.getCureentStep() == 3000
                || (notifyStepChangedBean.getCureentStep() > 3000
                && notifyStepChangedBean.getCureentStep() < 4500))
                && !AppUtils.getBoolean(getContext(), "refreshTable", "isRefreshStageTwo")) {
            requestData();
            AppUtils.putBoolean(getContext(), "refreshTable", "isRefreshStageTwo", true);
        }
        if ((notifyStepChangedBean.getCureentStep() == 4500
                || (notifyStepChangedBean.getCureentStep() > 4500
                && notifyStepChangedBean.getCureentStep() < 6000))
                && !AppUtils.getBoolean(getContext(), "refreshTable", "isRefreshStageThree")) {
            requestData();
            AppUtils.putBoolean(getContext(), "refreshTable", "isRefreshStageThree", true);
        }
        if ((notifyStepChangedBean.getCureentStep() >= 6000) && !AppUtils.getBoolean(getContext(), "refreshTable", "isRefreshStageFour")) {
            requestData();
            AppUtils.putBoolean(getContext(), "refreshTable", "isRefreshStageFour", true);
        }
        // A stored user target adds one more once-a-day refresh when the current step reaches it;
        // an empty value skips the check.
        String userTargetStep = AppUtils.getString(getContext(), "user", "userTargetStep");
        if (!userTargetStep.isEmpty()) {
            int i = Integer.parseInt(userTargetStep);
            if (notifyStepChangedBean.getCureentStep() >= i && !AppUtils.getBoolean(getContext(), "refreshTable", "isRefreshStageUserTarget")) {
                requestData();
                AppUtils.putBoolean(getContext(), "refreshTable", "isRefreshStageUserTarget", true);
            }
        }

        // If steps rose past history, the ring animates from history to current, and a history of
        // 0 sets isFirstRefresh. Both zero draws an empty ring, and history above current leaves
        // it as is. When they are equal, the ring animates from 0 only on the first such event
        // (refreshCircle) or after a login (isLoginRefresh). A login that follows a first-refresh
        // event skips that redraw once and clears isFirstRefresh.
        if (notifyStepChangedBean.getHistory() < notifyStepChangedBean.getCureentStep()) {
            if (notifyStepChangedBean.getHistory() == 0) {
                isFirstRefresh = true;
            }
            circleProgressBar.setIncreaseValue(notifyStepChangedBean.getHistory(), notifyStepChangedBean.getCureentStep());
        } else if (notifyStepChangedBean.getHistory() == 0 && notifyStepChangedBean.getCureentStep() == 0) {
            circleProgressBar.setIncreaseValue(notifyStepChangedBean.getHistory(), notifyStepChangedBean.getCureentStep());
        } else if (notifyStepChangedBean.getHistory() == notifyStepChangedBean.getCureentStep()) {
            if (refreshCircle) {
                circleProgressBar.setIncreaseValue(0, notifyStepChangedBean.getCureentStep() + inputStep);
                refreshCircle = false;
            }
            if (isLoginRefresh) {
                if (!isFirstRefresh) {
                    circleProgressBar.setIncreaseValue(0, notifyStepChangedBean.getCureentStep() + inputStep);
                }
                if (isFirstRefresh) {
                    isFirstRefresh = false;
                }
                isLoginRefresh = false;
            }
        }
        // The shown count adds inputStep, but distance and calories use the raw current step and
        // are kept as strings for the next request.
        walkStep.setText(notifyStepChangedBean.getCureentStep() + inputStep + "");
        calorieByStep = SportUtil.getCalorieByStep(notifyStepChangedBean.getCureentStep());
        distanceByStep = SportUtil.getDistanceByStep(notifyStepChangedBean.getCureentStep());
        mileage = distanceByStep;
        consume = calorieByStep;
        // walking time estimated from the distance
        Float aFloat = Float.valueOf(mileage);
        // mileage must parse as a float and is multiplied by 1000. Dividing by 60 gives minutes,
        // then hour / 60 and the remainder form the text. Example: "1.5" gives 1500 and 25
        // minutes, so "0时25分"; "6" gives 6000 and 100 minutes, so 1 hour with 40 left, "1时40分".
        long meters = Float.valueOf(1000.00f * aFloat / 1.0f).longValue();
        long hour = meters / 60;
        long minute = hour;
        if (hour >= 60) {
            minute = hour % 60;
        }
        stepTime = hour / 60 + "时"
                + minute + "分";

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getSyncStep(OverLimitEvent overLimitEvent) {
        syncStep = overLimitEvent.overLimit;
        requestData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getIsUseStep(IsUseStepFun isUseStepFun) {
        if (isUseStepFun.isUseStep()) {
            walk_warning.setVisibility(View.GONE);
        } else {
            walk_warning.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void preparingData() {

        sendGlodNumToMain = new SendGlodNumToMain();
        notifiMainRefreshStep = new NotifiMainRefreshStep();
        sendServiceStepToMain = new SendServiceStepToMain();
        walkSmartRefresh.setRefreshHeader(new MaterialHeader(context));
        // Each coin bubble starts its own looping-style animation here, and destroy clears them.
        walkCoinLt.startAnimation(coinLeftTop());
        walkCoinLb.startAnimation(coinLeftBottom());
        walkCoinRt.startAnimation(coinRightTop());
        walkCoinRb.startAnimation(coinRightBottom());
        // Offline at start, the coin views are hidden until a successful reply shows them again.
        if (!CmGameUtils.isNetworkConnected(context)) {
            walkCoinLt.setVisibility(View.GONE);
            walkCoinLb.setVisibility(View.GONE);
            walkCoinRt.setVisibility(View.GONE);
            walkCoinRb.setVisibility(View.GONE);
        }
        joinGame.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // start the first game of the game SDK's list
                List<GameInfo> games = GameLauncher.getGameInfoList();
                GameLauncher.initAccount();
                GameLauncher.startGame(games.get(0).getGameId());
            }
        });
        walkSmartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-to-refresh checks the network itself so the header can be closed as failed,
                // because requestData returns silently offline and would leave it spinning.
                if (!CmGameUtils.isNetworkConnected(context)) {
                    AppUtils.showToast(context, "网络连接不可用，请检查网络设置 !");
                    walkSmartRefresh.finishRefresh(false);
                } else {
                    isRefreshRequestData(true);
                }
            }
        });

        String token = AppUtils.getString(context, "user", "token");
        if (token != null && !token.isEmpty()) {
            isHaveToken = true;
        } else {
            isHaveToken = false;
        }

        // When neither a device id nor an Android id is found, isToken 3 marks this first request;
        // both branches send exactly one request.
        if (androidx.core.content.ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
            if (!getPhoneIMEI(getContext())) {
                isToken = 3;
                requestData();
            } else {
                requestData();
            }
        }
    }

    /**
     * Each call loads a fresh Animation from its resource, so every coin animates independently.
     */
    private Animation coinLeftTop() {
        return AnimationUtils.loadAnimation(context, R.anim.coin_left_top_anim);
    }

    private Animation coinLeftBottom() {
        return AnimationUtils.loadAnimation(context, R.anim.coin_left_bottom);
    }

    private Animation coinRightTop() {
        return AnimationUtils.loadAnimation(context, R.anim.coin_right_top_anim);
    }

    private Animation coinRightBottom() {
        return AnimationUtils.loadAnimation(context, R.anim.coin_right_bottom_anim);
    }

    @Override
    public void initListener() {

    }

    /**
     * Binds the annotated view fields; the Unbinder is kept so destroy can release them.
     */
    @Override
    public void initView(View view) {
        unbinder = ButterKnife.bind(this, view);
    }

    @Override
    public int initLayout() {
        return R.layout.fragment_walk;
    }

    @Override
    public boolean isRegisterEventBus() {
        return true;
    }

    /**
     * The three plain bubble cases need the network, then a non-empty goldsList, or they show a
     * toast and request again. They open the coin screen for each item at their index whose status
     * is exactly 1. A status of 2 would show the bubble, since applyCoin only needs above zero,
     * yet a tap on it does nothing.
     */
    @OnClick({R.id.how_to_earn, R.id.walk_rel_right_top, R.id.walk_rel_left_top, R.id.walk_rel_right_bottom, R.id.walk_rel_left_bottom, R.id.walk_earn_coin, R.id.walk_warning, R.id.count_walk_layout, R.id.lucky_turntable_layout})
    public void onViewClicked(View view) {
        // The token is read once per tap and used by the earn button and the two tile cases.
        String token = AppUtils.getString(context, "user", "token");
        switch (view.getId()) {
            case R.id.walk_rel_left_top:
                if (!getNetState()) {
                    AppUtils.showToast(getContext(), "网络连接不可用，请检查网络设置 !");
                    return;
                }
                if (goldsList == null || goldsList.size() < 1) {
                    AppUtils.showToast(getContext(), "操作失败，请重试 ！");
                    requestData();
                    return;
                } else {
                    for (int i = 0; i < goldsList.size(); i++) {
                        if (indexResData.getGoldsList().get(i).getIndex() == GoldItemOuterClass.GoldItem.Index.INDEXTOPLEFT) {
                            if (indexResData.getGoldsList().get(i).getStatus() == 1) {
                                getCoin(goldsList.get(i).getId());
                            }
                        }
                    }
                }
                break;
            case R.id.walk_rel_right_top:
                if (!getNetState()) {
                    AppUtils.showToast(getContext(), "网络连接不可用，请检查网络设置 !");
                    return;
                }
                if (goldsList == null || goldsList.size() < 1) {
                    AppUtils.showToast(getContext(), "操作失败，请重试 ！");
                    requestData();
                    return;
                } else {
                    for (int i = 0; i < goldsList.size(); i++) {
                        if (indexResData.getGoldsList().get(i).getIndex() == GoldItemOuterClass.GoldItem.Index.INDEXTOPRIGHT) {
                            if (indexResData.getGoldsList().get(i).getStatus() == 1) {
                                getCoin(goldsList.get(i).getId());
                            }
                        }
                    }
                }
                break;
            case R.id.walk_rel_left_bottom:
                if (!getNetState()) {
                    AppUtils.showToast(getContext(), "网络连接不可用，请检查网络设置 !");
                    return;
                }
                if (goldsList == null || goldsList.size() < 1) {
                    AppUtils.showToast(getContext(), "操作失败，请重试 ！");
                    requestData();
                    return;
                } else {
                    for (int i = 0; i < goldsList.size(); i++) {
                        if (indexResData.getGoldsList().get(i).getIndex() == GoldItemOuterClass.GoldItem.Index.INDEXBOTTOMLEFT) {
                            if (indexResData.getGoldsList().get(i).getStatus() == 1) {
                                getCoin(goldsList.get(i).getId());
                            }
                        }
                    }
                }
                break;
            case R.id.walk_rel_right_bottom:
                if (!getNetState()) {
                    AppUtils.showToast(getContext(), "网络连接不可用，请检查网络设置 !");
                    return;
                }
                // The bottom-right bubble checks login before anything else and builds its intent
                // with signAlert "-1" instead of going through getCoin.
                if (AppUtils.getBoolean(context, "user", "isOutLogin")) {
                    startActivity(new Intent(context, LoginActivity.class));
                } else {
                    if (goldsList == null || goldsList.size() < 1) {
                        AppUtils.showToast(getContext(), "操作失败，请重试 ！");
                        requestData();
                        return;
                    } else {
                        for (int i = 0; i < goldsList.size(); i++) {
                            if (indexResData.getGoldsList().get(i).getIndex() == GoldItemOuterClass.GoldItem.Index.INDEXBOTTOMRIGHT) {
                                if (indexResData.getGoldsList().get(i).getStatus() == 1) {
                                    Intent intent = new Intent(context, GetCoinActivity.class);
                                    intent.putExtra("goldId", goldsList.get(i).getId());
                                    intent.putExtra("signAlert", "-1");
                                    context.startActivity(intent);
                                    getActivity().overridePendingTransition(R.anim.dialog_in_anim, R.anim.dialog_out_anim);
                                }
                            }
                        }
                    }
                }
                break;
            case R.id.walk_earn_coin:
                if (!getNetState()) {
                    return;
                }
                if (AppUtils.getBoolean(context, "user", "isOutLogin")) {
                    startActivity(new Intent(context, LoginActivity.class));
                } else {
                    if (token == null || token.isEmpty()) {
                        startActivity(new Intent(context, LoginActivity.class));
                    } else {
                        // The earn button claims the fifth gold item only when the list has more
                        // than four items and the last status taken in the reply loop is above
                        // zero. A logged-out or tokenless user gets the login screen instead.
                        if (status > 0 && goldsList != null && goldsList.size() > 4) {
                            if (!getNetState()) {
                                AppUtils.showToast(getContext(), "网络连接不可用，请检查网络设置 !");
                                return;
                            }
                            getCoin(goldsList.get(4).getId());
                        }
                    }
                }
                break;
            // The help link opens the top link url from the stored reply.
            case R.id.how_to_earn:
                if (!getNetState()) {
                    return;
                }
                SchemeUtil.go(context, indexResData.getTopLink().getUrl());
                break;
            // Taps on the warning bar are consumed with no action.
            case R.id.walk_warning:
                break;
            // With a token, count-walk opens its module url, or the match screen when no url came;
            // without a token it opens login.
            case R.id.count_walk_layout:
                if (token != null && !token.isEmpty()) {
                    if (countWalkUrl != null && !"".equals(countWalkUrl)) {
                        SchemeUtil.go(context, countWalkUrl);
                    } else {
                        startActivity(new Intent(context, countWalkMatchActivity.class));
                    }
                } else {
                    context.startActivity(new Intent(context, LoginActivity.class));
                }
                break;

            // Lucky turntable does nothing when no module url has been received.
            case R.id.lucky_turntable_layout:
                if (token != null && !token.isEmpty()) {
                    if (luckyTurntableUrl != null) {
                        SchemeUtil.go(context, luckyTurntableUrl);
                    }
                } else {
                    context.startActivity(new Intent(context, LoginActivity.class));
                }
                break;
        }
    }

    /**
     * On each resume the five stage flags are reset once the stored day boundary has passed, so
     * stage refreshes can run again on the new day. The warning bar is synced only when isWxLogin
     * is set, and only when isUseWalk is exactly "true" or "false".
     */
    @Override
    public void onResume() {
        super.onResume();
        boolean isTrue = isCrossTheSky();
        if (isTrue) {
            AppUtils.putBoolean(getContext(), "refreshTable", "isRefreshStageOne", false);
            AppUtils.putBoolean(getContext(), "refreshTable", "isRefreshStageTwo", false);
            AppUtils.putBoolean(getContext(), "refreshTable", "isRefreshStageThree", false);
            AppUtils.putBoolean(getContext(), "refreshTable", "isRefreshStageFour", false);
            AppUtils.putBoolean(getContext(), "refreshTable", "isRefreshStageUserTarget", false);
        }
        if (!AppUtils.getBoolean(getContext(), "user", "isWxLogin")) {
            return;
        }
        String deviceUseStepCounter = AppUtils.getString(getContext(), "user", "isUseWalk");
        if (deviceUseStepCounter.equals("true")) {
            walk_warning.setVisibility(View.GONE);
        } else if (deviceUseStepCounter.equals("false")) {
            walk_warning.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Reports whether any device id is readable: the telephony device id if non-empty, otherwise
     * the Android id. A failure while reading the device id, such as a SecurityException, falls
     * back to the Android id.
     */
    @SuppressLint("MissingPermission")
    private boolean getPhoneIMEI(Context context) {
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String imei = tm.getDeviceId();
            if (imei == null || imei.isEmpty()) {
                String androidId = Settings.System.getString(getContext().getContentResolver(), Settings.Secure.ANDROID_ID);
                return !androidId.isEmpty();
            } else {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
            String androidId = Settings.System.getString(getContext().getContentResolver(), Settings.Secure.ANDROID_ID);
            return !androidId.isEmpty();
        }
    }

    /**
     * Returns this app's version name, or null when the package lookup fails.
     */
    public static String getAppVersionName(Context context) {
        String versionName = null;
        try {
            PackageManager pkgManager = context.getPackageManager();
            PackageInfo pkgInfo = pkgManager.getPackageInfo(context.getPackageName(), 0);
            versionName = pkgInfo.versionName;

        } catch (Exception e) {
        }

        return versionName;

    }

    /**
     * Returns this app's version code as a string, or "0" when the lookup fails.
     */
    public static String getAppVersionCode(Context context) {
        int versionCode = 0;
        try {
            PackageManager pkgManager = context.getPackageManager();
            PackageInfo pkgInfo = pkgManager.getPackageInfo(context.getPackageName(), 0);
            versionCode = pkgInfo.versionCode;

        } catch (Exception e) {
        }
        return versionCode + "";
    }

    /**
     * Network check for the click handler, using the same helper as requestData.
     */
    private boolean getNetState() {
        if (CmGameUtils.isNetworkConnected(getContext())) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Removes the game SDK callbacks, stops the coin animations and unbinds last, because
     * clearAnimation still needs the bound coin views.
     */
    @Override
    public void destroy() {
        // game SDK cleanup
        GameLauncher.removeGameClickCallback();
        GameLauncher.removeGamePlayTimeCallback();
        GameLauncher.removeGameAdCallback();
        GameLauncher.removeGameAccountCallback();
        GameLauncher.removeGameStateCallback();
        GameLauncher.removeMoveGameCallback();
        GameLauncher.removeGameExitInfoCallback();
        GameLauncher.removeGameLoadingCallback();
        walkCoinLt.clearAnimation();
        walkCoinRt.clearAnimation();
        walkCoinLb.clearAnimation();
        walkCoinRb.clearAnimation();
        unbinder.unbind();
    }

    /**
     * Detects a day change using the stored isAtTomorrow value, which is the next midnight plus 3
     * seconds. The first call only stores it and returns false. Later calls return true once the
     * clock passes it and store the following boundary, so each boundary is reported once. A value
     * that fails to parse returns false.
     */
    private boolean isCrossTheSky() {
        try {
            long currentTimeMillis = System.currentTimeMillis();
            String isAtTomorrow = AppUtils.getString(context, "user", "isAtTomorrow");
            if (!isAtTomorrow.isEmpty()) {
                if (currentTimeMillis > Long.parseLong(isAtTomorrow)) {
                    AppUtils.putString(context, "user", "isAtTomorrow", (getEndTimestamp() + 1000 * 3) + "");
                    return true;
                } else {
                    return false;
                }
            } else {
                AppUtils.putString(context, "user", "isAtTomorrow", (getEndTimestamp() + 1000 * 3) + "");
                return false;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Returns the start of tomorrow in local time: hour, minute and second are zeroed on today's
     * date, then one day is added. Calendar.add carries into month and year, so the last day of a
     * month moves to the first of the next.
     */
    public static Long getEndTimestamp() {
        Calendar currentDate = Calendar.getInstance();
        currentDate.setTime(new Date());
        currentDate.set(Calendar.HOUR_OF_DAY, 0);
        currentDate.set(Calendar.MINUTE, 0);
        currentDate.set(Calendar.SECOND, 0);
        currentDate.add(Calendar.DATE, 1);
        Long timestamp = currentDate.getTimeInMillis();
        Date date = currentDate.getTime();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return timestamp;
    }
}
