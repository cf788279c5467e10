package app.photo.editor.core.cutout.edit.progress;

/** The loading progress of the editor: finished once a template or tile is applied. */
public class ProgressController {
    public boolean finished;

    public void finish() {
        finished = true;
    }
}
