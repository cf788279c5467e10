package app.ui.page;

/** Hosts the pages of an editor. */
public class PageHost {
}
