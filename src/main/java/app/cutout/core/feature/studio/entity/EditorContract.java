package app.cutout.core.feature.studio.entity;

/** The view side of the studio editor. */
public interface EditorContract {
}
