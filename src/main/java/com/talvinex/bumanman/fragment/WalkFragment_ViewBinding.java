/*
 * Looks up views in a fragment's layout and assigns each one to a field of the target fragment.
 * Nine of these views are wired to the fragment's single onViewClicked handler through debouncing
 * click listeners. The constructor does all of the binding in one pass, and unbind reverses it by
 * nulling the fragment's fields and detaching the listeners. The clickable views are also kept in
 * this object's own fields, so unbind can still reach them after the fragment's references are
 * cleared. unbind may run only once per instance, because it clears target and a second call
 * throws.
 */
package com.talvinex.bumanman.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talvinex.bumanman.R;
import com.talvinex.bumanman.custom.CustomRecyclerView;
import com.talvinex.bumanman.util.CircleProgress;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.stx.xhb.androidx.XBanner;

/**
 * One instance ties one WalkFragment object to one inflated view tree, from the constructor until
 * unbind.
 */
public class WalkFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being filled in; unbind sets it to null, and that null is how a repeated unbind
   * is detected.
   */
  public WalkFragment target;

  /**
   * Each *View field keeps a clickable view apart from the fragment's own field, so its listener
   * can still be removed in unbind after the fragment's field has been set to null.
   */
  public View howToEarnView;

  public View walkEarnCoinView;

  public View walkRelLeftTopView;

  public View walkRelRightTopView;

  public View walkRelRightBottomView;

  public View walkRelLeftBottomView;

  public View walkWarningView;

  public View countWalkLayoutView;

  public View luckyTurntableLayoutView;

  /**
   * Every id looked up here must exist in source with the given class; a missing view or a wrong
   * type makes the lookup throw, with the quoted description naming the field in the message, so a
   * layout change that drops or retypes one of these ids fails at bind time.
   */
  public WalkFragment_ViewBinding(final WalkFragment target, View source) {
    this.target = target;

    View view;
    // Views that need both a field and a listener are fetched as a raw View first, because that
    // View is also needed to register the listener and to keep it in howToEarnView.
    view = Utils.findRequiredView(source, R.id.how_to_earn, "field 'howToEarn' and method 'onViewClicked'");
    target.howToEarn = Utils.castView(view, R.id.how_to_earn, "field 'howToEarn'", TextView.class);
    howToEarnView = view;
    // The debouncing listener drops a click that arrives before the main thread has run the
    // re-enable step posted by the previous click, so a fast double tap reaches onViewClicked
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All nine listeners call this same method with the tapped view, so the fragment can tell
        // which one was hit only from v, for example by its id.
        target.onViewClicked(v);
      }
    });
    // Views without a listener are looked up and cast in one call, and only the fragment's field
    // holds them afterwards.
    target.circleBack = Utils.findRequiredViewAsType(source, R.id.circle_back, "field 'circleBack'", ImageView.class);
    target.circleProgressBar = Utils.findRequiredViewAsType(source, R.id.circleProgress_bar, "field 'circleProgressBar'", CircleProgress.class);
    target.walkStep = Utils.findRequiredViewAsType(source, R.id.walk_step, "field 'walkStep'", TextView.class);
    target.walkStepDesc = Utils.findRequiredViewAsType(source, R.id.walk_step_desc, "field 'walkStepDesc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.walk_earn_coin, "field 'walkEarnCoin' and method 'onViewClicked'");
    target.walkEarnCoin = Utils.castView(view, R.id.walk_earn_coin, "field 'walkEarnCoin'", TextView.class);
    walkEarnCoinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.walkCoinLt = Utils.findRequiredViewAsType(source, R.id.walk_coin_lt, "field 'walkCoinLt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.walk_rel_left_top, "field 'walkRelLeftTop' and method 'onViewClicked'");
    target.walkRelLeftTop = Utils.castView(view, R.id.walk_rel_left_top, "field 'walkRelLeftTop'", RelativeLayout.class);
    walkRelLeftTopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.walkCoinRt = Utils.findRequiredViewAsType(source, R.id.walk_coin_rt, "field 'walkCoinRt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.walk_rel_right_top, "field 'walkRelRightTop' and method 'onViewClicked'");
    target.walkRelRightTop = Utils.castView(view, R.id.walk_rel_right_top, "field 'walkRelRightTop'", RelativeLayout.class);
    walkRelRightTopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.walkCoinRb = Utils.findRequiredViewAsType(source, R.id.walk_coin_rb, "field 'walkCoinRb'", TextView.class);
    view = Utils.findRequiredView(source, R.id.walk_rel_right_bottom, "field 'walkRelRightBottom' and method 'onViewClicked'");
    target.walkRelRightBottom = Utils.castView(view, R.id.walk_rel_right_bottom, "field 'walkRelRightBottom'", RelativeLayout.class);
    walkRelRightBottomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.walkCoinLb = Utils.findRequiredViewAsType(source, R.id.walk_coin_lb, "field 'walkCoinLb'", TextView.class);
    view = Utils.findRequiredView(source, R.id.walk_rel_left_bottom, "field 'walkRelLeftBottom' and method 'onViewClicked'");
    target.walkRelLeftBottom = Utils.castView(view, R.id.walk_rel_left_bottom, "field 'walkRelLeftBottom'", RelativeLayout.class);
    walkRelLeftBottomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.walkXBanner = Utils.findRequiredViewAsType(source, R.id.walk_XBanner, "field 'walkXBanner'", XBanner.class);
    target.walkScroll = Utils.findRequiredViewAsType(source, R.id.walk_scroll, "field 'walkScroll'", ScrollView.class);
    target.walkSmartRefresh = Utils.findRequiredViewAsType(source, R.id.walk_smartRefresh, "field 'walkSmartRefresh'", SmartRefreshLayout.class);
    // The description quotes walk_warning with an underscore, matching the fragment field as it is
    // spelled, unlike the camel-case names of the other clickable fields.
    view = Utils.findRequiredView(source, R.id.walk_warning, "field 'walk_warning' and method 'onViewClicked'");
    target.walk_warning = Utils.castView(view, R.id.walk_warning, "field 'walk_warning'", LinearLayout.class);
    walkWarningView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.zhanWei = Utils.findRequiredViewAsType(source, R.id.zhanWei, "field 'zhanWei'", ImageView.class);
    target.joinGame = Utils.findRequiredViewAsType(source, R.id.join_game, "field 'joinGame'", TextView.class);
    view = Utils.findRequiredView(source, R.id.count_walk_layout, "field 'countWalkLayout' and method 'onViewClicked'");
    target.countWalkLayout = Utils.castView(view, R.id.count_walk_layout, "field 'countWalkLayout'", RelativeLayout.class);
    countWalkLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.countWalk = Utils.findRequiredViewAsType(source, R.id.count_walk, "field 'countWalk'", TextView.class);
    target.countWalkDetail = Utils.findRequiredViewAsType(source, R.id.count_walk_detail, "field 'countWalkDetail'", TextView.class);
    target.countWalkImg = Utils.findRequiredViewAsType(source, R.id.count_walk_img, "field 'countWalkImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.lucky_turntable_layout, "field 'luckyTurntableLayout' and method 'onViewClicked'");
    target.luckyTurntableLayout = Utils.castView(view, R.id.lucky_turntable_layout, "field 'luckyTurntableLayout'", RelativeLayout.class);
    luckyTurntableLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.luckyTurntable = Utils.findRequiredViewAsType(source, R.id.lucky_turntable, "field 'luckyTurntable'", TextView.class);
    target.luckyTurntableDetail = Utils.findRequiredViewAsType(source, R.id.lucky_turntable_detail, "field 'luckyTurntableDetail'", TextView.class);
    target.luckyTurntableImg = Utils.findRequiredViewAsType(source, R.id.lucky_turntable_img, "field 'luckyTurntableImg'", ImageView.class);
    // The view at this id must be a CustomRecyclerView; a plain RecyclerView here fails the type
    // check and throws.
    target.stepsRank = Utils.findRequiredViewAsType(source, R.id.steps_rank, "field 'stepsRank'", CustomRecyclerView.class);
    target.userNumber = Utils.findRequiredViewAsType(source, R.id.user_number, "field 'userNumber'", TextView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", TextView.class);
    target.userWinning = Utils.findRequiredViewAsType(source, R.id.user_winning, "field 'userWinning'", TextView.class);
    target.getJoinGame = Utils.findRequiredViewAsType(source, R.id.get_join_game, "field 'getJoinGame'", TextView.class);
    target.userImg = Utils.findRequiredViewAsType(source, R.id.user_img, "field 'userImg'", ImageView.class);
    target.userTitle = Utils.findRequiredViewAsType(source, R.id.user_title, "field 'userTitle'", TextView.class);
    target.userInfo = Utils.findRequiredViewAsType(source, R.id.user_info, "field 'userInfo'", TextView.class);
    target.userRankingLayout = Utils.findRequiredViewAsType(source, R.id.user_ranking_layout, "field 'userRankingLayout'", LinearLayout.class);
    target.myLayout = Utils.findRequiredViewAsType(source, R.id.my_layout, "field 'myLayout'", LinearLayout.class);
  }

  /**
   * Clears everything the constructor set, so the fragment stops pointing at views of a torn-down
   * layout; each binding supports exactly one call.
   */
  @Override
  public void unbind() {
    WalkFragment target = this.target;
    // A second call finds target already null and throws, so callers must not unbind the same
    // instance twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before any other step, while the local copy keeps serving the rest of
    // this method.
    this.target = null;

    // After these assignments, any later use of these fields in the fragment sees null instead of
    // a stale view.
    target.howToEarn = null;
    target.circleBack = null;
    target.circleProgressBar = null;
    target.walkStep = null;
    target.walkStepDesc = null;
    target.walkEarnCoin = null;
    target.walkCoinLt = null;
    target.walkRelLeftTop = null;
    target.walkCoinRt = null;
    target.walkRelRightTop = null;
    target.walkCoinRb = null;
    target.walkRelRightBottom = null;
    target.walkCoinLb = null;
    target.walkRelLeftBottom = null;
    target.walkXBanner = null;
    target.walkScroll = null;
    target.walkSmartRefresh = null;
    target.walk_warning = null;
    target.zhanWei = null;
    target.joinGame = null;
    target.countWalkLayout = null;
    target.countWalk = null;
    target.countWalkDetail = null;
    target.countWalkImg = null;
    target.luckyTurntableLayout = null;
    target.luckyTurntable = null;
    target.luckyTurntableDetail = null;
    target.luckyTurntableImg = null;
    target.stepsRank = null;
    target.userNumber = null;
    target.userName = null;
    target.userWinning = null;
    target.getJoinGame = null;
    target.userImg = null;
    target.userTitle = null;
    target.userInfo = null;
    target.userRankingLayout = null;
    target.myLayout = null;

    // Removing each listener drops the anonymous class, which captures target, from the view; the
    // view field is cleared only afterwards, because removal needs the reference.
    howToEarnView.setOnClickListener(null);
    howToEarnView = null;
    walkEarnCoinView.setOnClickListener(null);
    walkEarnCoinView = null;
    walkRelLeftTopView.setOnClickListener(null);
    walkRelLeftTopView = null;
    walkRelRightTopView.setOnClickListener(null);
    walkRelRightTopView = null;
    walkRelRightBottomView.setOnClickListener(null);
    walkRelRightBottomView = null;
    walkRelLeftBottomView.setOnClickListener(null);
    walkRelLeftBottomView = null;
    walkWarningView.setOnClickListener(null);
    walkWarningView = null;
    countWalkLayoutView.setOnClickListener(null);
    countWalkLayoutView = null;
    luckyTurntableLayoutView.setOnClickListener(null);
    luckyTurntableLayoutView = null;
  }
}
