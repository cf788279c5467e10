package app.camera.fragment.face;

/**
 * Callback for a changed grade at a given index.
 */
public interface OnGradeChangeListener {
    void onGradeChanged(int index, Grade grade);
}
