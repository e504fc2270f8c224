/*
 * Writes events into the Android calendar provider: it finds the first existing calendar or
 * creates a local one, inserts an event row built from a CalendarEventInfo, then optionally adds a
 * reminder row for that event. insertEvent drives the flow through getOrCreateCalendarId and
 * fillEventValues, and fillEventValues calls buildRecurrenceRule to complete repeat rules with
 * CalendarUtils formatting. Failures come back as negative numeric codes rather than exceptions.
 * The static account strings and the single rruleBuilder are class-wide state shared by all
 * callers.
 */
package g.o.a.a.calendar;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.provider.CalendarContract;

import java.util.TimeZone;

public class CalendarHelper {

    /**
     * Written as the calendar's NAME column when a local calendar is created.
     */
    public static String accountName = "AveryC";

    /**
     * Used as ACCOUNT_NAME and OWNER_ACCOUNT in the inserted row and again as the account query
     * parameter on the insert URI, so both must stay the same value.
     */
    public static String ownerAccount = "AVERY";

    public static String calendarDisplayName = "AVERY的账户";//这个就是显示在日历中"日历账户"列中

    /**
     * One builder reused by every buildRecurrenceRule call, which clears it first, so it only ever
     * holds the most recently built rule.
     */
    public static StringBuilder rruleBuilder = new StringBuilder();



    /**
     * 查询第一个日历账户
     *
     * @return < 0: 不存在; >=0: 对应的calendar_id
     */
    @SuppressLint("MissingPermission")
    public static long queryFirstCalendarId(Context context) {
        ContentResolver cr = context.getContentResolver();

        // No projection, selection or sort order is given, so "first" means whichever calendar row
        // the provider returns first, local or synced.
        Cursor query = cr.query(
                CalendarContract.Calendars.CONTENT_URI,
                null,
                null,
                null,
                null);

        // A null cursor is treated like an empty result and yields -1.
        if (query == null) {
            return -1;
        }

        try {
            if (query.getCount() > 0) {
                query.moveToFirst();
                // The _ID value is read with getInt and then widened to the long return type.
                int calendarId = query.getInt(query.getColumnIndex(CalendarContract.Calendars._ID));
                return calendarId;
            }
        }
        finally {
            // The finally block closes the cursor on both the early return and the fall-through to
            // -1.
            if (query != null) query.close();
        }

        return -1;
    }



