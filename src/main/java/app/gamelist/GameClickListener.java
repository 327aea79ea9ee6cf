/*
 * Handles a tap on a game cell: it first reports the click with its grid place, then, when the
 * game has a name and CmGameUtils.isRapidCall() returns false, notifies the launcher and opens
 * H5GameActivity. A closing game report follows, using the holder's theme, source, row and column.
 */
package app.gamelist;

import android.text.TextUtils;
import android.view.View;

import game.ads.GameLauncher;
import app.http.SdkState;

import com.cmcm.cmgame.activity.H5GameActivity;
import com.cmcm.cmgame.gamedata.bean.GameInfo;
import com.cmcm.cmgame.report.GameReport;

import app.report.MainReport;

public class GameClickListener implements View.OnClickListener {
    public final GameListAdapter.GameViewHolder holder;
    public final GameInfo gameInfo;
    public final int position;

    public GameClickListener(GameListAdapter.GameViewHolder viewHolder, int i, GameInfo gameInfo) {
        this.holder = viewHolder;
        this.position = i;
        this.gameInfo = gameInfo;
    }

    @Override
    public void onClick(View view) {
        int i = this.position;
        // 1-based row and column in a grid of three per row
        int i2 = (i / 3) + 1;
        int i3 = (i % 3) + 1;
        new MainReport().report(this.gameInfo.getName(), MainReport.joinList(this.gameInfo.getTypeTagList()), 2, (short) i2, (short) i3, 2);
        if (!TextUtils.isEmpty(this.gameInfo.getName())) {
            if (CmGameUtils.isRapidCall()) {
                // Returning here also skips the closing report, while a game without a name still
                // reaches it.
                return;
            }
            GameReport.Params params = new GameReport.Params("hp_list", this.holder.getThemeName(), this.holder.getSourceName(), this.holder.rowIndex, this.holder.columnIndex);
            // The launcher is notified before the activity is started.
            GameLauncher.Holder.instance.onGameStart();
            H5GameActivity.start(SdkState.appContext, this.gameInfo, params);
        }
        GameReport.Holder.instance.report(this.gameInfo.getGameId(), this.gameInfo.getTypeTagList(), "hp_list", this.holder.getThemeName(), this.holder.getSourceName(), this.holder.rowIndex, this.holder.columnIndex);
    }
}
