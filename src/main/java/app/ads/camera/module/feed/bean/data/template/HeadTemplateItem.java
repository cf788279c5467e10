package app.ads.camera.module.feed.bean.data.template;

import java.io.File;

import app.camera.core.feature.material.data.remote.model.TemplateItem;
import app.download.engine.DownloadTaskBuilder;

/**
 * A template of the template head list: its id, kind, cover and zip. It is on the device once its
 * zip sits at the path it was downloaded to.
 */
public class HeadTemplateItem implements app.ads.camera.module.material.remote.model.data.MakeHeadTemplate {
    public final String id;
    public final int type;
    public final String cover;
    public final String zipUrl;
    public String path;

    public HeadTemplateItem(TemplateItem item) {
        this.id = String.valueOf(item.id);
        this.type = item.type == null ? 0 : item.type;
        this.cover = item.cover;
        this.zipUrl = item.zipUrl;
    }

    @Override
    public final String getId() {
        return id;
    }

    public final int getType() {
        return type;
    }

    public final boolean isDownloaded() {
        return path != null && new File(path).exists();
    }

    /** Fetches the template's zip to {@code path}. */
    public void download(String path) {
        this.path = path;
        DownloadTaskBuilder.getInstance().create(zipUrl).setPath(path).start();
    }
}
