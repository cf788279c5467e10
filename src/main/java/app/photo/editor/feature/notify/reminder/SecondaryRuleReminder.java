/*
 * A type-1 reminder that checks the handler, config and global rule, and honours the enabled flag
 * and the global message cap. It then merges the built-in and custom rules and passes them,
 * together with retry, to the inherited runRules. Every path returns null.
 */
package app.photo.editor.feature.notify.reminder;

import android.os.Handler;

import app.newphoto.reminder.NewPhotoReminder;

import java.util.ArrayList;
import java.util.List;

import app.photo.module.newphoto.notify.NewPhotoReminderConfig;
import app.photo.notify.GlobalRule;
import app.photo.notify.SecondaryRule;

import kotlin.Unit;

public class SecondaryRuleReminder extends NewPhotoReminder<Unit> {

    public final int type;

    public SecondaryRuleReminder() {
        type = 1;
    }

    @Override
    public int getType() {
        return type;
    }

    @Override
    public Unit create(Handler handler, NewPhotoReminderConfig appContext, int retry) {
        // Unlike RuleScheduler, this reads the passed appContext and does not clear the handler
        // first.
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
        // Stops once the message count has reached the cap, for example maxCount 5 with a count of
        // 5.
        if (globalRule.getMaxCount() <= limitRetry) {
            return null;
        }
        // Built-in rules come first, then custom ones. A null list adds nothing, so if both lists
        // are null, an empty list is passed on.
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
