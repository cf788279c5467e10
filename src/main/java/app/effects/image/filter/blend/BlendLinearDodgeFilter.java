package app.effects.image.filter.blend;

import app.effects.image.filter.TwoInputShaderFilter;

/**
 * Linear dodge: the two premultiplied colours added, alpha the bottom's. Where the top's alpha is under 0.003 the bottom is kept; uIntensity mixes the result
 * in.
 */
public final class BlendLinearDodgeFilter extends TwoInputShaderFilter {
    public final String fragmentShader = "\n"
            + "                precision mediump float;\n"
            + "                varying highp vec2 vTextureCoord0;\n"
            + "                varying highp vec2 vTextureCoord1;\n"
            + "                uniform sampler2D uTexture0;\n"
            + "                uniform sampler2D uTexture1;\n"
            + "                uniform float uIntensity;\n"
            + "                void main()\n"
            + "                {\n"
            + "                    mediump vec4 bottom = texture2D(uTexture0, vTextureCoord0);\n"
            + "                    mediump vec4 top = texture2D(uTexture1, vTextureCoord1);\n"
            + "                    if (0.003 > top.a) {\n"
            + "                        gl_FragColor = bottom;\n"
            + "                        return;\n"
            + "                    }\n"
            + "                    vec4 blend = vec4(min(bottom.rgb + top.rgb, vec3(1.0)), bottom.a);\n"
            + "                    gl_FragColor = clamp(mix(bottom, blend, uIntensity), vec4(0.0), vec4(1.0));\n"
            + "                }\n";

    @Override
    public String getFragmentShader() {
        return fragmentShader;
    }

    @Override
    public String getFilterName() {
        return "LinearDodgeBlend";
    }
}
