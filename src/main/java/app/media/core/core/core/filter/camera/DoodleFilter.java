package app.media.core.core.core.filter.camera;

import app.gpu.lib.image.core.filter.base.AlertDialogCreator;

/** A filter the doodle view renders a picture through; close lets go of what it holds. */
public interface DoodleFilter extends AlertDialogCreator {
    void close();
}
