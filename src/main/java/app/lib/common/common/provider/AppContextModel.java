package app.lib.common.common.provider;

/** The card library's context model. */
public interface AppContextModel {
}
