/*
 * Shows a pull-to-refresh, load-more list of native content items for one channel, fetched page by
 * page through NativeCPUManager, and reports item clicks to the server. preparingData creates the
 * manager with this fragment as its listener and requests the first page. onRefresh resets page to
 * 1 and onLoadMore increments it, and both go through refresh, which sends a request only when the
 * network is connected. The result callbacks end the list's refresh state through onLoad, put
 * items into nrAdList for MyAdapter to render, and onAdClick sends a task request whose success
 * posts "refreshCoin" on EventBus.
 */
package com.talvinex.bumanman.fragment;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.androidquery.AQuery;
import com.androidquery.callback.AjaxStatus;
import com.androidquery.callback.BitmapAjaxCallback;

import com.talvinex.bumanman.base.BaseFragment;

import com.baidu.mobads.nativecpu.CPUAdRequest;
import com.baidu.mobads.nativecpu.IBasicCPUData;
import com.baidu.mobads.nativecpu.NativeCPUManager;
import com.google.protobuf.ByteString;
import com.talvinex.bumanman.R;
import app.gamelist.CmGameUtils;
import com.talvinex.bumanman.util.NativeCPUView;
import com.talvinex.bumanman.utils.RequestNetData;
import com.talvinex.bumanman.xlistview.XListView;

import infoc.log.AppUtils;

import dataclass.TaskReqDataOuterClass;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

public class NewsFragment extends BaseFragment implements NativeCPUManager.CPUAdListener, XListView.XListViewListener {

    public XListView xListView;
    public MyAdapter myAdapter;
    /**
     * Shared state: onAdLoaded writes it, MyAdapter reads its size and items, and the item click
     * handler indexes into it.
     */
    public List<IBasicCPUData> nrAdList = new ArrayList<>();
    public int page = 1;//加载第几页,默认是第一页
    /**
     * Keeps 1001 only when the fragment has no arguments at all.
     */
    public int mChannelId = 1001;//频道id
    public NativeCPUManager nativeCPUManager;

    /**
     * The int is stored under "mChannelId" and read back in onCreate as the channel id; for
     * example, getFuYong(1022) gives a fragment that loads channel 1022.
     */
    public static Fragment getFuYong(int position) {
        Fragment fragment = new NewsFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("mChannelId", position);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (null != bundle) {
            // getInt returns 0 when a non-null bundle lacks the key, so in that case the 1001
            // default is replaced by 0.
            mChannelId = bundle.getInt("mChannelId");
        }

    }

    /**
     * sign 1 marks success and 2 marks failure; both stop the refresh and load-more indicators,
     * and only 2 shows a toast.
     */
    private void onLoad(int sign) {
        xListView.stopRefresh();
        xListView.stopLoadMore();
        //失败
        if (sign == 2) {
            AppUtils.showToast(context, "内容获取失败");
        }
    }

    /**
     * 刷新数据
     */
    private void refresh() {
        // When offline, no request is sent, so no ad callback follows and onLoad is called here.
        if (CmGameUtils.isNetworkConnected(context)) {
            loadAd(page);
        } else {
            onLoad(2);
        }
    }

    /**
     * 上交请求更新数据
     */
    private void update() {
        // Sends a TaskReqData with id 10 as the "task" request; the failure callback is empty, so
        // a failed request produces no visible effect.
        TaskReqDataOuterClass.TaskReqData data = TaskReqDataOuterClass.TaskReqData.newBuilder()
                .setId(10)
                .build();
        RequestNetData.ourInstance.request(context, "task", data, new RequestNetData.CallResultData() {
            @Override
            public void onSuccess(ByteString value) {
                // Posted only after a successful response.
                EventBus.getDefault().post("refreshCoin");
            }

            @Override
            public void onFile(String error) {

            }
        });
    }

    @Override
    public int initLayout() {
        return R.layout.fragment_news;
    }

