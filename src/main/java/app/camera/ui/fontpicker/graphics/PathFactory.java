/*
 * Supplies a new, empty Android Path on every call through one shared no-argument function
 * instance, so no caller gets a Path that another caller holds.
 */
package app.camera.ui.fontpicker.graphics;

import android.graphics.Path;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PathFactory extends Lambda<Path> implements Function0<Path> {
    public static final PathFactory INSTANCE = new PathFactory();

    public PathFactory() {
        super(0);
    }

    @Override
    public final Path invoke() {
        return new Path();
    }
}
