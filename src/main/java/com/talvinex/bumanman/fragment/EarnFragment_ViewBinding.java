/*
 * Connects each @BindView field of an EarnFragment to its view in the inflated layout, and clears
 * those fields again on unbind. The constructor looks up every id in the source view and checks it
 * against the field's declared type, so a missing or mistyped view fails at bind time rather than
 * at first use. unbind sets the fields and the stored target to null, which makes any second call
 * throw.
 */
package com.talvinex.bumanman.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talvinex.bumanman.R;
import com.talvinex.bumanman.custom.CustomRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import pl.droidsonroids.gif.GifImageView;

public class EarnFragment_ViewBinding implements Unbinder {
    /**
     * Set by the constructor. A null value means the bindings have already been cleared.
     */
    public EarnFragment target;

    public EarnFragment_ViewBinding(EarnFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws IllegalStateException naming the field when the id is
        // absent or the view has another type.
        target.earnHowEarn = Utils.findRequiredViewAsType(source, R.id.earn_how_earn, "field 'earnHowEarn'", TextView.class);
        target.earnCoin = Utils.findRequiredViewAsType(source, R.id.earn_coin, "field 'earnCoin'", TextView.class);
        target.earnMoney = Utils.findRequiredViewAsType(source, R.id.earn_money, "field 'earnMoney'", TextView.class);
        target.earnNumberDay = Utils.findRequiredViewAsType(source, R.id.earn_number_day, "field 'earnNumberDay'", TextView.class);
        target.earnHowCoin = Utils.findRequiredViewAsType(source, R.id.earn_how_coin, "field 'earnHowCoin'", TextView.class);
        target.earnQdRecyclerView = Utils.findRequiredViewAsType(source, R.id.earn_qd_recycler_view, "field 'earnQdRecyclerView'", RecyclerView.class);
        target.earnTaskRecyclerView = Utils.findRequiredViewAsType(source, R.id.earn_task_recycler_view, "field 'earnTaskRecyclerView'", CustomRecyclerView.class);
        target.earnTodayTask = Utils.findRequiredViewAsType(source, R.id.earn_today_task, "field 'earnTodayTask'", TextView.class);
        target.earnScrollView = Utils.findRequiredViewAsType(source, R.id.earn_scroll_view, "field 'earnScrollView'", ScrollView.class);
        target.earnSmartRefresh = Utils.findRequiredViewAsType(source, R.id.earn_smart_refresh, "field 'earnSmartRefresh'", SmartRefreshLayout.class);
        target.currentCoin = Utils.findRequiredViewAsType(source, R.id.current_coin, "field 'currentCoin'", TextView.class);
        target.noNet = Utils.findRequiredViewAsType(source, R.id.no_net, "field 'noNet'", LinearLayout.class);
        target.clickRepeat = Utils.findRequiredViewAsType(source, R.id.click_repeat, "field 'clickRepeat'", TextView.class);
        target.gifImageView = Utils.findRequiredViewAsType(source, R.id.gif_image_view, "field 'gifImageView'", GifImageView.class);
    }

    @Override
    public void unbind() {
        EarnFragment target = this.target;
        // A second unbind throws, so each binding may be released only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, any EarnFragment code that still touches these fields gets null, which is
        // why destroy removes the handler's messages before unbinding.
        target.earnHowEarn = null;
        target.earnCoin = null;
        target.earnMoney = null;
        target.earnNumberDay = null;
        target.earnHowCoin = null;
        target.earnQdRecyclerView = null;
        target.earnTaskRecyclerView = null;
        target.earnTodayTask = null;
        target.earnScrollView = null;
        target.earnSmartRefresh = null;
        target.currentCoin = null;
        target.noNet = null;
        target.clickRepeat = null;
        target.gifImageView = null;
    }
}
