package app.media.player.source.stream;

/**
 * The stream task a surface listener is told about when it changes; it is passed on unread.
 */
public class StreamTask {
}
