package app.home.cards;

import java.util.ArrayList;
import java.util.List;

import app.ad.util.AdPlacementUtils;
import app.ad.util.PlacementItem;

/**
 * The lines that the "mine" card's flipper rolls through: the titles of the operations notices
 * (placement 6), as the operations server last gave them.
 */
public final class MineCardNoticeLines {
    public static final Companion Companion = new Companion();
    private static final MineCardNoticeLines INSTANCE = new MineCardNoticeLines();
    public static final int NOTICES = 6;
    private final List<String> images = new ArrayList<>();

    private MineCardNoticeLines() {
    }

    /** Drops the lines shown before and takes the current notices' titles. */
    public void clear() {
        images.clear();
        for (PlacementItem item : AdPlacementUtils.getAdItems(NOTICES)) {
            if (item.getTitle() != null && !item.getTitle().isEmpty()) {
                images.add(item.getTitle());
            }
        }
    }

    public List<String> getImages() {
        return images;
    }

    public static final class Companion {
        private Companion() {
        }

        public MineCardNoticeLines get() {
            return INSTANCE;
        }
    }
}
