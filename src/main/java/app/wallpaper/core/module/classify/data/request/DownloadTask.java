package app.wallpaper.core.module.classify.data.request;

import java.io.Serializable;

/**
 * A wallpaper page request: page number and size, the sort (kind: 1 the hot list, 0 a category,
 * -1 the newest) and the category id (-1 for none).
 */
public final class DownloadTask implements Serializable {
    public final int page;
    public final int size;
    public final int kind;
    public final int categoryId;

    public DownloadTask(int page, int size, int kind, int categoryId) {
        this.page = page;
        this.size = size;
        this.kind = kind;
        this.categoryId = categoryId;
    }

    /** The request of the next page. */
    public final DownloadTask copy() {
        return new DownloadTask(page + 1, size, kind, categoryId);
    }

    public final Integer getKind() {
        return kind;
    }

    public final int getPage() {
        return page;
    }

    public final int getSize() {
        return size;
    }

    public final int getCategoryId() {
        return categoryId;
    }
}
