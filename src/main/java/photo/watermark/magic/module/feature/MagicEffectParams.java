package photo.watermark.magic.module.feature;

/** What a magic effect's request is made for: the category, the picked item's id and the face's gender. */
public class MagicEffectParams {
    public final String category;
    public final int id;
    public final boolean female;

    public MagicEffectParams(String category, int id, boolean female) {
        this.category = category;
        this.id = id;
        this.female = female;
    }

    public String getCategory() {
        return category;
    }

    public int getId() {
        return id;
    }

    public boolean isFemale() {
        return female;
    }
}
