package app.base.scan.module.photo.feature.scan.core;

/** The picture a scan works on: its local path, and its address with a fallback address. */
public class ScanPicture {
    public String path;
    public String url;
    public String fallbackUrl;

    public String getPath() {
        return path;
    }

    public String getUrl() {
        return url;
    }

    public String getFallbackUrl() {
        return fallbackUrl;
    }
}
