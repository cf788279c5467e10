package app.common.camera.template.ui.layout.grid;

/** Columns of the home's tag grid. */
public final class GridConfig {
    private GridConfig() {
    }

    public static int getSpanCount() {
        return 3;
    }
}
