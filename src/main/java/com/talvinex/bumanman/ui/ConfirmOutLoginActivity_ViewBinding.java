/*
 * Connects ConfirmOutLoginActivity's two TextView fields to views found by id and sends their
 * clicks to onViewClicked. The constructor looks up each required view, casts it into the activity
 * field, keeps it in a view field and installs a debouncing click listener. unbind undoes this
 * once, clearing fields and listeners.
 */
package com.talvinex.bumanman.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talvinex.bumanman.R;

public class ConfirmOutLoginActivity_ViewBinding implements Unbinder {
  public ConfirmOutLoginActivity target;

  public View view2131231234;

  public View view2131231233;

  @UiThread
  public ConfirmOutLoginActivity_ViewBinding(ConfirmOutLoginActivity target) {
    // By default the views are searched in the window's decor view, so this must run after
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConfirmOutLoginActivity_ViewBinding(final ConfirmOutLoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, and the description names the field and
    // method in that message.
    view = Utils.findRequiredView(source, R.id.out_login_confirm, "field 'outLoginConfirm' and method 'onViewClicked'");
    target.outLoginConfirm = Utils.castView(view, R.id.out_login_confirm, "field 'outLoginConfirm'", TextView.class);
    view2131231234 = view;
    // The debouncing listener suppresses rapid repeated clicks, so one tap cannot run the logout
    // steps twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.out_login_cancel, "field 'outLoginCancel' and method 'onViewClicked'");
    target.outLoginCancel = Utils.castView(view, R.id.out_login_cancel, "field 'outLoginCancel'", TextView.class);
    view2131231233 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ConfirmOutLoginActivity target = this.target;
    // A second unbind call throws because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.outLoginConfirm = null;
    target.outLoginCancel = null;

    // Removing listeners drops the anonymous classes that hold the activity.
    view2131231234.setOnClickListener(null);
    view2131231234 = null;
    view2131231233.setOnClickListener(null);
    view2131231233 = null;
  }
}
