package app.render.shader;

import android.content.res.Resources;

/**
 * The first program of {@link Layer2}: the frame drawn as it is over the base shader files, before
 * the transform shader.
 */
public class AppContext2 extends BaseShader {
    public AppContext2(Resources res) {
        super(res);
    }
}
