package app.cache.session;

/** The state of the app that the shared photo-result holder ({@code app.cache.storage.PhotoResultHolder}) keeps; nothing reads a member of it. */
public final class AppState {
}
