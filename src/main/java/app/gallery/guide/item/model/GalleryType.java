/*
 * Eight named constants with no fields, constructors or behavior.
 */
package app.gallery.guide.item.model;

public enum  GalleryType {
    PHOTO,
    ALBUMSET,
    ALBUMITEM,
    ALL,
    RECENTPHOTOS,
    ALBUMEPICTURE,
    ALLPHOTOS,
    VIDEO;
}
