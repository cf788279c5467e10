package app.cutout.core.feature.studio.sticker;

import app.common.screen.LayerStylePanel;
import app.cutout.core.feature.studio.edit.layout.LayoutPanel;
import app.cutout.core.feature.studio.edit.tool.StylePanel;
import app.cutout.core.feature.studio.edit.tool.ToolPanel;

/** Makes the studio editor's panels. */
public class PanelFactory {
    public LayoutPanel createRoot() {
        return new LayoutPanel();
    }

    public ToolPanel createDefault() {
        return new ToolPanel();
    }

    public LayoutPanel getOperation() {
        return new LayoutPanel();
    }

    public ToolPanel getLayer() {
        return new ToolPanel();
    }

    public StylePanel createPendingStyle() {
        return new StylePanel();
    }

    public LayerStylePanel createStyle() {
        return new LayerStylePanel();
    }
}
