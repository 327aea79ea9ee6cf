/*
 * Shows a consent screen that keys cannot dismiss. The two text links open the service-terms and
 * privacy pages through SchemeUtil. Declining only shows a toast, while confirming stores
 * isConfirmPrivacy as true under "user" and closes with a fade. Implementing CancelAdapt opts the
 * screen out of AutoSize's screen adaptation.
 */
package com.talvinex.bumanman.ui;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import infoc.log.AppUtils;

import com.talvinex.bumanman.R;
import com.talvinex.bumanman.util.SchemeUtil;

import me.jessyan.autosize.internal.CancelAdapt;

public class PrivacyActivity extends AppCompatActivity implements CancelAdapt {

    @BindView(R.id.privacy_fwxy)
    public TextView privacyFwxy;
    @BindView(R.id.privacy_yszc)
    public TextView privacyYszc;
    @BindView(R.id.privacy_noConfirm)
    public TextView privacyNoConfirm;
    @BindView(R.id.privacy_confirm)
    public TextView privacyConfirm;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy);
        // Binding after setContentView lets ButterKnife find the four views and attach
        // onViewClicked.
        ButterKnife.bind(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returns true for every key without calling super, so Back and other keys never reach the
        // default handling. The confirm button is the only way out.
        return true;
    }

    @OnClick({R.id.privacy_fwxy, R.id.privacy_yszc, R.id.privacy_noConfirm, R.id.privacy_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.privacy_fwxy:
                SchemeUtil.go(PrivacyActivity.this, "https://www.walkapp.example/server.html");
                break;
            case R.id.privacy_yszc:
                SchemeUtil.go(PrivacyActivity.this, "https://www.walkapp.example/privacy.html");
                break;
            case R.id.privacy_noConfirm:
                // Declining keeps the screen open and saves nothing.
                AppUtils.showToast(PrivacyActivity.this, "请您同意授权，否则无法使用步满满。");
                break;
            case R.id.privacy_confirm:
                // Stored as a boolean in the "user" preference group. The screen then closes with
                // the fade/hold pair replacing the default transition.
                AppUtils.putPreference(PrivacyActivity.this, "user", "isConfirmPrivacy", true);
                finish();
                overridePendingTransition(R.anim.fade, R.anim.hold);
                break;
        }
    }
}
