package collage.core.puzzle.layout.model.straight;

import app.kit.core.module.puzzle.layer.CollageLayout;
import collage.core.puzzle.layout.model.area.Line;

/** A collage layout of straight lines, one of {@link #getPresetCount()} presets (its layout index). */
public abstract class PresetLayout extends CollageLayout {
    public final int layoutIndex;

    public PresetLayout(int layoutIndex) {
        this.layoutIndex = layoutIndex;
    }

    public abstract int getPresetCount();

    @Override
    public final int getVariantCount() {
        return getPresetCount();
    }

    protected final void setId(String id) {
        setTag(id);
    }

    protected final void addGuideline(int cell, Line.Direction direction, float ratio) {
        cutLine(cell, direction == Line.Direction.HORIZONTAL, ratio);
    }

    /** Equal parts of the cell by parallel lines. */
    protected final void addGuidelinePair(int cell, int parts, Line.Direction direction) {
        cutEqual(cell, parts, direction == Line.Direction.HORIZONTAL);
    }

    protected final void setSplitCounts(int cell, int horizontalLines, int verticalLines) {
        cutGrid(cell, horizontalLines, verticalLines);
    }

    protected final void setSplitRatios(int cell, float horizontalRatio, float verticalRatio) {
        cutCross(cell, horizontalRatio, verticalRatio);
    }

    protected final void setSplitRatio(int cell, float ratio) {
        cutCross(cell, ratio, ratio);
    }
}
