package app.ui.common.media.model;

/** The result of a media action; handed to the action handlers only. */
public class MediaResult {
}
