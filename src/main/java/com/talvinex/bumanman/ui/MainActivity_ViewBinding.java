/*
 * Looks up MainActivity's bottom-bar views by id and writes them into 21 activity fields: five
 * RelativeLayout containers, five ImageView icons, five TextView labels, five GifImageViews and
 * the red_point ImageView. No click listeners are attached here, unlike the login and privacy
 * bindings. unbind nulls the same 21 fields, and a second call throws.
 */
package com.talvinex.bumanman.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talvinex.bumanman.R;

import pl.droidsonroids.gif.GifImageView;

public class MainActivity_ViewBinding implements Unbinder {
    public MainActivity target;

    /**
     * Searches the window's decor view, so the layout must already be set.
     */
    public MainActivity_ViewBinding(MainActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MainActivity_ViewBinding(MainActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing from the layout or the view has a different
        // type. The layout and these fields must change together.
        target.my = Utils.findRequiredViewAsType(source, R.id.my, "field 'my'", RelativeLayout.class);
        target.earn = Utils.findRequiredViewAsType(source, R.id.earn, "field 'earn'", RelativeLayout.class);
        target.walk = Utils.findRequiredViewAsType(source, R.id.walk, "field 'walk'", RelativeLayout.class);
        // Field names and ids differ here (zhuanqian and zhuanqian_img). The description string
        // names the field, so an error points at the field.
        target.zhuanqian = Utils.findRequiredViewAsType(source, R.id.zhuanqian_img, "field 'zhuanqian'", ImageView.class);
        target.bushu = Utils.findRequiredViewAsType(source, R.id.bushu_img, "field 'bushu'", ImageView.class);
        target.wode = Utils.findRequiredViewAsType(source, R.id.wode_img, "field 'wode'", ImageView.class);
        target.wodeTv = Utils.findRequiredViewAsType(source, R.id.wode_tv, "field 'wodeTv'", TextView.class);
        target.zhuanqianTv = Utils.findRequiredViewAsType(source, R.id.zhuanqian_tv, "field 'zhuanqianTv'", TextView.class);
        target.bushuTv = Utils.findRequiredViewAsType(source, R.id.bushu_tv, "field 'bushuTv'", TextView.class);
        // These three lookups, and gif_image_look and gif_image_wanwan below, require the layout
        // to declare the view as the library's GifImageView class.
        target.gifImageBushu = Utils.findRequiredViewAsType(source, R.id.gif_image_bushu, "field 'gifImageBushu'", GifImageView.class);
        target.gifImageZhuanqian = Utils.findRequiredViewAsType(source, R.id.gif_image_zhuanqian, "field 'gifImageZhuanqian'", GifImageView.class);
        target.gifImageWode = Utils.findRequiredViewAsType(source, R.id.gif_image_wode, "field 'gifImageWode'", GifImageView.class);
        target.health = Utils.findRequiredViewAsType(source, R.id.health, "field 'health'", RelativeLayout.class);
        target.lookImg = Utils.findRequiredViewAsType(source, R.id.look_img, "field 'lookImg'", ImageView.class);
        target.lookTv = Utils.findRequiredViewAsType(source, R.id.look_tv, "field 'lookTv'", TextView.class);
        target.gifImageLook = Utils.findRequiredViewAsType(source, R.id.gif_image_look, "field 'gifImageLook'", GifImageView.class);
        target.wanwan = Utils.findRequiredViewAsType(source, R.id.wanwan, "field 'wanwan'", RelativeLayout.class);
        target.wanwanImg = Utils.findRequiredViewAsType(source, R.id.wanwan_img, "field 'wanwanImg'", ImageView.class);
        target.wanwanTv = Utils.findRequiredViewAsType(source, R.id.wanwan_tv, "field 'wanwanTv'", TextView.class);
        target.gifImageWanwan = Utils.findRequiredViewAsType(source, R.id.gif_image_wanwan, "field 'gifImageWanwan'", GifImageView.class);
        target.redPoint = Utils.findRequiredViewAsType(source, R.id.red_point, "field 'redPoint'", ImageView.class);
    }

    @Override
    public void unbind() {
        MainActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Only fields are cleared, because the constructor attached no listeners.
        target.my = null;
        target.earn = null;
        target.walk = null;
        target.zhuanqian = null;
        target.bushu = null;
        target.wode = null;
        target.wodeTv = null;
        target.zhuanqianTv = null;
        target.bushuTv = null;
        target.gifImageBushu = null;
        target.gifImageZhuanqian = null;
        target.gifImageWode = null;
        target.health = null;
        target.lookImg = null;
        target.lookTv = null;
        target.gifImageLook = null;
        target.wanwan = null;
        target.wanwanImg = null;
        target.wanwanTv = null;
        target.gifImageWanwan = null;
        target.redPoint = null;
    }
}
