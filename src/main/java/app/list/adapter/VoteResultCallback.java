/*
 * Receives the server's reply to a vote. On failure it shows the returned message. On success it
 * ignores the reply payload and redraws every option view stored in voteViews for this position as
 * results, removing their click listeners. The bars and labels are recomputed locally from the
 * item captured at tap time, with the chosen option counting the new vote.
 */
package app.list.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.protobuf.ByteString;
import com.talvinex.bumanman.R;
import com.talvinex.bumanman.utils.RequestNetData;
import infoc.log.AppUtils;

import dataclass.BBSSubjectItemOuterClass.BBSSubjectItem;

public class VoteResultCallback implements RequestNetData.CallResultData {

    public final SubjectListAdapter owner;
    public final int position;
    public final BBSSubjectItem item;
    /**
     * The tapped option view; its voteId tag marks the option the user chose.
     */
    public final View view;

    public VoteResultCallback(SubjectListAdapter owner, int position, BBSSubjectItem item, View view) {
        this.owner = owner;
        this.position = position;
        this.item = item;
        this.view = view;
    }

    @Override
    public void onFile(String data) {
        // The string passed to onFile is shown to the user as is.
        AppUtils.showMessage(this.owner.context, data);
    }

    @Override
    public void onSuccess(ByteString data) {
        try {
            for (int i = 0; i < owner.voteViews.get(this.position).size(); i++) {
                // With their listeners removed, the options of this poll no longer respond to taps
                // once the vote is accepted.
                owner.voteViews.get(this.position).get(i).setOnClickListener(null);

                TextView voteBtnView = owner.voteViews.get(this.position).get(i).findViewById(R.id.voteBtn);
                RelativeLayout progressLayout = owner.voteViews.get(this.position).get(i).findViewById(R.id.progressLayout);

                ProgressBar progressBar = owner.voteViews.get(this.position).get(i).findViewById(R.id.progressBar);
                TextView titleView = owner.voteViews.get(this.position).get(i).findViewById(R.id.voteTitle);
                ImageView iconView = owner.voteViews.get(this.position).get(i).findViewById(R.id.voteIcon);
                TextView numberView = owner.voteViews.get(this.position).get(i).findViewById(R.id.number);

                long number = item.getVote13List().get(i).getNumber();
                long count = item.getVote13List().get(i).getVoteCount();

                // For the chosen option, one vote is added to both its count and the total: a
                // number of 3 and a count of 8 become 4 * 100 / 9 = 44, shown as 44%.
                if (i == (int) this.view.getTag(R.id.voteId)) {
                    progressBar.setProgressDrawable(owner.context.getResources().getDrawable(R.drawable.progress_green));
                    titleView.setTextColor(Color.parseColor("#00C77E"));
                    numberView.setTextColor(Color.parseColor("#00C77E"));
                    progressBar.setProgress((int) ((number + 1) * 100 / (count + 1)));
                    numberView.setText((((number + 1) * 100 / (count + 1))) + "%");
                    if (iconView != null) {
                        iconView.setVisibility(View.VISIBLE);
                    }
                } else {
                    progressBar.setProgressDrawable(owner.context.getResources().getDrawable(R.drawable.progress_gray));
                    titleView.setTextColor(Color.parseColor("#333333"));
                    numberView.setTextColor(Color.parseColor("#333333"));
                    // Other options keep their own count but are divided by the larger total: a
                    // number of 5 and a count of 8 give 500 / 9 = 55%.
                    progressBar.setProgress((int) ((number) * 100 / (count + 1)));
                    numberView.setText((((number) * 100 / (count + 1))) + "%");
                    if (iconView != null) {
                        iconView.setVisibility(View.GONE);
                    }
                }

                titleView.setText(item.getVote13List().get(i).getTitle());
                if (voteBtnView != null) {
                    voteBtnView.setVisibility(View.GONE);
                }
                if (progressLayout != null) {
                    progressLayout.setVisibility(View.VISIBLE);
                }
            }
        } catch (Exception e) {
            // Any failure while redrawing, such as no voteViews entry for this position, is only
            // printed, and views updated before it keep their new state.
            e.printStackTrace();
        }
    }
}
