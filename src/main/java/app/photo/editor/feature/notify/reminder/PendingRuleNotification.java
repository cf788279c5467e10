package app.photo.editor.feature.notify.reminder;

import android.os.Handler;

import app.newphoto.reminder.NewPhotoReminder;

import java.util.Collection;
import java.util.List;

import app.photo.module.newphoto.notify.NewPhotoReminderConfig;
import app.photo.notify.GlobalRule;
import app.photo.module.newphoto.notify.NotifyContent;
import app.photo.notify.SecondaryRule;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

/**
 * A pending notification for one rule, carried as the obj of message 1001.
 */
public final class PendingRuleNotification extends NewPhotoReminder<Unit> {

    public final GlobalRule global;
    public final SecondaryRule rule;

    public PendingRuleNotification(GlobalRule global, SecondaryRule rule) {
        Intrinsics.checkNotNull(global, "global");
        Intrinsics.checkNotNull(rule, "rule");
        this.global = global;
        this.rule = rule;
    }

    @Override
    public Unit create(Handler handler, NewPhotoReminderConfig appContext, int retry) {
        // Only rules of type 1 produce a notification.
        if (rule.getType() != 1) {
            return null;
        }
        Collection<Integer> localIds = rule.getTargetIds();
        // With a non-empty target list, retry must be one of its ids; a null list skips this
        // check.
        if (Intrinsics.areEqual(localIds == null ? null : !localIds.isEmpty(), true)) {
            if (!rule.getTargetIds().contains(retry)) {
                return null;
            }
        }
        List<Integer> customIds = rule.getTargetIds();
        // An empty target list only matches retry -1.
        if (Intrinsics.areEqual(customIds == null ? null : customIds.isEmpty(), true)) {
            if (retry != -1) {
                return null;
            }
        }
        // The cap is checked again at fire time, since notifications may have been shown after
        // scheduling.
        int limitRetry = getMessageCount();
        if (global.getMaxCount() <= limitRetry) {
            return null;
        }
        NotifyContent layer = pickNotify(global, rule);
        if (layer == null) {
            return null;
        }
        postPeriodNotification(layer, rule.getTitle(), rule.getPic());
        return null;
    }
}
