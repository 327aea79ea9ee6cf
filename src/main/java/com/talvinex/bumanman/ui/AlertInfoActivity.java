/*
 * Shows one line of text from the intent and closes on OK.
 */
package com.talvinex.bumanman.ui;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.talvinex.bumanman.R;

/**
 * Health info popup showing the "title" text it is given.
 */
public class AlertInfoActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing "title" extra leaves the text empty.
        setContentView(R.layout.activity_alert_info);
        ((TextView) findViewById(R.id.alert_info_title)).setText(getIntent().getStringExtra("title"));
        // OK only closes; nothing is returned.
        findViewById(R.id.alert_info_ok).setOnClickListener(v -> finish());
    }
}
