package app.pager.guide.resource.material.impl.item.data;

import app.core.face.resource.material.sticker.download.bean.StickerInfo;

/** An item of a store topic (a gallery picture: its uri as id, its file as path and url). */
public class StoreTopicItem extends StickerInfo {
    public int type;
    public String name;
    public int position;
    public String title;
    public String icon;
    public String preview;
    public String tag;
    public StoreItemDisplayMode layer;
    public int width;
    public int height;
    public Object extra;
    public int flags;

    public StoreTopicItem(String id, int count, String name, int type, String title, String icon,
            String preview, String tag, String path, boolean done, String url, StoreItemDisplayMode layer,
            int width, int height, Object extra, int flags) {
        this.id = id;
        this.count = count;
        this.name = name;
        this.type = type;
        this.title = title;
        this.icon = icon;
        this.preview = preview;
        this.tag = tag;
        this.path = path;
        this.done = done;
        this.url = url;
        this.layer = layer;
        this.width = width;
        this.height = height;
        this.extra = extra;
        this.flags = flags;
    }
}
