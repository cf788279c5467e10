package app.core.studio.ui.cutout.edit.base;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.ads.camera.module.bridge.EventTracker;
import app.core.studio.ui.cutout.app.EditSession;
import app.core.studio.ui.cutout.data.ProjectData;
import app.core.studio.ui.cutout.edit.StudioCutoutEditScreen;
import app.core.studio.ui.cutout.history.BackgroundSnapshot;
import app.core.studio.ui.cutout.history.HistoryAction;
import app.core.studio.ui.feature.render.preview.callback.PreviewCallback;
import app.core.studio.ui.project.Project;
import app.core.studio.ui.tracking.BackgroundEventInfo;
import app.core.studio.ui.widget.panel.StickerItem;
import app.engine.studio.callback.panel.EditorEngine;
import app.media.studio.studio.studio.stream.PreviewSource;
import app.ui.base2.BaseScreen;
import app.widget.StickerBackgroundView2;

/**
 * Base of the studio cutout editor screen: the project and engine it edits with, what the
 * background events report, the category names by id, and the history's last step.
 */
public abstract class BaseStudioCutoutScreen<T> extends BaseScreen<T> {
    public Project project;
    public EditorEngine engine;
    public BackgroundEventInfo eventInfo = new BackgroundEventInfo();
    /** The background categories' names, by category id. */
    public final Map<String, String> categoryMap = new HashMap<>();
    public final List<PreviewSource.Listener> previewListeners = new ArrayList<>();
    public List<?> projectItems;
    public PreviewCallback previewCallback;
    public boolean controlsShown = true;
    public boolean progressShown;
    public int progress;
    public HistoryAction lastAction;
    public BackgroundSnapshot panelBackground;
    /** Whether there is a step to undo, and one to redo (the last step applied was an undo). */
    public boolean canUndo;
    public boolean canRedo;

    /** The item as the events name it: its id. */
    public String describeItem(StickerItem item) {
        return item == null ? null : item.id;
    }

    public void trackEvent(String name, String from, String category, String type) {
        EventTracker.trackEvent(name, from, category, type, null);
    }

    /** Puts the session's background picture on the view. */
    public void applyBackground(StickerBackgroundView2 view, EditSession session, boolean noEdit) {
        if (view != null && session != null && session.background != null) {
            view.setBitmapWithFilter(session.background, noEdit);
        }
    }

    public void showControls(boolean shown) {
        controlsShown = shown;
    }

    /** Takes the preview request; the helper hears whether there was one to take. */
    public void requestPreview(PreviewCallback callback, StudioCutoutEditScreen.ActionHelper helper) {
        previewCallback = callback;
        if (helper != null) {
            helper.onResult(callback != null);
        }
    }

    public void updateProgress(boolean shown, int value) {
        progressShown = shown;
        progress = value;
    }

    /** Back to no project: the events' background and the history state are cleared. */
    public void resetEditor() {
        project = null;
        eventInfo = new BackgroundEventInfo();
        lastAction = null;
        canUndo = false;
        canRedo = false;
    }

    public void attachListener(PreviewSource.Listener listener) {
        previewListeners.add(listener);
    }

    public void loadProject(ProjectData data, List<?> items) {
        project = new Project(data);
        projectItems = items;
    }

    public void onActionApplied(HistoryAction action) {
        lastAction = action;
    }

    public void updateBackgroundPanel(BackgroundSnapshot snapshot) {
        panelBackground = snapshot;
    }

    /** The state step's background: the events report it as it was then. */
    public void restoreBackground(BackgroundSnapshot snapshot, Map<String, String> extras) {
        eventInfo = new BackgroundEventInfo();
        if (snapshot != null && snapshot.element != null) {
            eventInfo.name = snapshot.element.name;
            eventInfo.style = snapshot.element.style;
            eventInfo.edited = snapshot.isEdited();
            eventInfo.category = categoryMap.get(snapshot.element.categoryId);
        }
        panelBackground = snapshot;
    }

    /** After a step is applied there is one to undo. */
    public void refreshHistoryState() {
        canUndo = lastAction != null;
    }
}
