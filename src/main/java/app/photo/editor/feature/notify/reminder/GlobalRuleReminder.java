package app.photo.editor.feature.notify.reminder;

import android.os.Handler;

import app.newphoto.reminder.NewPhotoReminder;

import java.util.ArrayList;
import java.util.List;

import app.photo.module.newphoto.notify.NewPhotoReminderConfig;
import app.photo.notify.GlobalRule;
import app.photo.notify.SecondaryRule;

import kotlin.Unit;

/**
 * Reminder variant of type 2; unlike SecondaryRuleReminder it also schedules the global rule before
 * dispatching secondary rules.
 */
public final class GlobalRuleReminder extends NewPhotoReminder<Unit> {

    public final int type;

    public GlobalRuleReminder() {
        type = 2;
    }

    @Override
    public int getType() {
        return type;
    }

    @Override
    public Unit create(Handler handler, NewPhotoReminderConfig appContext, int retry) {
        if (handler == null) {
            return null;
        }
        if (appContext == null) {
            return null;
        }
        GlobalRule globalRule = appContext.getGlobalRule();
        if (globalRule == null) {
            return null;
        }
        boolean enabled = appContext.isEnabled();
        if (!enabled) {
            sendRefreshMessage(handler);
            return null;
        }
        int limitRetry = getMessageCount();
        if (globalRule.getMaxCount() <= limitRetry) {
            return null;
        }
        scheduleMessage(handler, globalRule);
        // Built-in rules come first, then custom ones; a null list from either source is skipped.
        List<SecondaryRule> rules = new ArrayList<>();
        List<SecondaryRule> processorList = appContext.getBuiltInRules();
        if (processorList != null) {
            rules.addAll(processorList);
        }
        List<SecondaryRule> contextList = appContext.getCustomRules();
        if (contextList != null) {
            rules.addAll(contextList);
        }
        runRules(retry, handler, globalRule, rules);
        return null;
    }
}
