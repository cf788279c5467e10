package app.home.cards;

import java.util.ArrayList;
import java.util.List;

/**
 * The lines that the "mine" card's flipper rolls through (the operations notices). They come from
 * the operations server, which is not reproduced here: clear() leaves none.
 */
public final class Picture {
    public static final Companion Companion = new Companion();
    private static final Picture INSTANCE = new Picture();
    private final List<String> images = new ArrayList<>();

    private Picture() {
    }

    public void clear() {
        images.clear();
    }

    public List<String> getImages() {
        return images;
    }

    public static final class Companion {
        private Companion() {
        }

        public Picture get() {
            return INSTANCE;
        }
    }
}
