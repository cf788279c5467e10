package app.ads.camera.module.task;

/** The cutout edit page's export. */
public class ExportTask {
    /** Told of the export's result. */
    public interface Callback {
    }
}
