package app.layout.guideline.core.split.model;

/** A line that cuts a collage cell. */
public final class Guideline {
    private Guideline() {
    }

    /** HORIZONTAL lines part a cell into top and bottom; VERTICAL ones into left and right. */
    public enum Orientation {
        HORIZONTAL,
        VERTICAL
    }
}
