package app.album.camera.common.panel;

/** An album of the device's pictures: its bucket, name and number of pictures. */
public class DevicePictureAlbum implements app.gallery.core.data.photo.PictureAlbum {
    public long bucketId;
    public String name;
    public int count;
}
