/*
 * Shows a full-screen, bottom-aligned prompt with a keep button and a close button. The keep
 * choice reaches the rest of the app only as a string event on the default EventBus, and nothing
 * is passed back to the launching activity.
 */
package com.talvinex.bumanman.ui;

import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.talvinex.bumanman.R;

import org.greenrobot.eventbus.EventBus;

/**
 * @description : 关闭签到弹窗
 */

public class CloseSignAlertActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_close_sign_alert);
        Window window = this.getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0); //消除边距
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        lp.gravity = Gravity.BOTTOM;//设置对话框底部显示
        window.setAttributes(lp);//设置生效

        TextView tvKeep = (TextView) findViewById(R.id.tv_keep);
        TextView tvClose = (TextView) findViewById(R.id.tv_close);
        tvKeep.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only "keep" makes this EventBus call. Both buttons finish with the same exit
                // animation.
                EventBus.getDefault().post("keepCloseAlert");
                finish();
                // Called right after finish() so these two animations replace the default closing
                // transition.
                overridePendingTransition(R.anim.anim_null, R.anim.anim_silent_39s);
            }
        });
        tvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                overridePendingTransition(R.anim.anim_null, R.anim.anim_silent_39s);
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true without calling super consumes every key, including back, so only the two
        // buttons can close the prompt.
        return true;
    }
}
