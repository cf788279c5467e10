/*
 * Reports clicks on the function list page as analytics events. Each of the five click methods
 * sends the same event shape to trackEvent and differs only in the action label. Each one fills in
 * the clicked item's name and the source as resolved by FilterRegistry. The source field is shared
 * state read at each call, so setSource should run before the clicks it is meant to tag.
 */
package app.ads.camera.module.photo.function.funlist.tracking;

import app.ads.camera.module.bridge.EventTrackerKt;
import photo.watermark.FilterRegistry;
import app.ads.camera.module.photo.function.funlist.FunItem;

public final class FunListTracker {
    /**
     * Public and not final, so it can be changed directly as well as through setSource; each event
     * resolves whatever value it holds at send time.
     */
    public String source = "";

    public final void setSource(String source) {
        this.source = source;
    }

    // 129786 is the mask of the arguments left at their default values
    public final void onBackClick(FunItem funItem) {
        // A null funItem gives a null function name in the event instead of an exception; every
        // click method below handles it the same way.
        EventTrackerKt.trackEvent("fun_list_page", null, "back", null, null, null, null,
                null,
                funItem == null ? null : funItem.getFunName(), null,
                FilterRegistry.Companion.resolve(source), null,
                null, null, null, null, null, 129786, null);
    }

    public final void onHomeClick(FunItem funItem) {
        EventTrackerKt.trackEvent("fun_list_page", null, "home", null, null, null, null,
                null,
                funItem == null ? null : funItem.getFunName(), null,
                FilterRegistry.Companion.resolve(source), null,
                null, null, null, null, null, 129786, null);
    }

    public final void onUseClick(FunItem funItem) {
        EventTrackerKt.trackEvent("fun_list_page", null, "use", null, null, null, null,
                null,
                funItem == null ? null : funItem.getFunName(), null,
                FilterRegistry.Companion.resolve(source), null,
                null, null, null, null, null, 129786, null);
    }

    public final void onPhotoBackClick(FunItem funItem) {
        EventTrackerKt.trackEvent("fun_list_page", null, "photo_back", null, null, null,
                null, null,
                funItem == null ? null : funItem.getFunName(), null,
                FilterRegistry.Companion.resolve(source), null,
                null, null, null, null, null, 129786, null);
    }

    public final void onGearClick(FunItem funItem) {
        EventTrackerKt.trackEvent("fun_list_page", null, "gear", null, null, null, null,
                null,
                funItem == null ? null : funItem.getFunName(), null,
                FilterRegistry.Companion.resolve(source), null,
                null, null, null, null, null, 129786, null);
    }
}
