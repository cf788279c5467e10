package app.core.studio.ui.cutout.edit.layer;

/** The cut step page of the studio cutout editor. */
public class CutStepPage {
}
