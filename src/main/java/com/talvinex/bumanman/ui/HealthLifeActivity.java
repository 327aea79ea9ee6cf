/*
 * Shows one forum channel: a blurred header image, a rounded icon, a title, a view count and a
 * description, above a paged list of posts inside a pull-to-refresh layout. preparingData reads
 * the id from the Intent, wires the scroll, refresh, load-more and adapter callbacks, then fetches
 * page 1. requestHealthLifeData sends a protobuf request through RequestNetData and hands the
 * parsed reply to drawLayout, which appends posts to the adapter and fills the header only for
 * page 1. The page field is shared between the load-more listener and requestHealthLifeData. Likes
 * go through requestLike, which updates the tapped row's icon and count in place.
 */
package com.talvinex.bumanman.ui;

import android.content.Intent;
import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import app.list.adapter.SubjectListAdapter;
import com.google.protobuf.ByteString;
import com.talvinex.bumanman.R;
import com.talvinex.bumanman.base.BaseActivity;
import com.talvinex.bumanman.custom.CustomRecyclerView;
import com.talvinex.bumanman.custom.MyScrollView;
import app.gamelist.CmGameUtils;
import com.talvinex.bumanman.util.MiscUtil;
import com.talvinex.bumanman.utils.RequestNetData;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import infoc.log.AppUtils;

import jp.wasabeef.glide.transformations.BlurTransformation;

import dataclass.BBSChannelResDataOuterClass.BBSChannelResData;
import dataclass.BBSLikeResDataOuterClass.BBSLikeResData;
import dataclass.BBSReqDataOuterClass.BBSReqData;
import dataclass.BBSReqKeyOuterClass.BBSReqKey;
import dataclass.BBSSubjectItemOuterClass.BBSSubjectItem;

public class HealthLifeActivity extends BaseActivity {


    @BindView(R.id.img)
    public ImageView img;
    @BindView(R.id.subject_comment)
    public CustomRecyclerView subjectComment;
    @BindView(R.id.title)
    public TextView title;
    @BindView(R.id.back)
    public ImageView back;
    @BindView(R.id.health_top_img)
    public ImageView healthTopImg;
    @BindView(R.id.health_detail)
    public TextView healthDetail;
    @BindView(R.id.number)
    public TextView number;
    @BindView(R.id.health_smartRefresh)
    public SmartRefreshLayout healthSmartRefresh;
    @BindView(R.id.health_top_line)
    public View healthTopLine;
    @BindView(R.id.back_layout)
    public RelativeLayout backLayout;
    @BindView(R.id.walk_scroll)
    public MyScrollView walkScroll;
    @BindView(R.id.comment_layout)
    public LinearLayout commentLayout;
    public Unbinder unbinder;
    /**
     * Holds the most recent parsed channel reply and is overwritten by every successful page
     * request.
     */
    public BBSChannelResData bbsChannelResData;
    /**
     * Read from the "subject_id" Intent extra, but sent to the server as the channel_id parameter
     * rather than as a post id.
     */
    public String subjectId;
    /**
     * The last page requested. Load-more asks for page + 1, and requestHealthLifeData overwrites
     * this on every call that sends a request.
     */
    public int page = 1;
    /**
     * Owns the post list: drawLayout appends to items, and both the refresh path and the first
     * load clear items and voteViews before asking for page 1.
     */
    public SubjectListAdapter healthLifeAdapter;
    /**
     * Holds the most recent like reply and is replaced on each successful like request.
     */
    public BBSLikeResData bbsLikeResData;
    @BindView(R.id.health_title)
    public TextView healthTitle;

    @Override
    public int  initLayout() {
        return R.layout.activity_health_life;
    }

    /**
     * Binds the annotated view fields and keeps the Unbinder that destroy releases; preparingData
     * and the network callbacks dereference these fields, so they rely on this binding having run.
     */
    @Override
    public void initView() {
        unbinder = ButterKnife.bind(this);
    }

    @Override
    public void preparingData() {

        // A missing extra leaves subjectId null, and that null is passed on unchanged as the
        // channel_id value.
        subjectId = getIntent().getStringExtra("subject_id");
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // 设置滑动监听
        walkScroll.setOnScrollListener(new MyScrollView.OnScrollListener() {
            @Override
            public void onScroll(int scrollY) {
                // 地址
                int[] location = new int[2];
                // 获取控件在屏幕中的位置，返回的数组分别为控件左顶点的 x、y 的值
                commentLayout.getLocationOnScreen(location);
                // Compares the comment section's on-screen top with the bar's height. For example,
                // with a 150 px bar, a y of 120 switches to the opaque white bar with the dark
                // back icon and the title, and a y of 200 keeps the transparent style.
                if (location[1] < backLayout.getHeight()) {
                    //设置标题栏背景颜色
                    backLayout.setBackgroundColor(Color.parseColor("#FFFFFF"));

                    //设置返回按钮
                    back.setImageResource(R.drawable.back_dark);

                    //标题显示
                    healthTitle.setVisibility(View.VISIBLE);
                } else {
                    // The colour has alpha 00, so the bar becomes fully transparent and the white
                    // back icon shows over the header image.
                    backLayout.setBackgroundColor(Color.parseColor("#00FFFFFF"));
                    back.setImageResource(R.drawable.back_white);
                    //标题隐藏
                    healthTitle.setVisibility(View.GONE);
                }
            }
        });


        // 下拉刷新开启
        healthSmartRefresh.setRefreshHeader(new MaterialHeader(context));
        // 上拉加载开启
        healthSmartRefresh.setRefreshFooter(new ClassicsFooter(context));

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);//设置为纵向滚动
        subjectComment.setLayoutManager(linearLayoutManager);

