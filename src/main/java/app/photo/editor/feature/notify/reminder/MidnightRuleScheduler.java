package app.photo.editor.feature.notify.reminder;

import android.os.Handler;

import app.photo.module.newphoto.notify.NewPhotoReminderConfig;
import app.photo.notify.NewPhotoNotifyRuleConfig;

/**
 * Posted at midnight; rerunning create schedules the new day's reminders.
 */
public final class MidnightRuleScheduler extends RuleScheduler {

    @Override
    public NewPhotoNotifyRuleConfig create(Handler handler, NewPhotoReminderConfig appContext, int retry) {
        return super.create(handler, appContext, retry);
    }
}
