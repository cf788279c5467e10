package app.lite.core.main.share.presenter.image;

import app.lite.core.main.share.presenter.WatermarkContract;

/** The picture that the share page shows. */
public final class WatermarkUtils {
    private WatermarkUtils() {
    }

    /** Without the watermark when asked or when it is hidden (and a clean copy exists); else the saved picture. */
    public static String getImagePath(WatermarkContract.WatermarkPresenter presenter, boolean withoutWatermark) {
        String clean = presenter.getNoWatermarkPath();
        if ((withoutWatermark || presenter.shouldHideWatermark()) && clean != null && !clean.isEmpty()) {
            return clean;
        }
        String saved = presenter.getSavedFilePath();
        return saved == null ? "" : saved;
    }

    /** The default-argument call: bit 1 of mask leaves withoutWatermark false. */
    public static String getImagePath$default(WatermarkContract.WatermarkPresenter presenter, boolean withoutWatermark, int mask, Object marker) {
        return getImagePath(presenter, (mask & 1) != 0 ? false : withoutWatermark);
    }
}
