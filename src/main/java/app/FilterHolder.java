package app;

/** Holds the resolver that deep links use to find the filter they name. */
public final class FilterHolder {
    public static final FilterHolder INSTANCE = new FilterHolder();

    public ModuleFilter resolver;

    public void setResolver(ModuleFilter resolver) {
        this.resolver = resolver;
    }

    /** The filter for {@code filterId}, or null while no resolver is set. */
    public String resolve(String filterId) {
        return resolver == null ? null : resolver.resolve(filterId);
    }
}
