package app.camera.module.feature.saved;

/** What the saved-picture page shows below the picture. */
public enum PageType {
    /** Recommendations, loaded page by page. */
    FEED,
    /** The picture alone. */
    PICTURE
}
