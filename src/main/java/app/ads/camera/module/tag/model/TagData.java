package app.ads.camera.module.tag.model;

/** A comment shown by TagView, in the left or the right bubble. */
public class TagData {
    public final String comment;
    public final boolean left;

    public TagData(String comment, boolean left) {
        this.comment = comment;
        this.left = left;
    }

    public final String getComment() {
        return comment;
    }

    public final boolean isLeft() {
        return left;
    }
}
