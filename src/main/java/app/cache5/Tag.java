package app.cache5;

import java.util.List;
import java.util.Objects;

/**
 * An experiment a user is in (table "exp"): its ids (fid, lid, vid), its config tags, its end time
 * and whether it was written out (wo). Two tags with the same ids are the same experiment.
 */
public class Tag {
    public final String fid;
    public final String lid;
    public final String vid;
    public final List<String> cfg;
    public final long et;
    public final boolean wo;

    public Tag(String fid, String lid, String vid, List<String> cfg, long et, boolean wo) {
        this.fid = fid;
        this.lid = lid;
        this.vid = vid;
        this.cfg = cfg;
        this.et = et;
        this.wo = wo;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof Tag)) {
            return false;
        }
        Tag other = (Tag) o;
        return Objects.equals(fid, other.fid) && Objects.equals(lid, other.lid) && Objects.equals(vid, other.vid);
    }

    @Override
    public int hashCode() {
        return Objects.hash(fid, lid, vid);
    }
}
