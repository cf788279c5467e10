package AppContext.ads.EventTracker.contact.AppContext2;

import android.content.Context;

/** The index of names in the languages that need no mapping of their first letter. */
public class DefaultCharIndexMatcher extends CharIndexMatcher {
    public DefaultCharIndexMatcher(Context context) {
        super(context);
    }
}
