package app.stats.studio.core.download;

import java.util.HashMap;
import java.util.Map;

import app.core.face.resource.material.entity.EventTracker.sticker.AppContext2;

/** Events about a template in use. */
public final class TemplateEvent {
    private TemplateEvent() {
    }

    /** The event of one template on one page: its id and the page it was seen on. */
    public static class Tracker {
        public final AppContext2 info;
        public String page;

        public Tracker(AppContext2 info) {
            this.info = info;
        }

        public void setData(String page) {
            this.page = page;
        }

        public Map<String, String> getParams() {
            Map<String, String> params = new HashMap<>();
            params.put("template_id", info == null ? null : info.id);
            params.put("page", page);
            return params;
        }
    }
}
