package app.ads.core.module.bridge.filter;

import java.util.List;

/** The options a fun effect offers its page. */
public final class FilterState {
    public List<TapItem> options;

    public void setOptions(List<TapItem> options) {
        this.options = options;
    }
}
