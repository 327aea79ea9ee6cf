/*
 * Loads the earn page's data from the "money" request, parses the protobuf reply into
 * MoneyResData, and fills the coin and cash text, a seven-column sign-in grid and a task list.
 * Task taps are routed to GetCoinActivity, VideoActivity, LoginActivity, a scheme link or a
 * calendar reminder, depending on task id and button label. Requests start from the first setup
 * when a token is stored, pull-to-refresh, the retry button, EventBus string events, and onResume
 * once a stored day boundary has passed. The request callbacks and mHandler share the
 * isOverRefresh and isSign flags. A persisted success flag decides whether a failure hides the
 * page or keeps earlier content. The bound view fields must be set before any of these paths run,
 * and destroy clears pending messages before it unbinds them.
 */
package com.talvinex.bumanman.fragment;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.protobuf.ByteString;
import com.talvinex.bumanman.R;
import com.talvinex.bumanman.custom.CustomRecyclerView;
import com.talvinex.bumanman.custombean.NotifyUpdateBean;
import app.gamelist.CmGameUtils;
import com.talvinex.bumanman.ui.GetCoinActivity;
import com.talvinex.bumanman.ui.LoginActivity;
import com.talvinex.bumanman.ui.VideoActivity;
import com.talvinex.bumanman.util.CalendarReminderUtils;
import com.talvinex.bumanman.util.SchemeUtil;
import com.talvinex.bumanman.utils.RequestNetData;
import infoc.log.AppUtils;
import app.list.adapter.SignAdapter;
import app.list.adapter.TaskAdapter;
import com.talvinex.bumanman.base.BaseFragment;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import dataclass.MoneyResDataOuterClass;
import dataclass.SignItemOuterClass;
import dataclass.TaskItemOuterClass;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import me.jessyan.autosize.internal.CancelAdapt;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pl.droidsonroids.gif.GifImageView;

/**
 * CancelAdapt is the AutoSize marker interface that leaves this screen out of the library's
 * automatic density adaptation.
 */
public class EarnFragment extends BaseFragment implements CancelAdapt {
    public static final String TAG = "EarnFragment";
    @BindView(R.id.earn_how_earn)
    public TextView earnHowEarn;
    @BindView(R.id.earn_coin)
    public TextView earnCoin;
    @BindView(R.id.earn_money)
    public TextView earnMoney;
    @BindView(R.id.earn_number_day)
    public TextView earnNumberDay;
    @BindView(R.id.earn_how_coin)
    public TextView earnHowCoin;
    @BindView(R.id.earn_qd_recycler_view)
    public RecyclerView earnQdRecyclerView;
    @BindView(R.id.earn_task_recycler_view)
    public CustomRecyclerView earnTaskRecyclerView;
    @BindView(R.id.earn_today_task)
    public TextView earnTodayTask;
    @BindView(R.id.earn_scroll_view)
    public ScrollView earnScrollView;
    @BindView(R.id.earn_smart_refresh)
    public SmartRefreshLayout earnSmartRefresh;
    @BindView(R.id.current_coin)
    public TextView currentCoin;
    @BindView(R.id.no_net)
    public LinearLayout noNet;
    @BindView(R.id.click_repeat)
    public TextView clickRepeat;
    @BindView(R.id.gif_image_view)
    public GifImageView gifImageView;
    public int target = 0;
    public int currentStep = 0;
    /**
     * Holds the last parsed response and stays null until the first success, which is why the
     * top-link click checks it before use.
     */
    public MoneyResDataOuterClass.MoneyResData moneyResData;
    /**
     * Either request callback sets this flag. The 7-second message 4 reads it to decide whether it
     * must stop the spinner itself, then resets it.
     */
    public boolean isOverRefresh = false;

    /**
     * Filled from moneyResData on success. getNotifyIsUpdate reuses it later to rebuild the grid
     * without a new request.
     */
    public List<SignItemOuterClass.SignItem> signsList;
    public List<TaskItemOuterClass.TaskItem> tasksList;
    public Unbinder unbinder;
    /**
     * Message 2 (sent 3 s after "keyiSign") and a detected day change clear this flag, and the
     * next success sets it again. While it is false, "refreshCoinRefreshStep" events send no
     * request.
     */
    public boolean isSign = true;

