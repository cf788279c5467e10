package photo.watermark;

/**
 * Carrier details a host provides for the fun effects; {@link UserSession} holds the current one.
 */
public interface CarrierConfig {
}
