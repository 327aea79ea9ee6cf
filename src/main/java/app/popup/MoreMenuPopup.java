/*
 * A wrap-content popup menu with refresh and feedback items. A tap asks H5GameActivity to refresh
 * the game or show feedback for the activity held by the listener, then closes the popup. A
 * nonzero degree rotates the inflated view, and outside touches are enabled.
 */
package app.popup;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import app.ads.H5GameInteractionListener;

import com.talvinex.bumanman.R;
import com.cmcm.cmgame.activity.H5GameActivity;

/**
 *
 * 游戏更多菜单的 UI 类
 */

public class MoreMenuPopup extends PopupWindow implements View.OnClickListener {
    /**
     * While null, taps only dismiss the popup; when set, it must be an H5GameInteractionListener,
     * because onClick casts it to reach its activity.
     */
    public MoreMenuListener listener;

    public MoreMenuPopup(Context context, int degree) {
        View view = LayoutInflater.from(context).inflate(R.layout.cmgame_sdk_popup_window_more_list, null);
        // Zero skips setRotation, leaving the view unrotated.
        if (degree != 0) {
            view.setRotation(degree);
        }
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        view.findViewById(R.id.cmgame_sdk_item_refresh).setOnClickListener(this);
        view.findViewById(R.id.cmgame_sdk_item_feedback).setOnClickListener(this);
        setOutsideTouchable(true);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (R.id.cmgame_sdk_item_refresh == id) {
            if (null != listener) {
               H5GameActivity.refreshGame(((H5GameInteractionListener)listener).activity);
            }
        } else if (R.id.cmgame_sdk_item_feedback == id) {
            if (null != listener) {
                H5GameActivity.showFeedback(((H5GameInteractionListener)listener).activity);
            }
        }
        // Runs for every click, unhandled ids included, so any tap closes the popup.
        dismiss();
    }

    /**
     * Declares no methods; onClick reaches the activity through a cast instead.
     */
    public interface MoreMenuListener {

    }
}
