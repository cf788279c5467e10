package app.cutout.core.feature.studio.edit.state;

import app.cutout.core.feature.studio.edit.layout.AdLoader;

/** The picker's state: the node of the screen it shows. */
public class ScreenState {
    public AdLoader.Node currentScreen;

    public void setCurrentScreen(AdLoader.Node node) {
        currentScreen = node;
    }
}
