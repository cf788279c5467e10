package app.cache.data.store.sqlite.adrecord;

import app.analytics.camera.page.CachePageRequest;
import app.analytics.page.NavHistory;

/** The ad record rows of a page request (a NavHistory). */
public class EventSpecification extends PageSpecification {
    public EventSpecification(CachePageRequest task) {
        super((NavHistory) task);
    }
}
