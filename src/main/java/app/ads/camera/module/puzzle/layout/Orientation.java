package app.ads.camera.module.puzzle.layout;

/** How the cells of a puzzle layout are laid out. */
public final class Orientation {
    private Orientation() {
    }

    public enum Direction {
        HORIZONTAL,
        VERTICAL
    }
}
