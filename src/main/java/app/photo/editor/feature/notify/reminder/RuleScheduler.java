/*
 * Schedules photo-reminder notifications on an Android Handler. create clears the handler, reads
 * the rule config, and stops if reminders are disabled or today's message count has reached the
 * global cap. Otherwise it posts one midnight message (what 1003), then one delayed message (what
 * 1001) for each future time of every matching custom rule, and finally calls the inherited
 * scheduleMessage. Each posted message carries a task object in obj.
 */
package app.photo.editor.feature.notify.reminder;

import android.os.Handler;

import app.newphoto.reminder.NewPhotoReminder;
import android.os.Message;

import java.util.List;

import app.ad.core.DateUtils2;
import app.photo.module.newphoto.notify.NewPhotoReminderConfig;
import app.photo.notify.NewPhotoNotifyRuleConfig;
import app.photo.notify.GlobalRule;
import app.photo.notify.SecondaryRule;

import kotlin.Pair;

public class RuleScheduler extends NewPhotoReminder<NewPhotoNotifyRuleConfig> {

    /**
     * Set to -1 by the constructor and returned by getType.
     */
    public final int type;

    public RuleScheduler() {
        type = -1;
    }

    @Override
    public int getType() {
        return type;
    }

    public final void scheduleRules(Handler handler, GlobalRule global, List<SecondaryRule> rules) {
        // Clears pending rule messages on this handler so a reschedule never leaves duplicates.
        handler.removeMessages(1001);
        // Rules for which matchesRule returns false against the global rule are skipped; each
        // remaining rule goes to scheduleTimes.
        for (SecondaryRule rule : rules) {
            if (!matchesRule(global, rule)) {
                continue;
            }
            scheduleTimes(handler, global, rule);
        }
    }

    public final void scheduleMidnight(Handler handler) {
        // Midnight trigger fires a MidnightRuleScheduler task, which reruns create and rebuilds the next day's
        // schedule.
        long triggerTime = DateUtils2.timeAt(24, 0, 0);
        Message message = handler.obtainMessage();
        message.what = 1003;
        message.obj = new MidnightRuleScheduler();
        // The delay is the target time minus the current time, taken when the message is posted.
        handler.sendMessageDelayed(message, triggerTime - System.currentTimeMillis());
    }

    public final void scheduleTimes(Handler handler, GlobalRule global, SecondaryRule rule) {
        List<String> times = rule.getTimes();
        // A rule with no time list posts nothing.
        if (times == null) {
            return;
        }
        for (String time : times) {
            Pair<Integer, Integer> entry = parseTime(time);
            // -999 is the sentinel for a missing hour or minute
            if (entry.getFirst() <= -999 || entry.getSecond() <= -999) {
                continue;
            }
            long triggerTime = DateUtils2.timeAt(entry.getFirst(), entry.getSecond(), 0);
            // Times already past are skipped, not moved to a later day; at 14:00, a rule listing
            // 09:30 and 18:00 posts only the 18:00 message, delayed by four hours.
            if (triggerTime < System.currentTimeMillis()) {
                continue;
            }
            Message message = handler.obtainMessage();
            message.what = 1001;
            // Each message carries the global rule and the rule that produced it.
            message.obj = new PendingRuleNotification(global, rule);
            handler.sendMessageDelayed(message, triggerTime - System.currentTimeMillis());
        }
    }

    @Override
    public NewPhotoNotifyRuleConfig create(Handler handler, NewPhotoReminderConfig appContext, int retry) {
        try {
            loadImages();
            if (handler == null) {
                return null;
            }
            // Drops every pending callback and message on this handler, including earlier 1001 and
            // 1003 posts, so a repeated create replaces the schedule instead of adding to it.
            handler.removeCallbacksAndMessages(null);
            NewPhotoNotifyRuleConfig processor = new NewPhotoNotifyRuleConfig();
            NewPhotoReminderConfig context = processor.getConfig();
            if (context == null) {
                return null;
            }
            if (!context.isEnabled()) {
                // When disabled, only a refresh message is sent and nothing is scheduled.
                sendRefreshMessage(handler);
                return null;
            }
            GlobalRule global = context.getGlobalRule();
            if (global == null) {
                return null;
            }
            isNewDay();
            int limitRetry = getMessageCount();
            // Stops once the count reaches the cap; with maxCount 3 and a count of 3, nothing is
            // scheduled.
            if (global.getMaxCount() <= limitRetry) {
                return null;
            }
            scheduleMidnight(handler);
            List<SecondaryRule> customOffers = context.getCustomRules();
            if (customOffers != null) {
                scheduleRules(handler, global, customOffers);
            }
            scheduleMessage(handler, global);
            return processor;
        } catch (Exception e) {
            return null;
        }
    }
}
