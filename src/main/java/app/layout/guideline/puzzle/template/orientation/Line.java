package app.layout.guideline.puzzle.template.orientation;

/** A line that cuts a collage cell. */
public final class Line {
    private Line() {
    }

    /** HORIZONTAL lines part a cell into top and bottom; VERTICAL ones into left and right. */
    public enum Orientation {
        HORIZONTAL,
        VERTICAL
    }
}
