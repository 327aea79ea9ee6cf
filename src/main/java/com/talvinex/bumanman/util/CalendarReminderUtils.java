/*
 * Manages this app's own calendar in the system calendar provider and the daily reminder event
 * placed in it. addCalendarEvent gets the calendar id through checkAndAddCalendarAccount. That
 * method queries for a calendar with the fixed account name and type and calls addCalendarAccount
 * only when none is found. addCalendarEvent then inserts a recurring event and an alert reminder
 * tied to the new event's id. Outcomes reach listeners as an IsSettingsSignBean posted on the
 * default EventBus. The first successful setup also sends a "task" network request, guarded by the
 * "isStartSign" preference flag. The other methods find events by title, delete them, or list all
 * events as JSON.
 */
package com.talvinex.bumanman.util;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.provider.CalendarContract;
import android.text.TextUtils;

import infoc.log.AppUtils;

import com.google.protobuf.ByteString;
import com.talvinex.bumanman.custombean.IsSettingsSignBean;
import com.talvinex.bumanman.utils.RequestNetData;

import dataclass.TaskReqDataOuterClass;

import org.greenrobot.eventbus.EventBus;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Adds, finds and deletes this app's calendar account, events and reminders through the system
 * calendar provider. Results are reported by passing an IsSettingsSignBean to EventBus post.
 */
public class CalendarReminderUtils {

    /**
     * The account name and type below are what checkCalendarAccount matches on; if either changes,
     * a calendar created earlier is no longer found and a new one is inserted.
     */
    public static String CALENDARS_NAME = "BUMANMAN";
    public static String CALENDARS_ACCOUNT_NAME = "BUMANMAN";
    public static String CALENDARS_ACCOUNT_TYPE = "com.android.boohee";
    public static String CALENDARS_DISPLAY_NAME = "BUMANMAN账户";

    /**
     * Raw provider URIs used for every query and insert here; the events and reminders URIs
     * address rows across all calendars, not only this app's one.
     */
    public static String CALENDER_URL = "content://com.android.calendar/calendars";
    public static String CALENDER_EVENT_URL = "content://com.android.calendar/events";
    public static String CALENDER_REMINDER_URL = "content://com.android.calendar/reminders";