    /**
     * 创建一个本地日历账户
     *
     * @return -2: 没有WRITE_CALENDAR权限; -1: 创建异常; >=0: 对应的calendar_id
     */
    public static long createLocalCalendar(Context context) {
        Uri calendarUri = CalendarContract.Calendars.CONTENT_URI;
        ContentValues value = new ContentValues();
        value.put(CalendarContract.Calendars.ACCOUNT_TYPE, CalendarContract.ACCOUNT_TYPE_LOCAL);
        value.put(CalendarContract.Calendars.NAME, accountName);
        value.put(CalendarContract.Calendars.ACCOUNT_NAME, ownerAccount);
        value.put(CalendarContract.Calendars.CALENDAR_DISPLAY_NAME, calendarDisplayName);
        value.put(CalendarContract.Calendars.CALENDAR_COLOR, Color.parseColor("#515bd4"));
        value.put(CalendarContract.Calendars.CALENDAR_ACCESS_LEVEL, CalendarContract.Calendars.CAL_ACCESS_OWNER);
        value.put(CalendarContract.Calendars.VISIBLE, 1);
        value.put(CalendarContract.Calendars.CALENDAR_TIME_ZONE, TimeZone.getDefault().getID());
        value.put(CalendarContract.Calendars.CAN_MODIFY_TIME_ZONE, 1);
        value.put(CalendarContract.Calendars.SYNC_EVENTS, 1);
        value.put(CalendarContract.Calendars.OWNER_ACCOUNT, ownerAccount);
        value.put(CalendarContract.Calendars.CAN_ORGANIZER_RESPOND, 1);
        value.put(CalendarContract.Calendars.MAX_REMINDERS, 8);
        value.put(CalendarContract.Calendars.ALLOWED_REMINDERS, "0,1,2,3,4");
        value.put(CalendarContract.Calendars.ALLOWED_AVAILABILITY, "0,1,2");
        value.put(CalendarContract.Calendars.ALLOWED_ATTENDEE_TYPES, "0,1,2");

        // The calendar row is inserted as a sync adapter for the local account, with account name
        // and type matching the values put above, which the calendar provider expects when adding
        // calendars.
        calendarUri = calendarUri.buildUpon()
                .appendQueryParameter(CalendarContract.CALLER_IS_SYNCADAPTER, "true")
                .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_NAME, ownerAccount)
                .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_TYPE, CalendarContract.ACCOUNT_TYPE_LOCAL)
                .build();

        final Uri result;
        // From API 23 the permission is checked at runtime and -2 is returned without touching the
        // provider; older versions insert directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            boolean granted = context.checkSelfPermission(Manifest.permission.WRITE_CALENDAR) == PackageManager.PERMISSION_GRANTED;
            if (!granted) return -2;
            result = context.getContentResolver().insert(calendarUri, value);
        } else {
            result = context.getContentResolver().insert(calendarUri, value);
        }
        // On success the new calendar id is the last path segment of the returned URI.
        return result == null ? -1 : ContentUris.parseId(result);
    }





    // ------------------------------ 事件 ------------------------------

    /**
     * 获取一个日历账户，如果没有就创建一个本地的 calendar
     */
    public static long getOrCreateCalendarId(Context context) {
        long result;
        // Any id of 0 or more is reused; a new local calendar is created only when none exist, and
        // its -1 or -2 failure code is passed straight through.
        result = queryFirstCalendarId(context);
        if (result >= 0) return result;

        result = createLocalCalendar(context);
        return result;
    }



    /**
     * 插入一个日历事件，若有设置提醒也会一并插入
     *
     * @return 0: 添加成功; -1: 添加失败; -2: 没有WRITE_CALENDAR权限
     */
    public static int insertEvent(Context context, CalendarEventInfo event) {
        // CalendarUtils is initialised before the event values are built, because
        // buildRecurrenceRule uses CalendarUtils formatting.
        CalendarUtils.init(context);
        long calendarId = getOrCreateCalendarId(context);
        // Negative ids are the -1 or -2 codes from createLocalCalendar, returned unchanged so they
        // match this method's own codes.
        if (calendarId < 0) return (int) calendarId;

        Uri eventUri = CalendarContract.Events.CONTENT_URI;
        Uri reminderUri = CalendarContract.Reminders.CONTENT_URI;

        ContentValues values = new ContentValues();
        values.put(CalendarContract.Events.CALENDAR_ID, calendarId);
        fillEventValues(event, values);

        final Uri eventResultUri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Checked again here, since getOrCreateCalendarId can return an existing calendar
            // without ever checking permission.
            boolean granted = context.checkSelfPermission(Manifest.permission.WRITE_CALENDAR) == PackageManager.PERMISSION_GRANTED;
            if (!granted) return -2;
            eventResultUri = context.getContentResolver().insert(eventUri, values);
        } else {
            eventResultUri = context.getContentResolver().insert(eventUri, values);
        }

        // 事件插入失败
        if (eventResultUri == null) return -1;

        // -2: 不设置提醒
        if (-2 != event.getRemindMinutes()) {
            // The reminder is tied to the event by the id parsed from the event's insert URI; any
            // minutes value other than -2 creates it, with an alert method.
            long eventId = ContentUris.parseId(eventResultUri);
            ContentValues reminderValues = new ContentValues();
            reminderValues.put(CalendarContract.Reminders.EVENT_ID, eventId);
            reminderValues.put(CalendarContract.Reminders.MINUTES, event.getRemindMinutes());
            reminderValues.put(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALERT);

            // When this insert returns null, -1 is returned although the event row inserted above
            // remains in the provider.
            Uri reminderResultUri = context.getContentResolver().insert(reminderUri, reminderValues);
            // 设置提醒失败
            if (reminderResultUri == null) return -1;
        }

        return 0;
    }



    /**
     * HAS_ALARM is set to 1 for every event, even when insertEvent later skips the reminder.
     */
    public static void fillEventValues(CalendarEventInfo event, ContentValues values) {
        values.put(CalendarContract.Events.DTSTART, event.getStartTime());
        values.put(CalendarContract.Events.DTEND, event.getEndTime());
        values.put(CalendarContract.Events.TITLE, event.getTitle());
        values.put(CalendarContract.Events.DESCRIPTION, event.getDescription());
        values.put(CalendarContract.Events.EVENT_LOCATION, event.getLocation());
        values.put(CalendarContract.Events.EVENT_TIMEZONE, TimeZone.getDefault().getID());
        values.put(CalendarContract.Events.ACCESS_LEVEL, CalendarContract.Events.ACCESS_DEFAULT);
        values.put(CalendarContract.Events.STATUS, CalendarContract.Events.STATUS_TENTATIVE);
        values.put(CalendarContract.Events.HAS_ALARM, 1);
        values.put(CalendarContract.Events.AVAILABILITY, CalendarContract.Events.AVAILABILITY_BUSY);

        // RRULE is only written for a non-null repeat rule, which also keeps the switch in
        // buildRecurrenceRule from receiving null.
        if (null != event.getRepeatRule()) {
            values.put(CalendarContract.Events.RRULE, buildRecurrenceRule(event.getRepeatRule(), event.getStartTime(), event.getEndTime()));
        }
    }



    /**
     * 构造重复规则
     */
    public static String buildRecurrenceRule(String recur, long startTime, long endTime) {
        // Clearing the shared builder first keeps text from an earlier rule out of this one.
        rruleBuilder.delete(0, rruleBuilder.length());
        switch (recur) {
            //每周的周一
            case "FREQ=WEEKLY;INTERVAL=1;WKST=MO;BYDAY=MO;UNTIL=":
            //每周的周二
            case "FREQ=WEEKLY;INTERVAL=1;WKST=MO;BYDAY=TU;UNTIL=":
            //每周的周三
            case "FREQ=WEEKLY;INTERVAL=1;WKST=MO;BYDAY=WE;UNTIL=":
            //每周的周四
            case "FREQ=WEEKLY;INTERVAL=1;WKST=MO;BYDAY=TH;UNTIL=":
            //每周的周五
            case "FREQ=WEEKLY;INTERVAL=1;WKST=MO;BYDAY=FR;UNTIL=":
            //每周的周六
            case "FREQ=WEEKLY;INTERVAL=1;WKST=MO;BYDAY=SA;UNTIL=":
            //每周的周日
            case "FREQ=WEEKLY;INTERVAL=1;WKST=MO;BYDAY=SU;UNTIL=":
            // These seven weekday patterns already end in "UNTIL=", so only the formatted end time
            // is appended; the event's end time becomes the last date of the recurrence.
            rruleBuilder.append(recur).append(CalendarUtils.formatUntilDate(endTime));
            return rruleBuilder.toString();

            //每周
            case "FREQ=WEEKLY;INTERVAL=1;WKST=SU;BYDAY=":
            // The bare weekly pattern gets its day from the start time: if formatWeekDay gave X
            // and formatUntilDate gave Y, the result is
            // "FREQ=WEEKLY;INTERVAL=1;WKST=SU;BYDAY=X;UNTIL=Y".
            rruleBuilder.append(recur).append(CalendarUtils.formatWeekDay(startTime)).append(";UNTIL=").append(CalendarUtils.formatUntilDate(endTime));
            return rruleBuilder.toString();
            case "FREQ=MONTHLY;INTERVAL=2;WKST=SU;BYMONTHDAY=":
            // The two-monthly pattern takes its day of month from the start time, then adds
            // ";UNTIL=" and the formatted end time, as in the weekly case.
            rruleBuilder.append(recur).append(CalendarUtils.formatMonthDay(startTime)).append(";UNTIL=").append(CalendarUtils.formatUntilDate(endTime));
            return rruleBuilder.toString();
            //其他
            default:
            // Any other rule string is returned exactly as given and the builder is left empty.
            return recur;

        }
    }


}
