/*
 * Holds the game activity for the more-menu popup and adds no methods of its own.
 */
package app.ads;

import com.cmcm.cmgame.activity.H5GameActivity;

import app.popup.MoreMenuPopup;

public class H5GameInteractionListener implements MoreMenuPopup.MoreMenuListener {

    public final H5GameActivity activity;

    public H5GameInteractionListener(H5GameActivity activity) {
        this.activity = activity;
    }

}
