/*
 * Builds the user profile screen. It fetches a protobuf "my" response over the network, then fills
 * in the header text, the coin and money figures, a grid of icons four to a row and a vertical
 * link list. It also switches between the content scroll view, a no-network panel and a loading
 * gif. String events on EventBus trigger reloads and toggle a red dot, while sticky events either
 * hand over a ready-made ad view or start an ad load through the ad SDK. The myResData field holds
 * the last parsed response, and the click handlers read it for login state and target URLs.
 */
package com.talvinex.bumanman.fragment;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import infoc.log.AppUtils;
import app.list.adapter.LinkListAdapter;
import com.talvinex.bumanman.base.BaseFragment;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.google.protobuf.ByteString;
import com.talvinex.bumanman.R;
import com.talvinex.bumanman.custombean.AdsViewBean;
import app.gamelist.CmGameUtils;
import com.talvinex.bumanman.ui.LoginActivity;
import com.talvinex.bumanman.util.SchemeUtil;
import com.talvinex.bumanman.utils.RequestNetData;

import dataclass.LinkItemOuterClass;
import dataclass.MyResDataOuterClass;
import dataclass.StatReqDataOuterClass;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.List;

import me.jessyan.autosize.internal.CancelAdapt;

import org.greenrobot.eventbus.ThreadMode;

import pl.droidsonroids.gif.GifImageView;

/**
 * Implementing CancelAdapt opts this fragment out of AutoSize screen adaptation, so its layout
 * uses unscaled dimensions.
 */
public class MyFragment extends BaseFragment implements CancelAdapt {


    @BindView(R.id.my_ad_conner)
    public LinearLayout myAdConner;
    @BindView(R.id.my_coin)
    public TextView myCoin;
    @BindView(R.id.my_coin_title)
    public TextView myCoinTitle;
    @BindView(R.id.my_money)
    public TextView myMoney;
    @BindView(R.id.my_money_title)
    public TextView myMoneyTitle;

    @BindView(R.id.my_menu)
    public LinearLayout myMenu;
    @BindView(R.id.my_recyclerView)
    public RecyclerView myRecyclerView;
    @BindView(R.id.my_scrollView)
    public ScrollView myScrollView;
    @BindView(R.id.gifImageView)
    public GifImageView gifImageView;
    @BindView(R.id.no_net)
    public LinearLayout noNet;
    @BindView(R.id.click_repeat)
    public TextView clickRepeat;
    @BindView(R.id.my_copy)
    public ImageView myCopy;

    /**
     * Both ad fields are created in preparingData and used by requestAdvertisement and
     * requestFeedAd, so those loaders depend on preparingData having run first.
     */
    public AdSlot adSlot;
    public TTAdNative ttAdNative;

    /**
     * Stays null until the first successful parse, and each later success replaces it; the profile
     * click cases check it for null before use.
     */
    public MyResDataOuterClass.MyResData myResData;

    /**
     * Holds the red-dot view of the second tile in the last grid row that has one, because
     * drawTopMenu reassigns it for each such row; the red-point events toggle only this view.
     */
    public View item2;


    @BindView(R.id.my_user_head)
    public ImageView myUserHead;
    @BindView(R.id.my_user_name)
    public TextView myUserName;
    @BindView(R.id.my_user_desc)
    public TextView myUserDesc;
    public Unbinder unbinder;

    /**
     * "0" or an empty string hides the dot and any other value shows it; it is set from the
     * response and from the red-point events.
     */
    public String myDot;
    @BindView(R.id.my_earn_coin)
    public LinearLayout myEarnCoin;
    @BindView(R.id.my_current_coin)
    public FrameLayout myCurrentCoin;
    @BindView(R.id.my_cash_money)
    public FrameLayout myCashMoney;

    @BindView(R.id.feedRel)
    public RelativeLayout feedRel;
    @BindView(R.id.feedImg)
    public ImageView feedImg;
    @BindView(R.id.feedTv)
    public TextView feedTv;

