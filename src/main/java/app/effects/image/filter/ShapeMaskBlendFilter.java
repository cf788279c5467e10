/*
 * Blends a second texture over a first one with a two-input fragment shader, keeping the first
 * visible inside a circle or a band around a line and fading to the second outside it. For each
 * pixel the shader computes a weight, need, from 0 to 1. It rescales the second color to the first
 * color's alpha (color1.rgb / color1.a * color0.a), mixes the two colors by need, and clamps every
 * channel to at most color0.a. With need 0.5 the output lies halfway between the two colors.
 */
package app.effects.image.filter;

/**
 * uWidth and uHeight give the texture size in pixels, and uCenterX and uCenterY give the shape
 * centre in the same pixel units. uRadius sets the kept distance, uDegree sets the line angle in
 * degrees, and uShape selects 1 for a circle or 2 for a line.
 */
public final class ShapeMaskBlendFilter extends TwoInputShaderFilter {
    public final String className = ShapeMaskBlendFilter.class.getSimpleName();

    public final String name = "Shape";

    /**
     * checkNeed scales the texture coordinate to pixels and measures its distance d to the centre,
     * or to the line through the centre at uDegree. Because A = sin and B = -cos make A² + B²
     * equal 1, |Ax + By + C| is the true perpendicular distance; at 0 degrees it reduces to
     * |uCenterY - y|. With need = smoothstep(0.9r, 1.1r, d) and uRadius 100, a d of 90 gives 0,
     * 100 gives 0.5 and 110 gives 1, and any other uShape gives 1. Pixels with alpha under 0.03 or
     * need under 0.01 keep the first texture, drawn green when uTest is 1.
     */
    public final String fragmentSource =
            "\n" +
            "            precision highp float;\n" +
            "            \n" +
            "            varying highp vec2 vTextureCoord0;\n" +
            "            varying highp vec2 vTextureCoord1;\n" +
            "            \n" +
            "            uniform sampler2D uTexture0;\n" +
            "            uniform sampler2D uTexture1;\n" +
            "\n" +
            "            uniform float uWidth;\n" +
            "            uniform float uHeight;\n" +
            "            uniform float uCenterX;\n" +
            "            uniform float uCenterY;\n" +
            "            uniform float uRadius;\n" +
            "            uniform float uDegree;\n" +
            "            uniform int uShape;\n" +
            "            uniform int uTest;\n" +
            "\n" +
            "            float checkNeed() {\n" +
            "                float need = 1.0;\n" +
            "                if (1 == uShape) { // circle\n" +
            "                    vec2 originWH = vec2(uWidth, uHeight);\n" +
            "                    vec2 originXY = originWH*vTextureCoord0.xy;\n" +
            "                    vec2 originC = vec2(uCenterX, uCenterY);\n" +
            "                    float d = distance(originXY, originC);\n" +
            "                    //need = smoothstep(-min(16.0, uRadius), 0.0, d-uRadius);\n" +
            "                    need = smoothstep(uRadius * 0.9 ,uRadius * 1.1 , d);\n" +
            "                } else if (2 == uShape) { // line\n" +
            "                    vec2 originWH = vec2(uWidth, uHeight);\n" +
            "                    vec2 originXY = originWH*vTextureCoord0.xy;\n" +
            "                    vec2 originC = vec2(uCenterX, uCenterY);\n" +
            "                    float rad = radians(uDegree);\n" +
            "                    float s = sin(rad);\n" +
            "                    float c = cos(rad);\n" +
            "                    float A = s;\n" +
            "                    float B = -c;\n" +
            "                    float C = c*originC.y - s*originC.x;\n" +
            "                    float d = abs(A*originXY.x + B*originXY.y + C);\n" +
            "                    //need = smoothstep(-min(16.0, uRadius), 0.0, d-uRadius);\n" +
            "                    need = smoothstep(uRadius * 0.9 ,uRadius * 1.1 , d);\n" +
            "                }\n" +
            "                return need;\n" +
            "            }\n" +
            "            \n" +
            "            void main()\n" +
            "            {\n" +
            "                vec4 color0 = texture2D(uTexture0, vTextureCoord0);\n" +
            "                if (0.03 > color0.a) {\n" +
            "                    gl_FragColor = color0;\n" +
            "                    return;\n" +
            "                }\n" +
            "                float need = checkNeed();\n" +
            "                if (0.01 > need) {\n" +
            "                    if (1 != uTest) {\n" +
            "                        gl_FragColor = color0;\n" +
            "                    } else {\n" +
            "                        gl_FragColor = vec4(0.0, color0.a, 0.0, color0.a);\n" +
            "                    }\n" +
            "                    return;\n" +
            "                }\n" +
            "\n" +
            "                vec4 color1 = texture2D(uTexture1, vTextureCoord1);\n" +
            "                color1.rgb = color0.a*color1.rgb/color1.a; \n" +
            "                color1.a = color0.a;\n" +
            "                vec4 finalColor = mix(color0, color1, need);\n" +
            "                finalColor = clamp(finalColor, vec4(0.0), vec4(color0.a));    \n" +
            "                \n" +
            "                gl_FragColor = finalColor;\n" +
            "            }\n" +
            "        ";

    @Override
    public String getClassName() {
        return className;
    }

    @Override
    public String getName() {
        return name;
    }

    /**
     * Like the other overrides here, this is what makes calls through a superclass reference see
     * this class's field rather than a hidden one.
     */
    @Override
    public String getFragmentSource() {
        return fragmentSource;
    }
}
