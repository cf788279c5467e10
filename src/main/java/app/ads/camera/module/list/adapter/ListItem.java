package app.ads.camera.module.list.adapter;

/** An entry of the saved page's list: its type (1792 the page's own row, 768 a native banner) and its data. */
public class ListItem {
    public final int type;
    public final Object data;

    public ListItem(int type, Object data) {
        this.type = type;
        this.data = data;
    }

    public int getType() {
        return type;
    }

    public Object getData() {
        return data;
    }
}
