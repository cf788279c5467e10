/*
 * Final RuleScheduler subclass whose create override passes all arguments unchanged to
 * RuleScheduler.create, so it schedules identically and reports type -1.
 */
package app.photo.editor.feature.notify.reminder;

import android.os.Handler;

import app.photo.module.newphoto.notify.NewPhotoReminderConfig;
import app.photo.notify.NewPhotoNotifyRuleConfig;

public final class NotifyTask extends RuleScheduler {

    @Override
    public NewPhotoNotifyRuleConfig create(Handler handler, NewPhotoReminderConfig appContext, int retry) {
        return super.create(handler, appContext, retry);
    }
}
