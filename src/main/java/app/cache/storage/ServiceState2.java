package app.cache.storage;

/**
 * Where the current editing flow goes and the pictures it works on, shared by the pages of the
 * flow.
 */
public final class ServiceState2 {
    public static final ServiceState2 INSTANCE = new ServiceState2();

    /** Target of a newly picked photo ("toWhere" of the select-photo link); empty for the editor. */
    public String where = "";
    public String imagePath2;
    public String cutoutImagePath2;

    private ServiceState2() {
    }

    public final String getWhere() {
        return where;
    }

    public final void setWhere(String where) {
        this.where = where == null ? "" : where;
    }

    public final String getImagePath2() {
        return imagePath2;
    }

    public final void setImagePath2(String path) {
        this.imagePath2 = path;
    }

    public final String getCutoutImagePath2() {
        return cutoutImagePath2;
    }

    public final void setCutoutImagePath2(String path) {
        this.cutoutImagePath2 = path;
    }
}
