package AppContext.ads.EventTracker.contact.AppContext2;

import android.content.Context;

/** The index of names in the languages that need no mapping of their first letter. */
public class StringDecoder extends CharIndexMatcher {
    public StringDecoder(Context context) {
        super(context);
    }
}
