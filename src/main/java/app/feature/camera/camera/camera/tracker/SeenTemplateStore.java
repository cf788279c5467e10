package app.feature.camera.camera.camera.tracker;

import com.filter.camera.common.pref.CommonSharedPrefs;

import app.cache.util.AppFacade;

/** Which templates the user has already opened: the others count as new. */
public final class SeenTemplateStore {
    public static final SeenTemplateStore instance = new SeenTemplateStore();
    private static final String PREFS = "template_seen_sp";

    private SeenTemplateStore() {
    }

    public final boolean isNew(String templateId) {
        return !CommonSharedPrefs.getBoolean(PREFS, AppFacade.getContext(), "seen_" + templateId, false);
    }
}
