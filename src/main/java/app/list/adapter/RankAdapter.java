/*
 * Binds a list of step-ranking entries to RecyclerView rows inflated from the rank item layout.
 * onCreateViewHolder inflates a row, and the holder looks up its child views once.
 * onBindViewHolder fills them from the entry at the same position: the first three rows get medal
 * backgrounds and white numbers, the rest plain dark-gray numbers. Each avatar loads through Glide
 * cropped to a circle.
 */
package app.list.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import android.graphics.Color;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.talvinex.bumanman.R;

import dataclass.StepsRankItemOuterClass;

import java.util.List;

public class RankAdapter extends RecyclerView.Adapter<RankAdapter.RankViewHolder> {

    public Context context;
    /**
     * Backing list, held by reference; its size is the row count and each adapter position indexes
     * straight into it.
     */
    public List<StepsRankItemOuterClass.StepsRankItem> items;

    public RankAdapter(Context context, List<StepsRankItemOuterClass.StepsRankItem> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public RankViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; parent is still passed
        // so the root's layout params are built for it.
        View view = LayoutInflater.from(context).inflate(R.layout.item_rank, parent, false);
        return new RankViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RankViewHolder holder, int position) {

        // Positions 0 to 2 get medal images, e.g. position 1 gets rank_second.
        if (position < 3) {
            RankViewHolder.getNumberView(holder).setTextColor(Color.WHITE);
            if (position == 0) {
                RankViewHolder.getNumberView(holder).setBackgroundResource(R.mipmap.rank_first);
            } else if (position == 1) {
                RankViewHolder.getNumberView(holder).setBackgroundResource(R.mipmap.rank_second);
            } else if (position == 2) {
                RankViewHolder.getNumberView(holder).setBackgroundResource(R.mipmap.rank_third);
            }
        } else {
            // Rows are recycled, so a reused row that once showed a medal must have its color and
            // background reset here; resource 0 removes the background.
            RankViewHolder.getNumberView(holder).setTextColor(Color.DKGRAY);
            RankViewHolder.getNumberView(holder).setBackgroundResource(0);
        }

        RankViewHolder.getContainerLayout(holder).setVisibility(View.VISIBLE);
        RankViewHolder.getNicknameView(holder).setText(items.get(position).getNickname());
        RankViewHolder.getNumberView(holder).setText(items.get(position).getNumber());
        RankViewHolder.getStateView(holder).setText(items.get(position).getState());
        RankViewHolder.getDayView(holder).setText(items.get(position).getDay());

        // Glide ties the request to context, and loading into a recycled ImageView replaces that
        // view's earlier pending load.
        Glide.with(context)
                .load(items.get(position).getAvatar())
                .apply(RequestOptions.circleCropTransform())
                .into(RankViewHolder.getAvatarView(holder));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Caches the row's child views by id so binding doesn't search the layout each time; the
     * static getters return those fields.
     */
    public static class RankViewHolder extends RecyclerView.ViewHolder {

        public final ImageView avatarView;
        public final TextView dayView;
        public final TextView nicknameView;
        public final TextView numberView;
        public final TextView stateView;
        public final RelativeLayout containerLayout;


        public RankViewHolder(View itemView) {
            super(itemView);
            stateView = itemView.findViewById(R.id.rank_state);
            avatarView = itemView.findViewById(R.id.rank_avatar);
            nicknameView = itemView.findViewById(R.id.rank_nickname);
            numberView = itemView.findViewById(R.id.rank_number);
            dayView = itemView.findViewById(R.id.rank_day);
            containerLayout = itemView.findViewById(R.id.rank_container);
        }

        public static TextView getNumberView(RankViewHolder holder) {
            return holder.numberView;
        }

        public static RelativeLayout getContainerLayout(RankViewHolder holder) {
            return holder.containerLayout;
        }

        public static TextView getNicknameView(RankViewHolder holder) {
            return holder.nicknameView;
        }

        public static TextView getStateView(RankViewHolder holder) {
            return holder.stateView;
        }

        public static TextView getDayView(RankViewHolder holder) {
            return holder.dayView;
        }

        public static ImageView getAvatarView(RankViewHolder holder) {
            return holder.avatarView;
        }
    }
}
