package app.ui.common.media.model;

/** A media source listed by a media context; handed on only. */
public class MediaSource {
}
