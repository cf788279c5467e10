package AppContext.ads.EventTracker.contact.AppContext2;

import android.content.Context;

public class ThaiCharIndexMatcher extends CharIndexMatcher {

    public ThaiCharIndexMatcher(Context context) {
        super(context);
    }

    @Override
    public int charPriority(char value) {
        // These five leading characters are skipped, so the character after them is indexed.
        if (value == '\u0E40' || value == '\u0E41'
                || value == '\u0E42' || value == '\u0E43'
                || value == '\u0E44') {
            return 1;
        }
        return super.charPriority(value);
    }
}
