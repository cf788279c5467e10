package app.cutout.edit;

/** The reward of a cutout session's pending item came: the item is applied as picked. */
public class SessionListener implements app.tracking.EventTracker.BucketNode {
    public final CutoutSession session;

    public SessionListener(CutoutSession session) {
        this.session = session;
    }

    @Override
    public void onApply() {
        app.ui.data.AppContext2 item = CutoutSession.getPendingCutout(session);
        if (item == null) {
            return;
        }
        CutoutSession.setPendingItem(session, item);
        CutoutSession.setSelected(session, true);
        StickerEditor.getCutoutModel(session.editor).getCutoutList().select(item);
    }
}
