package app.data.content.feed.source.item.request;

/** A feed page request: its list type, page flag and offset, and sort (-1: none). */
public class FeedPageRequest {
    public int type = -1;
    public int flag;
    public int offset;
    public int sort = -1;

    public int getType() {
        return type;
    }

    public int getFlag() {
        return flag;
    }

    public int getOffset() {
        return offset;
    }

    public int getSort() {
        return sort;
    }
}
