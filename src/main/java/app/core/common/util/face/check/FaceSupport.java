package app.core.common.util.face.check;

import app.cache7.CacheSync;

/**
 * Whether the face features (and their consent switch in settings) are offered, from the cloud
 * flag "face_api_enable".
 */
public final class FaceSupport {

    private FaceSupport() {
    }

    public static boolean isAvailable() {
        return CacheSync.getInt("face_api_enable", 0) == 1;
    }
}
