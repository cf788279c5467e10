package app.core.cache;

public class ImageCache {
}
