/*
 * Connects the settings layout to SettingsActivity. For each of six view ids it looks the view up
 * in the source, casts it into the matching activity field and routes its clicks to onViewClicked.
 * Each view is also kept in its own field so unbind() can detach its listener and drop every
 * reference. unbind() may run only once.
 */
package com.talvinex.bumanman.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talvinex.bumanman.R;

public class SettingsActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(), which is how a second unbind() is detected.
   */
  public SettingsActivity target;

  public View view7f08023b;

  public View view7f080242;

  public View view7f08023a;

  public View view7f080241;

  public View view7f08019b;

  public View view7f0801f5;

  /**
   * Searches from the activity window's decor view, so the content view must already be set before
   * binding.
   */
  public SettingsActivity_ViewBinding(SettingsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SettingsActivity_ViewBinding(final SettingsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout, and its message names the field
    // and method. DebouncingOnClickListener filters rapid repeat clicks before calling
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.setting_back, "field 'settingBack' and method 'onViewClicked'");
    target.settingBack = Utils.castView(view, R.id.setting_back, "field 'settingBack'", ImageView.class);
    view7f08023b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_sign_remind, "field 'settingSignRemind' and method 'onViewClicked'");
    target.settingSignRemind = Utils.castView(view, R.id.setting_sign_remind, "field 'settingSignRemind'", RelativeLayout.class);
    view7f080242 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_about_us, "field 'settingAboutUs' and method 'onViewClicked'");
    target.settingAboutUs = Utils.castView(view, R.id.setting_about_us, "field 'settingAboutUs'", RelativeLayout.class);
    view7f08023a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_out_login, "field 'settingOutLogin' and method 'onViewClicked'");
    target.settingOutLogin = Utils.castView(view, R.id.setting_out_login, "field 'settingOutLogin'", RelativeLayout.class);
    view7f080241 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The same lookup, cast, keep and listener steps repeat for every bound view, so adding a view
    // means adding a field here and matching lines in unbind().
    view = Utils.findRequiredView(source, R.id.is_no_or_off, "field 'isNoOrOff' and method 'onViewClicked'");
    target.isNoOrOff = Utils.castView(view, R.id.is_no_or_off, "field 'isNoOrOff'", ImageView.class);
    view7f08019b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.notify_img, "field 'notifyImg' and method 'onViewClicked'");
    target.notifyImg = Utils.castView(view, R.id.notify_img, "field 'notifyImg'", ImageView.class);
    view7f0801f5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SettingsActivity target = this.target;
    // Clearing target first makes any later call fail here with IllegalStateException instead of
    // reaching fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.settingBack = null;
    target.settingSignRemind = null;
    target.settingAboutUs = null;
    target.settingOutLogin = null;
    target.isNoOrOff = null;
    target.notifyImg = null;

    // Listeners are removed from the kept views so they no longer reach the activity once it is
    // gone.
    view7f08023b.setOnClickListener(null);
    view7f08023b = null;
    view7f080242.setOnClickListener(null);
    view7f080242 = null;
    view7f08023a.setOnClickListener(null);
    view7f08023a = null;
    view7f080241.setOnClickListener(null);
    view7f080241 = null;
    view7f08019b.setOnClickListener(null);
    view7f08019b = null;
    view7f0801f5.setOnClickListener(null);
    view7f0801f5 = null;
  }
}
