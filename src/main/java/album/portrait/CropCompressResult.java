/*
 * Value object pairing an int type with an optional bitmap and a file path. Equality compares all
 * three fields, and a null bitmap counts as equal to another null bitmap.
 */
package album.portrait;

import android.graphics.Bitmap;

import androidx.annotation.Nullable;

import org.jetbrains.annotations.NotNull;

import java.util.Objects;

public final class CropCompressResult {

    public final int type;
    public final Bitmap bmp;//bitmap   bitmap
    public final String path;//path
    /**
     * The path must not be null, because hashCode calls path.hashCode() directly.
     */
    public CropCompressResult(int type, @Nullable Bitmap bmp, @NotNull String path) {
        this.type = type;
        this.bmp = bmp;
        this.path = path;
    }
    public final int getType() {
        return type;
    }
    public final Bitmap getBmp() {
        return bmp;
    }
    public final String getPath() {
        return path;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof CropCompressResult)) {
            return false;
        }
        CropCompressResult other = (CropCompressResult) o;
        return type == other.type
                && Objects.equals(bmp, other.bmp)
                && Objects.equals(path, other.path);
    }

    @Override
    public int hashCode() {
        // For example, type 1 with a null bitmap gives (31 + 0) * 31 = 961, plus the path's hash.
        int result = type * 31;
        result = (result + (bmp == null ? 0 : bmp.hashCode())) * 31;
        return result + path.hashCode();
    }

    @Override
    public String toString() {
        return "CropCompressResult(type=" + type + ", bmp=" + bmp + ", path=" + path + ")";
    }
}
