/*
 * Click handler that dismisses the alert dialog passed in at construction; the activity argument
 * is accepted but not stored.
 */
package app.ads;

import android.app.AlertDialog;
import android.view.View;

import com.cmcm.cmgame.activity.FeedBackWebActivity;

public class DialogDismissListener implements View.OnClickListener {
    public final AlertDialog dialog;
    public DialogDismissListener(FeedBackWebActivity activity, AlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
