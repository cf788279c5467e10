package app.photo.common.beauty.material.filter;

/** One entry of the beauty material tab panel: its group (key), its name and its icon. */
public class BeautyMaterialEntry {
    public String key = "";
    public String name = "";
    public String icon = "";

    /** The name of the group the entry belongs to. */
    public final String getKey() {
        return key;
    }

    public final String getName() {
        return name;
    }
}
