package app.widget;

/** The handler of the cutout editor's overlay. */
public class OverlayHandler {
}
