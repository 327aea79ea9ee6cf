/*
 * Sends the user to the system date and time settings and closes itself.
 */
package com.talvinex.bumanman.ui;

import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;

import androidx.appcompat.app.AppCompatActivity;

import com.talvinex.bumanman.R;

/**
 * Shown when the server finds the phone's clock wrong; opens the date and time settings.
 */
public class ResetDateActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reset_date);
        findViewById(R.id.reset_date_set).setOnClickListener(v -> {
            startActivity(new Intent(Settings.ACTION_DATE_SETTINGS));
            // Finishing here means that going back from the settings screen does not return to
            // this popup.
            finish();
        });
    }
}
