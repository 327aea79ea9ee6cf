/*
 * Fills the about screen's version line from the installed package and closes on the back button.
 */
package com.talvinex.bumanman.ui;

import android.content.pm.PackageManager;
import android.widget.TextView;

import com.talvinex.bumanman.R;
import com.talvinex.bumanman.base.BaseActivity;

/**
 * About screen: app name and version.
 */
public class AboutUsActivity extends BaseActivity {

    @Override
    public int initLayout() {
        return R.layout.activity_about_us;
    }

    @Override
    public void initView() {
        findViewById(R.id.about_back).setOnClickListener(v -> finish());
        try {
            // Flag 0 asks for the basic package info, which is enough for versionName.
            String version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
            ((TextView) findViewById(R.id.about_version)).setText(getString(R.string.about_version, version));
        } catch (PackageManager.NameNotFoundException e) {
            // On failure the version view keeps its layout text.
            e.printStackTrace();
        }
    }

    /**
     * Empty, because BaseActivity requires these hooks.
     */
    @Override
    public void preparingData() {
    }

    @Override
    public void destroy() {
    }
}
