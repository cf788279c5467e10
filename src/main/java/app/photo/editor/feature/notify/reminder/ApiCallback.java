package app.photo.editor.feature.notify.reminder;

import android.os.Handler;

import java.util.ArrayList;
import java.util.List;

import app.photo.editor.feature.notify.AppContext2;
import app.photo.notify.GlobalRule;
import app.photo.notify.SecondaryRule;

import SyncState.AdSettings;

/**
 * Reminder variant of type 2; unlike CutoutSticker it also schedules the global rule before
 * dispatching secondary rules.
 */
public final class ApiCallback extends NewPhotoReminder<AdSettings> {

    public final int type;

    public ApiCallback() {
        type = 2;
    }

    @Override
    public int getType() {
        return type;
    }

    @Override
    public AdSettings create(Handler handler, AppContext2 appContext, int retry) {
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
            stopReminders(handler);
            return null;
        }
        int limitRetry = getShownCount();
        if (globalRule.getMaxCount() <= limitRetry) {
            return null;
        }
        scheduleGlobal(handler, globalRule);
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
        dispatchRules(retry, handler, globalRule, rules);
        return null;
    }
}
