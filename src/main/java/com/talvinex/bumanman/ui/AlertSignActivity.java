/*
 * Asks for calendar access when needed, then adds the daily check-in reminder through
 * CalendarReminderUtils and posts "keyiSign". Declining either the offer or the permission just
 * closes the popup.
 */
package com.talvinex.bumanman.ui;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.talvinex.bumanman.R;
import com.talvinex.bumanman.util.CalendarReminderUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * Offers the daily check-in reminder (a calendar event at 08:00, as in Settings).
 */
public class AlertSignActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_alert_sign);
        findViewById(R.id.alert_sign_not_now).setOnClickListener(v -> finish());
        findViewById(R.id.alert_sign_on).setOnClickListener(v -> {
            // Request code 3 here must match the check in onRequestPermissionsResult.
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_CALENDAR) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR}, 3);
            } else {
                turnOn();
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first result, for READ_CALENDAR, is looked at; any other outcome closes the
        // popup.
        if (requestCode == 3 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            turnOn();
        } else {
            finish();
        }
    }

    private void turnOn() {
        // The event starts 8 hours (8 * 60 * 60 * 1000 ms) after
        // SettingsActivity.getEndTimestamp(). The strings and the last argument are passed through
        // to CalendarReminderUtils.
        CalendarReminderUtils.addCalendarEvent(this, "【步满满】签到啦，一大堆金币等你领~", "每天签到打卡，金币领不停", SettingsActivity.getEndTimestamp() + 8 * 60 * 60 * 1000, 1);
        // Posted only after the calendar call has returned.
        EventBus.getDefault().post("keyiSign");
        finish();
    }
}
