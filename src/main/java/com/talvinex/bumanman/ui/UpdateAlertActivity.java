/*
 * Shows an update notice as a full-screen window anchored to the bottom, with its text taken from
 * the "desc" intent extra. The "isClose" extra decides whether the back key, a tap on the small
 * container and a tap on the close image may dismiss the notice. A tap on the close image always
 * posts the "updateApp" string on the default EventBus before that check. Every dismissal goes
 * through finish, which plays the exit animation.
 */
package com.talvinex.bumanman.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.talvinex.bumanman.R;

import org.greenrobot.eventbus.EventBus;

public class UpdateAlertActivity extends AppCompatActivity {
    public static final String TAG = "UpdateAlertActivity";
    /**
     * Read once from the intent in onCreate and then consulted by every dismissal path.
     */
    public boolean isClose;

    @Override
    public void finish() {
        super.finish();
        // Runs after super.finish() so each dismissal path gets the same exit animation.
        overridePendingTransition(R.anim.alert_no_anim, R.anim.alert_out);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_alert);

        Window window = getWindow();
        // Clearing the decor padding and forcing MATCH_PARENT in both directions lets the layout
        // cover the whole screen, with any spare space placed at the bottom.
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        lp.gravity = Gravity.BOTTOM;
        window.setAttributes(lp);

        Intent intent = getIntent();
        // Defaults to true when the extra is absent, so the notice is dismissible unless a caller
        // passes false.
        isClose = intent.getBooleanExtra("isClose", true);
        String desc = intent.getStringExtra("desc");
        intent.getStringExtra("button");
        intent.getStringExtra("url");
        ImageView img = findViewById(R.id.close);
        TextView webview = findViewById(R.id.wb_txt);
        RelativeLayout alert = findViewById(R.id.small_container);
        LinearLayout parent = findViewById(R.id.big_container);
        parent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // swallows the click so it does not reach the dismiss area
            }
        });
        alert.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isClose) {
                    finish();
                }
            }
        });
        webview.setText(desc);
        img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Posted before the isClose check, so a notice that cannot be closed still posts
                // "updateApp" on every tap.
                EventBus.getDefault().post("updateApp");
                if (isClose) {
                    finish();
                }
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // back is blocked when the dialog may not be closed
            if (isClose) {
                return super.onKeyDown(keyCode, event);
            } else {
                // Returning true consumes the back key without calling super, so the activity
                // stays open.
                return true;
            }
        }

        return super.onKeyDown(keyCode, event);
    }
}
