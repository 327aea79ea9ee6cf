/*
 * Image loader used before setup. loadImage leaves the ImageView untouched and only logs an error
 * asking to reinitialize the SDK.
 */
package app.http;

import android.content.Context;
import android.widget.ImageView;

import game.ads.ClickGuard;
import util.logging.Logger;

/**
 * 默认无图片实现
 *
 */
public class UninitializedImageLoader implements ClickGuard {
    @Override
    public void loadImage(Context context, String url, ImageView imageView, int scaleType) {
        Logger.getInstance().error("cmgame", "请重新初始化CmGameSdk.INSTANCE.initCmGameSdk，应用未初始化或发生了内存清理");
    }
}
