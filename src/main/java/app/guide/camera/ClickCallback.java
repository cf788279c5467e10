package app.guide.camera;

import android.view.View;

/** Told when the highlighted part of a guide is tapped. */
public interface ClickCallback {
    void onClick(View view);
}
