package ads.inland.mediation.ranking;

import com.google.common.base.Optional;

/**
 * An ad slot as the loaders rank it: its id, the page (position) that its switch is kept under,
 * and for a {@link Type#TYPE_ONE} layer a second id that its load is reported under too.
 */
public class RankedAdSlot {
    public enum Type {
        DEFAULT,
        TYPE_ONE
    }

    public final String id;
    public String pageName;
    public String altId;
    public Type type = Type.DEFAULT;

    public RankedAdSlot(String id) {
        this.id = id;
        this.pageName = id;
    }

    public Optional<String> getId() {
        return Optional.fromNullable(id);
    }

    public Optional<String> getAltId() {
        return Optional.fromNullable(altId);
    }

    public String getPageName() {
        return pageName;
    }

    public Type getType() {
        return type;
    }
}
