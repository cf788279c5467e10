package app.core.lib.common.model.content.detail.bean;

/**
 * The detail of one piece of content a list item opens: its id, name, type, source, target, link
 * and the local path of its files.
 */
public class ContentDetail {
    public long id;
    public String name;
    public String type;
    public String source;
    public String target;
    public String url;
    public String path;

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public String getSource() {
        return source;
    }

    public String getTarget() {
        return target;
    }

    public String getUrl() {
        return url;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
