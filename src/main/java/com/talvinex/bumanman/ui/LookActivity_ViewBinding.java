/*
 * Binds LookActivity's back button by id, failing if it is missing or not an ImageView. unbind
 * clears the button and throws if it is called a second time.
 */
package com.talvinex.bumanman.ui;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talvinex.bumanman.R;

public class LookActivity_ViewBinding implements Unbinder {
    public LookActivity target;

    public LookActivity_ViewBinding(LookActivity target) {
        // Searches the decor view, so setContentView must already have run.
        this(target, target.getWindow().getDecorView());
    }

    public LookActivity_ViewBinding(LookActivity target, View source) {
        this.target = target;

        target.countBack = Utils.findRequiredViewAsType(source, R.id.count_back, "field 'countBack'", ImageView.class);
    }

    @Override
    public void unbind() {
        LookActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.countBack = null;
    }
}
