package app.toast.downloadtask;

/** The statistics of a camera page's taken pictures (the renderer hands it on with each picture). */
public class CapturePageStats {
}
