package app.lib.common.common.provider;

/** The card library's picture slot component. */
public interface PictureSlot {
}
