package app.edit.core.ui.adjust.callback;

import app.render.core.edit.model.bean.AppContext2;
import app.ui.data.ScreenNode;

/** The adjust panel's host: it renders the values, and confirms or cancels the edit. */
public interface AdjustPanelHost {
    void onNodeSelected(ScreenNode node);

    void onAdjustStart();

    void refresh();

    void render(AppContext2 bean);

    void close();

    void cancel();

    AppContext2 getEditRendererBean();
}
