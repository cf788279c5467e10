/*
 * Screen contract for an editing page that holds an EditRendererBean and is told of edit start,
 * edit end and node changes.
 */
package app.ui.page.callback;

import app.common.camera.camera.camera.util.EditRendererBean;
import app.ui.data.ScreenNode;
import app.ui.screen.Screen;

public interface EditPageView extends Screen {
    EditRendererBean getEditRendererBean();

    void onEditStart();

    void onNodeChanged(ScreenNode screenNode);

    void setEditRendererBean(EditRendererBean editRendererBean);

    void onEditEnd();
}
