/*
 * Renders forum subjects in a RecyclerView with author, time, channel, text, like and comment
 * counts, and an inline poll. Callers fill items and set the three listeners. onBindViewHolder
 * wires taps on the content, footer and like icon to SubjectClickListener,
 * SubjectFooterClickListener and SubjectLikeClickListener. A poll shows either vote buttons or
 * result bars, depending on whether any option already has state 1. Each vote button gets a
 * VoteClickListener, whose VoteResultCallback later redraws the option views that binding stored
 * in voteViews for that position.
 */
package app.list.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talvinex.bumanman.R;

import com.bumptech.glide.Glide;

import com.bumptech.glide.request.RequestOptions;

import dataclass.BBSSubjectItemOuterClass.BBSSubjectItem;

import java.util.ArrayList;

public class SubjectListAdapter extends RecyclerView.Adapter<SubjectListAdapter.SubjectViewHolder>{

    /**
     * Every click class in this package reaches this list through its owner reference, and the
     * positions those classes store index straight into it.
     */
    public ArrayList<BBSSubjectItem> items = new ArrayList<>();

    //每个item的投票子view
    public ArrayList<ArrayList<View>> voteViews = new ArrayList<>();

    /**
     * The click classes read these listeners at tap time and catch the exception when one is
     * unset.
     */
    public OnSubjectLikeListener likeListener;
    public OnSubjectClickListener clickListener;
    public OnSubjectSelectListener selectListener;
    public Context context;
    
    public SubjectListAdapter(Context context){
        this.context = context;
    }

    /**
     * Holds the fixed views of one subject row; the poll options are not kept here but are rebuilt
     * inside voteContainer on every bind.
     */
    public class SubjectViewHolder extends RecyclerView.ViewHolder {
        public final LinearLayout voteContainer;
        public final ImageView avatar;
        public final TextView nickname;
        public final TextView createTime;
        public final TextView channelName;
        public final TextView content;
        public final TextView likeCount;
        public final ImageView likeIcon;
        public final TextView commentCount;
        public final ImageView footer;

