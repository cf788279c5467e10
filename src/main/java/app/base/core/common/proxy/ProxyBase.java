package app.base.core.common.proxy;

/** Holds the object that a proxy (FilterDefaultConfig, FilterSettingsConfig) stands for. */
public class ProxyBase {
    public final Object target;

    public ProxyBase(Object target) {
        this.target = target;
    }
}
