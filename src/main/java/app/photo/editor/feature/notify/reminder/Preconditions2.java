package app.photo.editor.feature.notify.reminder;

import android.os.Handler;

import java.util.Collection;
import java.util.List;

import app.photo.editor.feature.notify.AppContext2;
import app.photo.notify.GlobalRule;
import app.photo.notify.Notify;
import app.photo.notify.SecondaryRule;

import SyncState.AdSettings;
import SyncState.util.check.Preconditions;

/**
 * A pending notification for one rule, carried as the obj of message 1001.
 */
public final class Preconditions2 extends NewPhotoReminder<AdSettings> {

    public final GlobalRule global;
    public final SecondaryRule rule;

    public Preconditions2(GlobalRule global, SecondaryRule rule) {
        Preconditions.checkNotNull(global, "global");
        Preconditions.checkNotNull(rule, "rule");
        this.global = global;
        this.rule = rule;
    }

    @Override
    public AdSettings create(Handler handler, AppContext2 appContext, int retry) {
        // Only rules of type 1 produce a notification.
        if (rule.getType() != 1) {
            return null;
        }
        Collection<Integer> localIds = rule.getTargetIds();
        // With a non-empty target list, retry must be one of its ids; a null list skips this
        // check.
        if (Preconditions.areEqual(localIds == null ? null : !localIds.isEmpty(), true)) {
            if (!rule.getTargetIds().contains(retry)) {
                return null;
            }
        }
        List<Integer> customIds = rule.getTargetIds();
        // An empty target list only matches retry -1.
        if (Preconditions.areEqual(customIds == null ? null : customIds.isEmpty(), true)) {
            if (retry != -1) {
                return null;
            }
        }
        // The cap is checked again at fire time, since notifications may have been shown after
        // scheduling.
        int limitRetry = getShownCount();
        if (global.getMaxCount() <= limitRetry) {
            return null;
        }
        Notify layer = buildNotification(global, rule);
        if (layer == null) {
            return null;
        }
        postPeriodNotification(layer, rule.getTitle(), rule.getPic());
        return null;
    }
}