    /**
     * Runs on the main thread for every String event. "refresh" and "refreshMy" both reload
     * directly, "refreshCoinAndMy" reloads only when a token is stored, and "refreshGG" just
     * forwards "sendMyAdsCount" to other subscribers.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getNotifyRefresh(String type) {
        if (type.equals("refresh")) {
            request();
        } else if (type.equals("refreshGG")) {

            EventBus.getDefault().post("sendMyAdsCount");

        }else if (type.equals("refreshCoinAndMy")){
            isRefreshData(true);
        }else if (type.equals("refreshMy")){
            request();
        }else if (type.equals("removeRedPoint")){
            // Setting myDot as well as the visibility lets a later drawTopMenu redraw keep the
            // same dot state.
            myDot = "0";
            if (item2!=null){
                item2.setVisibility(View.GONE);
            }
        }else if (type.equals("showRedPoint")){
            myDot = "1";
            if (item2!=null){
                item2.setVisibility(View.VISIBLE);
            }
        }
    }


    /**
     * Does nothing when no token is stored; otherwise it reloads the profile and asks for the ad
     * count.
     */
    private void isRefreshData(boolean isEarn){
        String token = AppUtils.getString(context,"user","token");
        if (token == null || token.isEmpty()) {
            return;
        }

        request();

        EventBus.getDefault().post("sendMyAdsCount");
    }



    //绘制顶部网格，每行4个
    private void drawTopMenu(final List<LinkItemOuterClass.LinkItem> list) {

        // Clearing first means a repeated request replaces the grid rather than appending rows
        // under the old ones.
        myMenu.removeAllViews();

        int size = list.size();
        if (size == 0) {
            return;
        }
        int lineNumber = 4; //每一行的数量
        // One pass runs per possible row; for example, 6 items give fenYe 1, so rows i=0 and i=1
        // are built.
        int fenYe = (size / lineNumber) + 0;
        for (int i = 0; i <= fenYe; i++) {

            LinearLayout.LayoutParams rlp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

            LinearLayout ll = new LinearLayout(context);
            ll.setLayoutParams(rlp);
            ll.setOrientation(LinearLayout.HORIZONTAL);

            // Caps the row's end index at the list size; for i=1 and size 6, the default of 8
            // becomes 4+2=6, so the second row holds items 4 and 5.
            int myMaxLen = i * 4 + lineNumber;   //最大数量
            if ((size - i * 4) < 4) {
                myMaxLen = i * 4 + (size - i * 4);
            }
            for (int j = i * 4; j < myMaxLen; j++) {

                View view = LayoutInflater.from(context).inflate(R.layout.item_my_menu, null);

                // A width of 0 with weight 1 splits the row equally, so a row of two tiles gives
                // each one half the width.
                LinearLayout.LayoutParams rp = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f);

                view.setLayoutParams(rp);

                ImageView itemImg = (ImageView) view.findViewById(R.id.item_img);
                TextView itemTitle = (TextView) view.findViewById(R.id.item_title);

                Glide.with(context).load(list.get(j).getImage()).into(itemImg);
                itemTitle.setText(list.get(j).getName());

                // The tag carries the item so that the click listener can read it back from the
                // view.
                view.setTag(list.get(j));

                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {


                        LinkItemOuterClass.LinkItem linkItem = (LinkItemOuterClass.LinkItem) view.getTag();

                        // An item flagged isLogin 1 opens LoginActivity instead of its URL while
                        // the user state is 1; any other state falls through to SchemeUtil.
                        if (linkItem.getIsLogin() == 1) {
                            //需要登录
                            if (myResData.getUser().getState() == 1) {
                                Intent intent = new Intent(context, LoginActivity.class);
                                startActivity(intent);
                                return;
                            }
                        }

                        SchemeUtil.go(context, linkItem.getUrl());
                    }
                });

