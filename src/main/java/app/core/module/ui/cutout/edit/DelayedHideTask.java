/*
 * Completion callback for the sticker panel. It reports the PanelCallback's previewed item key and
 * flags it reported, unless reporting is disabled or no item is set. After 200 ms it calls
 * onApplied on the panel's style if that style is an EffectPanel.
 */
package app.core.module.ui.cutout.edit;

import app.common.sdk.internal.support.tracking.CutoutEditorItems;
import app.core.module.base.AppConfig;
import app.core.module.ui.cutout.edit.panel.EffectPanel;
import app.platform.sdk.stats.api.impl.StatsAgent;

public class DelayedHideTask implements CutoutEditorItems.BucketNode {
	public final PanelCallback panel;
	public DelayedHideTask(PanelCallback p0) {
		panel = p0;
	}

	@Override
	public void onComplete() {
		if (PanelCallback.getTask(panel) != null && !AppConfig.isReportDisabled()) {
			StatsAgent.report(PanelCallback.getTask(panel).getKey());
			PanelCallback.getTask(panel).setReported(true);
		}
		// The style is read when the delayed block runs, so a preview made in the meantime changes
		// which style gets applied.
		CutoutEditorPanelState.getHandler(panel.editor).postDelayed(()-> {
			if (PanelCallback.getStyle(panel) instanceof EffectPanel) {
				EffectPanel target = (EffectPanel) PanelCallback.getStyle(panel);
				target.onApplied();
			}
		}, 200L);

	}
}
