/*
 * Binds each view field of HealthLifeActivity to its layout id and later clears them again. The
 * one-argument constructor searches the activity window's decor view. Each findRequired call
 * throws if its id is missing from the layout, and the message quotes the field name. unbind first
 * drops the target, then nulls every field, so a second call throws and the activity's late
 * network callbacks see null views.
 */
package com.talvinex.bumanman.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talvinex.bumanman.R;
import com.talvinex.bumanman.custom.CustomRecyclerView;
import com.talvinex.bumanman.custom.MyScrollView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class HealthLifeActivity_ViewBinding implements Unbinder {
  public HealthLifeActivity target;

  public HealthLifeActivity_ViewBinding(HealthLifeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HealthLifeActivity_ViewBinding(HealthLifeActivity target, View source) {
    this.target = target;

    target.subjectComment = Utils.findRequiredViewAsType(source, R.id.subject_comment, "field 'subjectComment'", CustomRecyclerView.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.healthTopImg = Utils.findRequiredViewAsType(source, R.id.health_top_img, "field 'healthTopImg'", ImageView.class);
    target.healthDetail = Utils.findRequiredViewAsType(source, R.id.health_detail, "field 'healthDetail'", TextView.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.number = Utils.findRequiredViewAsType(source, R.id.number, "field 'number'", TextView.class);
    target.healthSmartRefresh = Utils.findRequiredViewAsType(source, R.id.health_smartRefresh, "field 'healthSmartRefresh'", SmartRefreshLayout.class);
    // healthTopLine is declared as a plain View, so the untyped lookup needs no cast.
    target.healthTopLine = Utils.findRequiredView(source, R.id.health_top_line, "field 'healthTopLine'");
    target.backLayout = Utils.findRequiredViewAsType(source, R.id.back_layout, "field 'backLayout'", RelativeLayout.class);
    target.walkScroll = Utils.findRequiredViewAsType(source, R.id.walk_scroll, "field 'walkScroll'", MyScrollView.class);
    target.commentLayout = Utils.findRequiredViewAsType(source, R.id.comment_layout, "field 'commentLayout'", LinearLayout.class);
    target.healthTitle = Utils.findRequiredViewAsType(source, R.id.health_title, "field 'healthTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    HealthLifeActivity target = this.target;
    // The target is nulled before the fields, and that null is what makes a repeated unbind fail
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.subjectComment = null;
    target.back = null;
    target.healthTopImg = null;
    target.healthDetail = null;
    target.img = null;
    target.title = null;
    target.number = null;
    target.healthSmartRefresh = null;
    target.healthTopLine = null;
    target.backLayout = null;
    target.walkScroll = null;
    target.commentLayout = null;
    target.healthTitle = null;
  }
}
