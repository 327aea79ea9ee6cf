/*
 * Looks up each view of SubjectDetailsActivity by id and stores it in the matching public field.
 * Utils.findRequiredViewAsType fails when a view is missing or has a different type. unbind sets
 * every one of those fields back to null. The one-argument constructor searches the activity's
 * decor view, and unbind works once: a second call finds target null and throws.
 */
package com.talvinex.bumanman.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talvinex.bumanman.R;
import com.talvinex.bumanman.custom.CustomRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class SubjectDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the binding as cleared.
   */
  public SubjectDetailsActivity target;

  public SubjectDetailsActivity_ViewBinding(SubjectDetailsActivity target) {
    // The decor view is the root, so ids anywhere in the activity's window can be found.
    this(target, target.getWindow().getDecorView());
  }

  public SubjectDetailsActivity_ViewBinding(SubjectDetailsActivity target, View source) {
    this.target = target;

    target.subjectVote = Utils.findRequiredViewAsType(source, R.id.subjectVote, "field 'subjectVote'", LinearLayout.class);
    target.subjectComment = Utils.findRequiredViewAsType(source, R.id.subject_comment, "field 'subjectComment'", CustomRecyclerView.class);
    target.healthLife = Utils.findRequiredViewAsType(source, R.id.HealthLife, "field 'healthLife'", LinearLayout.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.number = Utils.findRequiredViewAsType(source, R.id.number, "field 'number'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.subjectTitle = Utils.findRequiredViewAsType(source, R.id.subjectTitle, "field 'subjectTitle'", TextView.class);
    target.subjectContent = Utils.findRequiredViewAsType(source, R.id.subjectContent, "field 'subjectContent'", TextView.class);
    target.watchNumber = Utils.findRequiredViewAsType(source, R.id.watchNumber, "field 'watchNumber'", TextView.class);
    target.comment = Utils.findRequiredViewAsType(source, R.id.comment, "field 'comment'", EditText.class);
    target.send = Utils.findRequiredViewAsType(source, R.id.send, "field 'send'", TextView.class);
    target.likeImg = Utils.findRequiredViewAsType(source, R.id.likeImg, "field 'likeImg'", ImageView.class);
    target.likeNumber = Utils.findRequiredViewAsType(source, R.id.likeNumber, "field 'likeNumber'", TextView.class);
    target.walkSmartRefresh = Utils.findRequiredViewAsType(source, R.id.walkSmartRefresh, "field 'walkSmartRefresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    SubjectDetailsActivity target = this.target;
    // A second unbind throws instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's reply callbacks see walkSmartRefresh as null and skip their work.
    target.subjectVote = null;
    target.subjectComment = null;
    target.healthLife = null;
    target.back = null;
    target.img = null;
    target.number = null;
    target.title = null;
    target.subjectTitle = null;
    target.subjectContent = null;
    target.watchNumber = null;
    target.comment = null;
    target.send = null;
    target.likeImg = null;
    target.likeNumber = null;
    target.walkSmartRefresh = null;
  }
}
