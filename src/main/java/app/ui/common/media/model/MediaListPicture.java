package app.ui.common.media.model;

/** A picture of a media list; handed on only. */
public class MediaListPicture {
}
