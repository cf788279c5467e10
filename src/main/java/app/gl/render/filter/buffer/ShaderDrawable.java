package app.gl.render.filter.buffer;

import SyncState.AdSelectionListener.Objects2.Preconditions2;

/**
 * Pairs a shader with the geometry it draws; the geometry is fixed at construction, but the shader
 * can be replaced.
 */
public class ShaderDrawable {
    public final ApiCallback meshBuffer;

    public AdRequestHelper shader;

    /**
     * The name is checked for null but not stored.
     */
    public ShaderDrawable(String name, AdRequestHelper shader, StringDecoder geometry) {
        Preconditions2.checkNotNullParameter(name, "name");
        Preconditions2.checkNotNullParameter(shader, "shader");
        Preconditions2.checkNotNullParameter(geometry, "geometry");
        this.shader = shader;
        this.meshBuffer = new ApiCallback(geometry);
    }

    /**
     * The texture unit is set before bind() so the bound shader sees it, and the shader is bound
     * before the mesh draws with it.
     */
    public final void draw(int textureUnit) {
        this.shader.setTextureUnit(textureUnit);
        this.shader.bind();
        this.meshBuffer.draw(this.shader);
    }

    public final AdRequestHelper getShader() {
        return this.shader;
    }

    public final StringDecoder getGeometry() {
        return this.meshBuffer.getGeometry();
    }

    public final void setShader(AdRequestHelper adRequestHelper) {
        Preconditions2.checkNotNullParameter(adRequestHelper, "<set-?>");
        this.shader = adRequestHelper;
    }
}
