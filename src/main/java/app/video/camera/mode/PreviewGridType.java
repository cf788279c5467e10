package app.video.camera.mode;

/**
 * The grid drawn over the camera preview.
 */
public enum PreviewGridType {
    OFF(0),
    GRID_3X3(3),
    GRID_4X4(4),
    GRID_PHI(3);

    /** Cells per side; 0 for no grid. */
    public final int cells;

    PreviewGridType(int cells) {
        this.cells = cells;
    }
}
