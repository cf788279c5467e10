package app.pager.guide.resource.material.impl.item.data;

import java.util.List;

import app.core.face.resource.material.sticker.download.bean.StickerTopic;

/** A topic of a store tab: its number, name and items. */
public class StoreTabTopic extends StickerTopic {
    public String name;
    public String icon;
    public String title;
    public String desc;

    public StoreTabTopic(int id, String name, String icon, String title, String desc, List<StoreTopicItem> items) {
        this.local = id;
        this.name = name;
        this.icon = icon;
        this.title = title;
        this.desc = desc;
        stickers.addAll(items);
    }
}
