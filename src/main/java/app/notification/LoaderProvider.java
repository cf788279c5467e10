package app.notification;

/** Gives the gallery loader the notices read their pictures from. */
public final class LoaderProvider {
    public static final LoaderProvider INSTANCE = new LoaderProvider();

    private LoaderProvider() {
    }

    public PickerGalleryRepository getLoader() {
        return PickerGalleryRepository.getInstance();
    }
}
