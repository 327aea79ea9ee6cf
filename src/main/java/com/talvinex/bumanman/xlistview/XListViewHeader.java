/*
 * Pull-to-refresh header whose visible height the caller sets as the user drags. Its content
 * starts at height 0 and is anchored to the bottom. setState moves between normal, ready and
 * refreshing, rotating the arrow and swapping the hint text and progress bar.
 */
package com.talvinex.bumanman.xlistview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.talvinex.bumanman.R;

public class XListViewHeader extends LinearLayout {

	public LinearLayout contentLayout;
	public ImageView arrowImage;
	public ProgressBar progressBar;
	public TextView hintText;
	// 0: normal, 1: ready, 2: refreshing
	public int state = 0;
	public Animation rotateUp;
	public Animation rotateDown;
	
	
	public XListViewHeader(Context context) {
		super(context);
		initial(context);
	}
	
	public XListViewHeader(Context context, AttributeSet attrs) {
		super(context, attrs);
		initial(context);
	}
	
	public final void initial(Context context) {
		// A height of 0 keeps the header hidden until setVisiableHeight grows it.
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0);
		contentLayout = (LinearLayout)LayoutInflater.from(context).inflate(R.layout.layout_xlistview_header, null);
		addView(contentLayout, lp);
		// Bottom gravity keeps the content pinned to the bottom edge as the height grows.
		setGravity(Gravity.BOTTOM);
		arrowImage=(ImageView)findViewById(R.id.xlistview_header_arrow);
		hintText=(TextView)findViewById(R.id.xlistview_header_hint_textview);
		progressBar = (ProgressBar)findViewById(R.id.xlistview_header_progressbar);
		// Both rotations pivot on the arrow's centre and last 180 ms. fillAfter keeps the arrow at
		// its end angle after the animation finishes.
		rotateUp = new RotateAnimation(0F, -180F,
                Animation.RELATIVE_TO_SELF, 0.5F,
                Animation.RELATIVE_TO_SELF, 0.5F);
		rotateUp.setDuration(180);
		rotateUp.setFillAfter(true);
		rotateDown = new RotateAnimation(-180F, 0F,
                Animation.RELATIVE_TO_SELF, 0.5F,
                Animation.RELATIVE_TO_SELF, 0.5F);
		rotateDown.setDuration(180);
		rotateDown.setFillAfter(true);
	}
	
	
	public int getVisiableHeight() {
		return contentLayout.getLayoutParams().height;
	}
	

	/**
	 * 设置当前状态
	 */
	public void setState(int newState) {
		// Repeating the current state returns early, so the arrow animation is not restarted.
		if (newState == state) return ;
		
		// Only refreshing hides the arrow, clearing its rotation first, and shows the progress
		// bar; every other state does the reverse.
		if (newState == 2) {
			arrowImage.clearAnimation();
			arrowImage.setVisibility(View.INVISIBLE);
			progressBar.setVisibility(View.VISIBLE);
		} else {
			arrowImage.setVisibility(View.VISIBLE);
			progressBar.setVisibility(View.INVISIBLE);
		}

		switch(newState){
		case 0:
			// Going from ready to normal plays rotateDown. Going from refreshing to normal only
			// clears any animation, which leaves the arrow unrotated.
			if (state == 1) {
				arrowImage.startAnimation(rotateDown);
			}
			if (state == 2) {
				arrowImage.clearAnimation();
			}
			hintText.setText(R.string.xlistview_header_hint_normal);
			break;
		case 1:
			if (state != 1) {
				arrowImage.clearAnimation();
				arrowImage.startAnimation(rotateUp);
				hintText.setText(R.string.xlistview_header_hint_ready);
			}
			break;
		case 2:
			hintText.setText(R.string.xlistview_header_hint_loading);
			break;
		default:
		}
		
		state = newState;
	}
	
	public void setVisiableHeight(int height) {
		// Negative heights are clamped, so setVisiableHeight(-15) sets a height of 0.
		if (height < 0) height = 0;
		LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) contentLayout.getLayoutParams();
		lp.height = height;
		contentLayout.setLayoutParams(lp);
	}
	
}
