package app.ads.core.model;

/** What a loaded native ad shows in its media area: a picture or a video (DEFAULT: not told). */
public enum MediaType {
    DEFAULT,
    IMAGE,
    VIDEO
}
