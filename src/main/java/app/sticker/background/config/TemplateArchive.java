package app.sticker.background.config;

/** A downloaded template archive (BackgroundConfigs.unzipAsync unpacks it next to itself). */
public class TemplateArchive {
    public String path;

    public String getPath() {
        return path;
    }
}
