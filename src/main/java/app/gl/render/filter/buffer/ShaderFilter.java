/*
 * Wraps one GLSL program that draws a single input texture, using 3x3 affine transforms for
 * positions and texture coordinates plus an overall alpha. The constructor compiles the program,
 * looks up the built-in attribute and uniform locations, and registers only those extra uniforms
 * that the program declares. Callers set the texture id, rotations and alpha, then call draw,
 * which binds the program and texture, uploads the matrices and alpha, and finishes through
 * ShaderUniformsApplier. Subclasses can add a mask texture by overriding the two mask getters, and
 * the second constructor fills in default shaders.
 */
package app.gl.render.filter.buffer;

import android.opengl.GLES20;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.nio.FloatBuffer;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import app.gl.render.buffer.ShaderUniformSource;
import app.gl.render.buffer.DrawableShaderFilter;
import app.gl.render.buffer.ShaderUniform;
import app.gl.render.buffer.GlRenderHelper;
import app.graphics.transform.geometry.BufferHandle;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public class ShaderFilter implements DrawableShaderFilter, ShaderUniformSource {
    /**
     * Defaults to IDENTITY; draw uploads it to u_PositionAffineTransform.
     */
    public BufferHandle inputRotation;

    /**
     * Insertion-ordered map from uniform name to its location and value; it holds only names the
     * program resolves.
     */
    public Map<String, ShaderUniform> attributes;
    public final ShaderFilterProgram program;
    public int positionAttribute;
    public int texCoordAttribute;

    /**
     * GL ignores uniform uploads at location -1, so draw can send the matrices even when these
     * stay -1; only the alpha upload checks first.
     */
    public int positionMatrixLocation = -1;
    public int textureMatrixLocation = -1;
    public int inputTextureLocation = -1;

    public int alphaLocation = -1;

    /**
     * A value of -1 means no input texture, and draw then does nothing.
     */
    public int textureId;
    /**
     * Starts at 1.0, fully opaque; the default fragment shader multiplies the sampled alpha by it.
     */
    public float alpha;
    public BufferHandle outputRotation;

    public BufferHandle getInputRotation() {
        return inputRotation;
    }

    public int getTextureId() {
        return textureId;
    }

    @Override
    public final int getTexCoordAttribute() {
        return texCoordAttribute;
    }

    @Override
    public void setTextureId(int textureId) {
        this.textureId = textureId;
    }

    /**
     * The base filter has no mask; both this and getMaskTextureLocation must return non-null for
     * draw to bind a mask on texture unit 3.
     */
    public GlTexture getMaskTexture() {
        return null;
    }
    @Override
    public final int getPositionAttribute() {
        return positionAttribute;
    }

    public Integer getMaskTextureLocation() {
        return null;
    }
    public float getAlpha() {
        return this.alpha;
    }
    @Override
    public void setUniform(@NonNull Object value,@NonNull String key) {
        Intrinsics.checkNotNullParameter(value, "value");
        Intrinsics.checkNotNullParameter(key, "key");
        // Keys the constructor did not register, because they were not passed or the program lacks
        // them, are ignored silently.
        ShaderUniform variable = attributes.get(key);
        if (variable != null) {
            variable.setValue(value);
        }
    }

    @Override
    public final Map<String, ShaderUniform> getAttributes() {
        return attributes;
    }

    public final ShaderFilterProgram getProgram() {
        return program;
    }

    @Override
    public void setOutputRotation(BufferHandle rotation) {
        Intrinsics.checkNotNullParameter(rotation, "<set-?>");
        outputRotation = rotation;
    }

    public BufferHandle getOutputRotation() {
        return outputRotation;
    }

    @Override
    public void draw() {
        if (this.getTextureId() != -1) {
            program.use();
            // The input texture goes on unit 1, and the sampler uniform is pointed at that same
            // unit.
            GLES20.glActiveTexture(GLES20.GL_TEXTURE1);
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, this.getTextureId());
            GLES20.glUniform1i(inputTextureLocation, 1);
            GlTexture maskTexture = this.getMaskTexture();
            Integer maskTextureLocation = this.getMaskTextureLocation();
            if (maskTexture != null && maskTextureLocation != null) {
                GLES20.glActiveTexture(GLES20.GL_TEXTURE3);
                GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, maskTexture.getId());
                GLES20.glUniform1i(maskTextureLocation, 3);
            }

            // Each 3x3 matrix becomes a float buffer and is sent as one matrix with transpose
            // false, so GL reads the array in column-major order.
            FloatBuffer floatBuffer = GlRenderHelper.INSTANCE.toFloatBuffer(this.getInputRotation().toFloatArray());
            GLES20.glUniformMatrix3fv(this.positionMatrixLocation, 1, false, floatBuffer);
            FloatBuffer textureRotatedMatrixBuffer = GlRenderHelper.INSTANCE.toFloatBuffer(getOutputRotation().toFloatArray());
            GLES20.glUniformMatrix3fv(this.textureMatrixLocation, 1, false, textureRotatedMatrixBuffer);
            int location = this.alphaLocation;
            if (location != -1) {
                GLES20.glUniform1f(location, this.getAlpha());
            }

            // Runs after the built-in uniforms are set, while the program is still in use.
            ShaderUniformsApplier.notifyDrawn(this);
        }
    }

    @Override
    public void setAlpha(float value) {
        alpha = value;
    }

    @Override
    public void setInputRotation(BufferHandle rotation) {
        Intrinsics.checkNotNullParameter(rotation, "<set-?>");
        inputRotation = rotation;
    }

    public ShaderFilter(@NonNull String vertexShader, @NonNull String fragmentShader, @Nullable Map<String, Object> filterUniforms) {
        inputRotation = BufferHandle.IDENTITY;
        outputRotation = BufferHandle.IDENTITY;
        float alpha = 1.0F;
        this.alpha = alpha;
        // Stays -1, meaning no texture, until setTextureId is called.
        textureId = -1;
        alphaLocation = -1;
        inputTextureLocation = -1;
        textureMatrixLocation = -1;
        positionMatrixLocation = -1;
        Intrinsics.checkNotNullParameter(vertexShader, "vertexShader");
        Intrinsics.checkNotNullParameter(fragmentShader, "fragmentShader");
        this.attributes = new LinkedHashMap<>();
        this.program = new ShaderFilterProgram(vertexShader, fragmentShader);
        // After a compile or link error no locations are looked up, so both attributes stay 0 and
        // all uniform locations stay -1.
        if (!this.program.hasError()) {
            this.positionAttribute = this.program.getAttribLocation("a_Position");
            this.texCoordAttribute = this.program.getAttribLocation("a_TexCoord");
            // Uniforms are resolved only when the program also reports itself valid.
            if (this.program.isValid()) {
                this.positionMatrixLocation = this.program.getUniformLocation("u_PositionAffineTransform");
                this.textureMatrixLocation = this.program.getUniformLocation("u_TextureAffineTransform");
                this.inputTextureLocation = this.program.getUniformLocation("inputImageTexture");
                this.alphaLocation = this.program.getUniformLocation("u_alpha");
                if (filterUniforms != null) {
                    for (Map.Entry<String, Object> entry : filterUniforms.entrySet()) {
                        String key = entry.getKey();
                        Object value = entry.getValue();
                        int uniformLocation = this.program.getUniformLocation(key);
                        // A negative location means the program has no active uniform by that
                        // name, so the entry is dropped; a key the shader never uses therefore
                        // never reaches attributes.
                        if (uniformLocation >= 0) {
                            this.attributes.put(key, new ShaderUniform(uniformLocation, value));
                        }
                    }

                }
            }

        }
    }

    // Arguments whose bit is set in mask are replaced by the default shaders and no uniforms.
    public ShaderFilter(String vertexShader, String fragmentShader, Map filterUniforms, int mask, DefaultConstructorMarker marker) {
        // With mask 3 both default shaders are used and the given uniforms are kept; mask 7 also
        // makes them null. The default vertex shader transforms a_Position by
        // u_PositionAffineTransform and the texture coordinate by u_TextureAffineTransform, and
        // the default fragment shader samples inputImageTexture and scales its alpha by u_alpha.
        this((mask & 1) != 0 ? "\n                attribute vec4 a_Position;\n                attribute mediump vec2 a_TexCoord;\n\n                varying mediump vec2 textureCoordinate;\n\n                uniform mediump mat3 u_PositionAffineTransform;\n                uniform mediump mat3 u_TextureAffineTransform;\n\n                void main()\n                {\n                    gl_Position = vec4((u_PositionAffineTransform * a_Position.xyz), 1);\n                    textureCoordinate = (u_TextureAffineTransform * vec3(a_TexCoord.xy, 1)).xy;\n                }\n                " : vertexShader, (mask & 2) != 0 ? "\n                uniform sampler2D inputImageTexture;\n                uniform lowp float u_alpha;\n\n                varying mediump vec2 textureCoordinate;\n\n                void main()\n                {\n                    lowp vec4 base = texture2D(inputImageTexture, textureCoordinate);\n                    gl_FragColor = vec4(base.rgb, base.a * u_alpha);\n                }\n                " : fragmentShader, (mask & 4) != 0 ? null : filterUniforms);
    }
}
