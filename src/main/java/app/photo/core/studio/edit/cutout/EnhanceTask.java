/*
 * When run, it records usage under the same id the session's gate checks. It then posts the commit
 * 200 ms later on the editor's handler, repeating the session's immediate commit steps.
 */
package app.photo.core.studio.edit.cutout;

import app.analytics.core.entry.usage.core.UsageTracker;
import app.common.core.core.core.tracking.EditStepTaskGate;

public class EnhanceTask implements EditStepTaskGate.Callback {
    public final EnhanceSession session;

    public EnhanceTask(EnhanceSession session) {
        this.session = session;
    }

    @Override
    public void run() {
        UsageTracker.track(String.valueOf(22013));
        session.editor.getHandler().postDelayed(() -> {
            // session.blend is read when the delayed block runs, so changes made during the delay
            // are used.
            session.editor.getEditHelper().apply(session.editor.getEditingLayer(), session.editor.getTargetId(), session.blend);
            session.editor.invalidateView();
            session.editor.dismissPanel();
            session.editor.getLayerView().setEditMode(0);
            session.clearBlend();
        }, 200L);
    }
}
