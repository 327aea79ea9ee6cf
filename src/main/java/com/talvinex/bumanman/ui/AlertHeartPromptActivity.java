/*
 * Shows measuring instructions and signals the heart-rate screen when it goes away.
 */
package com.talvinex.bumanman.ui;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.talvinex.bumanman.R;

import org.greenrobot.eventbus.EventBus;

/**
 * How to measure the heart rate. The start event goes out once this popup is gone, when
 * HeartRateActivity has resumed and opened the camera, so it can turn the torch on.
 */
public class AlertHeartPromptActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_alert_heart_prompt);
        // Start only closes the popup; the signal is sent from onDestroy.
        findViewById(R.id.alert_heart_start).setOnClickListener(v -> finish());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Posting from onDestroy means any exit, the back key included, starts the test.
        EventBus.getDefault().post("startHeartRateTest");
    }
}
