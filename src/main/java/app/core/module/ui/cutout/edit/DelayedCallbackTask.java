/*
 * Runs when a background cutout finishes. It reports the listener's current task key to StatsAgent
 * and marks the task reported, unless there is no task or reporting is disabled. Then, 200 ms
 * later on the editor's handler, it calls onApplied on the listener's target.
 */
package app.core.module.ui.cutout.edit;

import app.common.sdk.internal.support.tracking.CutoutEditorItems;
import app.core.module.base.AppConfig;
import app.core.module.ui.cutout.edit.layer.CutoutLayer;
import app.core.module.ui.cutout.edit.layer.BackgroundLayer;
import app.platform.sdk.stats.api.impl.StatsAgent;

public class DelayedCallbackTask implements CutoutEditorItems.BucketNode {
	public final BackgroundCutoutListener listener;
	public DelayedCallbackTask(BackgroundCutoutListener p0) {
		listener = p0;
	}

	@Override
	public void onComplete() {
		if (BackgroundCutoutListener.getTask(listener) != null && !AppConfig.isReportDisabled()) {
			StatsAgent.report(BackgroundCutoutListener.getTask(listener).getKey());
			BackgroundCutoutListener.getTask(listener).setReported(true);
		}
		// The target is read inside the delayed block, so it is whatever the listener holds 200 ms
		// later, not at completion.
		CutoutEditorPanelState.getHandler(listener.editor).postDelayed(()-> {
			if (BackgroundCutoutListener.getTarget(listener) instanceof BackgroundLayer) {
				BackgroundLayer target = (BackgroundLayer) BackgroundCutoutListener.getTarget(listener);
				target.onApplied();
			}
			// The type checks are independent ifs, and a target that is neither layer type is
			// ignored.
			if (BackgroundCutoutListener.getTarget(listener) instanceof CutoutLayer) {
				CutoutLayer target = (CutoutLayer) BackgroundCutoutListener.getTarget(listener);
				target.onApplied();
			}
		}, 200L);

	}

}
