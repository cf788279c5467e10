package app.core.face.resource.material.entity.EventTracker.sticker;

import java.util.List;

/**
 * A category of stickers with its display fields and item list.
 */
public final class StickerCategoryInfo {
    public final String author;

    public final int id;
    public final String  classifyName;
    public final List<AppContext2> items;
    public final String  icon;
    public final  String  banner;

    public final String getAuthor() {
        return this.author;
    }

    public final int getId() {
        return this.id;
    }

    public final String getIcon () {
        return this.icon;
    }

    public final List<AppContext2> getItems () {
        return this.items;
    }

    public final String getBanner() {
        return this.banner;
    }

    public final String getClassifyName() {
        return this.classifyName;
    }

    /**
     * The cast is unchecked, but it is sound for reading because every element of the list is an
     * AppContext2.
     */
    @SuppressWarnings("unchecked")
    public StickerCategoryInfo(int id,
                   String  classifyName,
                   String  author,
                   String  icon,
                   String  banner,
                   List<? extends AppContext2> items) {
        super();
        this.id  =  id;
        this.classifyName  =  classifyName;
        this.author  =  author;
        this.icon  =  icon;
        this.banner  =  banner;
        // The list is stored as given, so later changes by the caller show through getItems().
        this.items =  (List<AppContext2>) items;
    }

}
