/*
 * Handles a game start from the QuitRecommendView that onCreate sets up for dialog type 1. When
 * the id resolves, it reports code 2 with the dialog type and game name, then dismisses the quit
 * dialog. Only if the dialog has a callback does it exit the current H5 game activity and then
 * start the chosen game; without a callback the dialog closes and nothing launches.
 */
package app.quit;


import game.ads.GameLauncher;
import game.ads.GameStartListener;
import app.ads.H5GameExitDialogListener;
import app.report.GameExitReport;

import com.cmcm.cmgame.activity.H5GameActivity;
import com.cmcm.cmgame.gamedata.bean.GameInfo;

public class RecommendViewStartListener implements GameStartListener {

    public final QuitGameDialog dialog;

    public RecommendViewStartListener(QuitGameDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onGameStart(String str) {
        GameInfo gameInfo = GameLauncher.getGameInfoByGameId(str);
        if (gameInfo != null) {
            new GameExitReport().report((byte) 2, (byte) QuitGameDialog.getDialogType(dialog), gameInfo.getName());
        }
        dialog.dismiss();

        QuitGameDialog.QuitDialogCallback callback = QuitGameDialog.getCallback(dialog);
        if (callback != null) {
            H5GameActivity.exitGame(((H5GameExitDialogListener) callback).activity);
            GameLauncher.startGame(str);
        }
    }

}