    /**
     * These are the content URIs of the system calendar provider's calendars, events and reminders
     * tables.
     */
    public static String CALENDAR_URL = "content://com.android.calendar/calendars";
    public static String CALENDAR_EVENT_URL = "content://com.android.calendar/events";
    public static String CALENDAR_REMINDER_URL = "content://com.android.calendar/reminders";

    /**
     * The no-argument Handler attaches to the Looper of the thread that constructs the fragment.
     * Messages 2, 3 and 4 come from the EventBus handler, onResume and pull-to-refresh
     * respectively.
     */
    public Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Sent 1700 ms after each onResume. It requests only when isCrossTheSky reports that
            // the stored boundary has passed, and clears isSign first.
            if (msg.what == 3) {
                if (isCrossTheSky()) {
                    isSign = false;
                    requestEarnData();
                }
            } else if (msg.what == 2) {
                isSign = false;
            } else if (msg.what == 4) {
                if (!isOverRefresh) { //网络请求没有完成
                    earnSmartRefresh.finishRefresh(false);
                } else {
                    isOverRefresh = false;
                }
            }
        }
    };

    @Override
    public void preparingData() {
        // Wires every listener once and starts the first load. A stored non-empty token is the
        // only condition for loading at setup.
        earnSmartRefresh.setRefreshHeader(new MaterialHeader(getContext()));
        earnSmartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // When offline, the refresh ends at once as failed, and neither a request nor a
                // timeout message is sent.
                if (!CmGameUtils.isNetworkConnected(context)) {
                    AppUtils.showToast(context, "网络连接不可用，请检查网络设置 !");
                    earnSmartRefresh.finishRefresh(false);
                    return;
                }
                isRefreshEarnData(true);
                // This timeout guards the case where no callback ever arrives, for example when
                // requestEarnData returns early on an empty token.
                mHandler.sendEmptyMessageDelayed(4, 7000);
            }
        });
        earnHowEarn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Before the first successful response the tap does nothing.
                if (moneyResData != null) {
                    SchemeUtil.go(context, moneyResData.getTopLink().getUrl());
                }
            }
        });
        currentCoin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        clickRepeat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // When offline, the retry button swaps the page for the no-network panel.
                // Otherwise it calls requestEarnData directly, skipping the null-token guard in
                // isRefreshEarnData.
                if (!CmGameUtils.isNetworkConnected(context)) {
                    earnSmartRefresh.setVisibility(View.GONE);
                    noNet.setVisibility(View.VISIBLE);
                    AppUtils.showToast(context, "网络连接不可用，请检查网络设置 !");
                } else {
                    requestEarnData();
                }
            }
        });

        String token = AppUtils.getString(context, "user", "token");
        if (token != null && !token.isEmpty()) {
            isRefreshEarnData(true);
        }
    }

    /**
     * 请求网络数据，获取要赚数据
     */
    private void requestEarnData() {
        // The persisted flag tells whether any request has ever succeeded. If none has, the
        // no-network panel replaces the page; otherwise the earlier content stays visible.
        if (!CmGameUtils.isNetworkConnected(context)) {
            earnSmartRefresh.finishRefresh(false);

            if (!AppUtils.getBoolean(getContext(), "user", "earnFragmentIsRequestSuccess")) {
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
        String token = AppUtils.getString(getContext(), "user", "token");
        // An empty token returns without finishing the refresh, so a pull-to-refresh spinner is
        // then stopped only by message 4.
        if (token.isEmpty()) {
            return;
        }
        // The "money" request is sent with no parameters. onFile receives a failure text that is
        // shown as a toast, and onSuccess receives the protobuf bytes.
        RequestNetData.ourInstance.request(context, "money", null, new RequestNetData.CallResultData() {
            @Override
            public void onFile(String data) {
                // This follows the same rule as the offline path: hide the page only when nothing
                // has ever loaded.
                if (!AppUtils.getBoolean(getContext(), "user", "earnFragmentIsRequestSuccess")) {
                    earnSmartRefresh.setVisibility(View.GONE);
                    noNet.setVisibility(View.VISIBLE);
                    gifImageView.setVisibility(View.GONE);
                    AppUtils.putBoolean(getContext(), "user", "earnFragmentIsRequestSuccess", false);
                } else {
                    noNet.setVisibility(View.GONE);
                    gifImageView.setVisibility(View.GONE);
                    earnSmartRefresh.setVisibility(View.VISIBLE);
                }
                // Marking the request as over lets the pending message 4 skip its own
                // finishRefresh call.
                isOverRefresh = true;
                try {
                    earnSmartRefresh.finishRefresh(false);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                AppUtils.showToast(context, data);
            }

            @Override
            public void onSuccess(ByteString byteString) {
                earnSmartRefresh.finishRefresh();
                isOverRefresh = true;
                try {
                    // Persisting success first means that later failures or offline checks keep
                    // this content on screen.
                    AppUtils.putBoolean(getContext(), "user", "earnFragmentIsRequestSuccess", true);
                    if (!isSign) {
                        isSign = true;
                    }
                    // parseFrom throws on malformed bytes, which lands in the outer catch and
                    // shows the no-network panel.
                    moneyResData = MoneyResDataOuterClass.MoneyResData.parseFrom(byteString);
                    noNet.setVisibility(View.GONE);
                    gifImageView.setVisibility(View.GONE);
                    earnSmartRefresh.setVisibility(View.VISIBLE);
                    String goldInfo = moneyResData.getGoldInfo();
                    try {
                        // goldInfo is split into coins and cash at "≈", for example "1200≈0.12元"
                        // gives "1200" and "0.12元". Without "≈" there is only one element, so
                        // split[1] throws and the defaults below are used.
                        String[] split = goldInfo.split("≈");
                        earnCoin.setText(split[0].toString());
                        earnMoney.setText(split[1].toString());
                    } catch (Exception e) { //以防解析时服务器传错数据
                        earnCoin.setText("0");
                        earnMoney.setText("0.00元");
                        e.printStackTrace();
                    }
                    earnNumberDay.setText(moneyResData.getSignTitle());
                    earnHowCoin.setText(moneyResData.getSignDescribe());
                    earnTodayTask.setText(moneyResData.getTaskTitle());
                    earnHowEarn.setText(moneyResData.getTopLink().getName());

                    signsList = moneyResData.getSignsList();

                    for (int i = 0; i < signsList.size(); i++) {
                        if (signsList.get(i).getState() == 1) { //已经签到（7日历）
                            break;
                        }
                    }
                    // The grid has seven fixed columns, so sign items wrap to a new row after
                    // every seventh.
                    GridLayoutManager layoutManager = new GridLayoutManager(context, 7);
                    earnQdRecyclerView.setLayoutManager(layoutManager);
                    SignAdapter adapter = new SignAdapter(context, signsList, true, getActivity());
                    earnQdRecyclerView.setAdapter(adapter);

                    tasksList = moneyResData.getTasksList();
                    LinearLayoutManager layoutManager1 = new LinearLayoutManager(context);
                    layoutManager1.setOrientation(LinearLayoutManager.VERTICAL);
                    earnTaskRecyclerView.setLayoutManager(layoutManager1);
                    TaskAdapter adapter1 = new TaskAdapter(context, tasksList);
                    earnTaskRecyclerView.setAdapter(adapter1);
                    // The listener is attached after the adapter. It receives the tapped task and
                    // its button label, and both decide the route below.
                    adapter1.clickListener = new TaskAdapter.TaskClickListener() {
                        @Override
                        public void callItem(TaskItemOuterClass.TaskItem item, String msgBtn) {

                            // For task id "1", the "去领取" label opens GetCoinActivity with goldId
                            // and signAlert "2", using the bottom slide-in transition. Any other
                            // label starts the video flow with type "1".
                            if (item.getId().equals("1")) { //每日签到
                                if (msgBtn.equals("去领取")) {
                                    Intent intent = new Intent(context, GetCoinActivity.class);
                                    intent.putExtra("goldId", item.getGoldId());
                                    intent.putExtra("signAlert", "2");
                                    startActivity(intent);
                                    getActivity().overridePendingTransition(R.anim.in_from_bottom, R.anim.not_out);
                                } else {//去打卡 观看视频，通过前一页面传递进视频类
                                    AppUtils.showToast(context, "视频加载中");
                                    VideoActivity.start(context, getActivity(), item.getGoldId(), "1", "earn");
                                }
                            } else {
                                if (msgBtn.equals("去完成")) {
                                    // For tasks with isLogin 1 and no persisted isWxLogin, the
                                    // user is sent to LoginActivity, and nothing else in the
                                    // branch runs.
                                    if (item.getIsLogin() == 1) {//需要登录的任务,不管什么情况都需要登录才可以执行
                                        if (!AppUtils.getBoolean(context, "user", "isWxLogin")) {//未登录就跳转到登录页面
                                            Intent intent = new Intent(context, LoginActivity.class);
                                            startActivity(intent);
                                            return;
                                        }
                                    }
                                    // The step check applies only to id "2" with a total above 1.
                                    // For example, with total 5000 and complete 4999 it toasts and
                                    // stops. At 5000 it refreshes and then falls through to
                                    // SchemeUtil.go below, because the id is not "3".
                                    if (item.getTotal() > 1 && item.getId().equals("2")) { //要赚运动任务
                                        if (item.getComplete() < item.getTotal()) {//步数不够，不会跳转
                                            AppUtils.showToast(context, "步数不够，继续加油 !");
                                            return;
                                        } else {
                                            requestEarnData(); //条件满足，刷新页面
                                        }
                                    }

                                    if (item.getId().equals("3")) { //每日签到提醒
                                        // Without WRITE_CALENDAR, both calendar permissions are
                                        // requested with code 3, and onRequestPermissionsResult
                                        // finishes the job. Otherwise the reminder is added at
                                        // next midnight plus 28,800,000 ms, which is 08:00
                                        // tomorrow local time.
                                        if (ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_CALENDAR) != PackageManager.PERMISSION_GRANTED) {
                                            String[] mPermissions = {Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR};
                                            requestPermissions(mPermissions, 3);
                                        } else {
                                            CalendarReminderUtils.addCalendarEvent(context, "【步满满】签到啦，一大堆金币等你领~", "每天签到打卡，金币领不停", (getEndTimestamp() + 28800000), 1);
                                        }

                                    } else {
                                        // Every "去完成" task other than id "3" opens its own URL
                                        // through SchemeUtil.
                                        SchemeUtil.go(context, item.getUrl());
                                    }
                                } else if (msgBtn.equals("去领取")) {
                                    // For "去领取", id "2" starts the video flow with type "2", id
                                    // "14" opens its URL, and any other id opens GetCoinActivity.
                                    // The transition below runs after any of the three.
                                    if (item.getId().equals("2")) {
                                        AppUtils.showToast(context, "视频加载中");
                                        VideoActivity.start(context, getActivity(), item.getGoldId(), "2", "earn");
                                    } else if (item.getId().equals("14")) {
                                        SchemeUtil.go(context, item.getUrl());
                                    } else {
                                        Intent intent = new Intent(context, GetCoinActivity.class);
                                        intent.putExtra("goldId", item.getGoldId());
                                        intent.putExtra("signAlert", "2");
                                        startActivity(intent);
                                    }
                                    getActivity().overridePendingTransition(R.anim.in_from_bottom, R.anim.not_out);
                                }
                            }

                        }
                    };

                } catch (Exception e) {
                    // Any exception while parsing or filling views shows the no-network panel. The
                    // spinner and isOverRefresh were already handled at the top of onSuccess.
                    e.printStackTrace();
                    earnSmartRefresh.setVisibility(View.GONE);
                    noNet.setVisibility(View.VISIBLE);
                    gifImageView.setVisibility(View.GONE);
                }
            }
        });

        //触摸任务列表时允许滚动视图拦截事件
        earnTaskRecyclerView.setOnTouchListener(new View.OnTouchListener() {
            // Installed again on every request that passes the token check, replacing the previous
            // listener. Returning false leaves the event to the list's own handling.
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                earnScrollView.requestDisallowInterceptTouchEvent(false);
                return false;
            }
        });
    }

    /**
     * 返回当前时间对应的明天0点时间戳
     */
    public static Long getEndTimestamp() {
        // Returns the epoch milliseconds of 00:00:00 tomorrow in the default time zone, for
        // example when called at 15:42:10 today.
        Calendar calendar = Calendar.getInstance();

        //获取当前时间戳
        Date date = new Date();
        calendar.setTime(date);

        //设置当前时间为0点
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        // Milliseconds are not reset, so a call at 15:42:10.357 yields 00:00:00.357 tomorrow.
        calendar.set(Calendar.SECOND, 0);
        //在当前日期增加一天，即明日0点时间戳
        calendar.add(Calendar.DATE, 1);
        // Calendar.add rolls over month and year ends, so the last day of a month moves to the
        // first day of the next.
        long timeInMillis = calendar.getTimeInMillis();
        calendar.getTime();
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return timeInMillis;
    }

    /**
     * 判断是否跨天了，跨天即重新请求网络数据
     */
    private boolean isCrossTheSky() {
        // The "tomorrow" key stores next midnight plus 60 s as a decimal string. The first call
        // only stores it and returns false. Later calls return true once that time has passed and
        // move the mark to the following midnight plus 60 s. A non-numeric stored value makes
        // parseLong throw, which is caught and returns false.
        try {
            long currentTime = System.currentTimeMillis();//当前系统毫秒数
            String tomorrow = AppUtils.getString(context, "user", "tomorrow");//保存的明天00:00对应的时间戳+60秒
            if (!tomorrow.isEmpty()) {
                if (currentTime > Long.parseLong(tomorrow)) {
                    AppUtils.putString(context, "user", "tomorrow", "" + (getEndTimestamp() + 60000) + "");//获取明天的00:00秒对应的时间戳+60秒
                    return true;
                }
            } else {
                AppUtils.putString(context, "user", "tomorrow", "" + (getEndTimestamp() + 60000) + "");//获取明天的00:00秒对应的时间戳+60秒
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 刷新动画：获取任务状态，获取签到状态
     */
    private void isRefreshEarnData(boolean b) {
        String token = AppUtils.getString(context, "user", "token");
        // A null or empty token returns before the refresh setting is touched. Every caller in
        // this class passes true.
        if (token == null || token.isEmpty()) {
            return;
        }

        earnSmartRefresh.setEnableRefresh(b);
        requestEarnData();
    }

    @Override
    public int initLayout() {
        // This layout must contain every id bound in the view fields.
        return R.layout.fragment_earn;
    }

    @Override
    public void initView(View view) {
        // ButterKnife.bind fills every @BindView field through EarnFragment_ViewBinding. The
        // returned Unbinder is kept for destroy.
        unbinder = ButterKnife.bind(this, view);
    }


    @Override
    public void destroy() {
        // Pending messages 2, 3 and 4 are dropped first, so none can reach the view fields after
        // unbind sets them to null.
        mHandler.removeCallbacksAndMessages(null);
        unbinder.unbind();
    }

    /**
     * 接收EventBus字符串通知，刷新要赚数据
     */
    @Subscribe(threadMode = ThreadMode.MAIN)//在主线程执行
    public void getNotifyRefresh(String msg) {
        // The checks are independent, and each known string triggers exactly one action.
        // "refreshCoinAndMy" goes through the token guard in isRefreshEarnData, while
        // "refreshCoin" and "refresh" call the request directly.
        if (msg.equals("refreshCoin")) {
            requestEarnData();
        }
        if (msg.equals("refresh")) {
            requestEarnData();
        }
        if (msg.equals("refreshCoinAndMy")) {
            isRefreshEarnData(true);
        }
        if (msg.equals("keyiSign")) {//可以签到了
            mHandler.sendEmptyMessageDelayed(2, 3000);
        }
        if (msg.equals("refreshCoinRefreshStep")) {
            if (isSign) {
                requestEarnData();
            }
        }
    }

    /**
     * 接收运动步数更新通知数据类型
     */
    @Subscribe(threadMode = ThreadMode.MAIN)//在主线程执行
    public void getNotifyIsUpdate(NotifyUpdateBean msg) {
        // Only the sign grid is rebuilt, from the signsList of the last successful response, and
        // no new request is made.
        if (msg.isUpdateStep()) {
            SignAdapter adapter = new SignAdapter(context, signsList, true, getActivity());
            earnQdRecyclerView.setAdapter(adapter);
        }

    }

    @Override
    public boolean isRegisterEventBus() {
        // The two @Subscribe handlers receive events only while the fragment is registered with
        // EventBus, and this returning true asks for that.
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every return to this page checks for a day change 1700 ms later, through message 3.
        mHandler.sendEmptyMessageDelayed(3, 1700);
    }

    /**
     * 申请写日历权限回调接口
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Code 3 matches the request made from the reminder task. grantResults follows the
        // requested order, so index 0 is READ_CALENDAR. An empty array counts as refused.
        if (requestCode == 3) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                //添加日历事件
                CalendarReminderUtils.addCalendarEvent(context, "【步满满】签到啦，一大堆金币等你领~", "每天签到打卡，金币领不停", (getEndTimestamp() + 28800000), 1);
            } else {
                AppUtils.showToast(context, "权限被拒绝。");
            }
        }
    }
}
