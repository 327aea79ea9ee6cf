/*
 * Callback interface the SDK uses to load images into views.
 */
package game.ads;

import android.content.Context;
import android.widget.ImageView;

/**
 * Image loader the app hands to GameLauncher.init.
 */
public interface ClickGuard {
    /**
     * placeholder is passed as an int, such as a drawable resource id.
     */
    void loadImage(Context context, String url, ImageView imageView, int placeholder);
}
