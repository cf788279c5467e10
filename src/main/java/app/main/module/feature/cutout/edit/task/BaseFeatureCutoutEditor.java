package app.main.module.feature.cutout.edit.task;

import android.view.View;

import app.ads.camera.module.bridge.Analytics;
import app.cache.storage.EventBus;
import app.main.module.feature.cutout.panel.PanelItem;
import app.main.module.feature.operation.model.OperationTask;
import app.main.module.feature.session.EditSession;
import widget.HintItem;

/**
 * Base of the feature cutout editor over its page state: the page's event bus and session, the
 * preview and tool panel views, the selected tool entry, the hints and the action log.
 */
public abstract class BaseFeatureCutoutEditor<S> {
    public S state;
    public EventBus eventBus;
    public EditSession session;
    public View previewView;
    public View panelView;
    public View hintView;
    public final Object lockObject = new Object();
    public PanelItem selectedItem;
    public boolean applied;

    public void logAction(String name, String source, String category, String type) {
        Analytics.logEvent(name, source, category, type, null);
    }

    public void logActionDetail(String name, String source, String category, String type, String text) {
        Analytics.logEvent(name, source, category, type, text);
    }

    /** Selects the tool entry; a selection that is not kept (keep false) is dropped again. */
    public void selectItem(PanelItem item, boolean keep) {
        selectedItem = keep ? item : null;
    }

    /** The operation as the log names it: its type and target. */
    public String describeTask(OperationTask task) {
        return task == null ? "" : task.type + ":" + task.target;
    }

    public void resetState() {
        selectedItem = null;
        applied = false;
        dismissHint();
    }

    public void dismissHint() {
        if (hintView != null) {
            hintView.setVisibility(View.GONE);
        }
    }

    public void refreshLayout() {
        if (previewView != null) {
            previewView.requestLayout();
        }
    }

    public void setPanelVisible(boolean visible) {
        if (panelView != null) {
            panelView.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    /** True the first time a hint is checked: it is shown once. */
    public boolean checkHint(HintItem hint) {
        if (hint == null || hint.shown) {
            return false;
        }
        hint.shown = true;
        return true;
    }

    public void applyChanges() {
        applied = true;
        refreshLayout();
    }
}
