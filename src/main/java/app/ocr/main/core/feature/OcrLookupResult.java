package app.ocr.main.core.feature;

/** One answer of the server's lookup of a recognised text: its text. */
public final class OcrLookupResult {
    private final String text;

    public OcrLookupResult(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
