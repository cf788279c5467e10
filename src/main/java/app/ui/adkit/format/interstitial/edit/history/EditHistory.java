package app.ui.adkit.format.interstitial.edit.history;

/** The editor's history: the steps of a cut are committed as one. */
public class EditHistory {
    public int pending;
    public int committed;

    public void record() {
        pending++;
    }

    public void commit() {
        if (pending > 0) {
            committed++;
            pending = 0;
        }
    }
}
