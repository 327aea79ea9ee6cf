/*
 * Binds a list of RankItem rows into item_count_walk_rank views for a RecyclerView. Each bind
 * fills the place, nickname and a success/failed ratio, and loads the avatar with Glide as a
 * circle crop. items is used as given, not copied, so changes to it show only after the owner
 * calls a notify method.
 */
package app.list.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import com.talvinex.bumanman.R;

import dataclass.RankItemOuterClass.RankItem;

import java.util.List;

/** Step-contest ranking rows: place, avatar, nickname and won/lost matches. */
public class CountWalkRankAdapter extends RecyclerView.Adapter<CountWalkRankAdapter.RankViewHolder> {

    public Context context;
    public List<RankItem> items;

    public CountWalkRankAdapter(Context context, List<RankItem> items) {
        this.context = context;
        this.items = items;
    }

    public class RankViewHolder extends RecyclerView.ViewHolder {
        public final TextView number;
        public final ImageView avatar;
        public final TextView nickname;
        public final TextView ratio;

        public RankViewHolder(View itemView) {
            super(itemView);
            number = itemView.findViewById(R.id.rank_number);
            avatar = itemView.findViewById(R.id.rank_avatar);
            nickname = itemView.findViewById(R.id.rank_nickname);
            ratio = itemView.findViewById(R.id.rank_ratio);
        }
    }

    @Override
    public RankViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RankViewHolder(LayoutInflater.from(context).inflate(R.layout.item_count_walk_rank, parent, false));
    }

    @Override
    public void onBindViewHolder(RankViewHolder holder, int position) {
        RankItem item = items.get(position);
        holder.number.setText(item.getNumber());
        // Glide is bound to context, so loads follow that context's lifecycle, and loading into a
        // recycled holder cancels its previous avatar request.
        Glide.with(context).load(item.getAvatar()).apply(RequestOptions.circleCropTransform()).into(holder.avatar);
        holder.nickname.setText(item.getNickname());
        // Shown as success/failed; 12 won and 3 lost matches display as 12/3.
        holder.ratio.setText(item.getSuccess() + "/" + item.getFailed());
    }

    @Override
    public int getItemCount() {
        // items must not be null; an empty list shows no rows.
        return items.size();
    }
}
