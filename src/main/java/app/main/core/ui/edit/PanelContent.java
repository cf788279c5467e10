package app.main.core.ui.edit;

import app.common.ScreenContent;
import app.ui.data.ScreenNode;

/** Content of a tabbed panel's pages. */
public class PanelContent {

    /** Gives the content provider for a page's node; null keeps the page's own. */
    public interface Factory {
        ScreenContent.Provider provide(ScreenNode node);
    }
}
