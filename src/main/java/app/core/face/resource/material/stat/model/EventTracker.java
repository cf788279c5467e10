package app.core.face.resource.material.stat.model;

import app.cache.util.AppFacade;
import app.core.face.resource.material.entity.EventTracker.sticker.AppContext2;

/** Reports a template preloaded for later (a store asset event from "pre_download"). */
public final class EventTracker {
    public static final EventTracker instance = new EventTracker();

    private EventTracker() {
    }

    public void track(AppContext2 model) {
        if (model == null) {
            return;
        }
        app.core.face.resource.material.archive.util.EventTracker.reportAssetItem(AppFacade.getContext(),
                model.getType(), model.getKey(), 0L, "200", "pre_download", null);
    }
}
