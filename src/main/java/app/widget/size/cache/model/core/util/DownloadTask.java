package app.widget.size.cache.model.core.util;

import java.util.List;

public class DownloadTask<TContent> {
    public List<DownloadTask<?>> resources;
    public int type;
    public TContent content;

    public List<DownloadTask<?>> getResources() {
        return resources;
    }

    public int getType() {
        return type;
    }

    public TContent getContent() {
        return content;
    }
}
