/*
 * Wires PrivacyActivity's four text views. Each id is looked up under the source root and
 * type-checked as a TextView. The view is stored in the activity's field, kept here, and given a
 * DebouncingOnClickListener that forwards to onViewClicked. unbind nulls the fields and removes
 * the listeners, and a second call throws IllegalStateException.
 */
package com.talvinex.bumanman.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talvinex.bumanman.R;

public class PrivacyActivity_ViewBinding implements Unbinder {
    /**
     * Nulled by unbind; the null check there rejects any repeat call.
     */
    public PrivacyActivity target;

    /**
     * These references let unbind remove listeners after the activity's fields are cleared.
     */
    public View viewPrivacyFwxy;
    public View viewPrivacyYszc;
    public View viewPrivacyNoConfirm;
    public View viewPrivacyConfirm;

    public PrivacyActivity_ViewBinding(PrivacyActivity target) {
        // Uses the decor view as the search root, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public PrivacyActivity_ViewBinding(final PrivacyActivity target, View source) {
        this.target = target;

        View view;
        // The description string appears in the error when the id is missing. castView then checks
        // that the view is a TextView.
        view = Utils.findRequiredView(source, R.id.privacy_fwxy, "field 'privacyFwxy' and method 'onViewClicked'");
        target.privacyFwxy = Utils.castView(view, R.id.privacy_fwxy, "field 'privacyFwxy'", TextView.class);
        viewPrivacyFwxy = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.privacy_yszc, "field 'privacyYszc' and method 'onViewClicked'");
        target.privacyYszc = Utils.castView(view, R.id.privacy_yszc, "field 'privacyYszc'", TextView.class);
        viewPrivacyYszc = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.privacy_noConfirm, "field 'privacyNoConfirm' and method 'onViewClicked'");
        target.privacyNoConfirm = Utils.castView(view, R.id.privacy_noConfirm, "field 'privacyNoConfirm'", TextView.class);
        viewPrivacyNoConfirm = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.privacy_confirm, "field 'privacyConfirm' and method 'onViewClicked'");
        target.privacyConfirm = Utils.castView(view, R.id.privacy_confirm, "field 'privacyConfirm'", TextView.class);
        viewPrivacyConfirm = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        PrivacyActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before anything else makes any later unbind throw.
        this.target = null;

        target.privacyFwxy = null;
        target.privacyYszc = null;
        target.privacyNoConfirm = null;
        target.privacyConfirm = null;

        // Removing the listeners means a late tap cannot call onViewClicked on the unbound
        // activity.
        viewPrivacyFwxy.setOnClickListener(null);
        viewPrivacyFwxy = null;
        viewPrivacyYszc.setOnClickListener(null);
        viewPrivacyYszc = null;
        viewPrivacyNoConfirm.setOnClickListener(null);
        viewPrivacyNoConfirm = null;
        viewPrivacyConfirm.setOnClickListener(null);
        viewPrivacyConfirm = null;
    }
}
