package app.kit.core.module.puzzle.layout;

import app.kit.core.module.puzzle.layer.CollageLayout;

/**
 * A collage layout for any number of photos: variant 0 stacks rows, 1 puts columns side by side,
 * 2 fills a near-square grid (rows of equal cells, the last row taking what is left).
 */
public final class ImagePuzzleItem extends CollageLayout {
    public static final int VARIANTS = 3;

    public final int pieces;
    public final int index;

    public ImagePuzzleItem(int pieces, int index) {
        this.pieces = Math.max(1, pieces);
        this.index = index;
        setTag("grid-" + this.pieces + "-" + index);
    }

    public int getIndex() {
        return index;
    }

    public int getImageId() {
        return index;
    }

    @Override
    public int getVariantCount() {
        return VARIANTS;
    }

    @Override
    public void applyLayout() {
        if (pieces == 1) {
            return;
        }
        switch (index) {
            case 0:
                cutEqual(0, pieces, true);
                break;
            case 1:
                cutEqual(0, pieces, false);
                break;
            default: {
                int columns = (int) Math.ceil(Math.sqrt(pieces));
                int rows = (int) Math.ceil(pieces / (double) columns);
                cutEqual(0, rows, true);
                // rows are cells 0..rows-1 now; cut each into columns, from the last row up so
                // the numbering of the rows above stays as it is
                int last = pieces - columns * (rows - 1);
                for (int r = rows - 1; r >= 0; r--) {
                    int count = r == rows - 1 ? last : columns;
                    if (count > 1) {
                        cutEqual(r, count, false);
                    }
                }
                break;
            }
        }
    }
}
