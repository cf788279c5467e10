package app.photo.core.studio.edit.cutout;

import app.common.core.core.core.tracking.EditStepTaskGate;
import app.photo.core.studio.effects.data.items.entry.StudioEffectEntry;

/** Puts the effect picked in the panel on the sticker, with the blend the session holds. */
public class ApplyTask implements EditStepTaskGate.Callback {
    public final EffectEditSession session;

    public ApplyTask(EffectEditSession session) {
        this.session = session;
    }

    @Override
    public void run() {
        StudioEffectEntry ctx = session.editor.getEffectContexts().get(session.pendingPath);
        if (ctx != null) {
            session.onPreview(ctx);
        }
    }
}
