package app.common;

/** The content a page of a tabbed panel shows. */
public class ScreenContent {

    /** Supplies a page's content; the tab panel hands a page the one its factory gives for the page's node. */
    public interface Provider {
    }
}
