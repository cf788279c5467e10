package app.common.sdk.lib.core.sticker;

/** A filter sticker of the studio's filter tab: its id and the tag it is tracked by. */
public class FilterSticker {
    public int id;
    public String tag;

    public FilterSticker(int id, String tag) {
        this.id = id;
        this.tag = tag;
    }
}
