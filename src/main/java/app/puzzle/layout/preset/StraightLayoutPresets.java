package app.puzzle.layout.preset;

import java.util.ArrayList;
import java.util.List;

import app.kit.core.module.puzzle.layer.CollageLayout;
import app.puzzle.layout.PuzzleLayoutFactory;

/** Every preset (straight line) collage layout, each variant of each kind, that takes the given number of photos. */
public final class StraightLayoutPresets {
    private StraightLayoutPresets() {
    }

    public static List<CollageLayout> create(int pieceCount) {
        List<CollageLayout> list = new ArrayList<>();
        // kinds 1 to 9 of the factory's presets (0 gives kind 1's layouts again)
        for (int kind = 1; kind <= 9; kind++) {
            int variants = PuzzleLayoutFactory.create(1, kind, 0).getVariantCount();
            for (int variant = 0; variant < variants; variant++) {
                CollageLayout layer = PuzzleLayoutFactory.create(1, kind, variant);
                try {
                    if (layer.getPieceCount() == pieceCount) {
                        list.add(layer);
                    }
                } catch (IllegalArgumentException e) {
                    // a variant that cuts a cell it doesn't have is not offered
                }
            }
        }
        return list;
    }
}
