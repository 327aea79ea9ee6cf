/*
 * Implements the ClickGuard image-loading hook with Glide. It loads the path into the ImageView
 * and shows the same resource while loading and on failure. The original fetched data is kept in
 * Glide's disk cache.
 */
package app.image.glide;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import game.ads.ClickGuard;

public class GlideImageLoader implements ClickGuard {

    @Override
    public void loadImage(Context context, String imagePath, ImageView imageView, int placehol) {
        Glide.with(context)
                .load(imagePath)
                //设置图片路径
                .placeholder(placehol)
                // 设置加载时显示的图片
                .error(placehol)
                //设置加载失败是显示的图片
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                //设置SDcard缓存功能
                .into(imageView);
        //达到的ImagView
    }

}
