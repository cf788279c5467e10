package app.ocr.main.core.feature.recognition.main.engine;

/**
 * One picture to recognise: its text (the picture's address to load), the picture's path and
 * source uri (together the cache key) and the output path (the function it is shown for).
 */
public final class RecognitionImage {
    private final String text;
    private final String imagePath;
    private final String sourceUri;
    private final String outputPath;

    public RecognitionImage(String text, String imagePath, String sourceUri, String outputPath) {
        this.text = text;
        this.imagePath = imagePath;
        this.sourceUri = sourceUri;
        this.outputPath = outputPath;
    }

    public String getText() {
        return text;
    }

    public String getImagePath() {
        return imagePath;
    }

    public String getSourceUri() {
        return sourceUri;
    }

    public String getOutputPath() {
        return outputPath;
    }
}
