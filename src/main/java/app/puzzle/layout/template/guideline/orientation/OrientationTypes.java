package app.puzzle.layout.template.guideline.orientation;

/** The direction of a line that cuts a collage cell. */
public final class OrientationTypes {
    private OrientationTypes() {
    }

    /** HORIZONTAL lines part a cell into top and bottom; VERTICAL ones into left and right. */
    public enum Direction {
        HORIZONTAL,
        VERTICAL
    }
}
