package app.cache.storage;

import android.app.Activity;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.provider.CalendarContract;

import java.util.TimeZone;

import app.cache.util.AppFacade;
import kotlin.jvm.internal.Intrinsics;
import kotlin.io.CloseableKt;

public final class CalendarEventHelper {
    public static final CalendarEventHelper INSTANCE = new CalendarEventHelper();


    /**
     * Returns false if no calendar exists or the insert throws; all arguments must be non-null.
     */
    public final boolean insertEvent(final Activity activity, final String key, final String startTime, final String endTime, final String title, final String content) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(startTime, "startTime");
        Intrinsics.checkNotNullParameter(endTime, "endTime");
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(content, "content");
        // Negative means no calendar was found or the query failed.
        int calId = getCalendarId(); //获取日历ID
        if (calId < 0) { //获取日历失败直接返回
            return false;
        }
        ContentValues event = new ContentValues();
        event.put(CalendarContract.Events.DTSTART, startTime); // 开始时间
        event.put(CalendarContract.Events.DTEND, endTime); // 结束时间
        event.put(CalendarContract.Events.HAS_ALARM, 1); // 设置有闹钟提醒
        event.put(CalendarContract.Events.TITLE, title); //标题
        event.put(CalendarContract.Events.DESCRIPTION, content);
        event.put(CalendarContract.Events.CALENDAR_ID, calId); //插入到刚才查询到的日历id中
        event.put(CalendarContract.Events.EVENT_TIMEZONE, TimeZone.getDefault().getID());
        try {
            Uri newEvent = activity.getContentResolver().insert(CalendarContract.Events.CONTENT_URI, event); //添加事件
            if (newEvent != null) {
                // 事件提醒的设定
                ContentValues values = new ContentValues();
                // The new event's id comes from the last path segment of the returned Uri.
                values.put(CalendarContract.Reminders.EVENT_ID, ContentUris.parseId(newEvent)); //把事件id添加到提醒当中
                // Zero minutes means the alert fires at the start time itself.
                values.put(CalendarContract.Reminders.MINUTES, 0);//提前N分钟提醒
                values.put(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALERT); //提醒方式
                // A failed reminder insert that returns null still leaves the event in place, and
                // the method reports true.
                activity.getContentResolver().insert(CalendarContract.Reminders.CONTENT_URI, values);
            }


            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Uses the first row of the calendars query; returns -1 on a null cursor, no rows, or any
     * exception.
     */
    public final int getCalendarId() {
        try {
            int calId = -1;
            Cursor cursor = AppFacade.getContext().getContentResolver().query(CalendarContract.Calendars.CONTENT_URI, null, null, null, null);
            if (cursor == null) {
                return calId;
            }
            Throwable failure = null;
            try {
                if (cursor.getCount() > 0 && cursor.moveToFirst()) {
                    calId = cursor.getInt(cursor.getColumnIndex(CalendarContract.Calendars._ID));
                }
            } catch (Throwable e) {
                failure = e;
                // Rethrown so the outer catch turns it into -1 once the cursor is closed.
                throw e;
            } finally {
                CloseableKt.closeFinally(cursor, failure);
            }
            return calId;
        } catch (Exception e) {
            return -1;
        }
    }
}
