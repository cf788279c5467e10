package app.shared.core.model.data.context;

/** The data a preview entry was made from (PreviewItem.appContext). */
public class PreviewSourceData {
    /** A copy for another preview entry (PreviewItem.copy). */
    public PreviewSourceData copy() {
        return new PreviewSourceData();
    }
}
