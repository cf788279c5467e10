package app.photo.edit.free.category.model;

import app.core.lib.common.model.content.detail.bean.ContentDetail;

/** One of the user's templates in the "mine" list: its id, thumbnail, local picture and detail. */
public class Item {
    public String id;
    public String thumb;
    public String localPath;
    public ContentDetail presenterContext = new ContentDetail();

    public String getId() {
        return id;
    }

    public String getThumb() {
        return thumb;
    }

    public String getLocalPath() {
        return localPath;
    }

    public ContentDetail getPresenterContext() {
        return presenterContext;
    }
}
