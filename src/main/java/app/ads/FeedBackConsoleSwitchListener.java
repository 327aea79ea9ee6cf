/*
 * On each check change, flips the stored console switch by writing the negation of its current
 * value and ignores isChecked, so the button and the stored value can disagree if they start out
 * different.
 */
package app.ads;

import android.widget.CompoundButton;

import com.cmcm.cmgame.activity.FeedBackWebActivity;

import app.gamelist.CmGameUtils;
import app.http.StoreRegistry;

public class FeedBackConsoleSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public FeedBackConsoleSwitchListener(FeedBackWebActivity activity) {
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        StoreRegistry.defaultStore.putBoolean2("sp_sdk_console_switch", !CmGameUtils.isConsoleSwitchOn());
    }
}
