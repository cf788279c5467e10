package app.data.content.feed.source.item.entity;

/** A feed article: id, category, name, label and its details. */
public class AdCacheMetadata extends BaseItem {
    public final int id;
    public final int category;
    public final String name;
    public final String label;
    public String extra;
    public String title;
    public String image;
    public String url;
    public int type;
    public String subtitle;
    public String tag;
    public boolean hot;
    public int count;
    public double score;
    public long time;

    public AdCacheMetadata(int id, int category, String name, String label) {
        this.id = id;
        this.category = category;
        this.name = name;
        this.label = label;
        this.keyword = name;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setHot(boolean hot) {
        this.hot = hot;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setScore(double score) {
        this.score = score;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
