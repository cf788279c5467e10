package app.core.studio.ui.cutout.edit.base;

/** An editor of the studio cutout page. */
public interface BaseEditor {
}
