package app.gallery.feature.album.model;

import android.content.Context;

import app.gallery.guide.item.model.AdView;

/** A photo of the gallery album page: the gallery photo (AdView) under this page's name. */
public class AlbumPagePhoto extends AdView {
    public AlbumPagePhoto(Context context) {
        super(context);
    }

    /** The given gallery photo as this page's photo (the same id, path and names). */
    public static AlbumPagePhoto from(AdView photo) {
        if (photo instanceof AlbumPagePhoto) return (AlbumPagePhoto) photo;
        AlbumPagePhoto picture = new AlbumPagePhoto(photo.context);
        picture.id = photo.id;
        picture.path = photo.path;
        picture.title = photo.title;
        picture.bucketName = photo.bucketName;
        picture.date = photo.date;
        picture.size = photo.size;
        picture.width = photo.width;
        picture.height = photo.height;
        picture.selected = photo.selected;
        return picture;
    }
}
