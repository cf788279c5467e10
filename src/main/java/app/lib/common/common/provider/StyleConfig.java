package app.lib.common.common.provider;

/** The card library's style settings. */
public interface StyleConfig {
}
