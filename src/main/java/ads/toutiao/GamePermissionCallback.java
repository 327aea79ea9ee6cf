/*
 * Stores a context, a game record and a callback, given at construction, in final fields and
 * defines no methods, so it only carries these values to whatever receives it as the
 * permission-request interface.
 */
package ads.toutiao;

import android.content.Context;

import com.cmcm.cmgame.activity.PermissionRequestActivity;
import com.cmcm.cmgame.gamedata.bean.GameInfo;
import com.cmcm.cmgame.report.do_;

public final class GamePermissionCallback implements PermissionRequestActivity.a_2 {

    public final Context context;
    public final GameInfo gameInfo;
    public final do_.do__2 callback;

    public GamePermissionCallback(Context context, GameInfo gameInfo, do_.do__2 callback) {
        this.context = context;
        this.gameInfo = gameInfo;
        this.callback = callback;
    }

}
