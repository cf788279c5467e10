/*
 * Value holder for one int resource id. Equality, hash and text all use that id alone, so two
 * instances with the same id are interchangeable as map keys or set members.
 */
package app.gallery.guide.item.model;

public final class GalleryGuideInfo {
    public final int iconRes;

    public GalleryGuideInfo(int iconRes) {
        this.iconRes = iconRes;
    }

    public final int getIconRes() {
        return iconRes;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GalleryGuideInfo)) {
            return false;
        }
        GalleryGuideInfo Layer = (GalleryGuideInfo) obj;
        return iconRes == Layer.iconRes;
    }

    @Override
    public int hashCode() {
        return iconRes;
    }

    @Override
    public String toString() {
        return "GalleryGuideInfo(iconRes=" + iconRes + ")";
    }
}
