package app.cache5;

import java.util.List;

/**
 * An experiment as the experiment centre (ExperimentCenter) follows it: its stored ids, config
 * keys and end time, whether it started and whether the store was told, its version and status as
 * the server gives them.
 */
public final class ExperimentEntry extends Tag {
    /** The config keys it sets. */
    public List<String> tags;
    public boolean started;
    public boolean notified;
    public String version;
    /** 1 when the server starts it at once. */
    public int status;

    public ExperimentEntry(Tag tag) {
        super(tag.fid, tag.lid, tag.vid, tag.cfg, tag.et, tag.wo);
        this.tags = tag.cfg;
        this.started = tag.wo;
        this.notified = tag.wo;
    }

    /** True once its end time has passed (an end time of 0 never passes). */
    public boolean isAvailable() {
        return et > 0 && System.currentTimeMillis() >= et;
    }
}
