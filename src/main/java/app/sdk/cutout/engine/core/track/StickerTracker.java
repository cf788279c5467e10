package app.sdk.cutout.engine.core.track;

import java.util.HashSet;
import java.util.Set;

/** The stickers held for VIP members only, by id. */
public final class StickerTracker {
    public static final StickerTracker INSTANCE = new StickerTracker();

    public final Set<String> vipIds = new HashSet<>();

    private StickerTracker() {
    }

    public boolean isVip(String id) {
        return id != null && vipIds.contains(id);
    }
}
