/*
 * Callback for a grade change, given an index and the new Grade.
 */
package app.camera.fragment.face;

import app.camera.fragment.Grade;

public interface OnGradeChangeListener {
    void onGradeChanged(int index, Grade grade);
}
