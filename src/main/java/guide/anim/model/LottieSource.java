/*
 * Immutable value describing one guide page: an image-assets folder name, a raw resource id, a
 * drawable id, and string ids for the title and description. equals, hashCode and toString all
 * cover the same five fields, so two instances built from equal arguments compare and hash the
 * same. Only the drawable, title and description ids have getters; the folder and raw id are
 * reached through public final fields.
 */
package guide.anim.model;

import androidx.annotation.DrawableRes;
import androidx.annotation.RawRes;
import androidx.annotation.StringRes;

import kotlin.jvm.internal.Intrinsics;

public final class LottieSource {

    public LottieSource(
            String imageAssetsFolder,
            @RawRes int rawRes,
            @DrawableRes int fixedRes,
            @StringRes int title,
            @StringRes int desc) {

        // A null folder is rejected here, which lets hashCode call imageAssetsFolder.hashCode
        // without a null check.
        Intrinsics.checkNotNull(imageAssetsFolder, "imageAssetsFolder");

        this.imageAssetsFolder = imageAssetsFolder;
        this.rawRes = rawRes;
        this.fixedRes = fixedRes;
        this.title = title;
        this.desc = desc;
    }

    public final String imageAssetsFolder;
    
    public final int rawRes;

    @DrawableRes
    public final int fixedRes;

    @StringRes
    public final int title;

    @StringRes
    public final int desc;

    public final int getDesc() {
        return desc;
    }

    public final int getTitle() {
        return title;
    }

    public final int getFixedRes() {
        return fixedRes;
    }

    /**
     * Compares the folder with areEqual and the four ids by value; returns false for null or any
     * other type.
     */
    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof LottieSource)) {
            return false;
        }
        LottieSource lottieSource = (LottieSource) object;

        if (!Intrinsics.areEqual(imageAssetsFolder, lottieSource.imageAssetsFolder)) {
            return false;
        }
        if (rawRes != lottieSource.rawRes) {
            return false;
        }
        if (fixedRes != lottieSource.fixedRes) {
            return false;
        }
        if (title != lottieSource.title) {
            return false;
        }
        return desc == lottieSource.desc;
    }

    @Override
    public int hashCode() {
        // Each step multiplies by 31 and adds the next field, with int overflow wrapping; for
        // example, a folder hash of 1 and fields 2, 3, 4, 5 give 33, 1026, 31810 and then 986115.
        int result = imageAssetsFolder.hashCode();
        result = 31 * result + rawRes;
        result = 31 * result + fixedRes;
        result = 31 * result + title;
        result = 31 * result + desc;
        return result;
    }

    @Override
    public String toString() {
        return "LottieSource(" +
                "imageAssetsFolder=" + imageAssetsFolder +
                ", rawRes=" + rawRes +
                ", fixedRes=" + fixedRes +
                ", title=" + title +
                ", desc=" + desc +
                ")";
    }
}
