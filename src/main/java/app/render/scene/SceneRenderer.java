/*
 * Builds a shader group of five child programs sharing the same Resources. init creates each child
 * and registers it with the group in a fixed order, and the getters hand the children back to
 * callers. The registration order is the order in which the group later passes the texture index
 * through the children.
 */
package app.render.scene;

import android.content.res.Resources;

import app.render.shader.PassThroughShader;
import app.render.shader.ShaderGroup;
import app.render.shader.TransformShader;

public class SceneRenderer extends ShaderGroup {
    public PassThroughShader appContext;
    public TransformShader transformShader;
    public SceneShader toastUtil;
    public SceneShaderProgram eventTracker;
    public AdStyle adStyle;

    public SceneRenderer(Resources res) {
        super(res);
    }

    @Override
    public void init() {
        // Must run first, because the parent init allocates the lists that addProgram appends to.
        super.init();
        eventTracker = new SceneShaderProgram(res);
        appContext = new PassThroughShader(res);
        toastUtil = new SceneShader(res);
        transformShader = new TransformShader(res);
        adStyle = new AdStyle(res);

        // Each child receives the index returned by the child registered before it.
        addProgram(eventTracker);
        addProgram(appContext);
        addProgram(toastUtil);
        addProgram(adStyle);
        addProgram(transformShader);
    }

    public SceneShader getToastUtil() {
        return toastUtil;
    }

    public PassThroughShader getAppContext() {
        return appContext;
    }

    public SceneShaderProgram getEventTracker() {
        return eventTracker;
    }

    public TransformShader getTransformShader() {
        return transformShader;
    }

    public AdStyle getAdStyle() {
        return adStyle;
    }
}
