package app.ui.editor.render.effects.blur;

import android.content.Context;
import android.opengl.GLSurfaceView;

/** The adjust preview's GL view. */
public class ImageFilter extends GLSurfaceView {
    public ImageFilter(Context context) {
        super(context);
    }

    /** Asks for a surface of these channel, depth and stencil sizes (bits). */
    public void setEglConfig(int red, int green, int blue, int alpha, int depth, int stencil) {
        setEGLConfigChooser(red, green, blue, alpha, depth, stencil);
    }
}
