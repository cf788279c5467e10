package app.studio.core.ui.background;

/** The style a page's background is drawn in. */
public class BackgroundStyle {
}
