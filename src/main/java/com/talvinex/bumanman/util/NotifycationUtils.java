/*
 * Keeps the latest step, calorie, distance and coin figures and rebuilds one notification text
 * from them on every update. initNotify must run first, because it sets the manager and builder
 * the other methods use. The static started flag controls posting, so updates made while stopped
 * are kept and shown by the next startNotify.
 */
package com.talvinex.bumanman.util;

import android.app.Activity;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.talvinex.bumanman.R;

/**
 * Ongoing notification with today's steps, calories, distance and the coins waiting to be
 * collected. It is posted only between startNotify and cancelNotify (the setting is shared by
 * every instance).
 */
public class NotifycationUtils {
    public static final int NOTIFY_ID = 1000;
    public static final String STEP_CHANNEL_ID = "stepChannelId";
    private static boolean started = false;
    private Context context;
    private NotificationManager manager;
    private NotificationCompat.Builder builder;
    private int step, gold;
    /**
     * Both start as "0", so the text is filled before the first update.
     */
    private String calorie = "0", distance = "0";

    public void initNotify(Context context, Activity activity) {
        this.context = context.getApplicationContext();
        manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Channels exist from Android 8.0 on; low importance shows the notification without
            // sound.
            manager.createNotificationChannel(new NotificationChannel(STEP_CHANNEL_ID, context.getString(R.string.notify_channel_step), NotificationManager.IMPORTANCE_LOW));
        }
        // The launcher intent brings the running app to the front.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // Ongoing keeps the notification from being swiped away, and alert-once stops each update
        // from alerting again.
        builder = new NotificationCompat.Builder(context, STEP_CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_notify_step)
                .setOngoing(true)
                .setOnlyAlertOnce(true)
                .setContentIntent(PendingIntent.getActivity(context, 100, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
    }

    /**
     * Leaves the coin count as it was.
     */
    public void showNotify(Context context, int step, String calorie, String distance) {
        this.step = step;
        this.calorie = calorie;
        this.distance = distance;
        refresh();
    }

    public void updateNotify(int step, int gold) {
        this.step = step;
        this.gold = gold;
        // Here calorie and distance are derived from the step count by SportUtil.
        calorie = SportUtil.getCalorieByStep(step);
        distance = SportUtil.getDistanceByStep(step);
        refresh();
    }

    public void startNotify() {
        started = true;
        refresh();
    }

    public void cancelNotify() {
        started = false;
        manager.cancel(NOTIFY_ID);
    }

    /**
     * Unlike cancelNotify, this leaves started set, so the next refresh posts the notification
     * again.
     */
    public void destoryNotify() {
        manager.cancel(NOTIFY_ID);
    }

    private void refresh() {
        builder.setContentTitle(context.getString(R.string.notify_step_title, step))
                .setContentText(context.getString(R.string.notify_step_text, calorie, distance, gold));
        // Reusing NOTIFY_ID replaces the shown notification instead of adding another.
        if (started) manager.notify(NOTIFY_ID, builder.build());
    }
}
