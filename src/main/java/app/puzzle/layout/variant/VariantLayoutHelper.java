package app.puzzle.layout.variant;

import java.util.ArrayList;
import java.util.List;

import app.kit.core.module.puzzle.layer.CollageLayout;
import app.puzzle.layout.PuzzleLayoutFactory;

/** Every variant-kind collage layout that takes the given number of photos (two to four). */
public final class VariantLayoutHelper {
    private VariantLayoutHelper() {
    }

    public static List<CollageLayout> create(int pieceCount) {
        List<CollageLayout> list = new ArrayList<>();
        // the factory's variant kinds 1 to 3 take 2 to 4 photos
        if (pieceCount < 2 || pieceCount > 4) {
            return list;
        }
        int variants = PuzzleLayoutFactory.create(0, pieceCount - 1, 0).getVariantCount();
        for (int i = 0; i < variants; i++) {
            list.add(PuzzleLayoutFactory.create(0, pieceCount - 1, i));
        }
        return list;
    }
}
