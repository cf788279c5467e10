package app.kit.core.module.puzzle.layer;

import android.graphics.RectF;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A collage layout: the unit square cut by straight lines into cells, one photo a cell. A layout
 * builds itself in {@link #applyLayout()} by cutting cells in turn; after each cut the cells are
 * numbered again from the top, then from the left, so later cuts name cells by that order.
 */
public abstract class CollageLayout {
    private static final float EPSILON = 0.0001f;

    private final List<RectF> cells = new ArrayList<>();
    private boolean built;
    public String tag = "";

    /** Cuts the cells of this layout, starting from the single whole cell. */
    public abstract void applyLayout();

    /** How many variants this kind of layout has. */
    public abstract int getVariantCount();

    /** The cells, built on first use: fractions of the collage's width and height. */
    public final List<RectF> getCells() {
        if (!built) {
            built = true;
            cells.clear();
            cells.add(new RectF(0f, 0f, 1f, 1f));
            applyLayout();
        }
        return Collections.unmodifiableList(cells);
    }

    public final int getCellCount() {
        return getCells().size();
    }

    /** The number of photos the layout takes. */
    public final int getPieceCount() {
        return getCellCount();
    }

    public final String getTag() {
        return tag;
    }

    public final void setTag(String tag) {
        this.tag = tag;
    }

    private RectF take(int index) {
        if (index < 0 || index >= cells.size()) {
            throw new IllegalArgumentException("no cell " + index + " in a layout of " + cells.size());
        }
        return cells.remove(index);
    }

    private void put(List<RectF> parts) {
        cells.addAll(parts);
        Collections.sort(cells, (a, b) -> {
            if (Math.abs(a.top - b.top) > EPSILON) {
                return a.top < b.top ? -1 : 1;
            }
            if (Math.abs(a.left - b.left) > EPSILON) {
                return a.left < b.left ? -1 : 1;
            }
            return 0;
        });
    }

    /** Cuts the cell in two by a line across it (horizontal: top and bottom) at the ratio of its size. */
    protected final void cutLine(int index, boolean horizontal, float ratio) {
        RectF c = take(index);
        List<RectF> parts = new ArrayList<>();
        if (horizontal) {
            float y = c.top + c.height() * ratio;
            parts.add(new RectF(c.left, c.top, c.right, y));
            parts.add(new RectF(c.left, y, c.right, c.bottom));
        } else {
            float x = c.left + c.width() * ratio;
            parts.add(new RectF(c.left, c.top, x, c.bottom));
            parts.add(new RectF(x, c.top, c.right, c.bottom));
        }
        put(parts);
    }

    /** Cuts the cell into equal parts by parallel lines (horizontal lines: parts stacked top to bottom). */
    protected final void cutEqual(int index, int parts, boolean horizontal) {
        RectF c = take(index);
        List<RectF> list = new ArrayList<>();
        for (int i = 0; i < parts; i++) {
            if (horizontal) {
                list.add(new RectF(c.left, c.top + c.height() * i / parts, c.right, c.top + c.height() * (i + 1) / parts));
            } else {
                list.add(new RectF(c.left + c.width() * i / parts, c.top, c.left + c.width() * (i + 1) / parts, c.bottom));
            }
        }
        put(list);
    }

    /** Cuts the cell into a grid by that many horizontal and vertical lines, evenly spaced. */
    protected final void cutGrid(int index, int horizontalLines, int verticalLines) {
        RectF c = take(index);
        List<RectF> list = new ArrayList<>();
        int rows = horizontalLines + 1;
        int columns = verticalLines + 1;
        for (int r = 0; r < rows; r++) {
            for (int k = 0; k < columns; k++) {
                list.add(new RectF(c.left + c.width() * k / columns, c.top + c.height() * r / rows,
                        c.left + c.width() * (k + 1) / columns, c.top + c.height() * (r + 1) / rows));
            }
        }
        put(list);
    }

    /** Cuts the cell in four by a horizontal line at one ratio and a vertical line at the other. */
    protected final void cutCross(int index, float horizontalRatio, float verticalRatio) {
        RectF c = take(index);
        float y = c.top + c.height() * horizontalRatio;
        float x = c.left + c.width() * verticalRatio;
        List<RectF> list = new ArrayList<>();
        list.add(new RectF(c.left, c.top, x, y));
        list.add(new RectF(x, c.top, c.right, y));
        list.add(new RectF(c.left, y, x, c.bottom));
        list.add(new RectF(x, y, c.right, c.bottom));
        put(list);
    }

    /** Cuts the cell into a pinwheel: four cells turning around a centre square. */
    protected final void cutSpiral(int index) {
        RectF c = take(index);
        float w = c.width() / 3f;
        float h = c.height() / 3f;
        List<RectF> list = new ArrayList<>();
        list.add(new RectF(c.left, c.top, c.left + 2 * w, c.top + h));
        list.add(new RectF(c.left + 2 * w, c.top, c.right, c.top + 2 * h));
        list.add(new RectF(c.left + w, c.top + 2 * h, c.right, c.bottom));
        list.add(new RectF(c.left, c.top + h, c.left + w, c.bottom));
        list.add(new RectF(c.left + w, c.top + h, c.left + 2 * w, c.top + 2 * h));
        put(list);
    }
}
