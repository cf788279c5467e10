package app.tricks.preview;

/** One result of a trick as the result page lists it: its picture and its label. */
public final class PreviewEntry {
    public final String url;
    public final String label;

    public PreviewEntry(String url, String label) {
        this.url = url;
        this.label = label;
    }
}