        healthLifeAdapter = new SubjectListAdapter(context);
        // Both selectListener and clickListener open SubjectDetailsActivity, passing the tapped
        // post's numeric id as a string under "subject_id".
        healthLifeAdapter.selectListener = new SubjectListAdapter.OnSubjectSelectListener() {
            @Override
            public void callItem(BBSSubjectItem bbsSubjectItem) {
                // 跳转帖子详情
                Intent intent = new Intent(HealthLifeActivity.this, SubjectDetailsActivity.class);
                intent.putExtra("subject_id", String.valueOf(bbsSubjectItem.getId()));
                startActivity(intent);
            }
        };
        // Passes the row's own icon and count views along, so the like reply can update that row
        // without rebinding the adapter.
        healthLifeAdapter.likeListener = new SubjectListAdapter.OnSubjectLikeListener() {
            @Override
            public void callItem(BBSSubjectItem bbsSubjectItem, ImageView like_img, TextView like_number) {
                // 点赞
                requestLike(bbsSubjectItem, like_img, like_number);
            }
        };
        healthLifeAdapter.clickListener = new SubjectListAdapter.OnSubjectClickListener() {
            @Override
            public void callItem(BBSSubjectItem bbsSubjectItem) {
                Intent intent = new Intent(HealthLifeActivity.this, SubjectDetailsActivity.class);
                intent.putExtra("subject_id", String.valueOf(bbsSubjectItem.getId()));
                startActivity(intent);
            }
        };
        subjectComment.setAdapter(healthLifeAdapter);
        // 滚动冲突
        subjectComment.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Lets the parent scroll view intercept touches again. Returning false leaves the
                // event to the RecyclerView's normal handling.
                subjectComment.requestDisallowInterceptTouchEvent(false);
                return false;
            }
        });


        healthSmartRefresh.setOnRefreshListener(new com.scwang.smart.refresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // With no network the refresh is marked failed and the current list is left
                // untouched.
                if (!CmGameUtils.isNetworkConnected(context)) {
                    AppUtils.showToast(context, "网络连接不可用，请检查网络设置 !");
                    healthSmartRefresh.finishRefresh(false);
                    return;
                }
                // The list is cleared before page 1 is requested because drawLayout appends;
                // without this, a refresh would duplicate the posts already shown.
                if (healthLifeAdapter != null) {
                    healthLifeAdapter.items.clear();
                    healthLifeAdapter.voteViews.clear();
                }
                requestHealthLifeData(subjectId, 1);
            }
        });
        healthSmartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // After page 3 has been requested, page holds 3, so this asks for page 4.
                requestHealthLifeData(subjectId, page + 1);
            }
        });

        // The first load does the same clearing as a pull-to-refresh, then requests page 1 once
        // all listeners are in place.
        healthLifeAdapter.items.clear();
        healthLifeAdapter.voteViews.clear();
        requestHealthLifeData(subjectId, 1);

    }

    @Override
    public void destroy() {
        // Nulls every bound field; calling it a second time throws an IllegalStateException from
        // the binding class.
        unbinder.unbind();
    }


    /**
     * 获取健康生活顶部数据
     */
    private void requestHealthLifeData(String subjectId, final int pg) {
        // Closes both indicators because either a refresh or a load-more may have started this
        // call.
        if (!CmGameUtils.isNetworkConnected(context)) {
            healthSmartRefresh.finishLoadMore();
            healthSmartRefresh.finishRefresh();
            return;
        }
        // Recorded after the network check, so page advances only when a request is sent.
        page = pg;


        // The request is a list of key/value pairs: action=bbsChannel, the page number as text,
        // and the channel id.
        BBSReqKey params = BBSReqKey.newBuilder().setKey("action").setValue("bbsChannel").build();
        BBSReqKey params2 = BBSReqKey.newBuilder().setKey("page").setValue(String.valueOf(pg)).build();
        BBSReqKey params3 = BBSReqKey.newBuilder().setKey("channel_id").setValue(subjectId).build();
        BBSReqData bBSReqData = BBSReqData.newBuilder().addParams(params).addParams(params2).addParams(params3).build();
        RequestNetData.ourInstance.request(context, "bbs", bBSReqData, new RequestNetData.CallResultData() {
            @Override
            public void onFile(String e) {
                AppUtils.showToast(context, e);
                // The views are null after unbind, so a reply arriving after destroy only shows
                // the toast.
                if (healthSmartRefresh != null) {
                    healthSmartRefresh.finishLoadMore(false);
                    healthSmartRefresh.finishRefresh(false);
                }
            }

            @Override
            public void onSuccess(ByteString byteString) {
                if (healthSmartRefresh == null) {
                    return;
                }
                try {
                    bbsChannelResData = BBSChannelResData.parseFrom(byteString);
                    // The reply is drawn before the indicators are closed, so the list has already
                    // grown when the footer hides.
                    drawLayout(bbsChannelResData, pg);

                    healthSmartRefresh.finishLoadMore();
                    // finishRefresh(3000) keeps the header visible for 3000 ms more before it
                    // closes.
                    healthSmartRefresh.finishRefresh(3000);
                } catch (Exception e) {
                    // A parse or drawing failure closes both indicators as finished, without
                    // adding anything to the list.
                    healthSmartRefresh.finishLoadMore();
                    healthSmartRefresh.finishRefresh();
                    e.printStackTrace();
                }

            }
        });
    }


    /**
     * Returns silently when offline. Otherwise it sends action=bbsLike with the post id and
     * restyles the given row views from the reply.
     */
    private void requestLike(BBSSubjectItem bbsSubjectItem, final ImageView like_img, final TextView like_number) {
        if (!CmGameUtils.isNetworkConnected(context)) {
            return;
        }

        BBSReqKey params = BBSReqKey.newBuilder().setKey("action").setValue("bbsLike").build();
        BBSReqKey params2 = BBSReqKey.newBuilder().setKey("id").setValue(String.valueOf(bbsSubjectItem.getId())).build();
        BBSReqData bBSReqData = BBSReqData.newBuilder().addParams(params).addParams(params2).build();
        RequestNetData.ourInstance.request(context, "bbs", bBSReqData, new RequestNetData.CallResultData() {
            @Override
            public void onFile(String e) {
                AppUtils.showToast(context, e);
            }

            @Override
            public void onSuccess(ByteString byteString) {
                try {
                    bbsLikeResData = BBSLikeResData.parseFrom(byteString);
                    // A status of 1 shows the liked icon with dark text; any other status shows
                    // the not-liked icon with green text.
                    if (bbsLikeResData.getStatus() == 1) {
                        like_img.setImageResource(R.mipmap.yidianzan);
                        like_number.setTextColor(Color.parseColor("#333333"));
                    } else {
                        like_img.setImageResource(R.mipmap.shouyeweidianzan);
                        like_number.setTextColor(Color.parseColor("#00C77E"));
                    }
                    like_number.setText(bbsLikeResData.getNumber());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 重绘界面
     */
    private void drawLayout(BBSChannelResData bbsChannelResData, int pg) {
        // Appends the page's posts and redraws the whole adapter; the list is emptied only by the
        // clear calls made before page 1 is requested.
        healthLifeAdapter.items.addAll(bbsChannelResData.getListList());
        healthLifeAdapter.notifyDataSetChanged();
        // Only page 1 fills the header. The channel image is loaded twice: blurred (radius 25,
        // sampling 3) as the background with the source data disk-cached, and as the rounded icon
        // below.
        if (pg == 1) {

            //头部背景
            Glide.with(this).load(bbsChannelResData.getChannel().getImage()).centerCrop().diskCacheStrategy(DiskCacheStrategy.DATA)
                    .apply(RequestOptions.bitmapTransform(new BlurTransformation(25, 3))).into(healthTopImg);


            //标题图片加载
            int iconRoundPx = MiscUtil.dipToPx(context, 10);
            int width = MiscUtil.dipToPx(context, 68);
            // The icon is resized to a square of the converted 68 value, with corners rounded by
            // the converted 10 value.
            RequestOptions requestOptions = RequestOptions.bitmapTransform(new RoundedCorners(iconRoundPx)).override(width, width);
            Glide.with(context).load(bbsChannelResData.getChannel().getImage()).centerCrop().apply(requestOptions).into(img);

            title.setText(bbsChannelResData.getChannel().getTitle());
            // The channel's view count is followed by a fixed suffix, so 120 views appears as
            // "120人围观".
            number.setText(bbsChannelResData.getChannel().getViews() + "人围观");
            healthDetail.setText(bbsChannelResData.getChannel().getDescription());

        }
        // The list and the divider line stay as the layout declares them until the first
        // successful page arrives; after that they are shown.
        if (subjectComment != null) {
            subjectComment.setVisibility(View.VISIBLE);
        }
        healthTopLine.setVisibility(View.VISIBLE);


    }
}
