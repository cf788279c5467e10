package ad.bidding.mediation.ad;

import java.util.Objects;

/** The key of an ad source's counts at a placement: its name and the placement. */
public final class StringUtils {
    public final String name;
    public final int placementId;

    public StringUtils(String name, int placementId) {
        this.name = name;
        this.placementId = placementId;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof StringUtils)) {
            return false;
        }
        StringUtils other = (StringUtils) o;
        return placementId == other.placementId && Objects.equals(name, other.name);
    }

    @Override
    public int hashCode() {
        return Objects.hash(name, placementId);
    }
}
