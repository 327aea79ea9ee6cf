/*
 * Asks the user to confirm paying coins and reports a yes as a PayCoinLogin event.
 */
package com.talvinex.bumanman.ui;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.talvinex.bumanman.R;
import com.talvinex.bumanman.custombean.PayCoinLogin;

import org.greenrobot.eventbus.EventBus;

/**
 * Confirms a step-contest sign-up paid with coins; countWalkMatchActivity sends it on PayCoinLogin.
 */
public class AlertPayCoinActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_alert_pay_coin);
        // Cancel closes without an event, so subscribers hear nothing.
        findViewById(R.id.alert_pay_coin_cancel).setOnClickListener(v -> finish());
        findViewById(R.id.alert_pay_coin_pay).setOnClickListener(v -> {
            // The event is posted before finish, while the popup is still open.
            EventBus.getDefault().post(new PayCoinLogin());
            finish();
        });
    }
}
