/*
 * Builds the list of collage layouts offered for a given photo count. Each preset family is asked
 * how many variants it has, every variant is built, and it is kept only if its cell count equals
 * the requested count and its cells differ from every layout already kept. Grid layouts from
 * ImagePuzzleItem are tried last under the same two checks. Call order fixes list order, and among
 * equal layouts the first one kept wins.
 */
package app.kit.core.module.puzzle.layout;

import java.util.ArrayList;
import java.util.List;

import app.kit.core.module.puzzle.layer.CollageLayout;
import app.layout.guideline.preset.SplitLayoutPreset;
import collage.core.puzzle.layout.model.straight.SixPieceLayout;

/**
 * The collage layouts for a number of photos: every preset variant whose cells match that number
 * (the 2, 3, 5, 6, 8 and 9 photo presets), then the grid layouts, which fit any number.
 */
public final class PuzzleLayoutFactory {
    private PuzzleLayoutFactory() {
    }

    public static List<CollageLayout> create(int pieces) {
        List<CollageLayout> list = new ArrayList<>();
        // A zero or negative count returns the empty list before any layout is built.
        if (pieces <= 0) {
            return list;
        }
        // The variant-0 instance exists only to read the variant count; the Maker then builds
        // indices 0 up to that count.
        addMatching(list, pieces, new app.layout.guideline.puzzle.template.preset.BasicSplitLayoutPreset(0).getVariantCount(),
                app.layout.guideline.puzzle.template.preset.BasicSplitLayoutPreset::new);
        addMatching(list, pieces, new app.layout.guideline.puzzle.template.preset.ThreeAreaPuzzleLayout(0).getVariantCount(),
                app.layout.guideline.puzzle.template.preset.ThreeAreaPuzzleLayout::new);
        addMatching(list, pieces, new app.layout.guideline.puzzle.template.preset.FivePiecePuzzleLayout(0).getVariantCount(),
                app.layout.guideline.puzzle.template.preset.FivePiecePuzzleLayout::new);
        addMatching(list, pieces, new SixPieceLayout(0).getVariantCount(), SixPieceLayout::new);
        addMatching(list, pieces, new SplitLayoutPreset(0).getVariantCount(), SplitLayoutPreset::new);
        addMatching(list, pieces, new app.puzzle.layout.template.guideline.preset.TwoPhotoLayout(0).getVariantCount(),
                app.puzzle.layout.template.guideline.preset.TwoPhotoLayout::new);
        addMatching(list, pieces, new app.puzzle.layout.template.guideline.preset.EightPieceLayout(0).getVariantCount(),
                app.puzzle.layout.template.guideline.preset.EightPieceLayout::new);
        // Grids come after every preset, so a grid whose cells equal a preset's is dropped.
        for (int i = 0; i < ImagePuzzleItem.VARIANTS; i++) {
            ImagePuzzleItem grid = new ImagePuzzleItem(pieces, i);
            if (grid.getCellCount() == pieces && !sameAsListed(list, grid)) {
                list.add(grid);
            }
        }
        return list;
    }

    /**
     * Turns a variant index into a layout; the preset constructors taking an int fit it.
     */
    interface Maker {
        CollageLayout make(int variant);
    }

    private static void addMatching(List<CollageLayout> list, int pieces, int variants, Maker maker) {
        for (int i = 0; i < variants; i++) {
            CollageLayout layer = maker.make(i);
            try {
                // An IllegalArgumentException from getCellCount or getCells skips only this
                // variant; the loop goes on.
                if (layer.getCellCount() == pieces && !sameAsListed(list, layer)) {
                    list.add(layer);
                }
            } catch (IllegalArgumentException e) {
                // a variant that cuts a cell it doesn't have is not offered
            }
        }
    }

    /**
     * Scans the whole list and compares cell lists with equals, so each added layout costs one
     * comparison per listed one.
     */
    private static boolean sameAsListed(List<CollageLayout> list, CollageLayout layer) {
        for (CollageLayout other : list) {
            if (other.getCells().equals(layer.getCells())) {
                return true;
            }
        }
        return false;
    }
}
