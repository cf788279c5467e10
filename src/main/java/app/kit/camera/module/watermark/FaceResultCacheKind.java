package app.kit.camera.module.watermark;

/** The cache kinds of the face effects' results (ApiCallback.getCacheKind). */
public final class FaceResultCacheKind {
    private FaceResultCacheKind() {
    }

    public static int typeOne() {
        return 1;
    }

    public static int typeTwo() {
        return 2;
    }

    public static int typeThree() {
        return 3;
    }

    public static int typeFour() {
        return 4;
    }
}
