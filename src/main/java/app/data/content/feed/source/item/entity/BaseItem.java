package app.data.content.feed.source.item.entity;

/** A feed item: its keyword (its name); items without one are left out of a list. */
public class BaseItem {
    public String keyword;

    public String getKeyword() {
        return keyword;
    }
}
