package app.cache.data.store.sqlite.adrecord;

import app.analytics.camera.page.DownloadTask;
import app.analytics.page.NavHistory;

/** The ad record rows of a page request (a NavHistory). */
public class EventSpecification extends PageSpecification {
    public EventSpecification(DownloadTask task) {
        super((NavHistory) task);
    }
}
