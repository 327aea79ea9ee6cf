/*
 * Finds the views of a GetCoinActivity layout, stores them in the activity's fields, and routes
 * taps on four of them to the activity's onViewClicked method. The constructor does all of the
 * lookups. Each Utils call throws if a required view is missing or has the wrong type, so a layout
 * without one of these ids fails at binding time. The four clickable views are also kept in fields
 * of this object, so unbind can later null the activity's fields and detach those listeners. Each
 * binding can be unbound once; a second unbind finds the target already cleared and throws.
 */
package com.talvinex.bumanman.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talvinex.bumanman.R;

public class GetCoinActivity_ViewBinding implements Unbinder {

  /**
   * Kept so unbind can reach the activity's fields; set to null once unbind has run, which marks
   * the binding as spent.
   */
  public GetCoinActivity target;

  /**
   * The views that received a click listener, held so unbind can detach the listeners without
   * searching the layout again.
   */
  public View view7f080350;
  public View view7f080351;
  public View view7f080269;
  public View view7f080268;

  /**
   * Searches from the window's decor view, so every view in the window is in reach; the activity
   * must already have set its content, or the required lookups throw.
   */
  public GetCoinActivity_ViewBinding(GetCoinActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup below searches under source, and each result is written directly into the
   * target's fields.
   */
  public GetCoinActivity_ViewBinding(final GetCoinActivity target, View source) {
    this.target = target;

    View view;
    target.videoCoinTvTime = Utils
        .findRequiredViewAsType(source, R.id.videoCoinTvTime, "field 'videoCoinTvTime'",
            TextView.class);
    // The view is fetched untyped first and then cast, because the same instance is needed both
    // for the field and for the listener; the description names both so a failure message says
    // what depended on it.
    view = Utils
        .findRequiredView(source, R.id.videoCoinImgClose,
            "field 'videoCoinImgClose' and method 'onViewClicked'");
    target.videoCoinImgClose = Utils
        .castView(view, R.id.videoCoinImgClose, "field 'videoCoinImgClose'", ImageView.class);
    view7f080350 = view;
    // The debouncing listener ignores further clicks until its reset runs on the main thread, so a
    // quick double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four listeners call the same handler with the tapped view, so the handler must tell
        // them apart by that view or its id.
        target.onViewClicked(p0);
      }
    });
    target.videoCoinContent = Utils
        .findRequiredViewAsType(source, R.id.videoCoinContent, "field 'videoCoinContent'",
            TextView.class);
    view = Utils
        .findRequiredView(source, R.id.videoCoinKeep, "field 'videoCoinKeep' and method 'onViewClicked'");
    target.videoCoinKeep = Utils
        .castView(view, R.id.videoCoinKeep, "field 'videoCoinKeep'", TextView.class);
    view7f080351 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.videoCoinMyCoin = Utils
        .findRequiredViewAsType(source, R.id.videoCoinMyCoin, "field 'videoCoinMyCoin'",
            TextView.class);
    target.getCoinVideoCoin = Utils
        .findRequiredViewAsType(source, R.id.getCoin_video_coin, "field 'getCoinVideoCoin'",
            RelativeLayout.class);
    target.successCoinTvTime = Utils
        .findRequiredViewAsType(source, R.id.successCoinTvTime, "field 'successCoinTvTime'",
            TextView.class);
    view = Utils
        .findRequiredView(source, R.id.successCoinImgClose,
            "field 'successCoinImgClose' and method 'onViewClicked'");
    target.successCoinImgClose = Utils
        .castView(view, R.id.successCoinImgClose, "field 'successCoinImgClose'", ImageView.class);
    view7f080269 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.successCoinTitle = Utils
        .findRequiredViewAsType(source, R.id.successCoinTitle, "field 'successCoinTitle'",
            TextView.class);
    target.successCoinTvDesc = Utils
        .findRequiredViewAsType(source, R.id.successCoinTvDesc, "field 'successCoinTvDesc'",
            TextView.class);
    view = Utils
        .findRequiredView(source, R.id.successCoinBtFb, "field 'successCoinBtFb' and method 'onViewClicked'");
    target.successCoinBtFb = Utils
        .castView(view, R.id.successCoinBtFb, "field 'successCoinBtFb'", TextView.class);
    view7f080268 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here on the views are bound as fields only, with no listener.
    target.linBt = Utils.findRequiredViewAsType(source, R.id.lin_bt, "field 'linBt'", LinearLayout.class);
    target.successCoinMyCoin = Utils
        .findRequiredViewAsType(source, R.id.successCoinMyCoin, "field 'successCoinMyCoin'",
            TextView.class);
    target.getCoinSuccessCoin = Utils
        .findRequiredViewAsType(source, R.id.getCoin_success_coin, "field 'getCoinSuccessCoin'",
            RelativeLayout.class);
    target.adContainer = Utils
        .findRequiredViewAsType(source, R.id.ad_container, "field 'adContainer'", FrameLayout.class);
    target.getCoinIsShowAlert = Utils
        .findRequiredViewAsType(source, R.id.getCoin_is_show_alert, "field 'getCoinIsShowAlert'",
            LinearLayout.class);
    target.loadingCoin = Utils
        .findRequiredViewAsType(source, R.id.loading_coin, "field 'loadingCoin'", ImageView.class);
    target.getCoinIsShowLoading = Utils
        .findRequiredViewAsType(source, R.id.getCoin_is_show_loading, "field 'getCoinIsShowLoading'",
            LinearLayout.class);
    target.getcoin = Utils.findRequiredViewAsType(source, R.id.getcoin, "field 'getcoin'", LinearLayout.class);
    target.videoCoinTitle = Utils
        .findRequiredViewAsType(source, R.id.videoCoinTitle, "field 'videoCoinTitle'", TextView.class);
    // Unlike successCoinImgClose, this close image gets no listener here, so any tap handling for
    // it must be set up elsewhere.
    target.getSuccessCoinImgClose = Utils
        .findRequiredViewAsType(source, R.id.get_success_coin_img_close, "field 'getSuccessCoinImgClose'",
            ImageView.class);
    target.coinTimes = Utils.findRequiredViewAsType(source, R.id.coinTimes, "field 'coinTimes'", TextView.class);
  }

  /**
   * Nulls each field that the constructor filled, then detaches the four listeners.
   */
  @Override
  public void unbind() {
    GetCoinActivity target = this.target;
    // A second call lands here, because the first call has already cleared target.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared before anything else, so a repeated call throws instead of redoing the work.
    this.target = null;

    target.videoCoinTvTime = null;
    target.videoCoinImgClose = null;
    target.videoCoinContent = null;
    target.videoCoinKeep = null;
    target.videoCoinMyCoin = null;
    target.getCoinVideoCoin = null;
    target.successCoinTvTime = null;
    target.successCoinImgClose = null;
    target.successCoinTitle = null;
    target.successCoinTvDesc = null;
    target.successCoinBtFb = null;
    target.linBt = null;
    target.successCoinMyCoin = null;
    target.getCoinSuccessCoin = null;
    target.adContainer = null;
    target.getCoinIsShowAlert = null;
    target.loadingCoin = null;
    target.getCoinIsShowLoading = null;
    target.getcoin = null;
    target.videoCoinTitle = null;
    target.getSuccessCoinImgClose = null;
    target.coinTimes = null;

    // Each anonymous listener holds the activity, so removing it keeps a view that outlives the
    // binding from holding the activity in memory.
    view7f080350.setOnClickListener(null);
    view7f080350 = null;
    view7f080351.setOnClickListener(null);
    view7f080351 = null;
    view7f080269.setOnClickListener(null);
    view7f080269 = null;
    view7f080268.setOnClickListener(null);
    view7f080268 = null;
  }
}
