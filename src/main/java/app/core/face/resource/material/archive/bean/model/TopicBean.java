package app.core.face.resource.material.archive.bean.model;

/** A topic of the store: its id, name, cover, place in the list and type. */
public class TopicBean {
    public long childId;
    public String classifyName;
    public String coverUrl;
    public int sortOrder;
    public int typeId;

    public long getChildId() {
        return childId;
    }

    public String getClassifyName() {
        return classifyName;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public int getSortOrder() {
        return sortOrder;
    }

    public int getTypeId() {
        return typeId;
    }
}
