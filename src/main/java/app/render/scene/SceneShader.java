package app.render.scene;

import android.content.res.Resources;

import app.render.shader.BaseShader;

/** A program of the scene renderer, over the base shader files (its own shader files are not in the tree). */
public class SceneShader extends BaseShader {
    public SceneShader(Resources res) {
        super(res);
    }
}
