/*
 * Binds the HealthFragment's views from a given view tree into the fragment's fields, casting each
 * to its expected widget type through the ButterKnife Utils helpers. Five views also get a
 * debouncing click listener that forwards the clicked view to target.onViewClicked. The binding
 * keeps its own references to those five views so that unbind can later detach their listeners.
 * unbind then nulls every fragment field it set, and it may succeed only once per binding.
 */
package com.talvinex.bumanman.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talvinex.bumanman.R;
import com.talvinex.bumanman.custom.CustomRecyclerView;
import com.talvinex.bumanman.custom.HeartRateChart;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class HealthFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled in; unbind sets it to null and uses that null to detect a
   * second call.
   */
  public HealthFragment target;

  /**
   * Click-target views are held here only so unbind can remove their listeners; unbind nulls each
   * of them after detaching.
   */
  public View everydayTestView;

  public View healthStatusEditView;

  public View healthStatusView;

  public View healthEditButtonView;

  public View heartRateTitleView;

  /**
   * Lookups run in this order, so if a required id is absent the ButterKnife helper throws partway
   * through and every field bound so far stays set on the fragment.
   */
  public HealthFragment_ViewBinding(final HealthFragment target, View source) {
    this.target = target;

    View view;
    // The description string only feeds the exception message when the view is missing; this view
    // is needed both as a field and as a click source, so it is looked up once and cast
    // separately.
    view = Utils.findRequiredView(source, R.id.everydayTest, "field 'everydayTest' and method 'onViewClicked'");
    target.everydayTest = Utils.castView(view, R.id.everydayTest, "field 'everydayTest'", TextView.class);
    everydayTestView = view;
    // The debouncing listener drops clicks arriving in quick succession; the anonymous class
    // captures the constructor's target, so the view holds a reference to the fragment until the
    // listener is cleared.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views that only need a field, with no click handling, are found and type-checked in one
    // call.
    target.number = Utils.findRequiredViewAsType(source, R.id.number, "field 'number'", LinearLayout.class);
    target.verdict = Utils.findRequiredViewAsType(source, R.id.verdict, "field 'verdict'", LinearLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.bmi_tv1 = Utils.findRequiredViewAsType(source, R.id.bmi_tv1, "field 'bmi_tv1'", TextView.class);
    target.bmi_tv2 = Utils.findRequiredViewAsType(source, R.id.bmi_tv2, "field 'bmi_tv2'", TextView.class);
    target.bmi_tv3 = Utils.findRequiredViewAsType(source, R.id.bmi_tv3, "field 'bmi_tv3'", TextView.class);
    target.verdict_tv1 = Utils.findRequiredViewAsType(source, R.id.verdict_tv1, "field 'verdict_tv1'", TextView.class);
    target.verdict_tv2 = Utils.findRequiredViewAsType(source, R.id.verdict_tv2, "field 'verdict_tv2'", TextView.class);
    target.verdict_tv3 = Utils.findRequiredViewAsType(source, R.id.verdict_tv3, "field 'verdict_tv3'", TextView.class);
    target.verdict_tv4 = Utils.findRequiredViewAsType(source, R.id.verdict_tv4, "field 'verdict_tv4'", TextView.class);
    view = Utils.findRequiredView(source, R.id.healthStatus_edit, "field 'healthStatusEdit' and method 'onViewClicked'");
    target.healthStatusEdit = Utils.castView(view, R.id.healthStatus_edit, "field 'healthStatusEdit'", ImageView.class);
    healthStatusEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.healthBmi = Utils.findRequiredViewAsType(source, R.id.healthBmi, "field 'healthBmi'", TextView.class);
    view = Utils.findRequiredView(source, R.id.healthStatus, "field 'healthStatus' and method 'onViewClicked'");
    target.healthStatus = Utils.castView(view, R.id.healthStatus, "field 'healthStatus'", ImageView.class);
    healthStatusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.healthEditButton, "field 'healthEditButton' and method 'onViewClicked'");
    target.healthEditButton = Utils.castView(view, R.id.healthEditButton, "field 'healthEditButton'", TextView.class);
    healthEditButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.heartRateNumber = Utils.findRequiredViewAsType(source, R.id.heartRateNumber, "field 'heartRateNumber'", TextView.class);
    target.bloodNumber = Utils.findRequiredViewAsType(source, R.id.bloodNumber, "field 'bloodNumber'", TextView.class);
    target.heartRateChart = Utils.findRequiredViewAsType(source, R.id.heartRateChart, "field 'heartRateChart'", HeartRateChart.class);
    // Bound as a plain View with no cast, so any widget type with this id is accepted.
    target.heartRateLine = Utils.findRequiredView(source, R.id.heartRateLine, "field 'heartRateLine'");
    target.healthConversation = Utils.findRequiredViewAsType(source, R.id.healthConversation, "field 'healthConversation'", CustomRecyclerView.class);
    target.healthScrollView = Utils.findRequiredViewAsType(source, R.id.healthScrollView, "field 'healthScrollView'", ScrollView.class);
    target.earnSmartRefresh = Utils.findRequiredViewAsType(source, R.id.earnSmartRefresh, "field 'earnSmartRefresh'", SmartRefreshLayout.class);
    target.healthBmiTitle = Utils.findRequiredViewAsType(source, R.id.healthBmiTitle, "field 'healthBmiTitle'", TextView.class);
    target.heartRateStatus = Utils.findRequiredViewAsType(source, R.id.heartRateStatus, "field 'heartRateStatus'", TextView.class);
    target.bloodStatus = Utils.findRequiredViewAsType(source, R.id.bloodStatus, "field 'bloodStatus'", TextView.class);
    target.bmi = Utils.findRequiredViewAsType(source, R.id.bmi, "field 'bmi'", TextView.class);
    target.bmiStar = Utils.findRequiredViewAsType(source, R.id.bmiStar, "field 'bmiStar'", LinearLayout.class);
    target.bmiTag = Utils.findRequiredViewAsType(source, R.id.bmiTag, "field 'bmiTag'", TextView.class);
    // The heart-rate title has no fragment field and is used only as a click source, so
    // heartRateTitleView is the only reference to it.
    view = Utils.findRequiredView(source, R.id.heartRateTitle, "method 'onViewClicked'");
    heartRateTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HealthFragment target = this.target;
    // A second unbind, or one after the fields were cleared, throws rather than silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields so that any later call hits the check above.
    this.target = null;

    target.everydayTest = null;
    target.number = null;
    target.verdict = null;
    target.progressBar = null;
    target.bmi_tv1 = null;
    target.bmi_tv2 = null;
    target.bmi_tv3 = null;
    target.verdict_tv1 = null;
    target.verdict_tv2 = null;
    target.verdict_tv3 = null;
    target.verdict_tv4 = null;
    target.healthStatusEdit = null;
    target.healthBmi = null;
    target.healthStatus = null;
    target.healthEditButton = null;
    target.heartRateNumber = null;
    target.bloodNumber = null;
    target.heartRateChart = null;
    target.heartRateLine = null;
    target.healthConversation = null;
    target.healthScrollView = null;
    target.earnSmartRefresh = null;
    target.healthBmiTitle = null;
    target.heartRateStatus = null;
    target.bloodStatus = null;
    target.bmi = null;
    target.bmiStar = null;
    target.bmiTag = null;

    // Removing each listener drops the captured fragment reference from the view tree; each view
    // field is then nulled so the binding itself holds nothing.
    everydayTestView.setOnClickListener(null);
    everydayTestView = null;
    healthStatusEditView.setOnClickListener(null);
    healthStatusEditView = null;
    healthStatusView.setOnClickListener(null);
    healthStatusView = null;
    healthEditButtonView.setOnClickListener(null);
    healthEditButtonView = null;
    heartRateTitleView.setOnClickListener(null);
    heartRateTitleView = null;
  }
}
