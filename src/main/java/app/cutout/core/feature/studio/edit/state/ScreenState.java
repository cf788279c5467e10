package app.cutout.core.feature.studio.edit.state;

import app.cutout.core.feature.studio.edit.layout.StudioLayout;

/** The picker's state: the node of the screen it shows. */
public class ScreenState {
    public StudioLayout.Node currentScreen;

    public void setCurrentScreen(StudioLayout.Node node) {
        currentScreen = node;
    }
}
