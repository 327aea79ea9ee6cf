/*
 * Shows a health dashboard with a BMI verdict, a heart-rate and blood-pressure summary with a star
 * rating, and a paged list fetched from the server. preparingData wires pull-to-refresh and
 * load-more, draws locally stored heart data and requests page 1. Each request is a protobuf
 * "healthy" call. On success it parses into the shared healthyResData field, updates the verdict
 * views and posts message 1 to mHandler, which appends that list to the adapter. EventBus strings
 * can force a heart-data redraw or a full reload.
 */
package com.talvinex.bumanman.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import com.google.protobuf.ByteString;
import com.talvinex.bumanman.R;
import com.talvinex.bumanman.custom.CustomRecyclerView;
import com.talvinex.bumanman.custom.HeartRateChart;
import app.gamelist.CmGameUtils;
import com.talvinex.bumanman.ui.AlertInfoActivity;
import com.talvinex.bumanman.ui.BodyDataActivity;
import com.talvinex.bumanman.ui.HeartRateActivity;
import com.talvinex.bumanman.ui.SubjectDetailsActivity;
import com.talvinex.bumanman.util.MiscUtil;
import com.talvinex.bumanman.utils.RequestNetData;
import com.module.data.prefs.HeartRateListType;
import app.list.adapter.HealthyListAdapter;
import com.talvinex.bumanman.base.BaseFragment;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import infoc.log.AppUtils;

import dataclass.BBSReqDataOuterClass.BBSReqData;
import dataclass.BBSReqKeyOuterClass.BBSReqKey;
import dataclass.HealthyItemOuterClass.HealthyItem;
import dataclass.HealthyResDataOuterClass.HealthyResData;

