/*
 * Footer for a list's load-more area. It inflates its layout as a full-width child and keeps
 * references to the content, progress and hint views. The caller can collapse the content, move it
 * with a bottom margin, or switch what it shows by state.
 */
package com.talvinex.bumanman.xlistview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talvinex.bumanman.R;

public class XListViewFooter extends LinearLayout {

	public View contentView;
	public View progressView;
	public TextView hintText;
	
	
	public Context context;

	public XListViewFooter(Context context) {
		super(context);
		initView(context);
	}
	
	public void hide(){
		// Collapses the content to zero height instead of changing its visibility; show restores
		// WRAP_CONTENT.
		LayoutParams lp = (LayoutParams) contentView.getLayoutParams();
		lp.height = 0;
		contentView.setLayoutParams(lp);
	}
	
	public void show(){
		LayoutParams lp = (LayoutParams) contentView.getLayoutParams();
		lp.height = LayoutParams.WRAP_CONTENT;
		contentView.setLayoutParams(lp);
	}
	

	
	public int getBottomMargin(){
		LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams)contentView.getLayoutParams();
		return lp.bottomMargin;
	}
	
	
	public void setBottomMargin(int height) {
		// Negative values are ignored rather than clamped, so setBottomMargin(-5) leaves the
		// previous margin in place.
		if (height < 0) return ;
		LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams)contentView.getLayoutParams();
		lp.bottomMargin = height;
		contentView.setLayoutParams(lp);
	}
	
	
	
	public void setState(int state){
		hintText.setVisibility(View.INVISIBLE);
		progressView.setVisibility(View.INVISIBLE);
		hintText.setVisibility(View.INVISIBLE);
		// 1: ready, 2: loading, otherwise normal
		if (state == 2) {
			progressView.setVisibility(View.VISIBLE);
		} else if (state == 1) {
			hintText.setVisibility(View.VISIBLE);
			hintText.setText(R.string.xlistview_footer_hint_ready);
		} else {
			hintText.setVisibility(View.VISIBLE);
			hintText.setText(R.string.xlistview_footer_hint_normal);
		}
	}

	public XListViewFooter(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}
	
	public final void initView(Context context) {
		this.context = context;
		// Inflating with a null parent drops the root's XML layout params, so MATCH_PARENT by
		// WRAP_CONTENT params are set explicitly after the view is added.
		LinearLayout moreView = (LinearLayout)LayoutInflater.from(this.context).inflate(R.layout.layout_xlistview_footer, null);
		addView(moreView);
		moreView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		contentView = moreView.findViewById(R.id.xlistview_footer_content);
		progressView = moreView.findViewById(R.id.xlistview_footer_progressbar);
		hintText = (TextView) moreView.findViewById(R.id.xlistview_footer_hint_textview);
	}
}
