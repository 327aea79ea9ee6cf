/*
 * Adapter for a horizontal list of recommended games keyed by game id. Each row inflates the
 * horizontal quit-game item layout. Binding looks the id up through GameLauncher, loads the square
 * icon and the name, and attaches a GameClickListener carrying the id and the adapter's callback.
 * gameIds and clickCallback are assigned from outside, and the item count is the size of gameIds.
 */
package app.gamelist.adapter;

import game.ads.GameLauncher;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.gamelist.CmGameUtils;

import com.talvinex.bumanman.R;
import com.cmcm.cmgame.gamedata.bean.GameInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 退出推荐游戏的横向列表适配器
 */
public class GameListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public List<String> gameIds = new ArrayList<>();
    /**
     * Stays null until assigned; GameClickListener ignores clicks while it is null.
     */
    public ItemClickCallback clickCallback = null;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new GameViewHolder(LayoutInflater.from(parent.getContext()).inflate(
                R.layout.cmgame_sdk_view_quit_game_for_horizontal,
                parent,
                false
        ));
    }

    /**
     * Declares no methods; it is only the type handed to GameClickListener.
     */
    public interface ItemClickCallback {

    }

    @Override
    public int getItemCount() {
        return gameIds.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        GameViewHolder holder = (GameViewHolder) viewHolder;
        GameViewHolder.bindItem(holder, gameIds.get(position), clickCallback);
    }

    static class GameViewHolder extends RecyclerView.ViewHolder {

        public ImageView iconView;
        public TextView nameView;

        public GameViewHolder(View itemView) {
            super(itemView);
            iconView = itemView.findViewById(R.id.cmgame_sdk_icon_iv);
            nameView = itemView.findViewById(R.id.cmgame_sdk_name_tv);
        }

        public static void bindItem(GameViewHolder holder, String gameId, ItemClickCallback listener) {
            holder.bindGame(gameId, listener);
        }

        public final void bindGame(String gameId, ItemClickCallback listener) {
            GameInfo gameInfo = GameLauncher.getGameInfoByGameId(gameId);
            // An unknown id leaves the row with the icon, name and click listener from any earlier
            // binding, because a recycled holder is not cleared.
            if (gameInfo == null) {
                return;
            }
            CmGameUtils.loadImage(this.iconView.getContext(), gameInfo.getIconUrlSquare(), this.iconView);
            nameView.setText(gameInfo.getName());
            itemView.setOnClickListener(new GameClickListener(this, listener, gameId));
        }
    }
}