import java.util.LinkedList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HealthFragment extends BaseFragment {

    @BindView(R.id.healthBmiTitle)
    public TextView         healthBmiTitle;
    @BindView(R.id.healthBmi)
    public TextView         healthBmi;
    @BindView(R.id.healthStatus_edit)
    public ImageView        healthStatusEdit;
    @BindView(R.id.healthStatus)
    public ImageView        healthStatus;
    @BindView(R.id.healthEditButton)
    public TextView         healthEditButton;
    @BindView(R.id.healthConversation)
    public CustomRecyclerView healthConversation;

    @BindView(R.id.heartRateNumber)   // 心跳的数量
    public TextView         heartRateNumber;
    @BindView(R.id.heartRateStatus)   // 心跳的状态
    public TextView         heartRateStatus;
    @BindView(R.id.bloodNumber)        // 血压数量
    public TextView         bloodNumber;
    @BindView(R.id.bloodStatus)        // 血压状态
    public TextView         bloodStatus;
    @BindView(R.id.bmiTag)             // 健康标签
    public TextView         bmiTag;
    @BindView(R.id.bmiStar)            // 健康星级
    public LinearLayout     bmiStar;
    @BindView(R.id.bmi)                 // 健康指数
    public TextView         bmi;
    @BindView(R.id.verdict_tv1)
    public TextView         verdict_tv1;
    @BindView(R.id.verdict_tv2)
    public TextView         verdict_tv2;
    @BindView(R.id.verdict_tv3)
    public TextView         verdict_tv3;
    @BindView(R.id.bmi_tv1)
    public TextView         bmi_tv1;
    @BindView(R.id.bmi_tv2)
    public TextView         bmi_tv2;
    @BindView(R.id.bmi_tv3)
    public TextView         bmi_tv3;
    @BindView(R.id.verdict_tv4)
    public TextView         verdict_tv4;
    @BindView(R.id.verdict)
    public LinearLayout     verdict;
    @BindView(R.id.heartRateChart)
    public HeartRateChart   heartRateChart;
    @BindView(R.id.heartRateLine)
    public View             heartRateLine;

    @BindView(R.id.number)                // 体检数值
    public LinearLayout number;
    @BindView(R.id.progressBar)
    public ProgressBar progressBar;        // 健康比例
    @BindView(R.id.everydayTest)
    public TextView everydayTest;          // 每日测一测
    @BindView(R.id.healthScrollView)     // 滚动视图
    public ScrollView healthScrollView;
    @BindView(R.id.earnSmartRefresh)
    public SmartRefreshLayout earnSmartRefresh;// *智能下拉刷新框架

    /**
     * Binding created in initView and released in destroy.
     */
    public Unbinder unbinder;
    /**
     * Hosting activity captured in initView; used for intents, preferences, toasts and requests.
     */
    public Context  context;
    /**
     * Last page whose response parsed successfully. Load-more asks for page + 1, and a pull
     * refresh or the "refreshHealth" event starts again from 1.
     */
    public int      page = 1; // 当前页的值
    public HealthyListAdapter healthConversationAdapter;   //会话列表的适配器
    /**
     * Latest parsed response, written in onSuccess and read by mHandler when the message is
     * handled, not when it was posted.
     */
    public HealthyResData      healthyResData;

    @SuppressLint("HandlerLeak")
    public Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Message 1 is the only one handled; it is posted once per successfully parsed page.
            switch (msg.what) {
                case 1:
                    //request successfully
                    healthConversation.setVisibility(View.VISIBLE);
                    // Appends rather than replaces, so a reload clears items first and load-more
                    // pages accumulate.
                    healthConversationAdapter.items.addAll(healthyResData.getListList());
                    healthConversationAdapter.notifyDataSetChanged();
                    // click on the list item, open the subject details
                    healthConversationAdapter.listener = new HealthyListAdapter.OnHealthyItemListener() {
                        @Override
                        public void callItem(HealthyItem healthyItem) {
                            Intent intent = new Intent(context, SubjectDetailsActivity.class);
                            intent.putExtra("subject_id",healthyItem.getSubjectId());
                            startActivity(intent);
                        }
                    };
                    break;
            }
        }
    };

    @Override
    public int initLayout() {
        return R.layout.fragment_health;  // 布局文件
    }

    @Override
    public void initView(View view) {
        // The bound views are used by preparingData, so binding must come first.
        unbinder = ButterKnife.bind(this, view);
        context = getActivity();
    }

    @Override
    public void preparingData() {
        earnSmartRefresh.setRefreshHeader(new MaterialHeader(context));
        earnSmartRefresh.setRefreshFooter(new ClassicsFooter(context));

        // 刷新监听事件
        earnSmartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Without a network the pull animation ends as failed and the current list is
                // kept.
                if (!CmGameUtils.isNetworkConnected(context)){
                    AppUtils.showToast(context,"网络连接不可用，请检查网络设置 !");
                    earnSmartRefresh.finishRefresh(false);
                    return;
                }
                // 清空掉以前所加载的数据，重新刷新界面
                if (healthConversationAdapter != null)
                healthConversationAdapter.items.clear();
                requestHealthConData(1); // 请求网络数据
            }
        });

        // 加载更多监听事件
        earnSmartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // The next page is always one more than the page last loaded.
                requestHealthConData(page+1);  // 请求网络数据
            }
        });
        // Draws the stored heart data before the list is set up and the first request goes out, so
        // it does not wait for the network.
        updateHeartRateTest();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        healthConversation.setVisibility(View.VISIBLE);
        healthConversation.setLayoutManager(linearLayoutManager);

        healthConversationAdapter = new HealthyListAdapter(context);
        healthConversation.setAdapter(healthConversationAdapter);
        // 事件机制
        healthConversation.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // 允许父ScrollView拦截触摸事件
                healthScrollView.requestDisallowInterceptTouchEvent(false);
                return false;  // 分发给下一个控件
            }
        });

        requestHealthConData(1);  // 请求网络数据
    }

    @Override
    public void destroy() {
        // Pending messages are removed first so a delayed load-more message cannot reach views
        // after unbind releases them.
        mHandler.removeCallbacksAndMessages(null);
        unbinder.unbind();
    }

    /**
     * Sticky, so the latest posted string is also delivered on registration, on the main thread.
     * Only "updateHeartRate" and "refreshHealth" are acted on.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void getPostString(String event) {
        if ("updateHeartRate".equals(event)) {
            updateHeartRateTest();
        } else  if(event.equals("refreshHealth")){
            //重新刷新健康状态界面的数据
            page = 1;
            if (healthConversationAdapter != null) healthConversationAdapter.items.clear();
            requestHealthConData(1);
        }
    }

    /**
     * is Support Event Bus ?
     */
    @Override
    public boolean isRegisterEventBus() {
        return true;
    }

    @OnClick({R.id.everydayTest,R.id.healthEditButton, R.id.healthStatus_edit, R.id.healthStatus, R.id.heartRateTitle})
    public void onViewClicked(View view) {
        // The AlertInfoActivity intent serves only healthStatus and heartRateTitle, each with its
        // own title string. The other two ids start their own activities.
        Intent intent = new Intent(context, AlertInfoActivity.class);
        switch (view.getId()) {
            case R.id.everydayTest:   // 每日的测测
                intent = new Intent(context, HeartRateActivity.class);
                startActivity(intent);
                break;
            case R.id.healthEditButton  :
            case R.id.healthStatus_edit  :
                startActivity(new Intent(context, BodyDataActivity.class));
                break;
                // 心率的详细内容
            case R.id.healthStatus       :
                intent.putExtra("title",getResources().getString(R.string.heart_rate_inter));
                startActivity(intent);
                getActivity().overridePendingTransition(R.anim.mi_fade_in, R.anim.mi_fade_out);
                break;
                // 体检的详细内容
            case R.id.heartRateTitle:
                intent.putExtra("title",getResources().getString(R.string.health_verdict_text));
                startActivity(intent);
                getActivity().overridePendingTransition(R.anim.mi_fade_in, R.anim.mi_fade_out);
                break;

        }
    }

    /**
     * 向网络请求用户的健康情况
     * @param page
     */
    private void requestHealthConData(int page) {
        // The parameter shadows the page field.
        String token = AppUtils.getPrefString(context, "user", "token");
        if (token == null || token.isEmpty()) {

            // The flag healthFragmentIsRequestSuccess is set false here, on no network and in
            // onFile, and true at the start of onSuccess before parsing.
            AppUtils.putPrefBoolean(getContext(),"user","healthFragmentIsRequestSuccess",false);

            return;
        }
        if (!CmGameUtils.isNetworkConnected(context)){

            AppUtils.putPrefBoolean(getContext(),"user","healthFragmentIsRequestSuccess",false);

            // Both finish calls are made because the caller may be a refresh or a load-more.
            earnSmartRefresh.finishLoadMore(false);
            earnSmartRefresh.finishRefresh(false);
            return;
        }

        // The request carries one key/value pair, "page" with the number as a decimal string; for
        // example, page 3 gives "3".
        BBSReqKey params = BBSReqKey.newBuilder()
                .setKey("page")
                .setValue(String.valueOf(page))
                .build();
        BBSReqData reqData = BBSReqData.newBuilder()
                .addParams(params)
                .build();

        RequestNetData.ourInstance.request(context, "healthy", reqData, new RequestNetData.CallResultData() {

            @Override
            public void onFile(String Toast_msg) {

                AppUtils.putPrefBoolean(getContext(),"user","healthFragmentIsRequestSuccess",false);


                // On failure the entry prompt is shown, the readings are hidden, both animations
                // end as failed, and the given message is shown as a toast.
                healthEditButton.setVisibility(View.VISIBLE);
                number.setVisibility(View.GONE);
                progressBar.setVisibility(View.GONE);
                verdict.setVisibility(View.GONE);

                earnSmartRefresh.finishLoadMore(false);
                earnSmartRefresh.finishRefresh(false);
                AppUtils.showToast(context,Toast_msg);
            }

            @Override
            public void onSuccess(ByteString data) {

                AppUtils.putPrefBoolean(getContext(),"user","healthFragmentIsRequestSuccess",true);


                // Both animations end as successful before parsing; a parse error later calls the
                // failure versions too.
                earnSmartRefresh.finishLoadMore();
                earnSmartRefresh.finishRefresh();
                try {
                    // An empty BMI or "0" means nothing is measured yet, so the entry prompt
                    // replaces the verdict; the list message is still posted.
                    healthyResData = HealthyResData.parseFrom(data);
                    // 检测健康是否测量过
                    if( 
                            healthyResData == null
                            || healthyResData.getBmi().isEmpty()
                            || healthyResData.getBmi().equals("0"))
                        setVisibleHealthVerdict(false);
                    else {
                        setVisibleHealthVerdict(true);

                        float verdict_number = Float.parseFloat(healthyResData.getBmi());
                        // The bar is offset by 12: a BMI of 22.5 sets progress 10 because the cast
                        // truncates. Below 12 the value is negative, and ProgressBar clamps it to
                        // its minimum.
                        progressBar.setProgress((int) (verdict_number - 12));

                        verdictHighLight(verdict_number);
                    }

                    // Page 1 is appended at once; later pages are posted 1000 ms later.
                    if (page == 1) mHandler.sendEmptyMessage(1);
                    else mHandler.sendEmptyMessageDelayed(1,1000);
                    // The requested page becomes current only once its data has been parsed.
                    HealthFragment.this.page = page;
                }catch (Exception e){
                    // Any exception lands here, including a non-numeric BMI from parseFloat. No
                    // list message is posted and the page field keeps its old value.
                    earnSmartRefresh.finishLoadMore(false);
                    earnSmartRefresh.finishRefresh(false);
                    // thrown an exception
                    setVisibleHealthVerdict(false);
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 是否需要显示
     * @param visible
     */
    private void setVisibleHealthVerdict(boolean visible){
        // Hides BMI, readings, bar and verdict and shows the edit button and prompt text. The
        // visible branch reverses the visibility but leaves healthBmiTitle's text unchanged.
        if (!visible){
            healthEditButton.setVisibility(View.VISIBLE);
            number.setVisibility(View.GONE);
            progressBar.setVisibility(View.GONE);
            verdict.setVisibility(View.GONE);
            healthBmiTitle.setText("请填写您的身体数据，时刻关注您的体质状况");
            healthBmi.setVisibility(View.GONE);
            return;
        }
        healthEditButton.setVisibility(View.GONE);
        healthBmi.setVisibility(View.VISIBLE);
        number.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.VISIBLE);
        verdict.setVisibility(View.VISIBLE);
    }
    /**
     * 更新心跳测试信息
     */
    private void updateHeartRateTest() {
        // Starts empty, so a null context or no stored value leaves the chart unfilled. The stored
        // value is a JSON array parsed by Gson with HeartRateListType's type.
        LinkedList<Float> heartRateChartDate = new LinkedList<Float>();
        if (context != null) {
            SharedPreferences sp = context.getSharedPreferences("user", Context.MODE_PRIVATE);
            String heartRateChartDateStr = sp.getString("heartRateChart", null);
            if (heartRateChartDateStr != null) {
                heartRateChartDate = (LinkedList<Float>) new Gson().fromJson(heartRateChartDateStr, new HeartRateListType().type);
            }
        }
        // The rating starts at 4. Only a heart rate of 55 to 100 raises it to 5, and blood
        // pressure out of range takes one away. For example, 72 with 145/85 gives 5 then 4, so
        // four filled hearts and "加油哦~"; 110 with 120/80 stays at 4.
        int star = 4;
        String heartRate = AppUtils.getPrefString(context, "user", "heartRate");
        String bloodShouSuo = AppUtils.getPrefString(context, "user", "bloodShouSuo");
        String bloodShuzhang = AppUtils.getPrefString(context, "user", "bloodShuzhang");
        // The rows, stars and chart below are drawn only when a heart rate is stored. The value
        // must be an integer string, since Integer.parseInt is applied unguarded.
        if(heartRate != null && !"".equals(heartRate)){
            if (!"".equals(heartRate)) {
                heartRateNumber.setText(Html.fromHtml("<font color=\"#333333\">" + heartRate + "</font>" + "bmp"));
            }
            if (Integer.parseInt(heartRate) > 100) {
                heartRateStatus.setText("心率偏高");
                heartRateStatus.setTextColor(Color.parseColor("#FF0909"));
            } else if (Integer.parseInt(heartRate) < 55) {
                heartRateStatus.setText("心率偏低");
                heartRateStatus.setTextColor(Color.parseColor("#FF0909"));
            } else {
                heartRateStatus.setText("心率正常");
                heartRateStatus.setTextColor(Color.parseColor("#00C77E"));
                star = 5;
            }
            // Blood pressure counts only when both stored values are non-empty; otherwise its text
            // and the rating stay as they were.
            if (bloodShouSuo != null && !"".equals(bloodShouSuo) && bloodShuzhang != null && !"".equals(bloodShuzhang)) {
                bloodNumber.setText(Html.fromHtml("<font color=\"#333333\">" + bloodShouSuo + "/" + bloodShuzhang + "</font>" + "mmHg"));
                // Either bloodShouSuo above 139 or bloodShuzhang above 89 counts as high. The low
                // check runs only when neither is high, so 150/55 is reported high.
                if (Integer.parseInt(bloodShouSuo) > 139 || Integer.parseInt(bloodShuzhang) > 89) {
                    bloodStatus.setText("血压偏高");
                    bloodStatus.setTextColor(Color.parseColor("#FF0909"));
                    star--;
                } else if (Integer.parseInt(bloodShouSuo) < 90 || Integer.parseInt(bloodShuzhang) < 60) {
                    bloodStatus.setText("血压偏低");
                    bloodStatus.setTextColor(Color.parseColor("#FF0909"));
                    star--;
                } else {
                    bloodStatus.setText("血压正常");
                    bloodStatus.setTextColor(Color.parseColor("#00C77E"));
                }
            }
            bmi.setText("健康指数：");
            if (star == 5) {
                bmiTag.setText("继续保持~");
            } else {
                bmiTag.setText("加油哦~");
            }
            // Removes the old icons and rebuilds five 13dp icons with a 5dp right margin, the
            // first star of them checked, so repeated calls never stack rows.
            bmiStar.removeAllViews();
            for (int i = 0; i < 5; i++) {
                ImageView imageView = new ImageView(context);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(MiscUtil.dipToPx(context, 13), MiscUtil.dipToPx(context, 13));
                layoutParams.setMargins(0, 0, MiscUtil.dipToPx(context, 5), 0);
                imageView.setLayoutParams(layoutParams);
                if (i < star) {
                    imageView.setImageResource(R.mipmap.health_heart_rate_checked);
                } else {
                    imageView.setImageResource(R.mipmap.health_heart_rate);
                }
                bmiStar.addView(imageView);
            }
            bmiTag.setVisibility(View.VISIBLE);
            bmiStar.setVisibility(View.VISIBLE);
            // With samples present the placeholder line is hidden and the chart is cleared and
            // refilled in stored order. Each sample is passed with 40dp converted to pixels.
            if (heartRateChartDate != null && heartRateChartDate.size() > 0) {
                heartRateLine.setVisibility(View.GONE);
                heartRateChart.clear();
                for (int i = 0; i < heartRateChartDate.size(); i++) {
                    heartRateChart.addSample(heartRateChartDate.get(i), MiscUtil.dipToPx(context, 40));
                }
            } else {
                heartRateLine.setVisibility(View.VISIBLE);
            }
        }
    }


    /**
     * 标准
     * verdict_tv4   28
     * verdict_tv3   24
     * verdict_tv2   18.5
     * verdict_tv1   0
     * @param verdict_number    评估数值
     */
    private void verdictHighLight (float verdict_number){
        // Exactly one of the four labels turns green and the rest dark grey. The bands are checked
        // from the top, so each lower bound is inclusive: 23.1 gives verdict_tv2, 24.0 gives
        // verdict_tv3, 30 gives verdict_tv4 and 17 gives verdict_tv1.
        healthBmiTitle.setVisibility(View.VISIBLE);
        // Shown as Java's float string, so 22.5 prints "22.5" and 22 prints "22.0".
        healthBmi.setText(verdict_number+"");
        if (verdict_number >= 28) {
            verdict_tv4.setTextColor(Color.parseColor("#00C77E"));
            verdict_tv3.setTextColor(Color.parseColor("#333333"));
            verdict_tv2.setTextColor(Color.parseColor("#333333"));
            verdict_tv1.setTextColor(Color.parseColor("#333333"));
        }  else if (verdict_number >= 24 ) {
            verdict_tv3.setTextColor(Color.parseColor("#00C77E"));
            verdict_tv4.setTextColor(Color.parseColor("#333333"));
            verdict_tv2.setTextColor(Color.parseColor("#333333"));
            verdict_tv1.setTextColor(Color.parseColor("#333333"));
        }  else if (verdict_number >= 18.5) {
            verdict_tv2.setTextColor(Color.parseColor("#00C77E"));
            verdict_tv3.setTextColor(Color.parseColor("#333333"));
            verdict_tv4.setTextColor(Color.parseColor("#333333"));
            verdict_tv1.setTextColor(Color.parseColor("#333333"));
        }  else  {
            verdict_tv1.setTextColor(Color.parseColor("#00C77E"));
            verdict_tv3.setTextColor(Color.parseColor("#333333"));
            verdict_tv2.setTextColor(Color.parseColor("#333333"));
            verdict_tv4.setTextColor(Color.parseColor("#333333"));
        }
    }
}
