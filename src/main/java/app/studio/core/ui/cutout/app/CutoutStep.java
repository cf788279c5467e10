package app.studio.core.ui.cutout.app;

import app.ads.camera.module.cutout.page.CutoutRequest;
import app.stats.core.event.entity.StatsEntry;
import app.widget.size.cache.model.ImageInfo;

/**
 * The cut step of the edit page: a picture (a file, or a layer's cut request) loaded in a mode,
 * with the statistics entry it reports under and the listener told of the result.
 */
public class CutoutStep {
    public StatsEntry statsEntry;
    public Listener listener;
    public ImageInfo request;
    public String sourceKey;
    public String imagePath;
    public CutoutRequest cutoutRequest;
    public int mode;

    /** Told of the cut: the path of the cut picture, or null when nothing was cut. */
    public interface Listener {
        void onCut(String path);
    }

    public void setStatsEntry(StatsEntry statsEntry) {
        this.statsEntry = statsEntry;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void setRequest(ImageInfo request) {
        this.request = request;
    }

    public void setSourceKey(String sourceKey) {
        this.sourceKey = sourceKey;
    }

    public void load(String imagePath, int mode) {
        this.imagePath = imagePath;
        this.mode = mode;
    }

    public void load(CutoutRequest request, int mode) {
        this.cutoutRequest = request;
        this.mode = mode;
    }
}
