package app.photo.module.newphoto.notify.reminder;

import android.os.Handler;

import java.util.ArrayList;
import java.util.List;

import app.newphoto.reminder.NewPhotoReminder;
import app.photo.module.newphoto.notify.NewPhotoReminderConfig;
import app.photo.notify.GlobalRule;
import app.photo.notify.SecondaryRule;
import kotlin.Unit;

/**
 * Reminder of type 3 (the rules' "4g-wifi" trigger), sent when the network comes up: runs the
 * rules against the network state now.
 */
public class Layer3 extends NewPhotoReminder<Unit> {

    @Override
    public int getType() {
        return 3;
    }

    @Override
    public Unit create(Handler handler, NewPhotoReminderConfig appContext, int retry) {
        if (handler == null || appContext == null) {
            return null;
        }
        GlobalRule globalRule = appContext.getGlobalRule();
        if (globalRule == null || !appContext.isEnabled()) {
            return null;
        }
        if (globalRule.getMaxCount() <= getMessageCount()) {
            return null;
        }
        List<SecondaryRule> rules = new ArrayList<>();
        if (appContext.getBuiltInRules() != null) {
            rules.addAll(appContext.getBuiltInRules());
        }
        if (appContext.getCustomRules() != null) {
            rules.addAll(appContext.getCustomRules());
        }
        runRules(retry, handler, globalRule, rules);
        return null;
    }
}
