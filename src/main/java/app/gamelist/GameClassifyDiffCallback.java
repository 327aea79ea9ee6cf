/*
 * Tells DiffUtil how to compare two lists of game-list nodes: items match by uuid, their contents
 * match when the last-played flag agrees, and a changed item yields a Bundle carrying that flag so
 * a view holder can rebind just the marker. Both lists are kept by reference and indexed directly,
 * so they must not change while DiffUtil runs.
 */
package app.gamelist;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.recyclerview.widget.DiffUtil;

import com.cmcm.cmgame.gamedata.bean.GameClassifyNode;

import java.util.List;

public class GameClassifyDiffCallback extends DiffUtil.Callback {
    public List<GameClassifyNode> newList;
    public List<GameClassifyNode> oldList;

    public GameClassifyDiffCallback(List<GameClassifyNode> list, List<GameClassifyNode> list2) {
        this.oldList = list;
        this.newList = list2;
    }

    @Override
    public int getOldListSize() {
        return this.oldList.size();
    }

    @Override
    public int getNewListSize() {
        return this.newList.size();
    }

    // same contents when the last-played flag matches
    @Override
    public boolean areContentsTheSame(int i2, int i3) {
        return this.oldList.get(i2).isLastPlayed() == this.newList.get(i3).isLastPlayed();
    }

    // same item when the uuid matches
    @Override
    public boolean areItemsTheSame(int i2, int i3) {
        // TextUtils.equals counts two null uuids as equal, so two nodes without a uuid are treated
        // as the same item.
        return TextUtils.equals(this.oldList.get(i2).getUuid(), this.newList.get(i3).getUuid());
    }

    // change payload carrying the last-played flag
    @Override
    public Object getChangePayload(int i2, int i3) {
        // The payload reads only the new node: 1 when it is last-played and -1 otherwise.
        GameClassifyNode gameClassifyNode = this.newList.get(i3);
        Bundle bundle = new Bundle();
        if (gameClassifyNode.isLastPlayed()) {
            bundle.putInt("key_show_last_play_game", 1);
        } else {
            bundle.putInt("key_show_last_play_game", -1);
        }
        return bundle;
    }
}
