package app.ocr.main.core.feature;

/** One answer of the server's lookup of a recognised text: its text. */
public final class ActivityRouter {
    private final String text;

    public ActivityRouter(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
