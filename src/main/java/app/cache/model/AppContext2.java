package app.cache.model;

public class AppContext2 {

    public String tag;
    public String title;
    public int size;
    public String hint;
    public String caption;
    public int width;
    public int priority;
    public String footer;
    public String body;

    public void setCaption(String value) {
        this.caption = value;
    }

    public int getWidth() {
        return width;
    }

    public void setFooter(String value) {
        this.footer = value;
    }

    public void setHint(String value) {
        this.hint = value;
    }

    public void setTitle(String value) {
        this.title = value;
    }

    public int getPriority() {
        return priority;
    }

    public String getTag() {
        return tag;
    }

    public void setWidth(int value) {
        this.width = value;
    }

    public void setSize(int value) {
        this.size = value;
    }

    public String getTitle() {
        return this.title;
    }

    public int getSize() {
        return this.size;
    }

    public String getFooter() {
        return this.footer;
    }

    public String getCaption() {
        return this.caption;
    }

    public void setBadge(String value) {
    }

    public String getBody() {
        return this.body;
    }

    public void setIcon(String value) {
    }

    public void setColumn(int col) {
        priority = col;
    }

    public void setSummary(String value) {
    }

    public void setGravity(int gravity) {
    }

    public void setNote(String value) {
    }

    public void setOrder(int order) {
    }

    public String getLabelHint() {
        return this.hint;
    }

    public void setHeader(String value) {
    }

    public void setAction(String value) {
    }

    public void setVisible(boolean visible) {
    }

    public void setBody(String value) {
        this.body = value;
    }

    public void setTag(String key) {
        tag = key;
    }
}
