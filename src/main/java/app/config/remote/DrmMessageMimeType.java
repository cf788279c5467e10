package app.config.remote;

/** Whether a download's type must be converted (an OMA DRM message) before it is written. */
public final class DrmMessageMimeType {
    public static final String DRM_MESSAGE = "application/vnd.oma.drm.message";

    private DrmMessageMimeType() {
    }

    public static boolean isEmpty(String mimeType) {
        return DRM_MESSAGE.equalsIgnoreCase(mimeType);
    }
}
