package app.core.module.common.data.template.bean.item;

/** A template shown as a row of the home feed: its key, name, type, use count and where it came from. */
public final class TemplateItem {
    public final String key;
    public final String name;
    public final String type;
    public final int count;
    public final String source;

    public TemplateItem(String key, String name, String type, int count, String source) {
        this.key = key;
        this.name = name;
        this.type = type;
        this.count = count;
        this.source = source;
    }

    public final String getKey() {
        return key;
    }

    public final String getName() {
        return name;
    }

    public final String getType() {
        return type;
    }

    public final int getCount() {
        return count;
    }

    public final String getSource() {
        return source;
    }

    @Override
    public String toString() {
        return "TemplateItem(key=" + key + ", name=" + name + ", type=" + type + ", count=" + count + ", source=" + source + ")";
    }
}
