package app.layout.guideline.preset;

import app.kit.core.module.puzzle.layer.CollageLayout;
import app.layout.guideline.core.split.model.Guideline.Orientation;

/** A collage layout of straight lines, one of {@link #getGuidelineCount()} variants (its mode). */
public abstract class GuidelineLayoutBase extends CollageLayout {
    public final int mode;

    public GuidelineLayoutBase(int mode) {
        this.mode = mode;
    }

    /** The variant of the layout. */
    public final int getLineIndex() {
        return mode;
    }

    /** The same variant, as the collage layout list names it. */
    public final int getPresetIndex() {
        return mode;
    }

    public abstract int getGuidelineCount();

    @Override
    public final int getVariantCount() {
        return getGuidelineCount();
    }

    protected final void addGuideline(int cell, Orientation orientation, float ratio) {
        cutLine(cell, orientation == Orientation.HORIZONTAL, ratio);
    }

    protected final void addSplit(int cell, int parts, Orientation orientation) {
        cutEqual(cell, parts, orientation == Orientation.HORIZONTAL);
    }

    protected final void setCell(int cell, int horizontalLines, int verticalLines) {
        cutGrid(cell, horizontalLines, verticalLines);
    }
}
