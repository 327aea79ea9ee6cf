/*
 * Shows one forum subject with its vote options and a paged comment list, and lets the user like
 * it, vote, and post a comment. preparingData wires the click, keyboard and pull-to-refresh
 * listeners, then asks requestSubjectDetailsData for page 1. Each successful reply is parsed into
 * a BBSSubjectItem. Only page 1 redraws the header and vote rows, and every page adds its comments
 * to the list. Like and comment requests reload page 1 on success, while a vote updates the
 * existing rows in place from the stored bbsSubjectItem and listView. Each request is a BBSReqData
 * of key/value params sent to "bbs" through RequestNetData, and each request method returns early
 * when there is no network.
 */
package com.talvinex.bumanman.ui;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import app.list.adapter.CommentListAdapter;
import infoc.log.AppUtils;

import com.google.protobuf.ByteString;
import com.talvinex.bumanman.R;
import com.talvinex.bumanman.base.BaseActivity;
import com.talvinex.bumanman.custom.CustomRecyclerView;
import app.gamelist.CmGameUtils;
import com.talvinex.bumanman.util.SoftKeyBoardListener;
import com.talvinex.bumanman.utils.RequestNetData;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.footer.ClassicsFooter;

import dataclass.BBSCommentItemOuterClass.BBSCommentItem;
import dataclass.BBSLikeResDataOuterClass.BBSLikeResData;
import dataclass.BBSReqDataOuterClass.BBSReqData;
import dataclass.BBSReqKeyOuterClass.BBSReqKey;
import dataclass.BBSSubjectItemOuterClass.BBSSubjectItem;

import java.util.ArrayList;
import java.util.List;

public class SubjectDetailsActivity extends BaseActivity {
    @BindView(R.id.subjectVote)
    public LinearLayout subjectVote;
    @BindView(R.id.subject_comment)
    public CustomRecyclerView subjectComment;
    @BindView(R.id.HealthLife)
    public LinearLayout healthLife;
    @BindView(R.id.back)
    public ImageView back;
    @BindView(R.id.img)
    public ImageView img;
    @BindView(R.id.number)
    public TextView number;
    @BindView(R.id.title)
    public TextView title;
    @BindView(R.id.subjectTitle)
    public TextView subjectTitle;
    @BindView(R.id.subjectContent)
    public TextView subjectContent;
    @BindView(R.id.watchNumber)
    public TextView watchNumber;
    @BindView(R.id.comment)
    public EditText comment;
    @BindView(R.id.send)
    public TextView send;
    @BindView(R.id.likeImg)
    public ImageView likeImg;
    @BindView(R.id.likeNumber)
    public TextView likeNumber;
    @BindView(R.id.walkSmartRefresh)
    public SmartRefreshLayout walkSmartRefresh;


    /**
     * Owns the comment list shown in subjectComment; drawComment and the refresh listener change
     * its comments list directly and then call notifyDataSetChanged.
     */
    public CommentListAdapter healthCommentAdapter;
    /**
     * Channel id taken from the last parsed subject and handed to HealthLifeActivity; it stays
     * null until the first detail reply arrives.
     */
    public String channelId;
    public Unbinder unbinder;
    /**
     * Subject id read from the launching intent and sent as the "id" param of every request this
     * screen makes.
     */
    public String subjectId;
    /**
     * Last parsed detail reply; itemVote and its success callback index its vote list by row
     * position, so it must describe the same options as the rows in listView.
     */
    public BBSSubjectItem bbsSubjectItem;
    public BBSLikeResData bbsLikeResData;
    /**
     * Vote row views in the same order as the vote list: drawLayout rebuilds it, the vote success
     * callback walks it, and destroy sets it to null.
     */
    public ArrayList<View> listView = new ArrayList<>();
    /**
     * Chooses between result rows and clickable rows in drawLayout; it becomes true when any
     * option arrives with state 1 or a vote succeeds, and nothing shown sets it back to false.
     */
    public boolean isVote = false;
    public int page = 1;

    @Override
    public int initLayout() {
        return R.layout.activity_subject_details;
    }

