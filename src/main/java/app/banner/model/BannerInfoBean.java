package app.banner.model;

//横幅布局数据实体
public final class BannerInfoBean {
    public int type;
    public Object data;

    public int getType() {
        return type;
    }

    /** The item's payload (a promotion's deep link data), as the older banner view names it. */
    public Object getAppContext() {
        return data;
    }

    public Object getData() {
        return data;
    }

    /**
     * Wraps a tag as banner data with type 0, so readers of getData() for type 0 can expect a
     * TagInfo.
     */
    public BannerInfoBean(TagInfo infoBean) {
        this(0, infoBean);
    }

    /** An operation placement's item as banner data, type 0 like a tag. */
    public BannerInfoBean(app.ad.util.PlacementItem item) {
        this(0, item);
    }

    public BannerInfoBean(int type, Object data) {
        this.type = type;
        this.data = data;
    }

    @Override
    public String toString() {
        return "BannerInfoBean(type=" + type + ", data=" + data + ")";
    }
}
