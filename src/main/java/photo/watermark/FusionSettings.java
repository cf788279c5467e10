package photo.watermark;

/**
 * Resources a host sets up for the face fusion screens (held by {@link FilterRegistry} and
 * {@link UserSession}); released when the tricks screen closes.
 */
public interface FusionSettings {
    void release();
}
