package app.camera.preview;

/** What a layer of the cutout edit page is: code 1 for a layer cut from the background photo. */
public class CutoutLayerKind {
    public final int code;

    public CutoutLayerKind(int code) {
        this.code = code;
    }
}
