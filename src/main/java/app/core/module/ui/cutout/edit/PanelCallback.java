/*
 * Handles sticker panel events for the cutout editor by updating the shared CutoutEditorPanelState
 * through its static helpers. A preview stores the item and style here and registers a
 * DelayedHideTask as the editor's load callback. That task later reads them back through getTask
 * and getStyle. An add is refused at the count limit, replaces the existing target when one is
 * set, and otherwise goes through the editor's event tracker.
 */
package app.core.module.ui.cutout.edit;

import com.mmxjandroid.txcameracts.R;

import app.common.sdk.internal.support.tracking.CutoutEditorItems;
import app.core.module.util.ToastUtil;
import app.core.module.ui.cutout.callback.StickerPanelCallbackDefaults;
import app.core.module.ui.cutout.callback.StickerPanelCallback;
import app.core.module.ui.material.store.data.model.StoreMaterialItem;
import app.ads.style.PanelItemStyle;

public class PanelCallback implements StickerPanelCallback {
	public final CutoutEditorPanelState editor;
	public int mode;
	public StoreMaterialItem task;
	public CutoutEditorItems.BucketNode hideTask;
	public PanelItemStyle style;
	public PanelCallback(CutoutEditorPanelState p0) {
		editor = p0;
		task = null;
		// One hide task is built per callback and reused for every preview, so it always sees this
		// object's latest task and style.
		hideTask = new DelayedHideTask(this);
	}

	public static StoreMaterialItem getTask(PanelCallback o) {
		return o.task;
	}

	public static PanelItemStyle getStyle(PanelCallback o) {
		return o.style;
	}

	@Override
	public void close() {
		// Resets offset to zero, clears the preview and selection, then sets edit mode 0; dismiss
		// repeats exactly these steps.
		CutoutEditorPanelState.setPanelOffset(editor, 0, 0);
		CutoutEditorPanelState.clearPreview(editor);
		CutoutEditorPanelState.setSelection(editor, null);
		CutoutEditorPanelState.getEditView(editor).setEditMode(0);
	}

	@Override
	public void onScrolled(int offset, float ratio, int px) {
		CutoutEditorPanelState.setPanelOffset(editor, ratio, px);
	}

	@Override
	public void dismiss() {
		CutoutEditorPanelState.setPanelOffset(editor, 0, 0);
		CutoutEditorPanelState.clearPreview(editor);
		CutoutEditorPanelState.setSelection(editor, null);
		CutoutEditorPanelState.getEditView(editor).setEditMode(0);
	}

	@Override
	public void setMode(int mode) {
		this.mode = mode;
	}

	@Override
	public void onItemPreview(StoreMaterialItem context, PanelItemStyle style) {
		this.task = context;
		// A null item still overwrites task, so the hide task skips reporting. Style and the load
		// callback are set either way.
		if (context != null) {
			CutoutEditorPanelState.previewItem(editor, context.getKey());
			CutoutEditorPanelState.setSubtitle(editor, "glurge");
		}
		this.style = style;
		CutoutEditorPanelState.setLoadCallback(editor, hideTask);
	}

	@Override
	public void onItemAdd(final StoreMaterialItem task) {
		// no more than 15 items can be added
		if (CutoutEditorPanelState.getEventTracker(editor).getCount() >= 15) {
			String fmt = CutoutEditorPanelState.getContext(editor).getResources()
				.getString(R.string.max_count_tip);
			ToastUtil.show(CutoutEditorPanelState.getContext(editor),
				String.format(fmt, 15));
			return;
		}
		// Modes 4 and 5 call prepareItem before both the replace path and the add path.
		if (this.mode == 4 || this.mode == 5) {
			editor.prepareItem(task);
		}
		// With a replace target set, the item's source and key replace it and the panel closes
		// without going through the tracker.
		if (CutoutEditorPanelState.getReplaceTarget(editor) != null) {
			CutoutEditorPanelState.replaceItem(editor, CutoutEditorPanelState.getReplaceTarget(editor), task.getSource(), task.getKey());
			this.close();
			return;
		}
		CutoutEditorPanelState.getEventTracker(editor)
			.addItem(task, CutoutEditorPanelState.getEditView(editor), (this.mode == 4) ? 0 : 2, ()->{
			CutoutEditorPanelState.onItemAdded(editor);
		});
	}

	@Override
	public void onStateChanged(int n2) {
		StickerPanelCallbackDefaults.onStateChanged(this, n2);
	}
}
