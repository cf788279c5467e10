package app.base.info;

/** Information about the host app that a module hands to the shared registry ({@code ConfigManager}); nothing reads a member of it yet. */
public interface AppInfoProvider {
}