    /**
     * Creates the app's local calendar and returns its row id, or -1 when the provider hands back
     * no URI.
     */
    public static long addCalendarAccount(Context context) {
        TimeZone timeZone = TimeZone.getDefault();
        ContentValues value = new ContentValues();
        value.put(CalendarContract.Calendars.NAME, CALENDARS_NAME);

        value.put(CalendarContract.Calendars.ACCOUNT_NAME, CALENDARS_ACCOUNT_NAME);
        value.put(CalendarContract.Calendars.ACCOUNT_TYPE, CALENDARS_ACCOUNT_TYPE);
        value.put(CalendarContract.Calendars.CALENDAR_DISPLAY_NAME, CALENDARS_DISPLAY_NAME);
        // VISIBLE set to 1 makes events in this calendar show up in calendar apps.
        value.put(CalendarContract.Calendars.VISIBLE, 1);
        value.put(CalendarContract.Calendars.CALENDAR_COLOR, Color.BLUE);
        value.put(CalendarContract.Calendars.CALENDAR_ACCESS_LEVEL,
                CalendarContract.Calendars.CAL_ACCESS_OWNER);
        value.put(CalendarContract.Calendars.SYNC_EVENTS, 1);
        value.put(CalendarContract.Calendars.CALENDAR_TIME_ZONE, timeZone.getID());
        value.put(CalendarContract.Calendars.OWNER_ACCOUNT, CALENDARS_ACCOUNT_NAME);
        value.put(CalendarContract.Calendars.CAN_ORGANIZER_RESPOND, 0);

        Uri calendarUri = Uri.parse(CALENDER_URL);
        // The provider accepts new calendar rows only from a sync adapter, so the URI marks the
        // caller as one and names the account it acts for; without these parameters the provider
        // refuses the insert.
        calendarUri = calendarUri.buildUpon()
                .appendQueryParameter(CalendarContract.CALLER_IS_SYNCADAPTER, "true")
                .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_NAME, CALENDARS_ACCOUNT_NAME)
                .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_TYPE, CALENDARS_ACCOUNT_TYPE)
                .build();

        Uri result = context.getContentResolver().insert(calendarUri, value);
        // parseId reads the trailing number of the returned URI, so a result ending in
        // "/calendars/7" yields 7.
        long id = result == null ? -1 : ContentUris.parseId(result);

        return id;
    }

    /**
     * @param title       提醒内容
     * @param description 提醒详细
     * @param startTime   开始时间，需传Long类型
     * @param previousMin 开始前多少分钟提醒
     */
    public static void addCalendarEvent(Context context, String title, String description, long startTime, int previousMin) {
        // One bean object is shared by every exit path below, including the network callbacks that
        // run later.
        IsSettingsSignBean bean = new IsSettingsSignBean();
        if (context == null) {
            bean.setSetSignAlert(false);
            EventBus.getDefault().post(bean);
            return;
        }

        // A negative id means the calendar could neither be found nor created, so there is nothing
        // to attach an event to.
        int calId = checkAndAddCalendarAccount(context); // 获取日历账户的id
        if (calId < 0) { // 获取账户id失败直接返回，添加日历事件失败
            AppUtils.showToast(context, "设置失败");
            bean.setSetSignAlert(false);
            EventBus.getDefault().post(bean);
            return;
        }

        // Round-tripping through Calendar leaves the millisecond value unchanged, and end is read
        // from that same value, so an input of 5000 gives start 5000 and end 5000.
        Calendar mCalendar = Calendar.getInstance();
        mCalendar.setTimeInMillis(startTime);
        startTime = mCalendar.getTime().getTime();
        mCalendar.setTimeInMillis(startTime);
        long end = mCalendar.getTime().getTime();

        ContentValues event = new ContentValues();
        event.put(CalendarContract.Events.TITLE, title);
        event.put(CalendarContract.Events.DESCRIPTION, description);
        event.put(CalendarContract.Events.CALENDAR_ID, calId); // 插入账户id


        event.put(CalendarContract.Events.DTSTART, startTime);
        event.put(CalendarContract.Events.DTEND, end); // 结束时间


        // HAS_ALARM 1 marks the event as carrying the reminder that is inserted further down.
        event.put(CalendarContract.Events.HAS_ALARM, 1);

        // The event's time zone is fixed here, independent of the device zone that
        // addCalendarAccount reads; with the RRULE below, the event repeats every day for 30
        // occurrences counted from startTime.
        event.put(CalendarContract.Events.EVENT_TIMEZONE, "Asia/Shanghai");
        //注册RRule事件

        event.put(CalendarContract.Events.RRULE, "FREQ=DAILY;INTERVAL=1;COUNT=30");

        // insert returns null when the provider rejects the row; only a non-null URI carries the
        // event id that the reminder needs.
        Uri newEvent = context.getContentResolver().insert(Uri.parse(CALENDER_EVENT_URL), event);// 添加事件
        if (newEvent == null) { // 添加日历事件失败直接返回
            AppUtils.showToast(context, "设置失败");
            bean.setSetSignAlert(false);
            EventBus.getDefault().post(bean);
            return;
        }
        // 事件提醒的设定
        ContentValues values = new ContentValues();
        // The reminder row points at the event by this id, so it can only be written after the
        // event insert has succeeded.
        values.put(CalendarContract.Reminders.EVENT_ID, ContentUris.parseId(newEvent));// 事件id
        // 提前previousMin分钟有提醒
        values.put(CalendarContract.Reminders.MINUTES, previousMin);
        // METHOD_ALERT asks for an on-device alert previousMin minutes before the event starts;
        // for example, 10 gives an alert ten minutes early.
        values.put(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALERT);

        // 插入事件提醒
        Uri newReminder = context.getContentResolver().insert(Uri.parse(CALENDER_REMINDER_URL), values);
        // When only the reminder insert fails, the event stays in the calendar, yet the outcome is
        // still reported as false.
        if (newReminder == null) {
            AppUtils.showToast(context, "设置失败");
            bean.setSetSignAlert(false);
            EventBus.getDefault().post(bean);
        } else {
            //首次设置成功时请求task接口
            if (!AppUtils.getBoolean(context, "user", "isStartSign")) {
                //存储一下
                AppUtils.putBoolean(context, "user", "isStartSign", true);
                // The flag is stored before the request is sent, so while it stays set, later
                // successful setups skip the request even if this one fails.
                TaskReqDataOuterClass.TaskReqData data = TaskReqDataOuterClass.TaskReqData.newBuilder()
                        .setId(3).build();
                // Both callbacks report true, because the reminder is already written; only
                // onSuccess also shows the success toast and posts the "refreshCoin" string event.
                RequestNetData.ourInstance.request(context, "task", data, new RequestNetData.CallResultData() {
                    @Override
                    public void onFile(String str) {
                        bean.setSetSignAlert(true);
                        EventBus.getDefault().post(bean);
                    }

                    @Override
                    public void onSuccess(ByteString result) {
                        bean.setSetSignAlert(true);
                        EventBus.getDefault().post(bean);
                        AppUtils.showToast(context, "设置成功");
                        //更新币数
                        EventBus.getDefault().post("refreshCoin");
                    }
                });
            } else {
                // On this path nothing is sent through EventBus.
                AppUtils.putBoolean(context, "user", "isStartSign", true);
            }

        }
    }

    /**
     * 检查是否存在日历账户，如果存在则返回该账户id,否则创建新的并返回账户id
     */
    public static int checkAndAddCalendarAccount(Context context) {
        // After creating the calendar, the id is re-read by query instead of being taken from
        // addCalendarAccount's long. For example, a first check of -1, then an insert returning 7,
        // then a second query returns 7.
        int check = checkCalendarAccount(context);
        if (check >= 0) {
            return check;
        } else {
            long accountId = addCalendarAccount(context);
            if (accountId >= 0) {
                return checkCalendarAccount(context);
            } else {
                return -1;
            }
        }
    }

    /**
     * 检查账户是否存在，不存在返回-1
     */
    public static int checkCalendarAccount(Context context) {
        // Returns the _ID of the first calendar row owned by this app's account.
        Cursor cursor = context.getContentResolver().query(Uri.parse(CALENDER_URL), null,
                CalendarContract.Calendars.ACCOUNT_NAME + " = ? AND "
                        + CalendarContract.Calendars.ACCOUNT_TYPE + " = ?",
                new String[]{CALENDARS_ACCOUNT_NAME, CALENDARS_ACCOUNT_TYPE}, null);
        // The finally block closes the cursor on every return path, including both -1 exits.
        try {
            if (cursor == null) { //查询失败，直接返回-1
                return -1;
            }
            int count = cursor.getCount();
            if (count > 0) {
                cursor.moveToFirst();
                // When several calendars share the account name and type, only the first row's _ID
                // is returned.
                int index = cursor.getColumnIndex(CalendarContract.Calendars._ID);
                return cursor.getInt(index);
            } else {
                return -1;
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * Returns true as soon as any event in any calendar has a title exactly equal to title; title
     * must be non-null whenever such a non-empty title exists, because equals is called on it.
     */
    public static boolean checkCalendarEvent(Context context, String title, String description, long startTime, long endTime) {

        if (context == null)
            return false;
        ContentResolver cr = context.getContentResolver();
        // No projection, selection or sort order is given, so the cursor spans every event row the
        // provider exposes.
        Cursor cursor = cr.query(Uri.parse(CALENDER_EVENT_URL), null, null, null, null);
        try {
            if (cursor == null) { //查询失败，直接返回false;
                return false;
            }
            int count = cursor.getCount();
            if (count > 0) {
                // The cursor starts before the first row, so moveToNext visits each row once; rows
                // with a null or empty title are passed over.
                while (cursor.moveToNext()) {
                    String context_title = cursor.getString(cursor.getColumnIndex("title"));
                    if (context_title != null && !context_title.isEmpty()) {
                        if (title.equals(context_title)) return true;
                    }
                }
            } else {
                return false;
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return false;
    }

    /**
     * Deletes every event, in any calendar, whose title equals title, and posts a false bean once
     * per deleted event, or once in all when nothing was deleted.
     */
    public static void deleteCalendarEvent(Context context, String title, String description, long startTime, long endTime) {
        boolean has = false;
        if (context == null)
            return;
        Cursor cursor = context.getContentResolver().query(Uri.parse(CALENDER_EVENT_URL), null,
                null, null, null);
        try {
            IsSettingsSignBean bean = new IsSettingsSignBean();
            // Returning here posts only once, because the finally block posts only when the cursor
            // is non-null.
            if (cursor == null) { //查询失败，直接返回
                bean.setSetSignAlert(false);
                EventBus.getDefault().post(bean);
                return;
            }
            int count = cursor.getCount();
            if (count > 0) {
                cursor.moveToFirst();
                while (!cursor.isAfterLast()) {
                    String context_title = cursor.getString(cursor.getColumnIndex("title"));
                    // A null or empty title never matches, so nothing is deleted and only the
                    // finally block posts.
                    if (!TextUtils.isEmpty(title) && title.equals(context_title)) {
                        int eventID = cursor.getInt(cursor.getColumnIndex("_id"));
                        // Appends the row id to the events URI, e.g. id 42 gives a URI ending in
                        // "/events/42", so delete touches that row alone.
                        Uri cur_uri = ContentUris.withAppendedId(Uri.parse(CALENDER_EVENT_URL), eventID);
                        int result = context.getContentResolver().delete(cur_uri, null, null);
                        // The early return still runs the finally block, which closes the cursor
                        // and posts false if no event had yet been deleted.
                        if (result == -1) {//删除失败
                            return;
                        }
                        has = true;
                        bean.setSetSignAlert(false);
                        EventBus.getDefault().post(bean);
                    }
                    cursor.moveToNext();
                }
            }
        } finally {
            if (cursor != null) {
                cursor.close();
                // For example, two matching events give two posts from the loop and none here,
                // while zero matches give exactly one post here.
                if (!has) {
                    IsSettingsSignBean bean = new IsSettingsSignBean();
                    bean.setSetSignAlert(false);
                    EventBus.getDefault().post(bean);
                }
            }
        }
    }

    /**
     * Formats epoch milliseconds in the device's default time zone; a fresh formatter per call
     * means no SimpleDateFormat instance, which is not thread-safe, is shared between callers.
     */
    public static String timeStamp2Date(long timestamp) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = new Date(timestamp);
        return sdf.format(date);
    }

    /**
     * Lists every event from every calendar. The query must return a cursor, and each row must
     * have a numeric DTSTART, or Long.parseLong throws; a recurring event has no DTEND and is
     * listed without "endTime".
     */
    public static JSONArray getCalendarEvent(Context context) {
        Cursor cursor;
        JSONArray events = new JSONArray();
        final ContentResolver contentResolver = context.getContentResolver();
        // Reads all columns of all events from all calendars.
        cursor = contentResolver.query(Uri.parse(CALENDER_EVENT_URL), null, null, null, null);
        while (cursor.moveToNext()) {
            final JSONObject object = new JSONObject();
            final String eventTitle = cursor.getString(cursor.getColumnIndex(CalendarContract.Events.TITLE));
            final String description = cursor.getString(cursor.getColumnIndex(CalendarContract.Events.DESCRIPTION));
            final String eventLocation = cursor.getString(cursor.getColumnIndex(CalendarContract.Events.EVENT_LOCATION));
            final String dtStartStr = cursor.getString(cursor.getColumnIndex(CalendarContract.Events.DTSTART));
            final String stringStartTime = timeStamp2Date(Long.parseLong(dtStartStr));
            final String dtEndStr = cursor.getString(cursor.getColumnIndex(CalendarContract.Events.DTEND));
            // Only DTEND is checked for null; a null end time leaves endTime null.
            final String stringEndTime = dtEndStr == null ? null : timeStamp2Date(Long.parseLong(dtEndStr));
            // A JSONException leaves the object partly filled, but the object is still appended to
            // the array.
            try {
                object.put("eventTitle", eventTitle);
                object.put("description", description);
                object.put("location", eventLocation);
                object.put("startTime", stringStartTime);
                object.put("endTime", stringEndTime);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            events.put(object);
        }
        cursor.close();
        return events;
    }
}
