package photo.watermark;

/**
 * Settings a host provides for baby prediction; {@link FilterRegistry} holds the current one.
 */
public interface ZalriToConfig {
}
