package app.web.share;

/** The target FilterSettingsConfig hands to ProxyBase. */
public class AppFileProvider {
}
