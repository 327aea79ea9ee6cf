/*
 * On each check change, flips the stored write-log switch by writing the negation of its current
 * value and ignores isChecked, so the button and the stored value can disagree if they start out
 * different.
 */
package app.ads;

import android.widget.CompoundButton;

import com.cmcm.cmgame.activity.FeedBackWebActivity;

import app.gamelist.CmGameUtils;
import app.http.StoreRegistry;

public class FeedBackWriteLogSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public FeedBackWriteLogSwitchListener(FeedBackWebActivity activity) {
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        StoreRegistry.defaultStore.putBoolean2("sp_sdk_write_log_switch", !CmGameUtils.isWriteLogEnabled());
    }
}
