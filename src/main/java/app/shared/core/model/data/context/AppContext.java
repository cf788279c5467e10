package app.shared.core.model.data.context;

/** The data a preview entry was made from (PreviewItem.appContext). */
public class AppContext {
    /** A copy for another preview entry (PreviewItem.copy). */
    public AppContext copy() {
        return new AppContext();
    }
}
