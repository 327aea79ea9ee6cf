/*
 * Shows the sign-up result and tells other screens about it as soon as it opens, not on OK.
 */
package com.talvinex.bumanman.ui;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.talvinex.bumanman.R;
import com.talvinex.bumanman.custombean.VideoLoginSuccess;

import org.greenrobot.eventbus.EventBus;

/**
 * Step-contest sign-up result: "getCoin" 0 = a coin reward came with it, 1 = none. The contest
 * screen reloads its match ("isFirstMatch") right away.
 */
public class AlertSignUpSuccessActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_alert_sign_up_success);
        boolean isFirstMatch = getIntent().getBooleanExtra("isFirstMatch", false);
        // A missing getCoin reads as 1, so no reward is shown unless the sender passes 0.
        boolean reward = getIntent().getIntExtra("getCoin", 1) == 0;
        ((TextView) findViewById(R.id.alert_sign_up_match)).setText(isFirstMatch ? R.string.walk_match_3000 : R.string.walk_match_8000);
        ((TextView) findViewById(R.id.alert_sign_up_text)).setText(reward ? R.string.alert_sign_up_reward : R.string.alert_sign_up_no_reward);
        findViewById(R.id.alert_sign_up_ok).setOnClickListener(v -> finish());
        // Posted from onCreate, so it goes out even if the user never taps OK.
        VideoLoginSuccess event = new VideoLoginSuccess();
        event.setFirstMatch(isFirstMatch);
        EventBus.getDefault().post(event);
        // A coin balance refresh is asked for only when a reward came with the sign-up.
        if (reward) EventBus.getDefault().post("refreshCoin");
    }
}
