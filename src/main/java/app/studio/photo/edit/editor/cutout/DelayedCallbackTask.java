/*
 * Runs after each panel selection and requests an update for the listener's last selected item.
 * When the update reports success, it pushes that item to the session store, marks the listener
 * done and records the item as last.
 */
package app.studio.photo.edit.editor.cutout;

import app.lib.base.core.common.queue.Bucket;
import app.sdk.core.model.cache.impl.ModelPreloader;
import app.ads.camera.api.DeviceChecker;

public class DelayedCallbackTask implements Bucket.BucketNode {
    public final BackgroundCutoutListener session;

    public DelayedCallbackTask(BackgroundCutoutListener session) {
        this.session = session;
    }

    @Override
    public void run() {
        if (session.getSelected() == null) {
            return;
        }
        if (!DeviceChecker.isReady()) {
            ModelPreloader.prepare(session.getSelected().getKind());
            session.getSelected().setReady(true);
        }
        session.editor.requestUpdate(session.getSelected(), item -> {
            if (item) {
                session.editor.getSession().getStore().push(session.getSelected());
                session.setDone(true);
                session.setLast(session.getSelected());
            }
        });
        // notifyChange runs right after requestUpdate is called, whether or not the success
        // callback has fired.
        session.editor.notifyChange();
    }
}
