/*
 * Fills a contest message popup from intent extras and closes on OK.
 */
package com.talvinex.bumanman.ui;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.talvinex.bumanman.R;

/**
 * Step-contest message ("title", "content") for the match given by "isFirstMatch".
 */
public class AlertCountWalkCompleteActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views are looked up after this layout is set. The match label then uses walk_match_3000
        // when isFirstMatch is true, and walk_match_8000 when it is false or missing.
        setContentView(R.layout.activity_alert_count_walk_complete);
        ((TextView) findViewById(R.id.alert_complete_match)).setText(getIntent().getBooleanExtra("isFirstMatch", false) ? R.string.walk_match_3000 : R.string.walk_match_8000);
        ((TextView) findViewById(R.id.alert_complete_title)).setText(getIntent().getStringExtra("title"));
        ((TextView) findViewById(R.id.alert_complete_content)).setText(getIntent().getStringExtra("content"));
        // OK only closes; no result or event is sent back.
        findViewById(R.id.alert_complete_ok).setOnClickListener(v -> finish());
    }
}