    @Override
    public void initView() {
        // Keeps the Unbinder so destroy can release the bound views.
        unbinder = ButterKnife.bind(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Adjust-pan keeps the layout size fixed and pans the window so the focused comment box
        // stays above the keyboard.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
    }

    @Override

    public void preparingData() {
        subjectId = getIntent().getStringExtra("subject_id");
        healthLife.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(SubjectDetailsActivity.this, HealthLifeActivity.class);
                // Passes the channel id, not the subject id, under the subject_id key.
                intent.putExtra("subject_id", channelId);
                startActivity(intent);
            }
        });

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Empty or missing text shows a toast and sends nothing; text made only of spaces
                // is not empty and is sent.
                if (comment.getText() == null || "".equals(comment.getText().toString())) {
                    AppUtils.showToast(SubjectDetailsActivity.this, "请输入");
                } else {
                    requestCommentData(comment.getText().toString());
                }
            }
        });

        likeImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The icon and count change only after requestLike succeeds and its reload of page
                // 1 reaches drawLayout.
                requestLike(subjectId);
            }
        });
        // While the keyboard is up the send button replaces the like icon and count; when it hides
        // they swap back.
        SoftKeyBoardListener.setListener(SubjectDetailsActivity.this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                send.setVisibility(View.VISIBLE);
                likeImg.setVisibility(View.GONE);
                likeNumber.setVisibility(View.GONE);
            }

            @Override
            public void keyBoardHide(int height) {
                send.setVisibility(View.GONE);
                likeImg.setVisibility(View.VISIBLE);
                likeNumber.setVisibility(View.VISIBLE);
            }
        });
        LinearLayoutManager manager = new LinearLayoutManager(context);
        // vertical orientation
        manager.setOrientation(1);
        subjectComment.setVisibility(View.VISIBLE);
        subjectComment.setLayoutManager(manager);
        healthCommentAdapter = new CommentListAdapter(context);
        subjectComment.setAdapter(healthCommentAdapter);
        subjectComment.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Allows the parent to intercept again on every touch, so the refresh layout can
                // still take pull gestures that start over the list; returning false leaves normal
                // list handling in place.
                subjectComment.requestDisallowInterceptTouchEvent(false);
                return false;
            }
        });

        walkSmartRefresh.setRefreshHeader(new MaterialHeader(context));
        walkSmartRefresh.setRefreshFooter(new ClassicsFooter(context));
        walkSmartRefresh.setOnRefreshListener(new com.scwang.smart.refresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
                // Offline, the refresh ends as failed and the current comments stay on screen.
                if (!CmGameUtils.isNetworkConnected(context)) {
                    AppUtils.showToast(context, "网络连接不可用，请检查网络设置 !");
                    walkSmartRefresh.finishRefresh(false);
                    return;
                } else {
                    // Clearing here empties the list at once; drawComment clears again for page 1
                    // when the reply arrives.
                    if (healthCommentAdapter != null) {
                        healthCommentAdapter.comments.clear();
                        healthCommentAdapter.notifyDataSetChanged();
                    }
                    requestSubjectDetailsData(subjectId, 1);

                }
            }
        });

        walkSmartRefresh.setOnLoadMoreListener(new com.scwang.smart.refresh.layout.listener.OnLoadMoreListener() {
            @Override
            public void onLoadMore(com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
                // page holds the last page requested, so after a page-1 load this asks for page 2,
                // then 3, and so on.
                requestSubjectDetailsData(subjectId, page + 1);
            }
        });

        // First load of the subject and its first page of comments.
        requestSubjectDetailsData(subjectId, 1);
    }

    /**
     * Fills the header from the reply and rebuilds one vote row per option; only page-1 replies
     * reach here.
     */
    private void drawLayout(BBSSubjectItem bbsSubjectItem1) {

        // A like value of 0 shows the gray icon, and any other value shows the selected one.
        if (bbsSubjectItem1.getLike() == 0) {
            likeImg.setImageResource(R.mipmap.like_gray_ic);
        } else {
            likeImg.setImageResource(R.mipmap.like_s_ic);
        }
        likeNumber.setText(bbsSubjectItem1.getLikeCount());
        Glide.with(context).load(bbsSubjectItem1.getAvatar()).apply(RequestOptions.circleCropTransform()).into(img);
        title.setText(bbsSubjectItem1.getNickname());
        watchNumber.setText(bbsSubjectItem1.getViews() + " 人围观");
        number.setText(bbsSubjectItem1.getCreateTime());
        subjectTitle.setText(bbsSubjectItem1.getChannelName());
        subjectContent.setText(bbsSubjectItem1.getContent());

        // A single option with state 1 marks the subject as already voted by this user, so every
        // row is drawn as a result.
        for(int i = 0; i < bbsSubjectItem1.getVote13List().size(); i++){
            if(bbsSubjectItem1.getVote13List().get(i).getState() == 1){
                isVote = true;
                break;
            }
        }

        // Old rows are dropped from both the container and listView so the two stay aligned with
        // the vote list.
        subjectVote.removeAllViews();
        if(listView != null){
            listView.clear();
        }
        for (int i = 0; i < bbsSubjectItem1.getVote13List().size(); i++) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_detail_vote, null);
            view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.MATCH_PARENT));

            TextView voteContent = view.findViewById(R.id.voteTitle);
            RelativeLayout voteResult = view.findViewById(R.id.voteResult);
            ProgressBar progressBar = view.findViewById(R.id.progressBar2);
            TextView result = view.findViewById(R.id.progressResult);
            ImageView isVote = view.findViewById(R.id.isVote);
            TextView progressResultNumber = view.findViewById(R.id.progressResultNumber);

            // The local ImageView named isVote hides the field, so the field is reached through
            // SubjectDetailsActivity.this.
            if (SubjectDetailsActivity.this.isVote) {
                // Integer percent rounded down, for example 3 votes out of 8 gives 300 / 8 = 37.
                long l = (bbsSubjectItem1.getVote13List().get(i).getNumber() * 100) / (bbsSubjectItem1.getVote13List().get(i).getVoteCount());
                progressBar.setProgress((int) l);
                result.setText(bbsSubjectItem1.getVote13List().get(i).getTitle());
                // The option with state 1 is drawn green with its check icon, and the rest are
                // gray.
                if (bbsSubjectItem1.getVote13List().get(i).getState() == 1) {
                    progressBar.setProgressDrawable(getResources().getDrawable(R.drawable.progress_green));
                    result.setTextColor(Color.parseColor("#00C77E"));
                    progressResultNumber.setTextColor(Color.parseColor("#00C77E"));
                    isVote.setVisibility(View.VISIBLE);
                } else {
                    progressBar.setProgressDrawable(getResources().getDrawable(R.drawable.progress_gray));
                    result.setTextColor(Color.parseColor("#333333"));
                    progressResultNumber.setTextColor(Color.parseColor("#333333"));
                    isVote.setVisibility(View.GONE);
                }
                progressResultNumber.setText(l + "%");
                voteContent.setVisibility(View.GONE);
                voteResult.setVisibility(View.VISIBLE);
            } else {
                voteContent.setVisibility(View.VISIBLE);
                voteContent.setText(bbsSubjectItem1.getVote13List().get(i).getTitle());
                voteResult.setVisibility(View.GONE);
                // Stores the row index so itemVote can look up the matching option id.
                view.setTag(R.id.condition_position, i);
                //投票
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        itemVote(view);
                    }
                });
            }
            listView.add(view);
            subjectVote.addView(view);
        }
    }

    /**
     * Sends a vote for the option whose index is tagged on the tapped row; on success it turns
     * every row into a result row without reloading. When offline it returns without any message.
     */
    private void itemVote(final View view) {
        if (!CmGameUtils.isNetworkConnected(context)) {
            return;
        }
        BBSReqKey action = BBSReqKey.newBuilder()
                .setKey("action")
                .setValue("bbsVote").build();
        BBSReqKey id = BBSReqKey.newBuilder()
                .setKey("id")
                .setValue(subjectId).build();
        BBSReqKey vote_id = BBSReqKey.newBuilder()
                .setKey("vote_id")
                .setValue(String.valueOf(bbsSubjectItem.getVote13List().get((int) view.getTag(R.id.condition_position)).getId())).build();
        BBSReqData data = BBSReqData.newBuilder()
                .addParams(0, action)
                .addParams(1, id)
                .addParams(2, vote_id)
                .build();
        RequestNetData.ourInstance.request(context, "bbs", data, new RequestNetData.CallResultData() {

            @Override
            public void onFile(String tip) {
                AppUtils.showToast(context, tip);

            }

            @Override
            public void onSuccess(ByteString result) {
                try {
                    // Sets the field so rows rebuilt later by drawLayout show results.
                    SubjectDetailsActivity.this.isVote = true;
                    for (int i = 0; i < listView.size(); i++) {
                        // Removing each listener stops any row from sending a second vote.
                        listView.get(i).setOnClickListener(null);
                        TextView voteContent = listView.get(i).findViewById(R.id.voteTitle);
                        RelativeLayout voteResult = listView.get(i).findViewById(R.id.voteResult);
                        ProgressBar progressBar = listView.get(i).findViewById(R.id.progressBar2);
                        TextView progressBarResult = listView.get(i).findViewById(R.id.progressResult);
                        ImageView isVote = listView.get(i).findViewById(R.id.isVote);
                        TextView progressResult = listView.get(i).findViewById(R.id.progressResultNumber);

                        long number = bbsSubjectItem.getVote13List().get(i).getNumber();
                        long voteCount = bbsSubjectItem.getVote13List().get(i).getVoteCount();
                        if (i == (int) view.getTag(R.id.condition_position)) {
                            progressBar.setProgressDrawable(getResources().getDrawable(R.drawable.progress_green));
                            progressBarResult.setTextColor(Color.parseColor("#00C77E"));
                            progressResult.setTextColor(Color.parseColor("#00C77E"));
                            // The counts predate this vote, so the chosen option adds one to its
                            // count and to the total: 3 of 8 becomes 4 * 100 / 9 = 44%.
                            progressBar.setProgress((int) ((number + 1) * 100 / (voteCount + 1)));
                            progressResult.setText((number + 1) * 100 / (voteCount + 1) + "%");
                            isVote.setVisibility(View.VISIBLE);
                        } else {
                            progressBar.setProgressDrawable(getResources().getDrawable(R.drawable.progress_gray));
                            progressBarResult.setTextColor(Color.parseColor("#333333"));
                            progressResult.setTextColor(Color.parseColor("#333333"));
                            // Other options keep their count over the new total: 5 of 8 becomes
                            // 500 / 9 = 55%.
                            progressBar.setProgress((int) (number * 100 / (voteCount + 1)));
                            progressResult.setText(number * 100 / (voteCount + 1) + "%");
                            isVote.setVisibility(View.GONE);
                        }
                        progressBarResult.setText(bbsSubjectItem.getVote13List().get(i).getTitle());
                        voteContent.setVisibility(View.GONE);
                        voteResult.setVisibility(View.VISIBLE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
    }

    /**
     * Posts the text as a comment on this subject; on success sendSuccess clears the box and
     * reloads page 1. When offline it returns silently and keeps the text.
     */
    private void requestCommentData(String str) {
        if (!CmGameUtils.isNetworkConnected(context)) {
            return;
        }

        BBSReqKey action = BBSReqKey.newBuilder()
                .setKey("action")
                .setValue("bbsPublishComment").build();
        BBSReqKey id = BBSReqKey.newBuilder()
                .setKey("id")
                .setValue(subjectId).build();
        BBSReqKey content = BBSReqKey.newBuilder()
                .setKey("content")
                .setValue(str).build();
        BBSReqData data = BBSReqData.newBuilder()
                .addParams(0, action)
                .addParams(1, id)
                .addParams(2, content)
                .build();
        RequestNetData.ourInstance.request(context, "bbs", data, new RequestNetData.CallResultData() {

            @Override
            public void onFile(String tip) {
                AppUtils.showToast(context, tip);
            }

            @Override
            public void onSuccess(ByteString result) {
                try {
                    sendSuccess();
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
    }

    /**
     * Sends a like for the given id and reloads page 1 on success so drawLayout shows the server's
     * new state.
     */
    private void requestLike(String id) {
        if (!CmGameUtils.isNetworkConnected(context)) {
            return;
        }

        BBSReqKey action = BBSReqKey.newBuilder()
                .setKey("action")
                .setValue("bbsLike").build();
        BBSReqKey reqId = BBSReqKey.newBuilder()
                .setKey("id")
                .setValue(id).build();
        BBSReqData data = BBSReqData.newBuilder()
                .addParams(0, action)
                .addParams(1, reqId)
                .build();
        RequestNetData.ourInstance.request(context, "bbs", data, new RequestNetData.CallResultData() {

            @Override
            public void onFile(String tip) {
                AppUtils.showToast(context, tip);
            }

            @Override
            public void onSuccess(ByteString result) {
                try {
                    requestSubjectDetailsData(subjectId, 1);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
    }


    /**
     * Fetches page p of the subject and its comments; when offline it only ends any running
     * refresh or load-more animation.
     */
    private void requestSubjectDetailsData(String id, int p) {
        if (!CmGameUtils.isNetworkConnected(context)) {
            walkSmartRefresh.finishLoadMore();
            walkSmartRefresh.finishRefresh();
            return;
        }
        // page holds the last page sent, so a refresh or reload resets it to 1 and the next
        // load-more asks for page 2.
        page = p;

        BBSReqKey action = BBSReqKey.newBuilder()
                .setKey("action")
                .setValue("bbsDetail").build();
        BBSReqKey pageData = BBSReqKey.newBuilder()
                .setKey("page")
                .setValue(String.valueOf(p)).build();
        BBSReqKey idData = BBSReqKey.newBuilder()
                .setKey("id")
                .setValue(id).build();
        BBSReqData data = BBSReqData.newBuilder()
                .addParams(0, action)
                .addParams(1, pageData)
                .addParams(2, idData)
                .build();
        RequestNetData.ourInstance.request(context, "bbs", data, new RequestNetData.CallResultData() {

            @Override
            public void onFile(String tip) {
                // walkSmartRefresh is null after unbind, so a reply that arrives after destroy is
                // dropped.
                if (walkSmartRefresh == null) {
                    return;
                }
                walkSmartRefresh.finishLoadMore();
                walkSmartRefresh.finishRefresh();
                AppUtils.showToast(context, tip);
            }

            @Override
            public void onSuccess(ByteString result) {
                if (walkSmartRefresh == null) {
                    return;
                }
                walkSmartRefresh.finishLoadMore();
                walkSmartRefresh.finishRefresh();
                try {
                    // If parsing throws, the exception is printed and the previous item and views
                    // stay as they were.
                    bbsSubjectItem = BBSSubjectItem.parseFrom(result);
                    channelId = String.valueOf(bbsSubjectItem.getChannelId());
                    // Only page 1 redraws the header and votes; later pages just add comments.
                    if (p == 1) {
                        drawLayout(bbsSubjectItem);
                    }
                    drawComment(bbsSubjectItem.getCommentsListList(), p);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
    }

    @Override
    public void destroy() {
        // Unbinding nulls every bound view field, which the reply callbacks detect through
        // walkSmartRefresh.
        unbinder.unbind();
        listView = null;
    }

    /**
     * Page 1 replaces the list and any later page appends to it; comments are added exactly as the
     * server sends them.
     */
    private void drawComment(List<BBSCommentItem> bbsCommentItemList, int p) {
        if (p == 1) {
            healthCommentAdapter.comments.clear();
        }
        subjectComment.setVisibility(View.VISIBLE);
        healthCommentAdapter.comments.addAll(bbsCommentItemList);
        // notify the adapter's observers that the data changed
        healthCommentAdapter.notifyDataSetChanged();
    }

    /**
     * Clears and unfocuses the comment box, hides the keyboard using the decor view's window
     * token, shows a toast, then reloads page 1 so the new comment appears.
     */
    public void sendSuccess() {
        comment.setText("");
        comment.clearFocus();
        comment.setCursorVisible(false);
        InputMethodManager im = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        View view = getWindow().peekDecorView();
        // peekDecorView returns null if the decor view does not exist yet, and then the keyboard
        // is left as it is.
        if (view != null) {
            im.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
        AppUtils.showToast(this, "发表成功");
        requestSubjectDetailsData(subjectId, 1);
    }

}
