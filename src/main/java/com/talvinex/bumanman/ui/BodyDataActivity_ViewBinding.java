/*
 * Connects BodyDataActivity to its layout. For each view, the constructor looks up the id in the
 * given root, casts the view to its field's type and stores it in the activity's public field. The
 * eight clickable views also get a DebouncingOnClickListener that forwards to onViewClicked, and
 * they are kept in this object's own fields so unbind can detach them. unbind undoes all of this
 * in one pass and works only once: it clears target first and throws when target is already null.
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

public class BodyDataActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; its null state is what marks the bindings as
     * cleared.
     */
    public BodyDataActivity target;

    /**
     * Kept only so unbind can remove the click listeners; the activity's own fields are cleared
     * separately.
     */
    public View bodyDataBackView;
    public View bodyDataRelSexView;
    public View bodyDataRelAgeView;
    public View bodyDataRelHeightView;
    public View bodyDataRelWeightView;
    public View bodyDataRelTargetStepView;
    public View bodyDataRelBmiView;
    public View bodyDataSaveView;

    public BodyDataActivity_ViewBinding(BodyDataActivity target) {
        // Uses the window's decor view as the search root, so the content view must already be set
        // when this runs.
        this(target, target.getWindow().getDecorView());
    }

    public BodyDataActivity_ViewBinding(final BodyDataActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is missing from the root, and the description string
        // names the field and method in that error; castView then checks the view's type.
        view = Utils.findRequiredView(source, R.id.body_data_back, "field 'bodyDataBack' and method 'onViewClicked'");
        target.bodyDataBack = Utils.castView(view, R.id.body_data_back, "field 'bodyDataBack'", ImageView.class);
        bodyDataBackView = view;
        // The debouncing listener drops a click that arrives before the previous one has been
        // handled, so a quick double tap opens one picker, not two.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Display-only TextViews go through findRequiredViewAsType, which finds and casts in one
        // call and attaches no listener.
        target.bodyDataTvSex = Utils.findRequiredViewAsType(source, R.id.body_data_tv_sex, "field 'bodyDataTvSex'", TextView.class);
        view = Utils.findRequiredView(source, R.id.body_data_rel_sex, "field 'bodyDataRelSex' and method 'onViewClicked'");
        target.bodyDataRelSex = Utils.castView(view, R.id.body_data_rel_sex, "field 'bodyDataRelSex'", RelativeLayout.class);
        bodyDataRelSexView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.bodyDataTvAge = Utils.findRequiredViewAsType(source, R.id.body_data_tv_age, "field 'bodyDataTvAge'", TextView.class);
        view = Utils.findRequiredView(source, R.id.body_data_rel_age, "field 'bodyDataRelAge' and method 'onViewClicked'");
        target.bodyDataRelAge = Utils.castView(view, R.id.body_data_rel_age, "field 'bodyDataRelAge'", RelativeLayout.class);
        bodyDataRelAgeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.bodyDataTvHeight = Utils.findRequiredViewAsType(source, R.id.body_data_tv_height, "field 'bodyDataTvHeight'", TextView.class);
        view = Utils.findRequiredView(source, R.id.body_data_rel_height, "field 'bodyDataRelHeight' and method 'onViewClicked'");
        target.bodyDataRelHeight = Utils.castView(view, R.id.body_data_rel_height, "field 'bodyDataRelHeight'", RelativeLayout.class);
        bodyDataRelHeightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.bodyDataTvWeight = Utils.findRequiredViewAsType(source, R.id.body_data_tv_weight, "field 'bodyDataTvWeight'", TextView.class);
        view = Utils.findRequiredView(source, R.id.body_data_rel_weight, "field 'bodyDataRelWeight' and method 'onViewClicked'");
        target.bodyDataRelWeight = Utils.castView(view, R.id.body_data_rel_weight, "field 'bodyDataRelWeight'", RelativeLayout.class);
        bodyDataRelWeightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.bodyDataTvTargetStep = Utils.findRequiredViewAsType(source, R.id.body_data_tv_target_step, "field 'bodyDataTvTargetStep'", TextView.class);
        view = Utils.findRequiredView(source, R.id.body_data_rel_target_step, "field 'bodyDataRelTargetStep' and method 'onViewClicked'");
        target.bodyDataRelTargetStep = Utils.castView(view, R.id.body_data_rel_target_step, "field 'bodyDataRelTargetStep'", RelativeLayout.class);
        bodyDataRelTargetStepView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.bodyDataTvBmi = Utils.findRequiredViewAsType(source, R.id.body_data_tv_bmi, "field 'bodyDataTvBmi'", TextView.class);
        view = Utils.findRequiredView(source, R.id.body_data_rel_bmi, "field 'bodyDataRelBmi' and method 'onViewClicked'");
        target.bodyDataRelBmi = Utils.castView(view, R.id.body_data_rel_bmi, "field 'bodyDataRelBmi'", RelativeLayout.class);
        bodyDataRelBmiView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The save view gets a listener like the rows, but onViewClicked takes no action for its
        // id.
        view = Utils.findRequiredView(source, R.id.body_data_save, "field 'bodyDataSave' and method 'onViewClicked'");
        target.bodyDataSave = Utils.castView(view, R.id.body_data_save, "field 'bodyDataSave'", TextView.class);
        bodyDataSaveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.bodyDataTvBmiText = Utils.findRequiredViewAsType(source, R.id.body_data_tv_bmi_text, "field 'bodyDataTvBmiText'", TextView.class);
    }

    @Override
    public void unbind() {
        BodyDataActivity target = this.target;
        // Clearing this.target just below makes any repeat call land here.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Clears every field the constructor set on the activity, in the same order.
        target.bodyDataBack = null;
        target.bodyDataTvSex = null;
        target.bodyDataRelSex = null;
        target.bodyDataTvAge = null;
        target.bodyDataRelAge = null;
        target.bodyDataTvHeight = null;
        target.bodyDataRelHeight = null;
        target.bodyDataTvWeight = null;
        target.bodyDataRelWeight = null;
        target.bodyDataTvTargetStep = null;
        target.bodyDataRelTargetStep = null;
        target.bodyDataTvBmi = null;
        target.bodyDataRelBmi = null;
        target.bodyDataSave = null;
        target.bodyDataTvBmiText = null;

        // With each listener removed, a late click can no longer reach onViewClicked on the
        // unbound activity.
        bodyDataBackView.setOnClickListener(null);
        bodyDataBackView = null;
        bodyDataRelSexView.setOnClickListener(null);
        bodyDataRelSexView = null;
        bodyDataRelAgeView.setOnClickListener(null);
        bodyDataRelAgeView = null;
        bodyDataRelHeightView.setOnClickListener(null);
        bodyDataRelHeightView = null;
        bodyDataRelWeightView.setOnClickListener(null);
        bodyDataRelWeightView = null;
        bodyDataRelTargetStepView.setOnClickListener(null);
        bodyDataRelTargetStepView = null;
        bodyDataRelBmiView.setOnClickListener(null);
        bodyDataRelBmiView = null;
        bodyDataSaveView.setOnClickListener(null);
        bodyDataSaveView = null;
    }
}
