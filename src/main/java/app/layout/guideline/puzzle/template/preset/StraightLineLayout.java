package app.layout.guideline.puzzle.template.preset;

import app.kit.core.module.puzzle.layer.CollageLayout;
import app.layout.guideline.puzzle.template.orientation.Line.Orientation;

/** A collage layout of straight lines, one of {@link #getPageCount()} styles (its style index). */
public abstract class StraightLineLayout extends CollageLayout {
    public final int styleIndex;

    public StraightLineLayout(int styleIndex) {
        this.styleIndex = styleIndex;
    }

    public final int getStyleId() {
        return styleIndex;
    }

    public abstract int getPageCount();

    @Override
    public final int getVariantCount() {
        return getPageCount();
    }

    protected final void setLabel(String label) {
        setTag(label);
    }

    protected final void addGuideline(int cell, Orientation orientation, float ratio) {
        cutLine(cell, orientation == Orientation.HORIZONTAL, ratio);
    }

    protected final void splitBy(int cell, int parts, Orientation orientation) {
        cutEqual(cell, parts, orientation == Orientation.HORIZONTAL);
    }

    protected final void splitGrid(int cell, int horizontalLines, int verticalLines) {
        cutGrid(cell, horizontalLines, verticalLines);
    }

    /** Four cells: a horizontal and a vertical line at the same ratio. */
    protected final void addPercentSplit(int cell, float ratio) {
        cutCross(cell, ratio, ratio);
    }

    /** Four cells: a horizontal line at one ratio and a vertical one at the other. */
    protected final void splitRatio(int cell, float horizontalRatio, float verticalRatio) {
        cutCross(cell, horizontalRatio, verticalRatio);
    }

    /** Five cells turning around a centre one. */
    protected final void addFullSplit(int cell) {
        cutSpiral(cell);
    }
}
