/*
 * Shows a permission prompt sized to the full width and height of the window and anchored to the
 * bottom. The isCheckNopeAlert extra decides what the go button does. When true, it posts
 * "resumeCheckPermissions" and opens this app's system settings page. When false, it posts
 * "requestPermissionToMain" and closes with a fade. Clicks on the image and the close area do
 * nothing.
 */
package com.talvinex.bumanman.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import infoc.log.AppUtils;

import com.talvinex.bumanman.R;

import org.greenrobot.eventbus.EventBus;

public class RequestPermissionsActivity extends AppCompatActivity {

    @BindView(R.id.alert_requestImg)
    public ImageView alertRequestImg;
    @BindView(R.id.alert_requestGo)
    public ImageView alertRequestGo;
    @BindView(R.id.alert_requestClose)
    public RelativeLayout alertRequestClose;

    //true 为跳转到应用设置页开启权限，false 则通知主界面申请权限
    public boolean isRequestPermission = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_request_permissions);
        ButterKnife.bind(this);

        Window window = this.getWindow();
        View decorView = window.getDecorView();
        // Clearing the decor padding and setting both sizes to MATCH_PARENT lets the layout fill
        // the window.
        decorView.setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        lp.gravity = Gravity.BOTTOM;
        window.setAttributes(lp);

        Intent intent = getIntent();
        isRequestPermission = intent.getBooleanExtra("isCheckNopeAlert", false);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returns false without calling super, so Activity's default key-down handling is skipped
        // for every key.
        return false;
    }

    @OnClick({R.id.alert_requestImg, R.id.alert_requestGo, R.id.alert_requestClose})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.alert_requestGo:
                if (isRequestPermission) {
                    // The event is posted before the settings page opens. The screen then closes
                    // only if toSelfSetting starts that page.
                    EventBus.getDefault().post("resumeCheckPermissions");
                    toSelfSetting(RequestPermissionsActivity.this);
                } else {
                    EventBus.getDefault().post("requestPermissionToMain");
                    finish();
                    overridePendingTransition(R.anim.fade, R.anim.hold);
                }
                break;
            // The close area and alert_requestImg both reach onViewClicked, but neither changes
            // anything.
            case R.id.alert_requestClose:
                break;
        }
    }

    /**
     * Builds an intent for the app-details settings page of the given context's package, and
     * NEW_TASK lets it start from any context. finish runs only if startActivity succeeds. If it
     * throws, a toast asks the user to open the settings by hand and this screen stays.
     */
    public void toSelfSetting(Context context) {
        try {
            Intent localIntent = new Intent();
            localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // On API 9 and above, this branch sets the action and the package URI. Otherwise the
            // intent has neither.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
                localIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                localIntent.setData(Uri.fromParts("package", context.getPackageName(), null));
            }
            context.startActivity(localIntent);
            finish();
        } catch (Exception e) {
            e.printStackTrace();
            AppUtils.showToast(context, "设置失败,请前往步满满详情手动开启权限。");
        }
    }
}
