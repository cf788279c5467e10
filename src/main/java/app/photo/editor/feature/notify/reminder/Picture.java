package app.photo.editor.feature.notify.reminder;

import android.os.Handler;

import app.photo.module.newphoto.notify.AppContext2;
import app.photo.notify.EventTracker;

/**
 * Posted at midnight; rerunning create schedules the new day's reminders.
 */
public final class Picture extends RuleScheduler {

    @Override
    public EventTracker create(Handler handler, AppContext2 appContext, int retry) {
        return super.create(handler, appContext, retry);
    }
}
