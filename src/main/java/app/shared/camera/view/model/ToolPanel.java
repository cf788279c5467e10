package app.shared.camera.view.model;

import android.view.View;

/** The cutout edit page's panel host: the panel view shown now. */
public class ToolPanel {
    public View current;

    public void showPanel(View panel) {
        current = panel;
    }
}
