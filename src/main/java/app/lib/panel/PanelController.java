package app.lib.panel;

import java.util.Stack;

import app.core.base.cutout.editor.edit.watermark.WatermarkConfig;
import app.core.base.cutout.editor.util.EditStep;
import app.lib.model.EditParams;

/** The cutout page's panels: the one shown, the params they edit, the undo steps and the watermark chosen. */
public class PanelController {
    public final Stack<EditStep> steps = new Stack<>();
    public EditParams params = new EditParams();
    public WatermarkConfig watermarkConfig;
    public ToolPanel shown;

    public Stack<EditStep> stack() {
        return steps;
    }

    public EditParams getCurrentEditParams() {
        return params;
    }

    public ToolPanel createEditPanel() {
        return new ToolPanel();
    }

    public ToolPanel createDefaultPanel() {
        return new ToolPanel();
    }

    public WatermarkConfig getWatermarkConfig() {
        return watermarkConfig;
    }

    public void show(ToolPanel panel) {
        shown = panel;
    }
}
