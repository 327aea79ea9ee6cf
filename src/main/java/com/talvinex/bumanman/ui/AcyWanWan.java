/*
 * Adds WanWanFragment to its container once; the fragment holds all of the screen's content.
 */
package com.talvinex.bumanman.ui;

import com.talvinex.bumanman.R;
import com.talvinex.bumanman.base.BaseActivity;
import com.talvinex.bumanman.fragment.WanWanFragment;

/**
 * The games tab's screen: hosts WanWanFragment.
 */
public class AcyWanWan extends BaseActivity {

    @Override
    public int initLayout() {
        return R.layout.activity_acy_wanwan;
    }

    @Override
    public void initView() {
        // After recreation the fragment manager restores the fragment, so adding it again would
        // stack a second copy.
        if (getSupportFragmentManager().findFragmentById(R.id.wanwan_container) == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.wanwan_container, new WanWanFragment()).commit();
        }
    }

    @Override
    public void preparingData() {
    }

    @Override
    public void destroy() {
    }
}
