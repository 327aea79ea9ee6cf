/*
 * Shows a logout confirmation screen whose window fills the display and sits at the bottom, with
 * two bound text views to confirm or cancel. Confirming clears the stored token and related flags
 * in the "user" store through AppUtils, posts four string events on the default EventBus for other
 * subscribers, shows a toast and closes with a custom transition. Cancelling only closes with the
 * same transition.
 */
package com.talvinex.bumanman.ui;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talvinex.bumanman.R;

import infoc.log.AppUtils;

import org.greenrobot.eventbus.EventBus;

public class ConfirmOutLoginActivity extends AppCompatActivity {

    @BindView(R.id.out_login_confirm)
    public TextView outLoginConfirm;
    @BindView(R.id.out_login_cancel)
    public TextView outLoginCancel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_confirm_out_login);
        ButterKnife.bind(this);
        // Full-size window without padding, anchored to the bottom
        Window window = this.getWindow();
        // Removing the decor view's padding lets the layout reach the window edges when the window
        // is stretched below.
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.width = WindowManager.LayoutParams.FILL_PARENT;
        wl.height = WindowManager.LayoutParams.FILL_PARENT;
        wl.gravity = Gravity.BOTTOM;
        window.setAttributes(wl);
    }

    @OnClick({R.id.out_login_confirm, R.id.out_login_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.out_login_confirm:
                try {
                    // The flag is only rewritten when it is currently true, so afterwards it
                    // always reads false either way.
                    if (AppUtils.getBoolean(ConfirmOutLoginActivity.this,"user","isWxLogin")){
                        AppUtils.putBoolean(ConfirmOutLoginActivity.this,"user","isWxLogin",false);
                    }
                    // The token is overwritten with an empty string rather than removed.
                    AppUtils.putString(this, "user", "token", "");
                    AppUtils.putBoolean(this, "user", "isOutLogin", true);
                    AppUtils.putString(ConfirmOutLoginActivity.this,"user","isUseWalk", "");
                    // Subscribers receive these plain strings in this order and must match on the
                    // exact text.
                    EventBus.getDefault().post("jumpWalk");
                    EventBus.getDefault().post("outLogin");
                    EventBus.getDefault().post("walkRefresh");
                    EventBus.getDefault().post("confirmOutLogin");
                    AppUtils.showToast(ConfirmOutLoginActivity.this,"退出成功");
                    finish();
                    // This is the same animation pair as cancel, so both exits look alike.
                    overridePendingTransition(R.anim.activity_back_close, R.anim.activity_enter_open);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.out_login_cancel:
                finish();
                overridePendingTransition(R.anim.activity_back_close, R.anim.activity_enter_open);
                break;
        }
    }

}
