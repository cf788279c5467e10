package app.render.shader;

import android.content.res.Resources;

/**
 * Group of two child programs; the transform shader runs after the app context.
 */
public class TransformShaderGroup extends ShaderGroup {
    public PassThroughShader appContext;
    public TransformShader transformShader;

    public TransformShaderGroup(Resources res) {
        super(res);
    }

    @Override
    public void init() {
        // Creates the program lists; addProgram below needs them to exist.
        super.init();
        appContext = new PassThroughShader(res);
        transformShader = new TransformShader(res);

        addProgram(appContext);
        addProgram(transformShader);
    }

    public PassThroughShader getAppContext() {
        return appContext;
    }

    public TransformShader getTransformShader() {
        return transformShader;
    }
}
