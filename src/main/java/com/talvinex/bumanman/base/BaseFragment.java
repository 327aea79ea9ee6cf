/*
 * Fixes the order in which subclasses build their view: inflate the layout, bind the views,
 * optionally register with EventBus, load data, then attach listeners. Teardown in onDestroyView
 * unregisters from EventBus and calls destroy.
 */
package com.talvinex.bumanman.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import org.greenrobot.eventbus.EventBus;

/**
 * Fragment twin of BaseActivity: layout, initView, EventBus, preparingData, initListener.
 */
public abstract class BaseFragment extends Fragment {
    public Context context;

    public abstract int initLayout();

    public abstract void initView(View view);

    public abstract void preparingData();

    public abstract void destroy();

    public void initListener() {
    }

    public boolean isRegisterEventBus() {
        return false;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept so subclasses have a Context from attach onward, before onCreateView runs.
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The fragment manager attaches the view, so it is not added to container here.
        View view = inflater.inflate(initLayout(), container, false);
        initView(view);
        if (isRegisterEventBus()) {
            // Registering before preparingData lets events posted while data loads reach this
            // fragment.
            EventBus.getDefault().register(this);
        }
        preparingData();
        initListener();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        destroy();
    }
}
