package app.config9;

/**
 * Marker interface with no methods, accepted by LoaderConfig.Builder.addOption.
 */
public interface Option {
}
