package app.main.core.ui.edit;

/** The edit a preview entry belongs to (PreviewItem.editContext). */
public class EditContext {
    /** A copy for another preview entry (PreviewItem.copy). */
    public EditContext copy() {
        return new EditContext();
    }
}
