package app.cache3;

import kotlin.jvm.internal.Intrinsics;

/**
 * 存储图片路径信息的 Holder
 */
public final class ImagePathHolder {
    public final String imagePath;
    public final String noMarkerImagePath;

    public ImagePathHolder(String imagePath, String noMarkerImagePath) {
        this.imagePath = imagePath;
        this.noMarkerImagePath = noMarkerImagePath;
    }

    public final String getImagePath() {
        return imagePath;
    }

    public final String getNoMarkerImagePath() {
        return noMarkerImagePath;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ImagePathHolder)) {
            return false;
        }
        ImagePathHolder other = (ImagePathHolder) o;
        if (!Intrinsics.areEqual(imagePath, other.imagePath)) {
            return false;
        }
        if (!Intrinsics.areEqual(noMarkerImagePath, other.noMarkerImagePath)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String s = imagePath;
        int i = (s == null ? 0 : s.hashCode()) * 31;
        String s1 = noMarkerImagePath;
        return i + (s1 != null ? s1.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "ImagePathHolder(imagePath=" + imagePath + ", noMarkerImagePath=" + noMarkerImagePath
                + ")";
    }
}
