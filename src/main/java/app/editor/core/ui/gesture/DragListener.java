package app.editor.core.ui.gesture;

import app.ads.camera.module.util.FloatPairListener;

/** The canvas's drag of its image: the offset moved and the scale, under the canvas listener's two calls. */
public interface DragListener extends FloatPairListener {
    void onDrag(float translateX, float translateY);

    void onScale(float scaleX, float scaleY);

    @Override
    default void onOffsetChanged(float first, float second) {
        onDrag(first, second);
    }

    @Override
    default void onScaleChanged(float first, float second) {
        onScale(first, second);
    }
}
