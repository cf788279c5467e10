package app.ads.core.module.bridge.filter;

import java.util.List;

/** The options a fun effect offers its page. */
public final class FilterState {
    public List<FunEffectOption> options;

    public void setOptions(List<FunEffectOption> options) {
        this.options = options;
    }
}
