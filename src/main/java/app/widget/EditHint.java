package app.widget;

/** A popup of the cutout edit page (held by the page; it shows nothing of its own here). */
public class EditHint {
}