        public SubjectViewHolder(View itemView) {
            super(itemView);
            LinearLayout header = itemView.findViewById(R.id.header);
            voteContainer = itemView.findViewById(R.id.voteContainer);
            avatar = itemView.findViewById(R.id.avatar);
            nickname = itemView.findViewById(R.id.title);
            createTime = itemView.findViewById(R.id.createTime);
            channelName = itemView.findViewById(R.id.channelName);
            content = itemView.findViewById(R.id.content);
            likeCount = itemView.findViewById(R.id.likeCount);
            likeIcon = itemView.findViewById(R.id.likeIcon);
            commentCount = itemView.findViewById(R.id.commentCount);
            footer = itemView.findViewById(R.id.footer);
        }
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(SubjectViewHolder holder, int position) {

        Glide.with(context)
                .load(items.get(position).getAvatar())
                .apply(RequestOptions.circleCropTransform())
                .into(holder.avatar);

        holder.nickname.setText(items.get(position).getNickname());
        holder.createTime.setText(items.get(position).getCreateTime());
        holder.channelName.setText(items.get(position).getChannelName());
        holder.content.setText(items.get(position).getContent());

        holder.content.setOnClickListener(new SubjectClickListener(this, position));

        holder.likeCount.setText(""+items.get(position).getLikeCount());
        holder.commentCount.setText(""+items.get(position).getComments());

        // A like value of 1 shows the liked state with the green icon and a green count; any other
        // value uses the gray icon and dark text.
        if(items.get(position).getLike() == 1){
            holder.likeIcon.setImageResource(R.mipmap.like_s_ic);
            holder.likeCount.setTextColor(Color.parseColor("#00C77E"));
        } else {
            holder.likeIcon.setImageResource(R.mipmap.like_gray_ic);
            holder.likeCount.setTextColor(Color.parseColor("#333333"));
        }

        //投票展示
        boolean hasVote = false;
        // The poll counts as answered if any option has state 1, and that single flag decides
        // whether every option shows results or a vote button.
        for(int i=0; i < items.get(position).getVote13List().size(); i++){
            if(items.get(position).getVote13List().get(i).getState() == 1){
                hasVote = true;
                break;
            }
        }

        // Clearing the container first drops the option views left from the row this holder showed
        // before.
        holder.voteContainer.removeAllViews();
        // voteViews gets one list appended per bind and is emptied whenever position 0 binds, so
        // VoteResultCallback's lookup by position matches this row only when rows bind in order
        // from 0.
        if(position == 0){
            voteViews.clear();
        }
        ArrayList<View> vV = new ArrayList<>();
        for (int i = 0; i < items.get(position).getVote13List().size(); i++) {

            // Each option gets a newly inflated item_vote view; because it is inflated without a
            // parent, it is given match_parent params explicitly.
            View voteView = LayoutInflater.from(context).inflate(R.layout.item_vote, null);
            voteView.setLayoutParams(new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));

            TextView voteBtnView = voteView.findViewById(R.id.voteBtn);
            RelativeLayout progressLayout = voteView.findViewById(R.id.progressLayout);

            ProgressBar progressBar = voteView.findViewById(R.id.progressBar);
            TextView titleView = voteView.findViewById(R.id.voteTitle);
            ImageView iconView = voteView.findViewById(R.id.voteIcon);
            TextView numberView = voteView.findViewById(R.id.number);

            // In result mode, the bar and the label show this option's share of the votes.
            if (hasVote) {

                long number = items.get(position).getVote13List().get(i).getNumber();
                long count = items.get(position).getVote13List().get(i).getVoteCount();
                // Integer division: a number of 3 and a count of 8 give 300 / 8 = 37, so the bar
                // is set to 37 and the label reads 37%.
                long p = number * 100 / count;
                progressBar.setProgress((int) p);
                titleView.setText(items.get(position).getVote13List().get(i).getTitle());

                // The option with state 1 is highlighted in green with its icon shown; every other
                // option is gray with its icon hidden.
                if (items.get(position).getVote13List().get(i).getState() == 1) {
                    progressBar.setProgressDrawable(this.context.getResources().getDrawable(R.drawable.progress_green));
                    titleView.setTextColor(Color.parseColor("#00C77E"));
                    numberView.setTextColor(Color.parseColor("#00C77E"));
                    if (iconView != null) {
                        iconView.setVisibility(View.VISIBLE);
                    }

                } else {
                    progressBar.setProgressDrawable(this.context.getResources().getDrawable(R.drawable.progress_gray));
                    titleView.setTextColor(Color.parseColor("#333333"));
                    numberView.setTextColor(Color.parseColor("#333333"));
                    if (iconView != null) {
                        iconView.setVisibility(View.GONE);
                    }
                }

                numberView.setText(p + "%");

                // The vote button and the result layout are null-checked, so item_vote may lack
                // them; result mode hides the button and shows the bar area.
                if (voteBtnView != null) {
                    voteBtnView.setVisibility(View.GONE);
                }
                if (progressLayout != null) {
                    progressLayout.setVisibility(View.VISIBLE);
                }
            } else {
                if (voteBtnView != null) {
                    voteBtnView.setVisibility(View.VISIBLE);
                    voteBtnView.setText(items.get(position).getVote13List().get(i).getTitle());
                }
                if (progressLayout != null) {
                    progressLayout.setVisibility(View.GONE);
                }

                // The option index is stored as a tag under R.id.voteId; VoteClickListener and
                // VoteResultCallback read it back to know which option was tapped.
                voteView.setTag(R.id.voteId, i);
                // Only options of an unanswered poll get a click listener; in result mode the
                // newly inflated option views stay without one.
                voteView.setOnClickListener(new VoteClickListener(this, position));
            }
            vV.add(voteView);
            holder.voteContainer.addView(voteView);
        }
        // Added even when the poll has no options, which keeps one entry per bind.
        voteViews.add(vV);

        holder.footer.setOnClickListener(new SubjectFooterClickListener(this, position));
        // The holder is passed along so the like callback can repaint this row's own icon and
        // count.
        holder.likeIcon.setOnClickListener(new SubjectLikeClickListener(this, position, holder));
        
    }

    @Override
    public SubjectViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SubjectViewHolder(
                LayoutInflater.from(context).inflate(R.layout.item_subject, parent, false));
    }

    /**
     * 回调接口
     */
    public interface OnSubjectLikeListener {
        /**
         * likeView and countView are the bound row's own views, passed so the callback can change
         * them without rebinding.
         */
        public void callItem(BBSSubjectItem item, ImageView likeView, TextView countView);
    }
    public interface OnSubjectClickListener{
        public void callItem(BBSSubjectItem item);
    }
    public interface OnSubjectSelectListener{
        public void callItem(BBSSubjectItem item);
    }
}
