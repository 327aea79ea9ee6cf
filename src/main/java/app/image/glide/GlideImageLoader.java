package app.image.glide;

import android.content.Context;
import android.widget.ImageView;

import c.f.a.c.b.r;
import c.f.a.c_2;
import game.ads.o;

public class GlideImageLoader implements o {

    @Override
    public void a(Context context, String imagePath, ImageView imageView, int placehol) {
        c_2.c(context)
                .a(imagePath)
                //设置图片路径
                .b(placehol)
                // 设置加载时显示的图片
                .a(placehol)
                //设置加载失败是显示的图片
                .a(r.c_4)
                //设置SDcard缓存功能
                .a(imageView);
        //达到的ImagView
    }

}
