/*
 * Binds the views of countWalkMatchActivity's layout to that activity's fields and routes clicks
 * on four of them to its onViewClicked method. The constructor looks up every view by id, checks
 * it against the field's type and stores it in the target. unbind later clears those fields and
 * detaches the four listeners. The four clickable views are also kept in this object's own fields,
 * because unbind nulls the target's fields first and still needs the views afterwards. unbind may
 * run once per binding; a second call throws.
 */
package com.talvinex.bumanman.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talvinex.bumanman.R;
import com.talvinex.bumanman.custom.CountDownView;
import com.talvinex.bumanman.custom.CustomRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import pl.droidsonroids.gif.GifImageView;

/**
 * Implements Unbinder so the owner can release every view reference and listener with a single
 * unbind call once the layout is no longer used.
 */
public class countWalkMatchActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared in unbind; a null value is how unbind tells that the
     * bindings were already released.
     */
    public countWalkMatchActivity target;

    /**
     * Holds the clickable views apart from the target's typed fields, so unbind can still reach
     * them to remove their listeners after those fields are nulled.
     */
    public View countWalkRulesView;
    public View signUpLayoutView;
    public View countWalkFirstView;
    public View countWalkSecondView;

    public countWalkMatchActivity_ViewBinding(countWalkMatchActivity target) {
        // Uses the window's decor view as the lookup root, so the activity's content view must
        // already be set; otherwise the required lookups below find nothing and throw.
        this(target, target.getWindow().getDecorView());
    }

    public countWalkMatchActivity_ViewBinding(final countWalkMatchActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is absent under source; the description string goes
        // into that exception's message and names both the field and the click method tied to this
        // id.
        view = Utils.findRequiredView(source, R.id.countWalkRules, "field 'countWalkRules' and method 'onViewClicked'");
        // castView checks the found view against TextView and throws with the field description if
        // the layout declares another type, so a changed layout fails here rather than at first
        // use.
        target.countWalkRules = Utils.castView(view, R.id.countWalkRules, "field 'countWalkRules'", TextView.class);
        countWalkRulesView = view;
        // DebouncingOnClickListener drops further clicks that arrive before the current one has
        // been dispatched, so quick repeated taps reach onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All four listeners call the same onViewClicked with the clicked view, so the
                // activity has to tell them apart by the view's id.
                target.onViewClicked(v);
            }
        });
        // findRequiredViewAsType combines the lookup and the type check for views that need no
        // listener; it throws the same way when the id is missing or the type differs.
        target.userList = Utils.findRequiredViewAsType(source, R.id.userList, "field 'userList'", CustomRecyclerView.class);
        target.earnScrollView = Utils.findRequiredViewAsType(source, R.id.earnScrollView, "field 'earnScrollView'", ScrollView.class);
        target.earnSmartRefresh = Utils.findRequiredViewAsType(source, R.id.earnSmartRefresh, "field 'earnSmartRefresh'", SmartRefreshLayout.class);
        target.noNet = Utils.findRequiredViewAsType(source, R.id.noNet, "field 'noNet'", LinearLayout.class);
        target.clickRepeat = Utils.findRequiredViewAsType(source, R.id.clickRepeat, "field 'clickRepeat'", TextView.class);
        target.gifImageView = Utils.findRequiredViewAsType(source, R.id.gifImage, "field 'gifImageView'", GifImageView.class);
        target.countBack = Utils.findRequiredViewAsType(source, R.id.countBack, "field 'countBack'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.signUpLayout, "field 'signUpLayout' and method 'onViewClicked'");
        target.signUpLayout = Utils.castView(view, R.id.signUpLayout, "field 'signUpLayout'", LinearLayout.class);
        signUpLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.signUpImg = Utils.findRequiredViewAsType(source, R.id.signUpImg, "field 'signUpImg'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.countWalkFirst, "field 'countWalkFirst' and method 'onViewClicked'");
        target.countWalkFirst = Utils.castView(view, R.id.countWalkFirst, "field 'countWalkFirst'", TextView.class);
        countWalkFirstView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.countWalkSecond, "field 'countWalkSecond' and method 'onViewClicked'");
        target.countWalkSecond = Utils.castView(view, R.id.countWalkSecond, "field 'countWalkSecond'", TextView.class);
        countWalkSecondView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.loginStatus = Utils.findRequiredViewAsType(source, R.id.loginStatus, "field 'loginStatus'", TextView.class);
        target.signUpTitle = Utils.findRequiredViewAsType(source, R.id.signUpTitle, "field 'signUpTitle'", TextView.class);
        target.qiShu = Utils.findRequiredViewAsType(source, R.id.qiShu, "field 'qiShu'", TextView.class);
        target.jinBiShu = Utils.findRequiredViewAsType(source, R.id.jinBiShu, "field 'jinBiShu'", TextView.class);
        target.baoMingRenShu = Utils.findRequiredViewAsType(source, R.id.baoMingRenShu, "field 'baoMingRenShu'", TextView.class);
        // shiJian and shuJianRight are bound as CountDownView, so those ids must point to that
        // custom view in the layout or binding throws here.
        target.shiJian = Utils.findRequiredViewAsType(source, R.id.shiJian, "field 'shiJian'", CountDownView.class);
        target.countDetailLayout = Utils.findRequiredViewAsType(source, R.id.countDetailLayout, "field 'countDetailLayout'", RelativeLayout.class);
        target.jinBiChi = Utils.findRequiredViewAsType(source, R.id.jinBiChi, "field 'jinBiChi'", TextView.class);
        target.countDetailTitle = Utils.findRequiredViewAsType(source, R.id.countDetailTitle, "field 'countDetailTitle'", TextView.class);
        target.renShu = Utils.findRequiredViewAsType(source, R.id.renShu, "field 'renShu'", TextView.class);
        target.userImg = Utils.findRequiredViewAsType(source, R.id.userImg, "field 'userImg'", ImageView.class);
        target.userName = Utils.findRequiredViewAsType(source, R.id.userName, "field 'userName'", TextView.class);
        target.userWinningRatio = Utils.findRequiredViewAsType(source, R.id.userWinningRatio, "field 'userWinningRatio'", TextView.class);
        target.userRank = Utils.findRequiredViewAsType(source, R.id.userRank, "field 'userRank'", TextView.class);
        target.userRankLayout = Utils.findRequiredViewAsType(source, R.id.userRankLayout, "field 'userRankLayout'", RelativeLayout.class);
        target.shiJianLayout = Utils.findRequiredViewAsType(source, R.id.shiJianLayout, "field 'shiJianLayout'", LinearLayout.class);
        target.renShuLeft = Utils.findRequiredViewAsType(source, R.id.renShuLeft, "field 'renShuLeft'", TextView.class);
        target.shuJianRight = Utils.findRequiredViewAsType(source, R.id.shuJianRight, "field 'shuJianRight'", CountDownView.class);
        target.shiJianTitle = Utils.findRequiredViewAsType(source, R.id.shiJianTitle, "field 'shiJianTitle'", TextView.class);
        target.shiJianMiddle = Utils.findRequiredViewAsType(source, R.id.shiJianMidden, "field 'shiJianMiddle'", LinearLayout.class);
        target.userRankingLayout = Utils.findRequiredViewAsType(source, R.id.userRankingLayout, "field 'userRankingLayout'", LinearLayout.class);
        target.myAdConner = Utils.findRequiredViewAsType(source, R.id.myAdConner, "field 'myAdConner'", LinearLayout.class);
        target.userInfo = Utils.findRequiredViewAsType(source, R.id.userInfo, "field 'userInfo'", TextView.class);
    }

    @Override
    public void unbind() {
        // Copies the target into a local before clearing the field, so the lines below can still
        // reach the activity while this object already reads as unbound.
        countWalkMatchActivity target = this.target;
        // A second unbind call ends here with an exception instead of repeating the release on
        // views that were already let go.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Drops the activity's references to the same set of views the constructor filled; a field
        // added to the constructor needs a matching line here.
        target.countWalkRules = null;
        target.userList = null;
        target.earnScrollView = null;
        target.earnSmartRefresh = null;
        target.noNet = null;
        target.clickRepeat = null;
        target.gifImageView = null;
        target.countBack = null;
        target.signUpLayout = null;
        target.signUpImg = null;
        target.countWalkFirst = null;
        target.countWalkSecond = null;
        target.loginStatus = null;
        target.signUpTitle = null;
        target.qiShu = null;
        target.jinBiShu = null;
        target.baoMingRenShu = null;
        target.shiJian = null;
        target.countDetailLayout = null;
        target.jinBiChi = null;
        target.countDetailTitle = null;
        target.renShu = null;
        target.userImg = null;
        target.userName = null;
        target.userWinningRatio = null;
        target.userRank = null;
        target.userRankLayout = null;
        target.shiJianLayout = null;
        target.renShuLeft = null;
        target.shuJianRight = null;
        target.shiJianTitle = null;
        target.shiJianMiddle = null;
        target.userRankingLayout = null;
        target.myAdConner = null;
        target.userInfo = null;

        // Each anonymous listener captures target, so removing it breaks the link from the view
        // back to the activity; the view fields are then cleared so this object holds no views
        // either.
        countWalkRulesView.setOnClickListener(null);
        countWalkRulesView = null;
        signUpLayoutView.setOnClickListener(null);
        signUpLayoutView = null;
        countWalkFirstView.setOnClickListener(null);
        countWalkFirstView = null;
        countWalkSecondView.setOnClickListener(null);
        countWalkSecondView = null;
    }
}
