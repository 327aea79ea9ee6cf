/*
 * Quit-dialog callback whose cancel only writes a log line; the stored activity is not used by the
 * code here.
 */
package app.ads;

import com.cmcm.cmgame.activity.H5GameActivity;

import app.quit.QuitGameDialog;
import util.logging.Logger;

public class H5GameExitDialogListener implements QuitGameDialog.QuitDialogCallback {
    public final H5GameActivity activity;

    public H5GameExitDialogListener(H5GameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel() {
        Logger.instance.info("gamesdk_h5gamepage", "exitPage onCancel");
    }
}
