/*
 * Wires RequestPermissionsActivity's two ImageViews and its RelativeLayout close area. Each is
 * found by id, type-checked, stored in the activity's field and kept here with a
 * DebouncingOnClickListener that forwards to onViewClicked. unbind nulls the fields and removes
 * the listeners, and it can run only once.
 */
package com.talvinex.bumanman.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talvinex.bumanman.R;

public class RequestPermissionsActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, so a second unbind throws.
     */
    public RequestPermissionsActivity target;

    /**
     * These copies let unbind remove the listeners after the activity's fields are gone.
     */
    public View viewAlertRequestImg;
    public View viewAlertRequestGo;
    public View viewAlertRequestClose;

    public RequestPermissionsActivity_ViewBinding(RequestPermissionsActivity target) {
        // The decor view is the search root, so setContentView must have run first.
        this(target, target.getWindow().getDecorView());
    }

    public RequestPermissionsActivity_ViewBinding(final RequestPermissionsActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.alert_requestImg, "field 'alertRequestImg' and method 'onViewClicked'");
        target.alertRequestImg = Utils.castView(view, R.id.alert_requestImg, "field 'alertRequestImg'", ImageView.class);
        viewAlertRequestImg = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.alert_requestGo, "field 'alertRequestGo' and method 'onViewClicked'");
        target.alertRequestGo = Utils.castView(view, R.id.alert_requestGo, "field 'alertRequestGo'", ImageView.class);
        viewAlertRequestGo = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.alert_requestClose, "field 'alertRequestClose' and method 'onViewClicked'");
        // This one is cast to RelativeLayout, so the layout must declare alert_requestClose with
        // that class.
        target.alertRequestClose = Utils.castView(view, R.id.alert_requestClose, "field 'alertRequestClose'", RelativeLayout.class);
        viewAlertRequestClose = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        RequestPermissionsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes the null check reject any later call.
        this.target = null;

        target.alertRequestImg = null;
        target.alertRequestGo = null;
        target.alertRequestClose = null;

        // Removing the listeners keeps late taps from reaching the unbound activity.
        viewAlertRequestImg.setOnClickListener(null);
        viewAlertRequestImg = null;
        viewAlertRequestGo.setOnClickListener(null);
        viewAlertRequestGo = null;
        viewAlertRequestClose.setOnClickListener(null);
        viewAlertRequestClose = null;
    }
}
