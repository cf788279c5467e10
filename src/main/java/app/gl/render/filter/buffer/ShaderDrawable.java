/*
 * Pairs a shader filter with a mesh and draws the mesh with it. The mesh buffer is fixed for the
 * object's life while setShader can swap the shader; the name argument is only null-checked and
 * not stored.
 */
package app.gl.render.filter.buffer;

import app.gl.render.buffer.DrawableShaderFilter;
import kotlin.jvm.internal.Intrinsics;

public class ShaderDrawable {
    public final MeshBuffer meshBuffer;

    public DrawableShaderFilter shader;

    public ShaderDrawable(String name, DrawableShaderFilter shader, Mesh geometry) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(shader, "shader");
        Intrinsics.checkNotNullParameter(geometry, "geometry");
        this.shader = shader;
        this.meshBuffer = new MeshBuffer(geometry);
    }

    /**
     * The texture unit is set on the shader before binding, and the mesh is drawn only after bind.
     */
    public final void draw(int textureUnit) {
        this.shader.setTextureUnit(textureUnit);
        this.shader.bind();
        this.meshBuffer.draw(this.shader);
    }

    public final DrawableShaderFilter getShader() {
        return this.shader;
    }

    public final Mesh getGeometry() {
        return this.meshBuffer.getMesh();
    }

    public final void setShader(DrawableShaderFilter adRequestHelper) {
        Intrinsics.checkNotNullParameter(adRequestHelper, "<set-?>");
        this.shader = adRequestHelper;
    }
}
