package collage.core.puzzle.layout.model.area;

/** A line that cuts a collage cell. */
public final class Line {
    private Line() {
    }

    /** HORIZONTAL lines part a cell into top and bottom; VERTICAL ones into left and right. */
    public enum Direction {
        HORIZONTAL,
        VERTICAL
    }
}
