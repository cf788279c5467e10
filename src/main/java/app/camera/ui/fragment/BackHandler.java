/*
 * Declares tracking callbacks on top of EventTracker, covering page views, clicks, counts, a start
 * signal, keyed events with string attributes and error text.
 */
package app.camera.ui.fragment;

import java.util.Map;

import app.base.ui.common.overlay.EventTracker;

public interface BackHandler extends EventTracker {
    void trackView(String pageName);
    void trackClick(String eventId);
    void trackCount(int type);

    void trackStart();

    void trackEvent(String eventId, Map<String, String> attrs);

    void trackError(String errorInfo);
}
