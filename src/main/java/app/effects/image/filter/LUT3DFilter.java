/*
 * Grades a single image through a 3D colour lookup table using GLSL ES 3.00 shaders. The vertex
 * shader passes the position and the xy of the texture coordinate straight through. The fragment
 * shader chooses its output from integer uniforms: a 3x3 box blur while uStatus is positive,
 * otherwise the table-mapped colour mixed in by uIntensity once uLoadFinished is positive, and
 * otherwise the source pixel unchanged. Overriding getVertexShader replaces the vertex stage
 * inherited from DefaultVertexFilter.
 */
package app.effects.image.filter;

public final class LUT3DFilter extends DefaultVertexFilter {
    @Override
    public String getVertexShader() {
        return vertexShader;
    }

    /**
     * Uses in/out rather than attribute/varying because of the 300 es version line. The out
     * vTextureCoord0 must match the fragment shader's in by name and type for the program to link.
     */
    public String vertexShader = new StringBuilder().append("#version 300 es\n").append(" in vec4 aPosition;\n").append("in vec4 aTextureCoord0;\n").append("out vec2 vTextureCoord0;\n").append("void main(){").append("    gl_Position = aPosition;\n").append("   vTextureCoord0 = aTextureCoord0.xy;\n").append("}").toString();
    @Override
    public String getFragmentShader() {
        return fragmentShader;
    }

    /**
     * doBlur weights the centre and its eight neighbours by 1/9 each, stepping one texel of a
     * fixed 720x1280 grid whatever the real texture size. In the lookup branch the source rgb is
     * used directly as the 3D coordinate into uTexture1. Multiplying by textureColor.a scales the
     * placeholder alpha of 1.0 to the source alpha. uIntensity 0 gives the source and 1 the graded
     * colour. sampler3D has no default precision in ES 3.00 fragment shaders, so it is declared.
     */
    public String fragmentShader = new StringBuilder().append("#version 300 es\n").append("  precision highp float;\n").append("precision highp sampler3D;\n").append("in vec2 vTextureCoord0;\n").append("uniform sampler2D uTexture0;\n").append("uniform sampler3D uTexture1;\n").append("uniform float uIntensity;\n").append("uniform int uLoadFinished;\n").append("uniform int uStatus;\n").append("out vec4 outColor;\n").append("vec4 doBlur() {").append("    float wStep = 1.0/720.0;\n").append("    float hStep = 1.0/1280.0;\n").append("    vec2 dxy = vec2(wStep, hStep)*1.0;\n").append("    vec4 color = texture(uTexture0, vTextureCoord0)/9.0;\n").append("    color += texture(uTexture0, vTextureCoord0+dxy*vec2(-1.0, -1.0))/9.0;\n").append("    color += texture(uTexture0, vTextureCoord0+dxy*vec2( 0.0, -1.0))/9.0;\n").append("    color += texture(uTexture0, vTextureCoord0+dxy*vec2( 1.0, -1.0))/9.0;\n").append("    color += texture(uTexture0, vTextureCoord0+dxy*vec2(-1.0,  0.0))/9.0;\n").append("    color += texture(uTexture0, vTextureCoord0+dxy*vec2( 1.0,  0.0))/9.0;\n").append("    color += texture(uTexture0, vTextureCoord0+dxy*vec2(-1.0,  1.0))/9.0;\n").append("    color += texture(uTexture0, vTextureCoord0+dxy*vec2( 0.0,  1.0))/9.0;\n").append("    color += texture(uTexture0, vTextureCoord0+dxy*vec2( 1.0,  1.0))/9.0;\n").append("    return color;\n").append("}").append("void main()\n").append("{\n").append("   vec4 textureColor = texture(uTexture0, vTextureCoord0);\n").append("   if (uStatus > 0) {\n").append("       outColor = doBlur();\n").append("   } else {\n").append("       if (uLoadFinished > 0) {\n").append("           vec4 newColor = vec4(0.0, 0.0, 1.0, 1.0);\n").append("           newColor.rgb = texture(uTexture1, textureColor.rgb).rgb;\n").append("           newColor *= textureColor.a;\n").append("           vec4 color = mix(textureColor, newColor, uIntensity);\n").append("           outColor = color;\n").append("       } else {\n").append("            outColor = textureColor;\n").append("       }\n").append("   }\n").append("}").toString();
    @Override
    public String getName() {
        return name;
    }

    public final String name = "LUT3D";
    @Override
    public String getTag() {
        return tag;
    }

    public final String tag = LUT3DFilter.class.getSimpleName();
}
