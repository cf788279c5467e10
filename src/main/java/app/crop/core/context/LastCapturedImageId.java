package app.crop.core.context;

/** The id of the picture the camera captured last (see app.crop.flip.ImageSource). */
public final class LastCapturedImageId {
    public static volatile String id;

    private LastCapturedImageId() {
    }
}
