package app.effects.image.filter;

/**
 * Fragment shader that pixelates the content inside a possibly rotated quad given in pixel corners
 * plus uCenter. Pixels with alpha under 0.003 pass through unchanged, and so does everything when
 * uPixelation is below 1.
 */
public final class QuadPixelationFilter extends OneInputShaderProgram {
    public final String className;
    public final String name;
    public final String fragmentShader;

    public QuadPixelationFilter() {
        this.className = QuadPixelationFilter.class.getSimpleName();
        this.name = "Pixelation";
        // The rotation angle comes from the centre towards the midpoint of the right edge.
        // Coordinates are rotated into the quad's frame and snapped to cells of twice the floored
        // uPixelation; for example, 3.7 gives cells of 6 pixels. Snapped points are clamped one
        // cell inside the quad, then rotated back. Inside a cell, up to f squared offsets are
        // probed until a sample reaches 0.99 alpha. The last sample with the highest alpha seen
        // supplies the colour, which is un-premultiplied by its alpha (at least 0.003, so a fully
        // transparent sample gives no colour instead of a division by zero) and scaled by this
        // pixel's alpha.
        this.fragmentShader = "\n            precision highp float;\n            varying vec2 vTextureCoord0;\n\n            uniform sampler2D uTexture0;\n            uniform float uPixelation;\n            uniform float uWidth;\n            uniform float uHeight;\n            uniform float uLeftTopX;\n            uniform float uLeftTopY;\n            uniform float uLeftBottomX;\n            uniform float uLeftBottomY;\n            uniform float uRightTopX;\n            uniform float uRightTopY;\n            uniform float uRightBottomX;\n            uniform float uRightBottomY;\n            uniform float uCenterX;\n            uniform float uCenterY;\n            \n            void main()\n            {\n                vec4 color = texture2D(uTexture0, vTextureCoord0);\n                if (0.003 > color.a) {\n                    gl_FragColor = color;\n                    return;\n                }\n                if (1.0 > uPixelation) {\n                    gl_FragColor = color;\n                    return;\n                }\n                vec2 originWH = vec2(uWidth, uHeight);\n                vec2 originXY = vTextureCoord0*originWH;\n                vec2 originLeftTop = vec2(uLeftTopX, uLeftTopY);\n                vec2 originLeftBottom = vec2(uLeftBottomX, uLeftBottomY);\n                vec2 originRightTop = vec2(uRightTopX, uRightTopY);\n                vec2 originRightBottom = vec2(uRightBottomX, uRightBottomY);\n                vec2 originCenter = vec2(uCenterX, uCenterY);\n                vec2 originCurrentDirection = (originRightTop + originRightBottom)*0.5 - originCenter;\n                float alpha = atan(originCurrentDirection.y, originCurrentDirection.x);\n                float s = sin(alpha);\n                float c = cos(alpha);\n                vec2 newOriginXY = mat2(c, -s, s, c)*(originXY-originCenter) + originCenter;\n                vec2 newOriginLeftTop = mat2(c, -s, s, c)*(originLeftTop-originCenter) + originCenter;\n                vec2 newOriginLeftBottom = mat2(c, -s, s, c)*(originLeftBottom-originCenter) + originCenter;\n                vec2 newOriginRightTop = mat2(c, -s, s, c)*(originRightTop-originCenter) + originCenter;\n                vec2 newOriginRightBottom = mat2(c, -s, s, c)*(originRightBottom-originCenter) + originCenter;\n                newOriginLeftTop = floor(newOriginLeftTop);\n                newOriginLeftBottom = floor(newOriginLeftBottom);\n                newOriginRightTop = floor(newOriginRightTop);\n                newOriginRightBottom = floor(newOriginRightBottom);\n                \n                float f = floor(floor(uPixelation)*2.0);\n                vec2 originFXY = floor(newOriginXY/f)*f;\n                originFXY.x = max(originFXY.x, newOriginLeftTop.x+f);\n                originFXY.x = min(originFXY.x, newOriginRightTop.x-f);\n                originFXY.y = max(originFXY.y, newOriginLeftBottom.y+f);\n                originFXY.y = min(originFXY.y, newOriginRightTop.y-f);\n                s = sin(-alpha);\n                c = cos(-alpha);\n                vec2 newOriginFXY = mat2(c, -s, s, c)*(originFXY-originCenter) + originCenter;\n                newOriginFXY = floor(newOriginFXY);\n                vec4 colorP = texture2D(uTexture0, newOriginFXY/originWH);\n                float idx = 1.0;\n                float max = f*f;\n                vec4 fxyMaxA = vec4(newOriginFXY, 0.0, colorP.a);\n                vec2 cellFXY = newOriginFXY;\n                while (colorP.a < 0.99 && idx < max) {\n                    float j = floor(idx/f);\n                    float i = idx - j*f;\n                    newOriginFXY = cellFXY + vec2(i, j);\n                    colorP = texture2D(uTexture0, newOriginFXY/originWH);\n                    if (colorP.a >= fxyMaxA.a) {\n                        fxyMaxA.xy = newOriginFXY;\n                    }\n                    idx += 1.0;\n                }\n                colorP = texture2D(uTexture0, fxyMaxA.xy/originWH);\n                //colorP = vec4(0.0, 1.0, 0.0, 1.0);\n                //vec4 finalColor = colorP*color.a;\n                vec4 finalColor = vec4(color.a*colorP.rgb/clamp(colorP.a, 0.003, 1.0), color.a);\n                //finalColor = clamp(finalColor, vec4(0.0), vec4(color.a));\n                gl_FragColor = finalColor;\n            }\n        ";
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
