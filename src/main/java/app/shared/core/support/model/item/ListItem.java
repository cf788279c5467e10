package app.shared.core.support.model.item;

/** A row of the template list: its type (4096: the head) and its data. */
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

    @Override
    public String toString() {
        return "ListItem(type=" + type + ", data=" + data + ")";
    }
}
