package app.edit.core.ui.adjust.callback;

import app.render.core.edit.model.bean.AdjustRenderParams;
import app.ui.data.ScreenNode;

/** The adjust panel's host: it renders the values, and confirms or cancels the edit. */
public interface AdjustPanelHost {
    void onNodeSelected(ScreenNode node);

    void onAdjustStart();

    void refresh();

    void render(AdjustRenderParams bean);

    void close();

    void cancel();

    AdjustRenderParams getEditRendererBean();
}
