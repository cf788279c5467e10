package app.background.blur;

import app.ui.base2.ScreenInfo;
import app.ui.screen.ScreenMarker;

/** Gives the marker an effect panel's screen is to carry; null keeps the screen's own. */
public interface SettingsMenu {
    ScreenMarker getMarker(ScreenInfo info);
}
