/*
 * Lets an object expose the DrawableShaderFilter it uses through getHelper.
 */
package app.gl.render.buffer;

public interface ShaderFilterOwner {
    DrawableShaderFilter getHelper();
}
