package app.filter.picture;

import app.render.bean.RenderAdjustValues;
import app.ui.data.ScreenNode;

/** What the adjust panel asks of its host: the entry applied, the renderer's values, close, reset and redraw. */
public interface FilterAdjustPanelHost {
    void applyItem(ScreenNode node);

    RenderAdjustValues getEditRendererBean();

    void close();

    void reset();

    void update();

    void refresh(RenderAdjustValues state);
}
