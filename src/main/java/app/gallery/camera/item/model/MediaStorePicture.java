package app.gallery.camera.item.model;

import android.content.Context;

import app.gallery.guide.item.model.AdView;

/**
 * A picture of the media store as the notification's share and info helpers read it: the gallery's
 * image item, with its display name (the file name without extension) as the name.
 */
public class MediaStorePicture extends AdView {

    public MediaStorePicture(Context context) {
        super(context);
    }

    /** A picture with the values the media store gave for the item. */
    public MediaStorePicture(Context context, AdView item) {
        super(context);
        setId(item.getId());
        setDisplayName(item.getDisplayName());
        setPath(item.getPath());
        setBucketName(item.getBucketName());
        setDate(item.getDate());
        setSize(item.getSize());
        setMimeType(item.getMimeType());
        setWidth(item.getWidth());
        setHeight(item.getHeight());
    }

    public String getName() {
        return getDisplayName();
    }
}
