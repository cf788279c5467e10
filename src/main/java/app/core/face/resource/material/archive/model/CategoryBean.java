package app.core.face.resource.material.archive.model;

/** A category of a store topic: its id and name. */
public class CategoryBean {
    public long childId;
    public String classifyName;

    public long getChildId() {
        return childId;
    }

    public String getClassifyName() {
        return classifyName;
    }
}
