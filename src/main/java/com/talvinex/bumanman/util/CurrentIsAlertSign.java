/*
 * Counts consecutive days on which this method is called. The date and the count are stored in the
 * "user" preferences as "yyyyMMdd:n".
 */
package com.talvinex.bumanman.util;

import android.content.Context;

import infoc.log.AppUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Day of the current run of consecutive sign-in days (1 on the first day, kept within a day);
 * callers prompt for the check-in reminder on days 3 and 4. 0 once the reminder is on.
 */
public class CurrentIsAlertSign {

    public static int currentDayIsAlert(Context context) {
        if (AppUtils.getBoolean(context, "user", "isStartSign")) return 0;
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
        String today = format.format(new Date());
        String yesterday = format.format(new Date(System.currentTimeMillis() - 86400000L));
        String saved = AppUtils.getString(context, "user", "signAlertDay");
        // The count follows the 8-digit date and a colon, so it starts at index 9; a value of 9
        // characters or fewer counts as 0.
        int day = saved.length() > 9 ? Integer.parseInt(saved.substring(9)) : 0;
        if (saved.startsWith(today)) return day;
        // A gap resets the count to 1. Example: a stored value for yesterday with 2 gives 3, saved
        // as today:3, and later calls today return 3.
        day = saved.startsWith(yesterday) ? day + 1 : 1;
        AppUtils.putString(context, "user", "signAlertDay", today + ":" + day);
        return day;
    }
}
