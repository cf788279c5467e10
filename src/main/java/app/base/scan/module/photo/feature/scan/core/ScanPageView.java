package app.base.scan.module.photo.feature.scan.core;

import java.util.List;

/** The scan page as its loader drives it: loading shown, the request built, the result or the failure. */
public interface ScanPageView {
    void load();

    void onUrl(String url);

    void onFaces(List<?> faces);

    void onError(int code, String message);
}
