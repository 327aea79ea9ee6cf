/*
 * Shows LookFragment in the look_frame container, under a back button that closes the activity.
 * initView binds the button and preparingData sets its listener, so initView must run first.
 * destroy unbinds the views and drops the fragment and manager references.
 */
package com.talvinex.bumanman.ui;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.talvinex.bumanman.R;
import com.talvinex.bumanman.base.BaseActivity;
import com.talvinex.bumanman.fragment.LookFragment;

public class LookActivity extends BaseActivity {
    @BindView(R.id.count_back)
    public ImageView countBack;
    public Unbinder unbinder;
    public Fragment lookFragment;
    public FragmentManager supportFragmentManager;

    @Override
    public void destroy() {

        unbinder.unbind();
        lookFragment = null;
        supportFragmentManager = null;
    }

    @Override
    public int initLayout() {
        return R.layout.activity_look;
    }

    @Override
    public void initView() {
        unbinder = ButterKnife.bind(this);
    }

    @Override
    public void preparingData() {
        countBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // A new fragment is built on every call, but it is added only when look_frame is empty. A
        // container the FragmentManager has already filled, for example after state restoration,
        // keeps its fragment.
        lookFragment = new LookFragment();
        //让FragmentManager去管理Fragment
        if (supportFragmentManager == null) {
            supportFragmentManager = getSupportFragmentManager();
        }
        if (supportFragmentManager.findFragmentById(R.id.look_frame) == null) {
            FragmentTransaction fragmentTransaction = supportFragmentManager.beginTransaction();
            fragmentTransaction.add(R.id.look_frame, lookFragment);
            // show belongs to the same transaction. commit schedules the transaction rather than
            // running it at once.
            fragmentTransaction.show(lookFragment);
            fragmentTransaction.commit();
        }
    }
}
