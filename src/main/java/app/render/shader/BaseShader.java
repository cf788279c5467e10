/*
 * A GlProgram loaded from the base vertex and fragment shader assets, with no added behaviour.
 */
package app.render.shader;

import android.content.res.Resources;

public class BaseShader extends GlProgram {
    public BaseShader(Resources res) {
        super(res, "shader/base.vert", "shader/base.frag");
    }

    @Override
    public void onSurfaceCreated(){
        super.onSurfaceCreated();
    }
}
