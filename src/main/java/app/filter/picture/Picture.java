package app.filter.picture;

import app.render.bean.AppContext2;
import app.ui.data.ScreenNode;

/** What the adjust panel asks of its host: the entry applied, the renderer's values, close, reset and redraw. */
public interface Picture {
    void applyItem(ScreenNode node);

    AppContext2 getEditRendererBean();

    void close();

    void reset();

    void update();

    void refresh(AppContext2 state);
}
