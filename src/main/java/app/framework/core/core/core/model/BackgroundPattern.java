package app.framework.core.core.core.model;

/** The pattern a page's background is filled with. */
public class BackgroundPattern {
}
