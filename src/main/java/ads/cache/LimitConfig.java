package ads.cache;

import android.content.Context;

/** How many ads a feed request asks for at an ad position: one, no position has its own here. */
public final class LimitConfig {
    private static final LimitConfig INSTANCE = new LimitConfig();

    private LimitConfig() {
    }

    public static LimitConfig get(Context context) {
        return INSTANCE;
    }

    public int getLimit(String positionId) {
        return 1;
    }
}
