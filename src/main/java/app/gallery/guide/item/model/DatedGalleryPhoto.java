package app.gallery.guide.item.model;

import java.util.Date;

/**
 * A gallery photo as the album media presenter lists it: the gallery photo (AdView) with the date
 * it was added as a Date, which it sorts by.
 */
public class DatedGalleryPhoto extends AdView {
    public Date dateAdded;

    public DatedGalleryPhoto(AdView photo) {
        super(photo.context);
        id = photo.id;
        path = photo.path;
        title = photo.title;
        bucketName = photo.bucketName;
        bucketId = photo.bucketId;
        date = photo.date;
        size = photo.size;
        width = photo.width;
        height = photo.height;
        mimeType = photo.mimeType;
        selected = photo.selected;
        setType(photo.getType());
        dateAdded = photo.date != null ? photo.date : new Date(photo.dateAdded * 1000L);
    }

    /** The given photos as this presenter's photos. */
    public static java.util.ArrayList<DatedGalleryPhoto> of(java.util.List<? extends AdView> photos) {
        java.util.ArrayList<DatedGalleryPhoto> pictures = new java.util.ArrayList<>();
        if (photos == null) return pictures;
        for (AdView photo : photos) {
            pictures.add(photo instanceof DatedGalleryPhoto ? (DatedGalleryPhoto) photo : new DatedGalleryPhoto(photo));
        }
        return pictures;
    }
}
