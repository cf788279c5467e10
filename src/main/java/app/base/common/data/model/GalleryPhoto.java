package app.base.common.data.model;

import android.content.Context;

import app.gallery.guide.item.model.AdView;

/**
 * A photo of the device's gallery, as the photo picker lists it.
 */
public class GalleryPhoto extends AdView {

    public GalleryPhoto(Context context) {
        super(context);
    }

    /** A copy of a gallery entry read from the media store. */
    public static GalleryPhoto of(AdView source) {
        GalleryPhoto picture = new GalleryPhoto(source.context);
        picture.path = source.path;
        picture.title = source.title;
        picture.bucketName = source.bucketName;
        picture.date = source.date;
        picture.dateStr = source.dateStr;
        picture.size = source.size;
        picture.id = source.id;
        picture.file = source.file;
        picture.displayName = source.displayName;
        picture.width = source.width;
        picture.height = source.height;
        picture.orientation = source.orientation;
        picture.dateAdded = source.dateAdded;
        picture.type = source.type;
        picture.album = source.album;
        picture.duration = source.duration;
        picture.mimeType = source.mimeType;
        picture.bucketId = source.bucketId;
        return picture;
    }
}
