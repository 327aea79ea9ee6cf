/*
 * Binds MyFragment's view fields to views found by id inside a source view, routes clicks from six
 * of those views to target.onViewClicked, and undoes all of it in unbind. The constructor fills
 * each target field through Utils lookups that require the view to exist and to have the stated
 * class. The six clickable views are also kept in this object's own fields, so unbind can still
 * reach them after the target's fields are cleared. The constructor must run before unbind, and
 * each instance can be unbound only once, because a second call throws.
 */
package com.talvinex.bumanman.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talvinex.bumanman.R;

import pl.droidsonroids.gif.GifImageView;

public class MyFragment_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; null here means the bindings were already
     * released.
     */
    public MyFragment target;

    /**
     * These six fields hold the clickable views separately from the target's fields, so unbind can
     * still detach their listeners after it has nulled the target's fields.
     */
    public View viewMyUserDesc;
    public View viewMyEarnCoin;
    public View viewMyCurrentCoin;
    public View viewMyCashMoney;
    public View viewMyCopy;
    public View viewClickRepeat;

    public MyFragment_ViewBinding(final MyFragment target, View source) {
        this.target = target;

        // Holds each clickable view between the untyped lookup, the cast into the target's field
        // and the listener setup; the same variable is reused for all six.
        View view;
        target.myUserHead = Utils.findRequiredViewAsType(source, R.id.my_user_head, "field 'myUserHead'", ImageView.class);
        target.myUserName = Utils.findRequiredViewAsType(source, R.id.my_user_name, "field 'myUserName'", TextView.class);
        // The description names both the field and the click method, so a failed lookup reports
        // which binding it belongs to.
        view = Utils.findRequiredView(source, R.id.my_user_desc, "field 'myUserDesc' and method 'onViewClicked'");
        target.myUserDesc = Utils.castView(view, R.id.my_user_desc, "field 'myUserDesc'", TextView.class);
        viewMyUserDesc = view;
        // Every clickable view forwards to the same onViewClicked, so the view passed in is the
        // only thing that tells the six sources apart; the debouncing base class drops clicks that
        // follow another one too closely.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.my_earn_coin, "field 'myEarnCoin' and method 'onViewClicked'");
        target.myEarnCoin = Utils.castView(view, R.id.my_earn_coin, "field 'myEarnCoin'", LinearLayout.class);
        viewMyEarnCoin = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Views with no click handling go straight to a typed field with a single lookup.
        target.myCoin = Utils.findRequiredViewAsType(source, R.id.my_coin, "field 'myCoin'", TextView.class);
        target.myCoinTitle = Utils.findRequiredViewAsType(source, R.id.my_coin_title, "field 'myCoinTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.my_current_coin, "field 'myCurrentCoin' and method 'onViewClicked'");
        target.myCurrentCoin = Utils.castView(view, R.id.my_current_coin, "field 'myCurrentCoin'", FrameLayout.class);
        viewMyCurrentCoin = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.myMoney = Utils.findRequiredViewAsType(source, R.id.my_money, "field 'myMoney'", TextView.class);
        target.myMoneyTitle = Utils.findRequiredViewAsType(source, R.id.my_money_title, "field 'myMoneyTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.my_cash_money, "field 'myCashMoney' and method 'onViewClicked'");
        target.myCashMoney = Utils.castView(view, R.id.my_cash_money, "field 'myCashMoney'", FrameLayout.class);
        viewMyCashMoney = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.myMenu = Utils.findRequiredViewAsType(source, R.id.my_menu, "field 'myMenu'", LinearLayout.class);
        target.myScrollView = Utils.findRequiredViewAsType(source, R.id.my_scrollView, "field 'myScrollView'", ScrollView.class);
        target.myAdConner = Utils.findRequiredViewAsType(source, R.id.my_ad_conner, "field 'myAdConner'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.my_copy, "field 'myCopy' and method 'onViewClicked'");
        target.myCopy = Utils.castView(view, R.id.my_copy, "field 'myCopy'", ImageView.class);
        viewMyCopy = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.noNet = Utils.findRequiredViewAsType(source, R.id.no_net, "field 'noNet'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.click_repeat, "field 'clickRepeat' and method 'onViewClicked'");
        target.clickRepeat = Utils.castView(view, R.id.click_repeat, "field 'clickRepeat'", TextView.class);
        viewClickRepeat = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // GifImageView comes from the android-gif-drawable library, so the layout must use that
        // class for this id or the typed lookup fails.
        target.gifImageView = Utils.findRequiredViewAsType(source, R.id.gifImageView, "field 'gifImageView'", GifImageView.class);
        target.feedImg = Utils.findRequiredViewAsType(source, R.id.feedImg, "field 'feedImg'", ImageView.class);
        target.feedTv = Utils.findRequiredViewAsType(source, R.id.feedTv, "field 'feedTv'", TextView.class);
        target.feedRel = Utils.findRequiredViewAsType(source, R.id.feedRel, "field 'feedRel'", RelativeLayout.class);
        target.myRecyclerView = Utils.findRequiredViewAsType(source, R.id.my_recyclerView, "field 'myRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        // Copies target into a local before clearing the field, so the rest of the method can
        // still reach the fragment.
        MyFragment target = this.target;
        // A second unbind fails here instead of dereferencing a null target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every bound field drops the fragment's references into the view hierarchy, so
        // the views can be freed even while the fragment instance lives on.
        target.myUserHead = null;
        target.myUserName = null;
        target.myUserDesc = null;
        target.myEarnCoin = null;
        target.myCoin = null;
        target.myCoinTitle = null;
        target.myCurrentCoin = null;
        target.myMoney = null;
        target.myMoneyTitle = null;
        target.myCashMoney = null;
        target.myMenu = null;
        target.myScrollView = null;
        target.myAdConner = null;
        target.myCopy = null;
        target.noNet = null;
        target.clickRepeat = null;
        target.gifImageView = null;
        target.feedImg = null;
        target.feedTv = null;
        target.feedRel = null;
        target.myRecyclerView = null;

        // Each listener captures target, so it is removed before the view reference is dropped;
        // otherwise the views would keep the fragment reachable.
        viewMyUserDesc.setOnClickListener(null);
        viewMyUserDesc = null;
        viewMyEarnCoin.setOnClickListener(null);
        viewMyEarnCoin = null;
        viewMyCurrentCoin.setOnClickListener(null);
        viewMyCurrentCoin = null;
        viewMyCashMoney.setOnClickListener(null);
        viewMyCashMoney = null;
        viewMyCopy.setOnClickListener(null);
        viewMyCopy = null;
        viewClickRepeat.setOnClickListener(null);
        viewClickRepeat = null;
    }
}
