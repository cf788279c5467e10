package AppContext.ads.EventTracker.contact.AppContext2;

import android.content.Context;

public class FallbackCharIndexResolver extends CharIndexMatcher {
    public FallbackCharIndexResolver(Context context) {
        super(context);
        // Unmapped characters give '#' only for digits and the default character for anything
        // else.
        hashForUnknown = false;
    }
}
