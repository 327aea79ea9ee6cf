/*
 * Wires the views of a coin-reward screen into fields of GetCoinForLTActivity using ButterKnife,
 * and later releases them. The constructor looks up each view by id under a root view and stores
 * it on the activity. For four clickable views it also keeps the view here and attaches a
 * debounced listener that forwards to the activity's onViewClicked. unbind may run only once;
 * afterwards the activity's view fields are null and those four views no longer call back into it.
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

public class GetCoinForLTActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the bound views. unbind sets it to null, which is how a repeated unbind
   * is detected.
   */
  public GetCoinForLTActivity target;

  /**
   * Kept only so unbind can remove the click listener from this view; the same holds for the three
   * view fields that follow.
   */
  public View videoCoinImgCloseView;

  public View videoCoinKeepView;

  public View successCoinImgCloseView;

  public View successCoinBtFbView;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content view must already
   * be set when this constructor runs.
   */
  public GetCoinForLTActivity_ViewBinding(GetCoinForLTActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GetCoinForLTActivity_ViewBinding(final GetCoinForLTActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing under source or the view is not of the
    // given class; the quoted text names the field in that error. If one lookup throws, fields
    // bound before it stay set and later ones do not.
    target.videoCoinTvTime = Utils.findRequiredViewAsType(source, R.id.videoCoinTvTime, "field 'videoCoinTvTime'", TextView.class);
    // Clickable views are first fetched as plain Views, so the same object can be cast into the
    // activity field and also kept here for unbind.
    view = Utils.findRequiredView(source, R.id.videoCoinImgClose, "field 'videoCoinImgClose' and method 'onViewClicked'");
    target.videoCoinImgClose = Utils.castView(view, R.id.videoCoinImgClose, "field 'videoCoinImgClose'", ImageView.class);
    videoCoinImgCloseView = view;
    // The debouncing listener ignores further clicks until the first has been handled and its
    // reset has run on the main thread, so a fast double tap reaches onViewClicked once. All four
    // listeners call the same method, which must tell them apart by v.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.videoCoinContent = Utils.findRequiredViewAsType(source, R.id.videoCoinContent, "field 'videoCoinContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.videoCoinKeep, "field 'videoCoinKeep' and method 'onViewClicked'");
    target.videoCoinKeep = Utils.castView(view, R.id.videoCoinKeep, "field 'videoCoinKeep'", TextView.class);
    videoCoinKeepView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.videoCoinMyCoin = Utils.findRequiredViewAsType(source, R.id.videoCoinMyCoin, "field 'videoCoinMyCoin'", TextView.class);
    target.getCoinVideoCoin = Utils.findRequiredViewAsType(source, R.id.getCoinVideoCoin, "field 'getCoinVideoCoin'", RelativeLayout.class);
    target.successCoinTvTime = Utils.findRequiredViewAsType(source, R.id.successCoinTvTime, "field 'successCoinTvTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.successCoinImgClose, "field 'successCoinImgClose' and method 'onViewClicked'");
    target.successCoinImgClose = Utils.castView(view, R.id.successCoinImgClose, "field 'successCoinImgClose'", ImageView.class);
    successCoinImgCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.successCoinTitle = Utils.findRequiredViewAsType(source, R.id.successCoinTitle, "field 'successCoinTitle'", TextView.class);
    target.successCoinTvDesc = Utils.findRequiredViewAsType(source, R.id.successCoinTvDesc, "field 'successCoinTvDesc'", TextView.class);
    target.coinTimes = Utils.findRequiredViewAsType(source, R.id.coinTimes, "field 'coinTimes'", TextView.class);
    view = Utils.findRequiredView(source, R.id.successCoinBtFb, "field 'successCoinBtFb' and method 'onViewClicked'");
    target.successCoinBtFb = Utils.castView(view, R.id.successCoinBtFb, "field 'successCoinBtFb'", TextView.class);
    successCoinBtFbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.linBt = Utils.findRequiredViewAsType(source, R.id.linBt, "field 'linBt'", LinearLayout.class);
    target.successCoinMyCoin = Utils.findRequiredViewAsType(source, R.id.successCoinMyCoin, "field 'successCoinMyCoin'", TextView.class);
    target.getCoinSuccessCoin = Utils.findRequiredViewAsType(source, R.id.getCoinSuccessCoin, "field 'getCoinSuccessCoin'", RelativeLayout.class);
    target.adContainer = Utils.findRequiredViewAsType(source, R.id.adContainer, "field 'adContainer'", FrameLayout.class);
    target.getCoinIsShowAlert = Utils.findRequiredViewAsType(source, R.id.getCoinIsShowAlert, "field 'getCoinIsShowAlert'", LinearLayout.class);
    target.loadingCoin = Utils.findRequiredViewAsType(source, R.id.loadingCoin, "field 'loadingCoin'", ImageView.class);
    target.getCoinIsShowLoading = Utils.findRequiredViewAsType(source, R.id.getCoinIsShowLoading, "field 'getCoinIsShowLoading'", LinearLayout.class);
    target.getcoin = Utils.findRequiredViewAsType(source, R.id.getcoin, "field 'getcoin'", LinearLayout.class);
    target.videoCoinTitle = Utils.findRequiredViewAsType(source, R.id.videoCoinTitle, "field 'videoCoinTitle'", TextView.class);
    target.getSuccessCoinImgClose = Utils.findRequiredViewAsType(source, R.id.getSuccessCoinImgClose, "field 'getSuccessCoinImgClose'", ImageView.class);
  }

  @Override
  public void unbind() {
    GetCoinForLTActivity target = this.target;
    // A second call fails here because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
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
    target.coinTimes = null;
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

    // Removing the listeners drops the anonymous classes that capture target, so these views stop
    // holding a reference to the activity.
    videoCoinImgCloseView.setOnClickListener(null);
    videoCoinImgCloseView = null;
    videoCoinKeepView.setOnClickListener(null);
    videoCoinKeepView = null;
    successCoinImgCloseView.setOnClickListener(null);
    successCoinImgCloseView = null;
    successCoinBtFbView.setOnClickListener(null);
    successCoinBtFbView = null;
  }
}
