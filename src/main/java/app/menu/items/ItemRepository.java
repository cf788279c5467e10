package app.menu.items;

import app.ui.data.ScreenNode;
import app.ui.screen.ScreenMarker;

/** Gives the marker a menu item's screen is to carry; null keeps the item's own. */
public interface ItemRepository {
    ScreenMarker getMarker(ScreenNode config);
}
