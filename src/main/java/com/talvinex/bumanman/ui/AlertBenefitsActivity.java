/*
 * Shows the coin amount passed in and, on collect, posts a string event before closing.
 */
package com.talvinex.bumanman.ui;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.talvinex.bumanman.R;

import org.greenrobot.eventbus.EventBus;

/**
 * New-user reward popup with the coins in "benefits"; collecting refreshes the Earn and My tabs.
 */
public class AlertBenefitsActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_alert_benefits);
        ((TextView) findViewById(R.id.alert_benefits_coin)).setText(getString(R.string.alert_benefits_coin, getIntent().getStringExtra("benefits")));
        // Only the collect button posts the event; leaving with back sends nothing.
        findViewById(R.id.alert_benefits_collect).setOnClickListener(v -> {
            // Subscribers match this exact string, so it must stay the same on both sides.
            EventBus.getDefault().post("refreshCoinAndMy");
            finish();
        });
    }
}
