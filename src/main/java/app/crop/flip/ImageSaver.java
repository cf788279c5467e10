package app.crop.flip;

/** Saves a cropped picture from a source path to an output path at a quality and size. */
public interface ImageSaver {
    void save(String source, String output, String taskId, int quality, int height, int width);
}
