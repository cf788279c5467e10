package app.media.studio.studio.studio.stream;

/** The studio editor's preview stream. */
public class PreviewSource {
    /** Told of the preview stream's frames. */
    public interface Listener {
    }
}
