package ad.bidding.mediation.ad;

import java.util.Objects;

/** The key of an ad source's counts at a placement: its name and the placement. */
public final class SourcePlacementKey {
    public final String name;
    public final int placementId;

    public SourcePlacementKey(String name, int placementId) {
        this.name = name;
        this.placementId = placementId;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof SourcePlacementKey)) {
            return false;
        }
        SourcePlacementKey other = (SourcePlacementKey) o;
        return placementId == other.placementId && Objects.equals(name, other.name);
    }

    @Override
    public int hashCode() {
        return Objects.hash(name, placementId);
    }
}
