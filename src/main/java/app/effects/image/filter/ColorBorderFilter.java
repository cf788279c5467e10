/*
 * Draws a solid-colour rectangular frame over the input image and leaves every other pixel as
 * sampled. The frame's edges, width and colour come from shader uniforms, while the
 * texture-coordinate flipping vertex shader is inherited from OneInputShaderProgram through
 * getVertexShader. The getters below return this class's own fields, which hide the parent's
 * fields of the same names.
 */
package app.effects.image.filter;

public final class ColorBorderFilter extends OneInputShaderProgram {
    public final String className;
    public final String name;
    public final String fragmentShader;

    public ColorBorderFilter() {
        this.className = ColorBorderFilter.class.getSimpleName();
        this.name = "ColorBorder";
        // Texture coordinates are scaled by uWidth and uHeight and truncated to whole pixels. Top
        // and bottom add and subtract the width, so y grows towards uBorderTop. A pixel is painted
        // when it lies in the inclusive outer rectangle but not in the strict inner one. For
        // example, with left 10, right 50 and width 2, x from 8 to 10 and from 50 to 52 is
        // painted. With width -2 the two rectangles swap, and only x 11 and 49 are painted. A
        // width of 0 returns the sampled colour unchanged.
        this.fragmentShader = "\n            precision mediump float;\n                     \n            varying highp vec2 vTextureCoord0;\n\n            uniform sampler2D uTexture0;\n\n            uniform float uRed;\n            uniform float uGreen;\n            uniform float uBlue;\n            uniform float uAlpha;\n\n            uniform int uWidth;\n            uniform int uHeight;\n            \n            uniform int uBorderWidth;\n            uniform int uBorderLeft;\n            uniform int uBorderRight;\n            uniform int uBorderTop;\n            uniform int uBorderBottom;\n\n            void main()\n            {\n                   \n                vec4 color = texture2D(uTexture0, vTextureCoord0);\n                if (0 == uBorderWidth) {\n                    gl_FragColor = color;\n                    return;\n                }\n                \n                vec2 originWH = vec2(float(uWidth), float(uHeight));\n                vec2 originXY = vTextureCoord0*originWH;\n                int x = int(originXY.x);\n                int y = int(originXY.y);\n                int ll = (uBorderLeft-uBorderWidth);\n                int tt = (uBorderTop+uBorderWidth);\n                int rr = (uBorderRight+uBorderWidth);\n                int bb = (uBorderBottom-uBorderWidth);\n                vec4 borderColor = vec4(uRed, uGreen, uBlue, uAlpha);\n                vec4 finalColor = color;\n                                                \n                bool inRect0 = (ll <= x && x <= rr && bb <= y && y <= tt);\n                bool inRect1 = (uBorderLeft < x && x < uBorderRight && uBorderBottom < y && y < uBorderTop);\n                \n                bool inBig = inRect0;\n                bool inSmall = inRect1;\n                \n                if (uBorderWidth < 0) {\n                    inBig = inRect1;\n                    inSmall = inRect0;\n                }\n                 \n                if (inBig && !inSmall) {\n                    finalColor = borderColor;\n                }\n                \n                finalColor = clamp(finalColor, vec4(0.0), vec4(1.0));\n\n                gl_FragColor = finalColor;\n            }\n        ";
    }

    @Override
    public String getFragmentShader() {
        return this.fragmentShader;
    }

    @Override
    public String getName() {
        return this.name;
    }

    @Override
    public String getClassName() {
        return this.className;
    }
}