                //每行第2个带红点
                if (j - i * 4 == 1) {
                    item2 = view.findViewById(R.id.item_dot);
                    // In onSuccess, myDot is assigned before drawTopMenu is called, so the new
                    // grid reflects the fresh value.
                    if (myDot.isEmpty() || "0".equals(myDot)) {
                        item2.setVisibility(View.GONE);
                    } else {
                        item2.setVisibility(View.VISIBLE);
                    }
                }

                ll.addView(view);
            }
            myMenu.addView(ll);

        }
    }

    //绘制RecycleView列表
    private void drawBottompMenu(List<LinkItemOuterClass.LinkItem> list) {


        // Each call creates a new layout manager and adapter, so the previous list is replaced
        // entirely.
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);

        layoutManager.setOrientation(OrientationHelper.VERTICAL);
        myRecyclerView.setLayoutManager(layoutManager);
        // Tells RecyclerView that changes to adapter content do not change its own size, which
        // lets it skip layout passes.
        myRecyclerView.setHasFixedSize(true);

        LinkListAdapter adapter = new LinkListAdapter(context, list);
        myRecyclerView.setAdapter(adapter);

        adapter.listener = new LinkListAdapter.OnLinkClickListener() {
            @Override
            public void callClickItem(LinkItemOuterClass.LinkItem item) {

                // Uses the same login gate as the grid tiles: an isLogin 1 item with user state 1
                // goes to login.
                if (item.getIsLogin() == 1) {
                    //需要登录
                    if (myResData.getUser().getState() == 1) {
                        Intent intent = new Intent(context, LoginActivity.class);
                        startActivity(intent);
                        return;
                    }
                }

                SchemeUtil.go(context, item.getUrl());
            }
        };
    }

    /**
     * Has three outcomes: offline restores the panel that fits past results, online with an empty
     * token does nothing, and online with a token fetches "my".
     */
    private void request() {
        if (CmGameUtils.isNetworkConnected(context)) {
            String token = AppUtils.getString(getContext(),"user","token");
            if (!token.isEmpty()) {
                RequestNetData.ourInstance.request(context, "my", null, new RequestNetData.CallResultData() {
                    @Override
                    public void onFile(String errMsg) {

                        boolean isReqSuccess = AppUtils.getBoolean(getContext(), "user", "myFragmentIsRequestSuccess");
                        if (!isReqSuccess) {
                            myScrollView.setVisibility(View.GONE);
                            noNet.setVisibility(View.VISIBLE);

                            AppUtils.putBoolean(getContext(),"user","myFragmentIsRequestSuccess",false);
                        } else {
                            noNet.setVisibility(View.GONE);
                            myScrollView.setVisibility(View.VISIBLE);
                        }
                        gifImageView.setVisibility(View.GONE);

                        AppUtils.showToast(context, errMsg);

                    }

                    @Override
                    public void onSuccess(ByteString data) {


                        // The flag is stored before parsing, so it stays true even if the parse or
                        // UI code below throws.
                        AppUtils.putBoolean(getContext(),"user","myFragmentIsRequestSuccess",true);

                        try {
                            myResData = MyResDataOuterClass.MyResData.parseFrom(data);

                            noNet.setVisibility(View.GONE);
                            myScrollView.setVisibility(View.VISIBLE);
                            gifImageView.setVisibility(View.GONE);

                            // User state 10 stores isWxLogin as true and reveals the copy button;
                            // any other state stores false and hides it.
                            if (myResData.getUser().getState() == 10) {

                                AppUtils.putBoolean(context, "user", "isWxLogin", true);
                                myCopy.setVisibility(View.VISIBLE);

                            } else {
                                AppUtils.putBoolean(context, "user", "isWxLogin", false);
                                myCopy.setVisibility(View.GONE);
                            }

                            myDot = myResData.getMyDot();
                            // This fragment subscribes to these events itself, and because they
                            // are posted from the main thread they run before drawTopMenu. The
                            // handler normalises myDot to "1" or "0", and drawTopMenu then reads
                            // that value.
                            if (!"0".equals(myDot) && !myDot.isEmpty()){
                                EventBus.getDefault().post("showRedPoint");
                            }else {
                                EventBus.getDefault().post("removeRedPoint");
                            }

                            // circleCropTransform crops the avatar into a circle.
                            Glide.with(context).load(myResData.getUser().getImage()).apply(RequestOptions.circleCropTransform()).into(myUserHead);
                            myUserName.setText(myResData.getUser().getName());
                            myUserDesc.setText(myResData.getUser().getDescribe());

                            myCoin.setText(myResData.getGold().getNumber());
                            myCoinTitle.setText(myResData.getGold().getTitle());
                            myMoney.setText(myResData.getMoney().getNumber());
                            myMoneyTitle.setText(myResData.getMoney().getTitle());

                            //绘制顶部网格布局
                            drawTopMenu(myResData.getListList());

                            //绘制列表
                            drawBottompMenu(myResData.getVerticalListList());



                        } catch (Exception e) {

                            // Any exception from parsing or filling views leaves the no-network
                            // panel showing, and the loading gif is hidden.
                            myScrollView.setVisibility(View.GONE);
                            noNet.setVisibility(View.VISIBLE);
                            gifImageView.setVisibility(View.GONE);

                            e.printStackTrace();
                        }
                    }
                });


                // Set on every request that has a token. Passing false lets the scroll view keep
                // intercepting gestures over the list, and returning false leaves the event
                // unconsumed so the RecyclerView still handles it.
                myRecyclerView.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        myScrollView.requestDisallowInterceptTouchEvent(false);
                        return false;
                    }
                });


            }

        } else {
            //判断是否有数据
            boolean isReqSuccess = AppUtils.getBoolean(getContext(), "user", "myFragmentIsRequestSuccess");
            if (!isReqSuccess) {
                myScrollView.setVisibility(View.GONE);
                noNet.setVisibility(View.VISIBLE);
            } else {
                noNet.setVisibility(View.GONE);
                myScrollView.setVisibility(View.VISIBLE);
            }
            gifImageView.setVisibility(View.GONE);

        }
    }

    @Override
    public int initLayout() {
        return R.layout.fragment_my;
    }

    @Override
    public void initView(View view) {

        // The Unbinder is kept so that destroy can release the view bindings.
        unbinder = ButterKnife.bind(this, view);


    }

    @Override
    public void destroy() {
        unbinder.unbind();
    }

    @Override
    public boolean isRegisterEventBus() {
        return true;
    }

    @Override
    public void preparingData() {

        // Both loaders share this slot. It asks for a single ad with deep-link support, an express
        // width of 360 and image size 640x300.
        ttAdNative = TTAdSdk.getAdManager().createAdNative(context);

        adSlot = new AdSlot.Builder().setCodeId("YOUR_AD_CODE_ID").setSupportDeepLink(true).setAdCount(1)
                .setExpressViewAcceptedSize(360f, 0).setImageAcceptedSize(640,300).build();

        // request touches bound views, so it relies on initView having bound them already.
        request();
    }

    /**
     * Loads only when the persisted "harmony" flag is true; otherwise it hides the ad container.
     * It renders the first express ad into myAdConner, reports a stat on show, and clears the
     * container on a load error.
     */
    private void requestAdvertisement() {


        boolean flag = AppUtils.getBoolean(context, "user", "harmony");
        if (flag) {
            ttAdNative.loadNativeExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
                @Override
                public void onError(int code, String message) {
                    myAdConner.setVisibility(View.GONE);
                    myAdConner.removeAllViews();

                }

                @Override
                public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {

                    if (list != null && !list.isEmpty()) {

                        // Only the first ad is used, which matches the slot's ad count of 1.
                        TTNativeExpressAd mTTAd = list.get(0);
                        mTTAd.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
                            @Override
                            public void onAdClicked(View view, int type) {

                                // Clicking only checks connectivity and shows a toast when
                                // offline; the SDK handles the click itself.
                                boolean isNet = CmGameUtils.isNetworkConnected(context);
                                if (!isNet) {
                                    AppUtils.showToast(context, "网络连接不可用，请检查网络设置 !");
                                }

                            }

                            @Override
                            public void onAdShow(View view, int type) {

                                // Each ad impression sends a "stat" request through
                                // updateBannerInfo.
                                updateBannerInfo();
                            }

                            @Override
                            public void onRenderFail(View view, String msg, int code) {

                                myAdConner.setVisibility(View.GONE);

                            }

                            @Override
                            public void onRenderSuccess(View view, float width, float height) {
                                //返回view的宽高 单位 dp
                                myAdConner.setVisibility(View.VISIBLE);
                                // Old children are removed first so that repeated renders do not
                                // stack ads in the container.
                                myAdConner.removeAllViews();
                                myAdConner.addView(view);
                            }
                        });
                        // render is called after the interaction listener is attached, so render
                        // success or failure reaches that listener.
                        mTTAd.render();

                        // Ads that are not of the download type return here without a download
                        // listener; for download ads, every callback in the listener below is
                        // empty.
                        if (mTTAd.getInteractionType() != TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
                            return;
                        }
                        //下载监听
                        mTTAd.setDownloadListener(new TTAppDownloadListener() {
                            @Override
                            public void onIdle() {

                            }

                            @Override
                            public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {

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
            });
        }else {
            myAdConner.setVisibility(View.GONE);
        }

    }

    /**
     * Shows the container before loading, then fills feedRel with the first feed ad's button text
     * and first image; an error clears the container. It runs only when the "harmony" flag is
     * true.
     */
    private void requestFeedAd(){

        boolean flag = AppUtils.getBoolean(context, "user", "harmony");
        Log.i(EventBus.TAG, "onFeedAdLoad: "+flag);

        if (flag){
            myAdConner.setVisibility(View.VISIBLE);
            ttAdNative.loadFeedAd(adSlot, new TTAdNative.FeedAdListener() {
                @Override
                public void onError(int i, String s) {
                    Log.i(EventBus.TAG, "onFeedAdLoad: "+s);
                    myAdConner.removeAllViews();
                }

                @Override
                public void onFeedAdLoad(List<TTFeedAd> list) {

                    Log.i(EventBus.TAG, "onFeedAdLoad: "+list);

                    if (list != null && !list.isEmpty()) {

                        TTFeedAd mTTAd = list.get(0);
                        Log.i(EventBus.TAG, "onFeedAdLoad: "+mTTAd);
                        Log.i(EventBus.TAG, "onFeedAdLoad: "+mTTAd.getDescription());

                         //广告视频图片素材

                        feedRel.setVisibility(View.VISIBLE);
                        feedTv.setText(mTTAd.getButtonText());
                        // Guards against a null or empty image list before taking index 0.
                        if (mTTAd.getImageList() != null && !mTTAd.getImageList().isEmpty())
                            Glide.with(context).load(mTTAd.getImageList().get(0).getImageUrl()).into(feedImg);


                    }
                }
            });
        }else {
            myAdConner.setVisibility(View.GONE);
        }


    }

    /**
     * Reports a type-1 "stat" request; both the success and failure callbacks ignore the result.
     */
    public void updateBannerInfo() {

        StatReqDataOuterClass.StatReqData statReqData = StatReqDataOuterClass.StatReqData.newBuilder().setType(1).build();

        RequestNetData.ourInstance.request(context, "stat", statReqData, new RequestNetData.CallResultData() {
            @Override
            public void onFile(String errMsg) {

            }

            @Override
            public void onSuccess(ByteString data) {
                //更新成功

            }
        });

    }


    /**
     * Dispatches ButterKnife click bindings for the header, coin, money, copy and retry views.
     */
    @OnClick({R.id.my_user_desc, R.id.my_earn_coin, R.id.my_current_coin, R.id.my_cash_money, R.id.my_copy, R.id.click_repeat})
    public void onViewClicked(View view) {


        switch (view.getId()) {
            case R.id.my_user_desc:
                // Before the first successful response, tapping the description does nothing.
                if (myResData == null) break;

                if (myResData.getUser().getState() == 10) {
                    //复制ID
                    try {
                        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                        if (myUserDesc.getText().toString().length() > 4) {
                            // Copies the text after its first four characters; for example,
                            // "ABCD5678" copies "5678", and text of four characters or fewer shows
                            // the failure toast.
                            cm.setText(myUserDesc.getText().toString().substring(4, myUserDesc.getText().toString().length()));
                            AppUtils.showToast(context, "复制成功");
                        } else {
                            AppUtils.showToast(context, "复制失败,请重试");
                        }
                    } catch (Exception e) {
                    }
                } else {
                    // Any state other than 10 treats a tap on the description as a prompt to log
                    // in.
                    startActivity(new Intent(context, LoginActivity.class));
                }
                break;
            case R.id.my_earn_coin: //赚金币

                // Another subscriber handles "jumpEarn"; this fragment only posts it.
                EventBus.getDefault().post("jumpEarn");
                break;
            case R.id.my_current_coin: //金币

                // The coin and money tiles open the URLs from the last response, and do nothing
                // before one has arrived.
                if (myResData != null) SchemeUtil.go(context, myResData.getGold().getUrl());
                break;
            case R.id.my_cash_money: //现金

                if (myResData != null) SchemeUtil.go(context, myResData.getMoney().getUrl());
                break;

            case R.id.my_copy:
                //复制ID
                try {
                    // Copies without checking myResData or the state; the button is visible only
                    // after a response whose state is 10.
                    ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                    if (myUserDesc.getText().toString().length() > 4) {
                        cm.setText(myUserDesc.getText().toString().substring(4, myUserDesc.getText().toString().length()));
                        AppUtils.showToast(context, "复制成功");
                    } else {
                        AppUtils.showToast(context, "复制失败，请重试");
                    }
                } catch (Exception e) {
                }
                break;

            case R.id.click_repeat:

                // When offline, retry shows the no-network panel and a toast and returns; when
                // online, it reloads and asks for the ad count, like isRefreshData but without the
                // token check.
                boolean isNet = CmGameUtils.isNetworkConnected(context);
                if (!isNet) {

                    myScrollView.setVisibility(View.GONE);
                    noNet.setVisibility(View.VISIBLE);

                    AppUtils.showToast(context, "网络连接不可用，请检查网络设置 !");
                    return;
                }

                request();

                EventBus.getDefault().post("sendMyAdsCount");
                break;

        }

    }

    /**
     * Because the event is sticky, it is also delivered on registration if it was posted earlier.
     * It loads an ad only while the container is not visible, so an ad already showing is not
     * replaced.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void getDefault(String event) {
        if (event.equals("noMyViewNeedRequest")){
            if (this.myAdConner.getVisibility() != View.VISIBLE){
                requestAdvertisement();
            }
        }
    }

    /**
     * Accepts only beans whose origin is "myView". A non-null view is moved into the container,
     * and a null view falls back to loading an ad directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void getNativeView(AdsViewBean adsViewBean) {
        if (!"myView".equals(adsViewBean.getFrom())) return;

        View view = adsViewBean.getView();
        if (null != view) {
            // A View can have only one parent, and addView throws an IllegalStateException if it
            // still has one, so the view is detached from its old parent first.
            if (null != view.getParent()) {
                ViewGroup parent = (ViewGroup) view.getParent();
                parent.removeView(view);
            }
            myAdConner.removeAllViews();
            myAdConner.addView(view);
            myAdConner.setVisibility(View.VISIBLE);
            // "removeMyAdsView" is posted only after the view has been placed here.
            EventBus.getDefault().post("removeMyAdsView");
        } else {
            requestAdvertisement();
        }
    }

}
