/*
 * Wires LoginActivity's four views. For each id it finds the view under the source root, fails if
 * the view is missing or has the wrong type, stores it in the activity's field and keeps its own
 * reference. Every view gets a DebouncingOnClickListener that forwards to onViewClicked, so a
 * burst of taps is cut down before it reaches the activity. unbind clears the activity fields and
 * removes the listeners, and it may run only once.
 */
package com.talvinex.bumanman.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talvinex.bumanman.R;

public class LoginActivity_ViewBinding implements Unbinder {
    /**
     * unbind sets this to null, which is how a second unbind is detected.
     */
    public LoginActivity target;

    /**
     * These copies let unbind remove the click listeners after the activity's fields have been
     * nulled.
     */
    public View viewLoginClose;
    public View viewLogin;
    public View viewLoginFwxy;
    public View viewLoginYstk;

    public LoginActivity_ViewBinding(LoginActivity target) {
        // Searches the whole window, so the activity's content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public LoginActivity_ViewBinding(final LoginActivity target, View source) {
        this.target = target;

        View view;
        // The description string appears in the error when the id is missing. castView then checks
        // that the view is an ImageView.
        view = Utils.findRequiredView(source, R.id.login_close, "field 'loginClose' and method 'onViewClicked'");
        target.loginClose = Utils.castView(view, R.id.login_close, "field 'loginClose'", ImageView.class);
        viewLoginClose = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.login, "field 'login' and method 'onViewClicked'");
        target.login = Utils.castView(view, R.id.login, "field 'login'", RelativeLayout.class);
        viewLogin = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.login_fwxy, "field 'loginFwxy' and method 'onViewClicked'");
        target.loginFwxy = Utils.castView(view, R.id.login_fwxy, "field 'loginFwxy'", TextView.class);
        viewLoginFwxy = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.login_ystk, "field 'loginYstk' and method 'onViewClicked'");
        target.loginYstk = Utils.castView(view, R.id.login_ystk, "field 'loginYstk'", TextView.class);
        viewLoginYstk = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        LoginActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes the null check above reject any later call.
        this.target = null;

        target.loginClose = null;
        target.login = null;
        target.loginFwxy = null;
        target.loginYstk = null;

        // Removing the listeners stops clicks from calling onViewClicked on the activity after it
        // has been unbound.
        viewLoginClose.setOnClickListener(null);
        viewLoginClose = null;
        viewLogin.setOnClickListener(null);
        viewLogin = null;
        viewLoginFwxy.setOnClickListener(null);
        viewLoginFwxy = null;
        viewLoginYstk.setOnClickListener(null);
        viewLoginYstk = null;
    }
}
