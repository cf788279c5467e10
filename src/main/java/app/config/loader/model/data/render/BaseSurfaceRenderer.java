package app.config.loader.model.data.render;

import android.view.SurfaceHolder;

import app.ui.widget.view.util.display.DisplayUtils;
import app.cache.util.AppFacade;

/**
 * Base for surface-backed FrameLoopSource renderers; density values are read once at construction.
 */
public abstract class BaseSurfaceRenderer implements FrameLoopSource {

    /**
     * 密度
     */
    public final float density;
    /**
     * 缩放密度
     */
    public final float scaledDensity;
    public final SurfaceHolder holder;

    public BaseSurfaceRenderer(SurfaceHolder holder) {
        this.holder = holder;
        // Read from the application context, so they do not change if display metrics change
        // later.
        this.density = DisplayUtils.getDensity(AppFacade.getContext());
        this.scaledDensity = DisplayUtils.getScaledDensity(AppFacade.getContext());
    }

    public void onAttached() {
    }


    public abstract void surfaceCreated(SurfaceHolder p0);

    public abstract void surfaceChanged(SurfaceHolder p0);

    public abstract void surfaceDestroyed(SurfaceHolder p0);

    public abstract void onPausedChanged(boolean b);

    public final SurfaceHolder getHolder() {
        return this.holder;
    }


    public final float getDensity() {
        return this.density;
    }


    public final float getScaledDensity() {
        return this.scaledDensity;
    }
}
