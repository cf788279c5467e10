/*
 * A Screen contract that holds a ScreenNode, loads config from an AdSource and has an onShow hook;
 * its added cutout-session methods default to doing nothing, and getCurrentItem defaults to null.
 */
package app.ui.adkit.format.interstitial.listener;

import app.ui.screen.Screen;
import app.ui.adkit.format.interstitial.model.loader.AdSource;
import app.ui.data.ScreenNode;

public interface PanelSession extends Screen {
    void onShow();
    ScreenNode getNode();
    void setNode(ScreenNode node);
    void loadConfig(AdSource loader);

    // What a cutout session (app.cutout.edit.CutoutSession) is asked as a panel session.
    default app.ui.data.AppContext2 getCurrentItem() {
        return null;
    }

    default void commit() {
    }

    default void select(app.ui.data.AppContext2 item) {
    }

    default void onLoaded(app.cutout.edit.panel.CutoutListLoader loader) {
    }
}
