/*
 * Shows game entries in a RecyclerView with one of two layouts, picked by mode. Mode 1 uses a
 * vertical cover layout without a player count, and any other mode uses a layout with a count
 * view. onBindViewHolder loads the icon, sets the name, fills the count from GameLauncher when
 * mode is not 1, and wires a row click that passes the game id to the optional listener.
 */
package app.list.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cmcm.cmgame.gamedata.bean.GameInfo;

import com.bumptech.glide.Glide;

import com.talvinex.bumanman.R;

import game.ads.GameLauncher;

import java.util.List;

public class GameListAdapter extends RecyclerView.Adapter<GameListAdapter.GameViewHolder>{

    public List<GameInfo> mdata;
    public Context context;
    public OnGameClickListener listener;
    /**
     * Set once at construction; the holder constructor, onCreateViewHolder and onBindViewHolder
     * all test mode == 1 the same way, so the chosen layout and the count view stay in step.
     */
    public int mode;

    public GameListAdapter(List<GameInfo> data, Context context, int mode) {
        this.mdata = data;
        this.context = context;
        this.mode = mode;
    }

    public class GameViewHolder extends RecyclerView.ViewHolder {
        public final ImageView icon;
        public final TextView nameView;
        public TextView countView;

        public GameViewHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.icon);
            nameView = itemView.findViewById(R.id.name);
            // The count view is only looked up when mode is not 1, so in mode 1 countView stays
            // null and binding must not touch it.
            if(mode != 1)
                countView = itemView.findViewById(R.id.count);
        }
    }

    @Override
    public int getItemCount() {
        return this.mdata.size();
    }

    @Override
    public void onBindViewHolder(GameViewHolder holder, int position) {
        Glide.with(context).load(mdata.get(position).getIconUrl()).into(holder.icon);
        holder.nameView.setText(mdata.get(position).getName());
        // The playing count is fetched for every row, even in mode 1 where it is not shown; a
        // count of 12 is displayed as 12 followed by the fixed suffix.
        int count = GameLauncher.getPlayingCount(mdata.get(position).getGameId());
        if(mode != 1)
            holder.countView.setText((count+"人在玩"));

        // The lambda captures the bound position, and listener is read at click time, so it may be
        // set after binding; while it is null, a click does nothing.
        holder.itemView.setOnClickListener((v) -> {
            if(listener != null) {
                listener.onClick(mdata.get(position).getGameId());
            }
        });
    }

    @Override
    public GameViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        if(mode == 1){
            return new GameViewHolder(
                    LayoutInflater.from(context).inflate(R.layout.item_game_cover_ver, parent, false));
        } else {
            return new GameViewHolder(
                    LayoutInflater.from(context).inflate(R.layout.item_game_cover, parent, false));
        }
    }

    public interface OnGameClickListener{
        public void onClick(String gameId);
    }
}
