package app.ui.adkit.format.display.placement;

/** Where a placement shows; handed to the screen's onPlacement only. */
public class PlacementTarget {
}
