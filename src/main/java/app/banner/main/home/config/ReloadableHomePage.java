package app.banner.main.home.config;

/** A home page that reloads its content when the header asks. */
public interface ReloadableHomePage {
    void reload();
}
