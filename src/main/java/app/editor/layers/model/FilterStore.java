/*
 * Keeps two independent FilterSettings, primary and secondary, each paired with a LayerFlags
 * record, and lets callers replace any of the four.
 */
package app.editor.layers.model;

public final class FilterStore {
    /**
     * Mask 1023 defaults all ten parts, so the null arguments are ignored and every option object
     * starts non-null; primary and secondary are separate instances, so changing one leaves the
     * other as it was.
     */
    public FilterSettings primary = new FilterSettings(
        false, null, null, null, null, null, null, null, null, null, 1023, null);

    public FilterSettings secondary = new FilterSettings(
            false, null, null, null, null, null, null, null, null, null, 1023, null);

    // Which settings an edit changed, as the layer renderer reads them; none until set.
    public LayerFlags primaryFlags = new LayerFlags(false);
    public LayerFlags secondaryFlags = new LayerFlags(false);

    public final LayerFlags getPrimaryFlags() {
        return this.primaryFlags;
    }

    public final void setPrimaryFlags(LayerFlags flags) {
        this.primaryFlags = flags;
    }

    public final LayerFlags getSecondaryFlags() {
        return this.secondaryFlags;
    }

    public final void setSecondaryFlags(LayerFlags flags) {
        this.secondaryFlags = flags;
    }

    public final FilterSettings getPrimary() {
        return this.primary;
    }

    public final void setPrimary(FilterSettings filterSettings) {
        this.primary = filterSettings;
    }

    public final FilterSettings getSecondary() {
        return this.secondary;
    }

    public final void setSecondary(FilterSettings view) {
        this.secondary = view;
    }
}
