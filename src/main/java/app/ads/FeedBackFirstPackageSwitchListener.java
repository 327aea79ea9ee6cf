/*
 * On each check change, flips the stored first-package switch by writing the negation of its
 * current value and ignores isChecked, so the button and the stored value can disagree if they
 * start out different.
 */
package app.ads;

import android.widget.CompoundButton;

import com.cmcm.cmgame.activity.FeedBackWebActivity;

import app.gamelist.CmGameUtils;
import app.http.StoreRegistry;

public class FeedBackFirstPackageSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public FeedBackFirstPackageSwitchListener(FeedBackWebActivity activity) {
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        StoreRegistry.defaultStore.putBoolean2("sp_sdk_first_package_switch", !CmGameUtils.isFirstPackageSwitchOn());
    }
}
