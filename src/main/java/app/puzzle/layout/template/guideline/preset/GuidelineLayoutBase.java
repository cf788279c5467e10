package app.puzzle.layout.template.guideline.preset;

import app.kit.core.module.puzzle.layer.CollageLayout;
import app.puzzle.layout.template.guideline.orientation.OrientationTypes;

/**
 * A collage layout of straight guidelines, one of {@link #getGuidelineCount()} variants (its
 * mode); the layout's tag names the photos it takes and the variant.
 */
public abstract class GuidelineLayoutBase extends CollageLayout {
    public final int mode;

    public GuidelineLayoutBase(int mode) {
        this.mode = mode;
    }

    public final int getMode() {
        return mode;
    }

    /** How many variants (modes) this layout has. */
    public abstract int getGuidelineCount();

    @Override
    public final int getVariantCount() {
        return getGuidelineCount();
    }

    /** Cuts the cell in two by a line in that direction at the ratio of its size. */
    protected final void addGuideline(int cell, OrientationTypes.Direction direction, float ratio) {
        cutLine(cell, direction == OrientationTypes.Direction.HORIZONTAL, ratio);
    }

    /** Cuts the cell into that many equal parts by lines in that direction. */
    protected final void splitCells(int cell, int parts, OrientationTypes.Direction direction) {
        cutEqual(cell, parts, direction == OrientationTypes.Direction.HORIZONTAL);
    }

    /** Cuts the cell into a grid by that many horizontal and vertical lines. */
    protected final void splitEvenly(int cell, int horizontalLines, int verticalLines) {
        cutGrid(cell, horizontalLines, verticalLines);
    }
}
