package app.cutout.core.ui.routing.route;

/** Where the studio editor was opened from. */
public class RouteModel {
}