    @Override
    public void initView(View view) {
        xListView = view.findViewById(R.id.xListView);
        // Both gestures call back into this fragment's onRefresh and onLoadMore through the
        // listener set on the next line.
        xListView.setPullLoadEnable(true);
        xListView.setPullRefreshEnable(true);
        xListView.setXListViewListener(this);
        myAdapter = new MyAdapter(context);
        xListView.setAdapter(myAdapter);
        xListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //位置可能有偏移
                if (position < 1 || position > nrAdList.size()) {
                    return;
                }
                IBasicCPUData adItem = nrAdList.get(position - 1);
                adItem.handleClick(view);
            }
        });
    }

    /**
     * 获取百度广告
     *
     * @param pageNum
     *            页码页码是递增的，与 setPageSize的数量 结合使用
     */
    public void loadAd(int pageNum) {
        // The request settings are rebuilt on every call, so each page uses the same 18-item page
        // size and 10-second timeout.
        CPUAdRequest.Builder builder = new CPUAdRequest.Builder();
        // App下载类广告二次确认弹窗设置。
        builder.setDownloadAppConfirmPolicy(3);
        // 设置builder
        nativeCPUManager.setRequestParameter(builder.build());
        //设置广告请求数量
        nativeCPUManager.setPageSize(18);
        //设置超时时间
        nativeCPUManager.setRequestTimeoutMillis(10000);
        //页码页码是递增的，与 setPageSize的数量 结合使用
        nativeCPUManager.loadAd(pageNum, mChannelId, true);
    }

    @Override
    public void preparingData() {
        // The manager must exist before refresh runs, because loadAd uses it without a null check.
        nativeCPUManager = new NativeCPUManager(context, "YOUR_BAIDU_APP_ID", this);
        refresh();
    }

    @Override
    public void destroy() {

    }

    @Override
    public void onAdClick() {
        update();
    }

    @Override
    public void onVideoDownloadFailed() {

    }

    @Override
    public void onVideoDownloadSuccess() {

    }

    @Override
    public void onAdError(String s, int i) {
        // Errors, the no-ad callback, and a null or empty result all end in onLoad(2).
        onLoad(2);
    }

    @Override
    public void onAdLoaded(List<IBasicCPUData> list) {
        if (list != null) {
            if (list.size() > 0) {
                onLoad(1);
                // page is read when the response arrives, not when it was requested, so a refresh
                // or load-more started before an earlier response returns decides how that
                // response is merged.
                if (page == 1) {
                    // Page 1 replaces the list with the returned one; later pages append to it. If
                    // pages 1 and 2 each return 18 items, nrAdList holds 36.
                    nrAdList = list;
                }
                if (page > 1) {
                    nrAdList.addAll(list);
                }
                myAdapter.notifyDataSetChanged();
            } else {
                onLoad(2);
            }
        } else {
            onLoad(2);
        }
    }

    @Override
    public void onNoAd(String s, int i) {
        onLoad(2);
    }

    @Override
    public void onRefresh() {
        page = 1;//加载第几页,默认是第一页
        refresh();//刷新
    }

    @Override
    public void onLoadMore() {
        // page advances even when the request is skipped offline or fails, so the next load-more
        // asks for the page after that one.
        page++;
        refresh();//刷新
    }

    @Override
    public void onAdStatusChanged(String s) {

    }


    /**
     * 适配器 开始
     */
    class MyAdapter extends BaseAdapter {

        public AQuery query;
        public LayoutInflater inflater;

        public MyAdapter(Context context) {
            inflater = (LayoutInflater) context.getSystemService(
                    Context.LAYOUT_INFLATER_SERVICE);
            query = new AQuery(context);
        }

        /**
         * dataType 1 sets the data as text, and 2 loads an image from the URL in data; null or
         * empty data hides the view, and any other type only makes it visible.
         */
        private void bindData2View(View target, String data, int dataType) {
            if (TextUtils.isEmpty(data)) {
                target.setVisibility(View.GONE);
                return;
            }
            target.setVisibility(View.VISIBLE);
            if (dataType == 1) {
                query.id(target).text(data);
            } else if (dataType == 2) {
                query.id(target).image(data, false, true, 0, 0, new BitmapAjaxCallback() {

                    @Override
                    public void callback(String url, ImageView iv, Bitmap bm, AjaxStatus status) {
                        // The bitmap is applied only if the view is still visible when the
                        // download finishes, so a view hidden in the meantime keeps its current
                        // image.
                        if (iv.getVisibility() == View.VISIBLE)
                            iv.setImageBitmap(bm);
                    }
                });
            }
        }

        @Override
        public int getCount() {
            return nrAdList.size();
        }

        @Override
        public IBasicCPUData getItem(int position) {
            return nrAdList.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The position doubles as the id, so ids are not stable when a refresh replaces the
            // list.
            return position;
        }


        @Override
        public View getView(int position, View view, ViewGroup parent) {
            // A recycled row keeps its container but loses its children, and then gets a new
            // NativeCPUView filled with this item; the inflated item_news view serves only as the
            // container.
            IBasicCPUData adItem = getItem(position);
            if (view == null) {
                view = LayoutInflater.from(parent.getContext()).inflate(
                        R.layout.item_news, null);
            } else {
                ((ViewGroup) view).removeAllViews();
            }
            NativeCPUView itemView = new NativeCPUView(context);
            if (itemView.getParent() != null) {
                ((ViewGroup) itemView.getParent()).removeView(itemView);
            }
            itemView.setItemData(adItem, query);
            ((ViewGroup) view).addView(itemView);
            // onImpression runs each time the row is built, so it fires again whenever a row is
            // re-bound during scrolling.
            adItem.onImpression(view);
            return view;
        }
    }
    /**
     * 适配器 结束
     */

}
